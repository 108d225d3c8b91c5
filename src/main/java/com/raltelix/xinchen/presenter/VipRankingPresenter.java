/*
 * Sends the getVipRanking request with a page size and type, and passes the raw reply to a
 * VipRankingView, or calls getVipRankingFailed on error.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.VipRankingView;

public class VipRankingPresenter extends BasePresenter<VipRankingView>{


    public VipRankingPresenter(VipRankingView mvpView) {
        super(mvpView);
    }

    /**
     * Arguments reach the service as pageSize then type, the same order as this method's
     * parameters, and no token is sent.
     */
    public void getVipRanking(Context context,String pageSize,String type){
        addSubscription(CommonAclient.getApiService(context, false).getVipRanking(pageSize,type), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getVipRankingSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getVipRankingFailed();
            }
        });
    }
}
