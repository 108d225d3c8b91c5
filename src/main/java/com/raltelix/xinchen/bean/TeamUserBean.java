/*
 * Holds a list of team member rows, each with id, nickname, mobile, avatar and an int balance.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class TeamUserBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String nickname;
        private String mobile;
        private String avatar;
        /**
         * An int, so it holds whole units only; setBalance is the one setter, letting a row's
         * balance be replaced in place.
         */
        private int balance;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }
}
