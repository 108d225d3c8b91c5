/*
 * Reply listing saved items, each with title, photo, a string price and xiaoliang, all read-only.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class MyFavoriteBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * id is the entry's own id and gid is a separate int. Both read 0 when absent, so a zero
         * cannot be told apart from a missing value.
         */
        private int gid;
        private String title;
        private String photo;
        private String price;
        private String xiaoliang;

        public int getId() {
            return id;
        }

        public int getGid() {
            return gid;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public String getXiaoliang() {
            return xiaoliang;
        }
    }
}
