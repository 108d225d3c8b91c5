/*
 * Fetches the user's profile for a token and reports to a MineVew through getMyInfoSuccess or
 * getMyInfoFailed, forwarding the raw response string.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MineVew;

public class MinePresenter  extends BasePresenter<MineVew> {
    public MinePresenter(MineVew mvpView) {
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
        // This passes false to getApiService, whereas MainPresenter's identical getMyInfo request
        // passes true.
        addSubscription(CommonAclient.getApiService(context, false).getMyInfo(token), subscriberCallBack);
    }
}
