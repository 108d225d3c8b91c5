/*
 * Holds a list of rows with from_user_id, money and time, all stored as strings behind getters;
 * because from_user_id is a String, ids compare with equals, not ==.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class TuiGuangFuGouBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String from_user_id;
        private String money;
        private String time;

        public String getFrom_user_id() {
            return from_user_id;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
