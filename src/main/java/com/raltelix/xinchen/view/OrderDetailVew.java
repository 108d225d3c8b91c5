/*
 * Callbacks for the order detail, delete order, comfire receive, remind send and cancel refund
 * requests. Each request has a success that takes the raw result and a failure that takes no
 * arguments.
 */
package com.raltelix.xinchen.view;

public interface OrderDetailVew {
    void getOrderDetailSuccess(String result);

    void getOrderDetailFailed();

    void deleteOrderSuccess(String result);

    void deleteOrderFailed();

    void comfireReceiveSuccess(String result);

    void comfireReceiveFailed();
    void  remindSendSuccess(String result);

    void  remindSendFailed();
    void cancelRefundSuccess(String result);

    void cancelRefundFailed();
}
