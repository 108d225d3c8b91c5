/*
 * Loads and edits the shopping cart for a ShoppingCarVew. The two load methods send the same
 * getShoppingCar request with the token and differ only in which view callbacks receive the
 * result. They build SubscriberCallBack with false, while the add, reduce and delete methods pass
 * true. Add and reduce carry the list position through to the view with the reply, and delete
 * reports only the reply string.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.ShoppingCarVew;

public class ShoppingCarPresenter extends BasePresenter<ShoppingCarVew>{
    public ShoppingCarPresenter(ShoppingCarVew mvpView) {
        super(mvpView);
    }

    public void getShoppingCar(Context context,String token,final String status){
        addSubscription(CommonAclient.getApiService(context, false).getShoppingCar(token), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getShoppingCarSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getShoppingCarFailed();
            }
        });
    }

    /**
     * Use this instead of getShoppingCar when the reply should reach getFailureShoppingCarSuccess
     * and getFailureShoppingCarFailed. The request sent is identical.
     */
    public void getFailureShoppingCar(Context context,String token,final String status){
        addSubscription(CommonAclient.getApiService(context, false).getShoppingCar(token), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getFailureShoppingCarSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getFailureShoppingCarFailed();
            }
        });
    }

    /**
     * position is final so the anonymous callback can capture it. For a tap on row 3, the view
     * later receives shoppingCarAdd(s, 3) with that same index.
     */
    public void shoppingCarAdd(Context context,String token,String carId,final int position){
        addSubscription(CommonAclient.getApiService(context, false).shoppingCarAdd(token,carId), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.shoppingCarAdd(s,position);
            }

            @Override
            protected void onError() {
                mvpView.shoppingCarAddFailed();
            }
        });
    }

    /**
     * Calls getShoppingCarReduce on the service, whose name differs from this method's, and hands
     * back position the same way shoppingCarAdd does.
     */
    public void shoppingCarReduce(Context context,String token,String carId,final int position){
        addSubscription(CommonAclient.getApiService(context, false).getShoppingCarReduce(token,carId), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
               mvpView.shoppingCarReduce(s,position);
            }

            @Override
            protected void onError() {
                mvpView.shoppingCarReduceFailed();
            }
        });
    }

    public void shoppingCarDelete(Context context,String token,String carId){
        addSubscription(CommonAclient.getApiService(context, false).shoppingCarDelete(token,carId), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.shoppingCarDelete(s);
            }

            @Override
            protected void onError() {
                mvpView.shoppingCarDeleteFailed();
            }
        });
    }
}
