/*
 * Callbacks for committing an order and for loading the shop list, the default shop and the
 * default address, each as a success and failure pair.
 */
package com.raltelix.xinchen.view;

public interface CommitOrderView {
    void commitOrderSuccess(String result);

    void commitOrderFailed();

    void getShopListSuccess(String result);

    void getShopListFailed();

    void getDefaultShopSuccess(String result);

    void getDefaultShopFailed();

    void getDefaultAddressSuccess(String result);

    void getDefaultAddressFailed();
}
