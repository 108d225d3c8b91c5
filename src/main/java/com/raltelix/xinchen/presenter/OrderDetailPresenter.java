/*
 * Drives the actions on a single order, identified by os_id, on an OrderDetailVew: loading its
 * detail, deleting it, reminding the seller to ship, confirming receipt and cancelling a refund.
 * Every method builds a new SubscriberCallBack that sends the raw response string to that action's
 * success method or calls its no-argument failure method, then hands the service request and the
 * callback to addSubscription. Every request takes token then os_id. No method here reloads the
 * detail after an action succeeds, so any refresh is up to the view.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.OrderDetailVew;

public class OrderDetailPresenter extends BasePresenter<OrderDetailVew> {
    public OrderDetailPresenter(OrderDetailVew mvpView) {
        super(mvpView);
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
        // The detail response goes unparsed to getOrderDetailSuccess.
        addSubscription(CommonAclient.getApiService(context, false).orderDetail(token, os_id), subscriberCallBack);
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
        // The result goes only to deleteOrderSuccess or deleteOrderFailed. What the view does
        // next, for example closing the screen, is not decided here.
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
        // The reminder is sent as token then os_id, and the outcome goes to remindSendSuccess or
        // remindSendFailed.
        addSubscription(CommonAclient.getApiService(context, false).remindSend(token, os_id), subscriberCallBack);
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
        // The service method and the view callbacks keep the spelling comfireReceived and
        // comfireReceiveSuccess, so renaming one side means renaming it in OrderListPresenter as
        // well.
        addSubscription(CommonAclient.getApiService(context, false).comfireReceived(token, os_id), subscriberCallBack);
    }

    /**
     * 取消退款
     *
     * @param context
     * @param token
     * @param os_id
     */
    public void cancelRefund(Context context, String token, String os_id) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.cancelRefundSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.cancelRefundFailed();
            }
        };
        // The refund cancellation reports through cancelRefundSuccess and cancelRefundFailed, a
        // pair that only this presenter uses in these files.
        addSubscription(CommonAclient.getApiService(context, false).cancelRefund(token, os_id), subscriberCallBack);
    }


}
