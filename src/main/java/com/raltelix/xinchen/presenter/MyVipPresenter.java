/*
 * Loads pages of the user's VIP list and the detail record for one VIP by mid, reporting each
 * outcome to a MyVipVew. Each method builds its own SubscriberCallBack, which maps success to a
 * view method that takes the raw response string and maps error to a no-argument failure method,
 * and passes it with the request to addSubscription.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MyVipVew;

public class MyVipPresenter extends BasePresenter<MyVipVew> {
    public MyVipPresenter(MyVipVew mvpView) {
        super(mvpView);
    }

    /**
     * 我的VIP
     */
    public void  getMyVip(Context context, String token, String page) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMyVipSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMyVipFailed();
            }
        };
        // The arguments are token then page.
        addSubscription(CommonAclient.getApiService(context, false).getMyVip(token,page), subscriberCallBack);
    }


    /**
     * 我的VIP用户详情
     */
    public void  getMyVipUserDetail(Context context, String token, String mid) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMyVipUserDetailSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMyVipUserDetailFailed();
            }
        };
        // This detail request is the same one MyVipSearchPresenter sends, so both screens receive
        // the same response shape.
        addSubscription(CommonAclient.getApiService(context, false).getMyVipUserDetail(token,mid), subscriberCallBack);
    }

}
