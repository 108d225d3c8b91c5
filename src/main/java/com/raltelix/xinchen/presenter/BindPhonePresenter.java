/*
 * Presenter for binding a phone number after WeChat login, done in two steps. sendCode asks the
 * server to send a code to the phone, and bindPhone sends the openId, the phone and the entered
 * code. Each step reports its reply string or failure to the view through its own String callback
 * registered with addSubscription.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.BindPhoneVew;

/**
 * 微信登录绑定手机号
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneVew> {
    public BindPhonePresenter(BindPhoneVew mvpView) {
        super(mvpView);
    }

    /**
     * 发送短信验证码
     */
    public void sendCode(final Context context, String phone) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getCodeSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        };
        // No token is sent; the request carries only the phone number.
        addSubscription(CommonAclient.getApiService(context, false).sendCode(phone), subscriberCallBack);
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(final Context context, String openId, String phone, String code) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.bindPhoneSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.bindPhoneFailed();
            }
        };
        // code is the one received after sendCode; the presenter passes it on without checking it.
        addSubscription(CommonAclient.getApiService(context, false).bindPhone(openId, phone, code), subscriberCallBack);
    }
}
