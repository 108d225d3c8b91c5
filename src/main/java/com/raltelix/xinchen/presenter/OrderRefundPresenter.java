/*
 * Sends three order requests through the API service from CommonAclient and reports each result to
 * an OrderRefundView. Each public method builds its request and pairs it with a
 * SubscriberCallBack, then registers both with addSubscription from BasePresenter. onSuccess
 * passes the raw response string to the view unchanged. onError calls the view's matching failure
 * method with no details.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.OrderRefundView;

public class OrderRefundPresenter extends BasePresenter<OrderRefundView>{


    public OrderRefundPresenter(OrderRefundView mvpView) {
        super(mvpView);
    }

    /**
     * Sends the orderList request with the token, status and type as given, and the reply arrives
     * through getOrderRefundSuccess.
     */
    public void getOrderRefund(Context context,String token,String status,String type){
        addSubscription(CommonAclient.getApiService(context, false).orderList(token,status,type), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getOrderRefundSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getOrderRefundFailed();
            }
        });
    }


    public void getShopAddress(Context context,String token,String orderId){
        addSubscription(CommonAclient.getApiService(context, false).getShopAddress(token,orderId), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getShopAddressSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getShopAddressFailed();
            }
        });
    }

    /**
     * Each of the three methods has its own success and failure pair on the view, so replies from
     * these requests never share a callback.
     */
    public void comfireReceived(Context context,String token, String orderId){
        addSubscription(CommonAclient.getApiService(context, false).comfireReceived(token,orderId), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.comfireReceiveSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.comfireReceiveFailed();
            }
        });
    }
}
