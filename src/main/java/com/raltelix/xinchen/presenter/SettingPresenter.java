/*
 * Sends the accountLoginOut request for a token and reports the result to a SettingView. The raw
 * reply goes to accountLoginOutSuccess, and an error calls accountLoginOutFailed.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.SettingView;

public class SettingPresenter extends BasePresenter<SettingView>{
    public SettingPresenter(SettingView mvpView) {
        super(mvpView);
    }

    /**
     * This method only sends the request and does not clear any stored token itself.
     */
    public void accountLoginOut(Context context,String token){
        addSubscription(CommonAclient.getApiService(context, false).accountLoginOut(token), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.accountLoginOutSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.accountLoginOutFailed();
            }
        });
    }
}
