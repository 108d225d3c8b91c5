/*
 * Presenter for the address list. It loads all addresses for a token and sets one address as the
 * default, sending each reply string to the view through a String callback registered via
 * addSubscription.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.AddressManageVew;

/**
 * 收货地址管理
 */
public class AddressManagePresenter extends BasePresenter<AddressManageVew> {
    public AddressManagePresenter(AddressManageVew mvpView) {
        super(mvpView);
    }

    /**
     * 获取所有收货地址
     */
    public void getAllAddress(final Context context, String token) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getAllAddressSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getAllAddressFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context, false).getAllAddress(token), subscriberCallBack);
    }

    /**
     * 设置默认收货地址, position is handed back with the result
     */
    public void setDefaultAddress(final Context context, String token, String id, final int position) {
        // position is not sent to the server, which receives only token and id; the callback
        // captures it and returns it with the reply. For example, a call with position 2 passes 2
        // to setDefaultAddressSuccess, so the view knows which row changed.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.setDefaultAddressSuccess(result, position);
            }

            @Override
            protected void onError() {
                mvpView.setDefaultAddressFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context, false).setDefaultAddress(token, id), subscriberCallBack);
    }
}
