/*
 * Holds a list of shop rows; each row has read-only id, name, phone, address and time fields plus
 * one settable select flag.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class ShopListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String tel;
        private String address;
        private String start_time;
        private String end_time;
        /**
         * Starts false and is the only field with a setter. Nothing here stops more than one row
         * being selected, so a single-choice list must clear the other rows itself.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
