/*
 * Holds a cart listing: a result code, a message and a list of DataBean rows, one per cart entry,
 * with ids, title, photo, a shuxing string, prices, postage, num, type, status, a taste choice and
 * a select flag. The wrapper and its rows both implement Serializable, so an instance can go
 * through Java serialization as long as every field it holds is serializable too. Every row field
 * except status has a setter, so rows can be edited in place, such as changing num or toggling
 * select.
 */
package com.raltelix.xinchen.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarBean implements Serializable {

    private int code;
    private String msg;
    /**
     * getData returns this same list reference, not a copy, so changes made through it show up in
     * this bean; setData replaces the whole list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int cartid;
        private int gid;
        private int sid;
        private String title;
        private String photo;
        private String shuxing;
        /**
         * A String: a cart total needs it parsed and multiplied by num, e.g. "9.90" with num 2
         * gives 19.8.
         */
        private String price;
        private String price_y;
        private String postage;
        private String xiaoliang;
        /**
         * No bound is checked here; setNum stores 0 or a negative value as given.
         */
        private int num;
        private int type;
        /**
         * The one row field without a setter, so code using this class can read it but not change
         * it.
         */
        private int status;
        /**
         * taste_id, taste_num and taste_title are set separately, so code changing the taste
         * choice sets all three to keep them consistent.
         */
        private int taste_id;
        private int taste_num;
        private String taste_title;
        /**
         * Starts false on each new row and is independent of every other field; code acting on
         * chosen rows must read it row by row.
         */
        private boolean select;

        public int getCartid() {
            return cartid;
        }

        public void setCartid(int cartid) {
            this.cartid = cartid;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getShuxing() {
            return shuxing;
        }

        public void setShuxing(String shuxing) {
            this.shuxing = shuxing;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrice_y(String price_y) {
            this.price_y = price_y;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public void setXiaoliang(String xiaoliang) {
            this.xiaoliang = xiaoliang;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public int getTaste_id() {
            return taste_id;
        }

        public void setTaste_id(int taste_id) {
            this.taste_id = taste_id;
        }

        public int getTaste_num() {
            return taste_num;
        }

        public void setTaste_num(int taste_num) {
            this.taste_num = taste_num;
        }

        public String getTaste_title() {
            return taste_title;
        }

        public void setTaste_title(String taste_title) {
            this.taste_title = taste_title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
