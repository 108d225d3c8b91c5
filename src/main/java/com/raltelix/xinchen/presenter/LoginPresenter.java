/*
 * Runs three login requests (password, SMS code and WeChat) and an SMS-code send, and reports each
 * outcome to a LoginVew. Every method follows the same sequence: it builds a SubscriberCallBack
 * that maps onSuccess and onError to a pair of view methods, then hands the service request and
 * that callback to the inherited addSubscription. The password and SMS-code logins share
 * loginSuccess and loginFailed. WeChat login and code sending each have their own pair of view
 * methods.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.LoginVew;

public class LoginPresenter extends BasePresenter<LoginVew> {

    public LoginPresenter(LoginVew mvpView) {
        super(mvpView);
    }

    /**
     * 密码登录
     *
     * @param context
     * @param phoneNum
     * @param password
     */
    public void passwordLogin(Context context, String phoneNum, String password) {
        // Password and SMS-code logins both end in loginSuccess or loginFailed, so the view
        // handles both results the same way.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.loginSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.loginFailed();
            }
        };
        // Phone number and password go to the service's passwordLogin in that order.
        addSubscription(CommonAclient.getApiService(context, false).passwordLogin(phoneNum, password), subscriberCallBack);
    }

    /**
     * 短信验证码登录
     *
     * @param context
     * @param phoneNum
     * @param code
     */
    public void codeLogin(Context context, String phoneNum, String code) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.loginSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.loginFailed();
            }
        };
        // The SMS-code login uses the service method named login, not a codeLogin method, with the
        // phone number followed by the code.
        addSubscription(CommonAclient.getApiService(context, false).
                login(phoneNum, code), subscriberCallBack);
    }

    /**
     * 微信登录
     *
     * @param context
     * @param phoneNum
     */
    public void wxLogin(Context context, String phoneNum) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                // WeChat login reports through its own wechatLoginSuccess and wechatLoginFailed
                // pair, so the view can branch away from the normal login result.
                mvpView.wechatLoginSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.wechatLoginFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context, false).
                wxLogin(phoneNum), subscriberCallBack);
    }

    /**
     * 发送验证码
     *
     * @param context
     * @param phoneNum
     */
    public void sendCode(Context context, String phoneNum) {
        // Sending a code does not log the user in. The view's getCode receives the raw response,
        // and getCodeFailed runs on any error.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getCode(result);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context, false).
                sendCode(phoneNum), subscriberCallBack);
    }

}
