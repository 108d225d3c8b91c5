/*
 * Reply for one item's detail, where data is a single DataBean rather than a list. It carries
 * title, text, a main photo, a list of photo strings, prices, postage, counts, content and a list
 * of AttributeBean options, each with its own prices and kucun.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class CommodityDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String text;
        private String photo;
        /**
         * photo is a single string and photo_string is a separate list; nothing here derives one
         * from the other. The list is null when unset.
         */
        private List<String> photo_string;
        /**
         * This String code is separate from the int code that the outer CommodityDetailBean
         * inherits from BaseBean.
         */
        private String code;
        private int type;
        /**
         * Both prices are strings, so comparing price with underlined_price needs parsing first.
         */
        private String price;
        private String underlined_price;
        private String postage;
        private String xiaoliang;
        /**
         * num is the only field with a setter, so it alone can change in place after the detail is
         * loaded.
         */
        private int num;
        private String content;
        /**
         * attribute is null when the reply has no options. Each AttributeBean carries its own
         * price and underlined_price, apart from the item's.
         */
        private List<AttributeBean> attribute;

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

        public List<String> getPhoto_string() {
            return photo_string;
        }

        public String getCode() {
            return code;
        }

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getUnderlined_price() {
            return underlined_price;
        }

        public String getPostage() {
            return postage;
        }

        public String getXiaoliang() {
            return xiaoliang;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getContent() {
            return content;
        }

        public List<AttributeBean> getAttribute() {
            return attribute;
        }

        /**
         * One selectable option holding its id, its title, two string prices and an int kucun that
         * reads 0 when absent.
         */
        public static class AttributeBean {

            private int id;
            private String title;
            private String price;
            private String underlined_price;
            private int kucun;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getUnderlined_price() {
                return underlined_price;
            }

            public int getKucun() {
                return kucun;
            }
        }
    }
}
