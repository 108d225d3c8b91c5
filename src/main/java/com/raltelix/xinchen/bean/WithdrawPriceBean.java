/*
 * Holds one DataBean with a money amount and an sxf value, both strings that callers must parse
 * before doing arithmetic with them.
 */
package com.raltelix.xinchen.bean;

public class WithdrawPriceBean extends BaseBean {

    private DataBean data;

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
