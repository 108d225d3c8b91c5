package com.raltelix.xinchen.bean;

public class DefaultShopBean {

    private int code;
    private String msg;
    private ShopListBean.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ShopListBean.DataBean getData() {
        return data;
    }
}
