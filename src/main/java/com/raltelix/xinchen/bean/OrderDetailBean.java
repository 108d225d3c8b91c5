/*
 * Holds one order's detail in a single DataBean. The DataBean carries an order number, int status
 * codes, money and time values kept as strings, delivery contact and shop fields, and a list of
 * product rows. Every member is a getter; nothing in these classes assigns a field, so values come
 * from outside, and unset fields read as null for strings and lists and 0 for ints.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    /**
     * Null until written from outside, so a chain such as getData().getPrice() must check it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_sn;
        private int status;
        private int back;
        private int is_vip;
        private int flag;
        /**
         * A String, not a number: any sum or comparison must parse it first, and parsing throws on
         * null or non-numeric text.
         */
        private String price;
        private String post_remark;
        private String addtime;
        private String zftime;
        private String fhtime;
        private String shtime;
        private String kuaidi_name;
        private String kuaidi_num;
        private String name;
        private String tel;
        private String city;
        private String address;
        private int shopid;
        private String start_time;
        private String end_time;
        /**
         * Null when unset, and possibly empty, so callers iterating it must guard against both.
         */
        private List<OrderProductBean> order_product;

        public String getOrder_sn() {
            return order_sn;
        }

        public int getStatus() {
            return status;
        }

        public int getBack() {
            return back;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getFlag() {
            return flag;
        }

        public String getPrice() {
            return price;
        }

        public String getPost_remark() {
            return post_remark;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getZftime() {
            return zftime;
        }

        public String getFhtime() {
            return fhtime;
        }

        public String getShtime() {
            return shtime;
        }

        public String getKuaidi_name() {
            return kuaidi_name;
        }

        public String getKuaidi_num() {
            return kuaidi_num;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public int getShopid() {
            return shopid;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<OrderProductBean> getOrder_product() {
            return order_product;
        }

        /**
         * A product row. price is again a String and num an int count, so a line total needs price
         * parsed before multiplying, e.g. "12.50" with num 3 gives 37.5.
         */
        public static class OrderProductBean {

            private int gid;
            private int sid;
            private String name;
            private String img;
            private String shuxing;
            private String price;
            private int num;

            public int getGid() {
                return gid;
            }

            public int getSid() {
                return sid;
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

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
