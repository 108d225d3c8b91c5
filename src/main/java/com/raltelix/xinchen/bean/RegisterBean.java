/*
 * Holds a token string and an int flag in one nested DataBean, readable only through getters.
 */
package com.raltelix.xinchen.bean;

public class RegisterBean extends BaseBean {

    private DataBean data;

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
