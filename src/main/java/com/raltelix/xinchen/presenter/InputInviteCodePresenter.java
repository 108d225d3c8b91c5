/*
 * Sends the two kinds of registration request, one carrying an SMS code and one carrying WeChat
 * identifiers, and reports the outcome to a RegisterView. Each call first builds a
 * SubscriberCallBack whose onSuccess passes the raw response string to registerSuccess and whose
 * onError calls registerFailed. It then hands the service request and that callback to the
 * inherited addSubscription. Both overloads report to the same view methods, so the view cannot
 * tell which path produced a result.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.RegisterView;

public class InputInviteCodePresenter extends BasePresenter<RegisterView> {
    public InputInviteCodePresenter(RegisterView mvpView) {
        super(mvpView);
    }


    /**
     * 短信验证码
     *
     * @param context
     * @param phoneNum
     * @param code
     * @param inviteCode
     * @param userName
     * @param sex
     */
    public void register(Context context, String phoneNum, String code, String inviteCode, String userName, String sex) {
        // Each call makes a new callback and request, and nothing here blocks a second call while
        // one is pending. The callback reaches the view through the inherited mvpView field.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.registerSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.registerFailed();
            }
        };
        // Arguments reach the service in the order received: phone, SMS code, invite code, user
        // name, sex.
        addSubscription(CommonAclient.getApiService(context, false).
                register(phoneNum, code, inviteCode, userName, sex), subscriberCallBack);
    }

    /**
     * 微信注册
     * @param context
     * @param phoneNum
     * @param inviteCode
     * @param userName
     * @param sex
     * @param openid
     * @param unionid
     * @param access_token
     */
    public void register(Context context, String phoneNum, String inviteCode, String userName, String sex, String openid, String unionid, String access_token) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.registerSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.registerFailed();
            }
        };
        // Unlike the SMS overload, this one sends no code and adds openid, unionid and
        // access_token after sex.
        addSubscription(CommonAclient.getApiService(context, false).
                register(phoneNum, inviteCode, userName, sex,openid,unionid,access_token), subscriberCallBack);
    }
}
