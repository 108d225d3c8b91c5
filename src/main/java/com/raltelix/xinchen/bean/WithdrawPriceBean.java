package com.raltelix.xinchen.bean;

public class WithdrawPriceBean {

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

        private String money;
        private String sxf;

        public String getMoney() {
            return money;
        }

        public String getSxf() {
            return sxf;
        }
    }
}
