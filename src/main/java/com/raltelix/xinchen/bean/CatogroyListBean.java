/*
 * Reply listing category items, each with title, text, photo, two prices, xiaoliang and a type,
 * all read-only.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class CatogroyListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String text;
        private String photo;
        /**
         * price and price_y are both strings and are never compared or converted here. xiaoliang
         * is a string too, not a number.
         */
        private String price;
        private String price_y;
        private String xiaoliang;
        /**
         * type is an int and reads 0 when absent.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_y() {
            return price_y;
        }

        public String getXiaoliang() {
            return xiaoliang;
        }

        public int getType() {
            return type;
        }
    }
}
