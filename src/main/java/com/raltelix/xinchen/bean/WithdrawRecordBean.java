package com.raltelix.xinchen.bean;

import java.util.List;

public class WithdrawRecordBean {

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

        private String price;
        private String text;
        private String time;

        public String getPrice() {
            return price;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }
    }
}
