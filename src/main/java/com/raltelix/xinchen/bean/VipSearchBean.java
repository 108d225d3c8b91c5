package com.raltelix.xinchen.bean;

import java.util.List;

public class VipSearchBean {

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

    public static class DataBean extends MyGroupBean.DataBean.UserDownBean {
    }
}
