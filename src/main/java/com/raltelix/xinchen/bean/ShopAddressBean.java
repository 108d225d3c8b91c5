/*
 * Holds one shop's id, name, phone, address and two time strings in a nested DataBean. Both the
 * wrapper and its DataBean have a setter for every field, so callers can build or change an
 * instance directly instead of only reading one. Setters store what they are given, with no
 * checks.
 */
package com.raltelix.xinchen.bean;

public class ShopAddressBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A plain int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int shopid;
        private String name;
        private String tel;
        private String address;
        /**
         * start_time and end_time are raw strings; no format is checked or parsed here.
         */
        private String start_time;
        private String end_time;

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
