/*
 * Reply carrying one profile, where data is a Serializable DataBean. It holds ids, nickname,
 * avatar, sex, mobile, card, code, level, several flag strings, and balance and pool strings. Most
 * fields are private with getters only; kefu and money are public and read directly.
 */
package com.raltelix.xinchen.bean;

import java.io.Serializable;

public class MyInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean is Serializable, so the whole profile can go through Java serialization; the outer
     * reply cannot.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int pid;
        private String nickname;
        private String avatar;
        /**
         * sex is an int that reads 0 when absent, so an unset value and an explicit 0 look alike.
         */
        private int sex;
        private String mobile;
        private String card;
        private String code;
        private int user_level_id;
        /**
         * The is_ and with_ fields are strings, not booleans, so checks compare text, and a
         * missing value reads null.
         */
        private String is_code;
        private String is_wx;
        private String is_with_wx;
        private String with_mobile;
        private String is_bf;
        /**
         * balance, resale_balance, fx_money and fund_pool_price are strings. Compare or add them
         * only after parsing, and expect null when a value is left out.
         */
        private String balance;
        private String resale_balance;
        private String fx_money;
        private String partner;
        private String fund_pool_price;
        private String fund_pool_des;
        /**
         * kefu and money are public with no getters, so they are the only fields that code outside
         * this class can also assign.
         */
        public String kefu;
        public String money;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCard() {
            return card;
        }

        /**
         * This String code is separate from the int code that MyInfoBean inherits from BaseBean.
         */
        public String getCode() {
            return code;
        }

        public int getUser_level_id() {
            return user_level_id;
        }

        public String getIs_code() {
            return is_code;
        }

        public String getIs_wx() {
            return is_wx;
        }

        public String getIs_with_wx() {
            return is_with_wx;
        }

        public String getWith_mobile() {
            return with_mobile;
        }

        public String getIs_bf() {
            return is_bf;
        }

        public String getBalance() {
            return balance;
        }

        public String getResale_balance() {
            return resale_balance;
        }

        public String getFx_money() {
            return fx_money;
        }

        public String getPartner() {
            return partner;
        }

        public String getFund_pool_price() {
            return fund_pool_price;
        }

        public String getFund_pool_des() {
            return fund_pool_des;
        }
    }
}
