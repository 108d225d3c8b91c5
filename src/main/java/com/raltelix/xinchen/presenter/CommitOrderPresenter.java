/*
 * Sends the order-confirmation requests to the server and passes each result to a CommitOrderView.
 * These are an address lookup, a shop lookup, a shop list, and order submission in two argument
 * forms. Every method takes a request from CommonAclient.getApiService(context, false) and pairs
 * it with a SubscriberCallBack<String>. Its onSuccess gives the raw response string to the view,
 * and its onError calls the matching failure method. Both go to the inherited addSubscription. The
 * class declares no fields of its own, so the methods can be called in any order.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.CommitOrderView;

/**
 * The view given to the constructor is passed up to BasePresenter and is later reached as mvpView
 * inside every callback.
 */
public class CommitOrderPresenter extends BasePresenter<CommitOrderView> {
    public CommitOrderPresenter(CommitOrderView view) {
        super(view);
    }

    /**
     * Looks up one address by id and reports it through getDefaultAddressSuccess or
     * getDefaultAddressFailed. The response string is passed on without parsing.
     */
    public void getDetailAddress(final Context context, String id) {
        addSubscription(CommonAclient.getApiService(context, false).getDetailAddress(id), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getDefaultAddressSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getDefaultAddressFailed();
            }
        });
    }

    /**
     * Passes false as SubscriberCallBack's second argument, where every other request in this
     * class passes true. Changing it changes whatever SubscriberCallBack does with that flag for
     * this request.
     */
    public void getDetailShop(Context context, String id) {
        addSubscription(CommonAclient.getApiService(context, false).getDetailShop(id), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getDefaultShopSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getDefaultShopFailed();
            }
        });
    }

    /**
     * Fetches a shop list by id. onError takes no arguments, so getShopListFailed receives no
     * detail about why the request failed.
     */
    public void getShopList(final Context context, String id) {
        addSubscription(CommonAclient.getApiService(context, false).getShopList(id), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getShopListSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getShopListFailed();
            }
        });
    }

    /**
     * Forwards all eight values by position in the order received, so callers must match the
     * service method's parameter order, not the names used here.
     */
    public void commitOrder(final Context context, String goodId, String sellerInfoId,
                            String type, String shopType, String storeId, String from,
                            String remarar, String token) {
        addSubscription(CommonAclient.getApiService(context, false).commitOrder(goodId, sellerInfoId, type, shopType, storeId, from, remarar, token), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.commitOrderSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.commitOrderFailed();
            }
        });
    }

    /**
     * Adds couriierSellerId as a ninth argument, which selects the service's nine-argument
     * commitOrder. Both forms report through the same commitOrderSuccess and commitOrderFailed, so
     * the view cannot tell which form produced a result.
     */
    public void commitOrder(final Context context, String goodId, String sellerInfoId,
                            String type, String shopType, String storeId, String from,
                            String remarar, String token, String couriierSellerId) {
        addSubscription(CommonAclient.getApiService(context, false).commitOrder(goodId, sellerInfoId, type, shopType, storeId, from, remarar, token, couriierSellerId), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.commitOrderSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.commitOrderFailed();
            }
        });
    }
}
