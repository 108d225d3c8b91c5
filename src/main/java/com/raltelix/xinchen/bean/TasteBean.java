/*
 * Holds a list of taste options, each with a read-only id and title and a settable num. It does
 * not extend BaseBean; its only field is data.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class TasteBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private int num;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }

        /**
         * The only setter here, so a row's count can be changed in place.
         */
        public void setNum(int num) {
            this.num = num;
        }
    }
}
