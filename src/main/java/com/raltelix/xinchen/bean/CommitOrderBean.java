/*
 * Reply to placing an order, where data gives the new order's id and order_sn.
 */
package com.raltelix.xinchen.bean;

public class CommitOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is a String here, unlike the int ids in the other beans.
         */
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
