/*
 * Sends the getPrizePool request for a token and hands the raw response string to a PrizePoolView,
 * or calls getPrizePoolFailed on error.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.PrizePoolView;

public class PrizePoolPresenter extends BasePresenter<PrizePoolView>{

    public PrizePoolPresenter(PrizePoolView mvpView) {
        super(mvpView);
    }

    /**
     * The toke argument is passed straight through as the request's only parameter, and nothing
     * here checks it for null or empty.
     */
    public void getPrizePool(Context context, String toke){
        addSubscription(CommonAclient.getApiService(context, false).getPrizePool(toke), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getPrizePoolSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getPrizePoolFailed();
            }
        });
    }
}
