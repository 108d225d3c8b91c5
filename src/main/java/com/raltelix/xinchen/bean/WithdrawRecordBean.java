/*
 * Holds a list of rows, each with a price, a text and a time, all strings behind getters. The list
 * is null when unset, so callers check for null and empty before iterating.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class WithdrawRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String price;
        private String text;
        private String time;

        public String getPrice() {
            return price;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }
    }
}
