/*
 * Presenter for transferring balance to another user. It sends the amount, the receiver's id and
 * phone, and the pay code in one request, then reports the reply to a generic BaseView through
 * getSuccess or getFailed.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.BaseView;

/**
 * 余额互转
 */
public class BlanceTransferPresenter extends BasePresenter<BaseView> {
    public BlanceTransferPresenter(BaseView mvpView) {
        super(mvpView);
    }

    /**
     * 余额互转
     */
    public void blanceTransfer(final Context context, String token, String money, String userId, String userPhone, String payCode) {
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
        // All values are strings passed on unchanged; payCode is sent exactly as the caller gives
        // it.
        addSubscription(CommonAclient.getApiService(context, false).BalanceTransfer(token, money, userId, userPhone, payCode), subscriberCallBack);
    }
}
