/*
 * Callbacks for the order refund request, the shop address request and comfire receive, each as a
 * success and failure pair.
 */
package com.raltelix.xinchen.view;

public interface OrderRefundView {
    void getOrderRefundSuccess(String result);

    void getOrderRefundFailed();

    void getShopAddressSuccess(String result);

    void getShopAddressFailed();

    void comfireReceiveSuccess(String result);

    void comfireReceiveFailed();
}
