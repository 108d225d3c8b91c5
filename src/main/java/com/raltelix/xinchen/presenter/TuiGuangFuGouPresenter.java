/*
 * Sends the getTuiGuangFuGou request with a user id, type and page size, and reports the raw reply
 * to a TuiGuangFuGouView, or calls getTuiGuangFuGouFailed on error.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.TuiGuangFuGouView;

public class TuiGuangFuGouPresenter extends BasePresenter<TuiGuangFuGouView>{
    public TuiGuangFuGouPresenter(TuiGuangFuGouView mvpView) {
        super(mvpView);
    }

    /**
     * This request identifies the user by userId rather than by a token, and all three arguments
     * are passed through unchanged.
     */
    public void getTuiGuangFuGou(Context context,String userId,String type,String pageSize){
        addSubscription(CommonAclient.getApiService(context, false).getTuiGuangFuGou(userId,type,pageSize), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getTuiGuangFuGouSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getTuiGuangFuGouFailed();
            }
        });
    }
}
