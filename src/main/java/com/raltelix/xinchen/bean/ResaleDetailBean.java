/*
 * Holds a list of DataBean rows, each with a text label, a money string, an is_plus int and a time
 * string, all read through getters only.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class ResaleDetailBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type_text;
        private String money;
        /**
         * An int, not a boolean, so callers test it against a number instead of using it as a
         * condition directly.
         */
        private int is_plus;
        private String addtime;

        public String getType_text() {
            return type_text;
        }

        public String getMoney() {
            return money;
        }

        public int getIs_plus() {
            return is_plus;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
