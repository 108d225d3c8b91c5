/*
 * Reports a reward credit to the server for an item id and passes the outcome to an
 * IncentiveVideoView. The token comes from stored preferences rather than from the caller.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.view.IncentiveVideoView;

public class IncentiveVideoPresenter extends BasePresenter<IncentiveVideoView> {
    public IncentiveVideoPresenter(IncentiveVideoView view) {
        super(view);
    }

    /**
     * Reads the token from SharedPreferencesManager.getToken() when the call is made, so it uses
     * whatever token is stored at that moment. The token goes first and the id second in the
     * service call.
     */
    public void addMoney(final Context context, String id) {
        addSubscription(CommonAclient.getApiService(context, false).addMoney(SharedPreferencesManager.getToken(), id), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.addMoneySuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.addMoneyFailed();
            }
        });
    }
}
