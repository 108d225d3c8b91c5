/*
 * Presenter for changing the payment password. It sends the token and the new pay code in one
 * request and reports the reply string or failure to the view through getSuccess or getFailed.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.ChangePayPassView;

/**
 * 修改支付密码
 */
public class ChangePayPassPresenter extends BasePresenter<ChangePayPassView> {
    public ChangePayPassPresenter(ChangePayPassView mvpView) {
        super(mvpView);
    }

    /**
     * 编辑支付密码
     */
    public void ChangePayPass(final Context context, String token, String payCode) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getFailed();
            }
        };
        // payCode is passed on as the caller supplies it; the presenter neither encodes nor checks
        // it.
        addSubscription(CommonAclient.getApiService(context, false).changePayPass(token, payCode), subscriberCallBack);
    }
}
