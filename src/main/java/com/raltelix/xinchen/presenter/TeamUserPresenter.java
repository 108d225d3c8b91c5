/*
 * Fetches team users and extracts child integral for a TeamUserView. Neither method takes a token
 * argument. Both read the token from SharedPreferencesManager.getToken() at the moment the request
 * is built, so the caller supplies only the other parameters.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.view.TeamUserView;

public class TeamUserPresenter extends BasePresenter<TeamUserView>{
    public TeamUserPresenter(TeamUserView mvpView) {
        super(mvpView);
    }

    public void getTeamUser(Context context,String type,String pageSize){
        // The token is read once here, so a token saved after this call does not affect a request
        // already sent.
        addSubscription(CommonAclient.getApiService(context,false).getTeamUser(SharedPreferencesManager.getToken(),type,pageSize), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getTeamUserSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getTeamUserFailed();
            }
        });
    }


    /**
     * position is final so the callback can capture it, and it is returned with the reply through
     * extractChildIntegralSuccess.
     */
    public  void extractChildIntegral(Context context,String orderId,final int position){
        addSubscription(CommonAclient.getApiService(context, false).extractChildIntegral(SharedPreferencesManager.getToken(), orderId), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.extractChildIntegralSuccess(s,position);
            }

            @Override
            protected void onError() {
                mvpView.extractChildIntegralFailed();
            }
        });


    }
}
