/*
 * Loads pages of orders filtered by status and runs per-order actions from the list (confirm
 * receipt, delete, remind shipping and load detail), reporting each outcome to an OrderListView.
 * Each method creates its own SubscriberCallBack, mapping success to a view method that takes the
 * raw response string and error to a no-argument failure method. It then hands the callback with
 * the service request to addSubscription. The per-order methods send the same requests as their
 * counterparts in OrderDetailPresenter.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.OrderListView;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    public OrderListPresenter(OrderListView mvpView) {
        super(mvpView);
    }

    /**
     * 获取订单列表
     *
     * @param context
     * @param status
     * @param page
     */
    public void getOrderList(Context context, String status, String page, String token) {
        // Unlike every other method in these presenters, getOrderList takes the token last.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getOrderListSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getOrderListFailed();
            }
        };
        // The arguments are sent to orderList as status, page, token, in the same order as this
        // method's parameters, which differs from the token-first order used elsewhere.
        addSubscription(CommonAclient.getApiService(context, false).orderList(status, page, token), subscriberCallBack);
    }

    /**
     * 确认收货
     *
     * @param context
     * @param token
     * @param os_id
     */
    public void comfireReceived(Context context, String token, String os_id) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.comfireReceiveSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.comfireReceiveFailed();
            }
        };
        // This is the same confirm-receipt request as in OrderDetailPresenter, with the result
        // sent to this list view's comfireReceiveSuccess or comfireReceiveFailed.
        addSubscription(CommonAclient.getApiService(context, false).comfireReceived(token, os_id), subscriberCallBack);
    }


    /**
     * 删除订单
     */
    public void deleteOrder(Context context, String token, String os_id) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.deleteOrderSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.deleteOrderFailed();
            }
        };
        // After a successful delete, only deleteOrderSuccess is called. The list is not reloaded
        // here, so the view must remove the row or call getOrderList again.
        addSubscription(CommonAclient.getApiService(context, false).deleteOrder(token, os_id), subscriberCallBack);
    }

    /**
     * 提醒发货
     *
     * @param token
     * @param os_id
     */
    public void remindSend(Context context, String token, String os_id) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.remindSendSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.remindSendFailed();
            }
        };
        // The reminder goes out as token then os_id, and the outcome is reported through
        // remindSendSuccess or remindSendFailed.
        addSubscription(CommonAclient.getApiService(context, false).remindSend(token, os_id), subscriberCallBack);
    }

    /**
     * 获取订单详情
     *
     * @param context
     * @param os_id
     */
    public void orderDetail(Context context, String token, String os_id) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getOrderDetailSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getOrderDetailFailed();
            }
        };
        // Fetching detail from the list screen sends the raw response to this view's
        // getOrderDetailSuccess, the same call OrderDetailPresenter makes.
        addSubscription(CommonAclient.getApiService(context, false).orderDetail(token, os_id), subscriberCallBack);
    }
}
