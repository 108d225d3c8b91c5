/*
 * Holds a list of record rows, each with ad_name, remark, avatar, a money string, a creation time
 * and an int state, all read through getters only.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class WatchRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ad_name;
        private String remark;
        private String avatar;
        private String money;
        private String create_time;
        /**
         * A raw int with no named values defined here, so callers compare it against literal
         * numbers; an unset row reads 0.
         */
        private int state;

        public String getAd_name() {
            return ad_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getState() {
            return state;
        }
    }
}
