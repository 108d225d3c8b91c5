/*
 * Callbacks for the order list request plus the detail, delete, comfire receive and remind send
 * requests shared with OrderDetailVew. Cancel refund is not among them.
 */
package com.raltelix.xinchen.view;

public interface OrderListView {
    void getOrderListSuccess(String result);

    void getOrderListFailed();

    void getOrderDetailSuccess(String result);

    void getOrderDetailFailed();

    void deleteOrderSuccess(String result);

    void deleteOrderFailed();

    void comfireReceiveSuccess(String result);

    void comfireReceiveFailed();
    void  remindSendSuccess(String result);

    void  remindSendFailed();
}
