/*
 * Reply carrying one address in the same shape as an AllAddressBean entry; data is null when
 * unset.
 */
package com.raltelix.xinchen.bean;

public class DefaultAddressBean extends BaseBean {

    private AllAddressBean.DataBean data;

    public AllAddressBean.DataBean getData() {
        return data;
    }
}
