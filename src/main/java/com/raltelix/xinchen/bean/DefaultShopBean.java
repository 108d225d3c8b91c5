/*
 * Reply carrying one entry shaped like a ShopListBean.DataBean as its data.
 */
package com.raltelix.xinchen.bean;

public class DefaultShopBean extends BaseBean {

    private ShopListBean.DataBean data;

    public ShopListBean.DataBean getData() {
        return data;
    }
}
