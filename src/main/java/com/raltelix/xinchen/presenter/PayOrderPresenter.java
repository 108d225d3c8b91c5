/*
 * Sends the comfireOrder request with a token, order id and type, and forwards the outcome to a
 * PayOrderView. The raw response string goes to payOrderSuccess, and any error triggers
 * payOrderFailed without details.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.PayOrderView;

public class PayOrderPresenter extends BasePresenter<PayOrderView>{


    public PayOrderPresenter(PayOrderView mvpView) {
        super(mvpView);
    }

    /**
     * The request and its callback are registered together through addSubscription from
     * BasePresenter.
     */
    public void comfireOrder(Context context,String token,String orderId,String type){
        addSubscription(CommonAclient.getApiService(context, false).comfireOrder(token,orderId,type), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.payOrderSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.payOrderFailed();
            }
        });
    }
}
