/*
 * Requests sales data for an order id and goods id and passes the raw reply to a SalesView. There
 * are two getSales overloads, one with a type argument and one without. Each calls the matching
 * getSales overload on the API service, but both report to the same getSalesSuccess and
 * getSalesFailed methods.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.SalesView;

public class SalesPresenter extends BasePresenter<SalesView>{

    public SalesPresenter(SalesView mvpView) {
        super(mvpView);
    }

    public void getSales(Context context, String orderId, String goodsId,String type){
        addSubscription(CommonAclient.getApiService(context, false).getSales(orderId,goodsId,type), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getSalesSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getSalesFailed();
            }
        });
    }


    /**
     * Because both overloads share the view callbacks, a view that uses both cannot tell from the
     * callback which one answered.
     */
    public void getSales(Context context, String orderId, String goodsId){
        addSubscription(CommonAclient.getApiService(context, false).getSales(orderId,goodsId), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getSalesSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getSalesFailed();
            }
        });
    }
}
