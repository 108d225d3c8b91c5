package com.raltelix.xinchen.bean;

public class CommitOrderBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String order_sn;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
