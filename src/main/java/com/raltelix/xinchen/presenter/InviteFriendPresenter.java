/*
 * Asks the service for a poster using the caller's token and reports the outcome to an
 * InviteFriendView. The response string goes unparsed to getPosterSuccess. onError receives no
 * argument, so getPosterFailed gets no detail about the failure.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.InviteFriendView;

public class InviteFriendPresenter  extends BasePresenter<InviteFriendView> {
    public InviteFriendPresenter(InviteFriendView mvpView) {
        super(mvpView);
    }

    public void  getPoster(Context context, String token) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getPosterSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getPosterFailed();
            }
        };
        // The token is the only request argument, and it is passed on unchanged.
        addSubscription(CommonAclient.getApiService(context, false).getPoster(token), subscriberCallBack);
    }
}
