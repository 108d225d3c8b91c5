package com.raltelix.xinchen.bean;

import java.util.List;

public class InAllComeDetailBean {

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

    public static class DataBean extends InComeMonthBean.DataBean {

        private List<ResaleDetailBean.DataBean> data;

        public List<ResaleDetailBean.DataBean> getData() {
            return data;
        }
    }
}
