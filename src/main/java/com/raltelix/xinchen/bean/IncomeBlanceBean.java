package com.raltelix.xinchen.bean;

import java.util.List;

public class IncomeBlanceBean {

    private int code;
    private String msg;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX extends InAllComeDetailBean.DataBean {

        private String sum_price_go;

        public String getSum_price_go() {
            return sum_price_go;
        }
    }
}
