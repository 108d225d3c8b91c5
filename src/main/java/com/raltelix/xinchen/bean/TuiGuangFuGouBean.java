package com.raltelix.xinchen.bean;

import java.util.List;

public class TuiGuangFuGouBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
