package com.raltelix.xinchen.bean;

public class DefaultAddressBean {

    private int code;
    private String msg;
    private AllAddressBean.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AllAddressBean.DataBean getData() {
        return data;
    }
}
