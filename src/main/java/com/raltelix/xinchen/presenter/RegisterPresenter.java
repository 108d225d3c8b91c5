/*
 * Serves a RegisterView with two requests. sendCode asks for a code for a phone number, and
 * phoneVerify submits the params and recode values. Each reply string goes unparsed to the view's
 * success method, and errors call the matching failure method.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView>{


    public RegisterPresenter(RegisterView mvpView) {
        super(mvpView);
    }

    public void sendCode(Context context,String phone){
        addSubscription(CommonAclient.getApiService(context, false).sendCode(phone), new SubscriberCallBack<String>(context,true) {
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
     * Nothing here ties this call to an earlier sendCode, so the view decides when to call it. Its
     * result is reported through registerSuccess or registerFailed.
     */
    public void phoneVerify(Context context,String params,String recode){
        addSubscription(CommonAclient.getApiService(context, false).phoneVerify(params,recode), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.registerSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.registerFailed();
            }
        });
    }
}
