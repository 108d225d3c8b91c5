/*
 * Presenter for adding, editing and deleting shipping addresses. Each method wraps a view
 * success/failure pair in a String callback and registers it with the matching API call through
 * addSubscription. The caller passes in the token, and each reply string reaches the view
 * unparsed.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.AddAddressView;

/**
 * 新增/修改/删除收货地址
 */
public class AddAddressPresenter extends BasePresenter<AddAddressView> {
    public AddAddressPresenter(AddAddressView mvpView) {
        super(mvpView);
    }

    /**
     * 添加收货地址
     */
    public void addAddress(final Context context, String token, String name, String tel, String address, String city, String isDefault) {
        // Each request gets its own callback, so overlapping add, update and delete calls report
        // to their own view methods.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.addAddressSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.addAddressFailed();
            }
        };
        // Arguments go to the API in the order token, name, tel, address, city, isDefault;
        // isDefault is a string flag passed on as given.
        addSubscription(CommonAclient.getApiService(context, false).addAddress(token, name, tel, address, city, isDefault), subscriberCallBack);
    }

    /**
     * 更新收货地址
     */
    public void updateAddress(final Context context, String token, String id, String name, String tel, String address, String city, String isDefault) {
        // Takes the same fields as addAddress plus id, which selects the stored address to change.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.updateAddressSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.updateAddressFailed();
            }
        };
        // id goes second, right after the token; the remaining fields keep the addAddress order.
        addSubscription(CommonAclient.getApiService(context, false).updateAddress(token, id, name, tel, address, city, isDefault), subscriberCallBack);
    }

    /**
     * 删除收货地址
     */
    public void deleteAddress(final Context context, String token, String id) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.deleteAddressSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.deleteAddressFailed();
            }
        };
        // Only token and id are sent; no address fields are needed to delete.
        addSubscription(CommonAclient.getApiService(context, false).deleteAddress(token, id), subscriberCallBack);
    }
}
