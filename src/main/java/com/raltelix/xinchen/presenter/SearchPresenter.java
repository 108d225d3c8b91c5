/*
 * Sends the hotSearch request for a status value and forwards the raw reply to a SearchVew through
 * hotSearchSuccess, or calls hotSearchFailed on error without details.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.SearchVew;

public class SearchPresenter extends BasePresenter<SearchVew>{
    public SearchPresenter(SearchVew mvpView) {
        super(mvpView);
    }

    /**
     * The status string is the request's only argument, and no token is sent with it.
     */
    public void hotSearch(Context context,final String status){
        addSubscription(CommonAclient.getApiService(context, false).hotSearch(status), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.hotSearchSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.hotSearchFailed();
            }
        });
    }

}
