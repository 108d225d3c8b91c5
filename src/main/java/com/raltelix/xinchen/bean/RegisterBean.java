package com.raltelix.xinchen.bean;

public class RegisterBean {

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

        private String token;
        private int flag;

        public String getToken() {
            return token;
        }

        public int getFlag() {
            return flag;
        }
    }
}
