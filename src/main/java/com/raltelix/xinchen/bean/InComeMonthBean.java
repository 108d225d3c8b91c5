package com.raltelix.xinchen.bean;

import java.util.List;

public class InComeMonthBean {

    private int code;
    private String msg;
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

    public static class DataBean {

        private String time;
        private String sum_price;

        public String getTime() {
            return time;
        }

        public String getSum_price() {
            return sum_price;
        }
    }
}
