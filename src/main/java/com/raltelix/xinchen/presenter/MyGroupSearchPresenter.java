/*
 * Searches the user's group list by keyword and reports the result to a MyGroupSearchView. The
 * unparsed response goes to myGroupSearchSuccess, and any error goes to myGroupSearchFailed.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MyGroupSearchView;

public class MyGroupSearchPresenter extends BasePresenter<MyGroupSearchView> {
    public MyGroupSearchPresenter(MyGroupSearchView mvpView) {
        super(mvpView);
    }

    /**
     * 我的商城
     */
    public void  myGroupSearch(Context context, String token, String keyword) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.myGroupSearchSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.myGroupSearchFailed();
            }
        };
        // Token and keyword are passed through unchanged, so an empty keyword is sent as is.
        addSubscription(CommonAclient.getApiService(context, false).myGroupSearch(token,keyword), subscriberCallBack);
    }
}
