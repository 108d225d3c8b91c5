/*
 * Reply listing orders: code and msg come from BaseBean, and data holds one DataBean per order.
 * Entries expose getters only, so their values are whatever filled the object; unset ints read 0
 * and unset strings null.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class AllOrderBean extends BaseBean {

    /**
     * data is null rather than empty when nothing filled it, so check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String order_sn;
        private String name;
        private String img;
        private String shuxing;
        /**
         * g_num and product_num are separate counts, and neither is derived from the other in this
         * class.
         */
        private int g_num;
        /**
         * g_price and price are strings, so any total needs parsing first. A missing value reads
         * null, not zero.
         */
        private String g_price;
        private int product_num;
        private String price;
        private String addtime;
        /**
         * status and back are raw ints with no constants here. Both read 0 when absent, the same
         * as an explicit 0.
         */
        private int status;
        private int back;
        private String kuaidi_name;
        private String kuaidi_num;

        public int getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getShuxing() {
            return shuxing;
        }

        public int getG_num() {
            return g_num;
        }

        public String getG_price() {
            return g_price;
        }

        public int getProduct_num() {
            return product_num;
        }

        public String getPrice() {
            return price;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getStatus() {
            return status;
        }

        public int getBack() {
            return back;
        }

        public String getKuaidi_name() {
            return kuaidi_name;
        }

        public String getKuaidi_num() {
            return kuaidi_num;
        }
    }
}
