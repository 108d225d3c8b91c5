/*
 * Sends three requests for a VerfiyBindWXView: sendCode for a code, checkPassPhone with a phone
 * number and code, and bindPayPhoneWX with a nick name, phone, openid and unionid. sendCode and
 * checkPassPhone match the methods of VerifyPassPhonePresenter. BindWx reports through its own
 * BindWXSuccess and BindWXFailed callbacks. None of these calls sends a token.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.VerfiyBindWXView;

public class VerifyPassPhoneBindWxPresenter extends BasePresenter<VerfiyBindWXView>{


    public VerifyPassPhoneBindWxPresenter(VerfiyBindWXView mvpView) {
        super(mvpView);
    }

    public void sendCode(Context context, String userId){
        addSubscription(CommonAclient.getApiService(context, false).sendCode(userId), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getCodeSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }

    /**
     * Only checkPassPhone reports through requestSuccess and requestFailed here, so in this
     * presenter those callbacks always belong to this request.
     */
    public void checkPassPhone(Context context, String phoneNum, String code){
        addSubscription(CommonAclient.getApiService(context, false).checkPassPhone(phoneNum,code), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.requestSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.requestFailed();
            }
        });
    }


    /**
     * Arguments go to bindPayPhoneWX in the order given, and that service method's name differs
     * from this one.
     */
    public void BindWx(Context context,String PaynickName,String cellPhone,String openid,String unionid){
        addSubscription(CommonAclient.getApiService(context, false).bindPayPhoneWX(PaynickName,cellPhone,openid,unionid), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.BindWXSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.BindWXFailed();
            }
        });
    }
}
