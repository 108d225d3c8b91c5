/*
 * Presenter for linking and unlinking WeChat on the account. Each method registers an API call
 * with a String callback that sends the reply or a failure to the view. The type string picks
 * which WeChat link the call acts on and is passed through unchanged.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.BindWXView;

/**
 * 绑定/取消绑定微信 (type "1" 微信登录, "2" 微信收款)
 */
public class BindPresenter extends BasePresenter<BindWXView> {
    public BindPresenter(BindWXView mvpView) {
        super(mvpView);
    }

    /**
     * 绑定微信
     */
    public void BindWx(final Context context, String token, String type, String openid) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.BindWXSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.BindWXFailed();
            }
        };
        // Binding calls the bindPayWX endpoint with the openid for every type, not only the
        // payment one.
        addSubscription(CommonAclient.getApiService(context, false).bindPayWX(token, type, openid), subscriberCallBack);
    }

    /**
     * 取消绑定微信
     */
    public void CancelBindWx(final Context context, String token, String type) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.CancelBindSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.CancelBindFailed();
            }
        };
        // Unbinding needs only token and type; no openid is sent.
        addSubscription(CommonAclient.getApiService(context, false).CancelPayWX(token, type), subscriberCallBack);
    }
}
