/*
 * Fetches the current user's profile with a token and reports the result to a MainVew through
 * getMyInfoSuccess or getMyInfoFailed. The response string is forwarded unparsed.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MainVew;

public class MainPresenter extends BasePresenter<MainVew>{

    public MainPresenter(MainVew mvpView) {
        super(mvpView);
    }

    /**
     * 获取我的资料
     */
    public void getMyInfo(Context context,String token) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMyInfoSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMyInfoFailed();
            }
        };
        // This is the only service lookup in these presenters that passes true as the second
        // argument to getApiService. MinePresenter sends the same getMyInfo request with false.
        addSubscription(CommonAclient.getApiService(context, true).getMyInfo(token), subscriberCallBack);
    }
}
