/*
 * Searches the user's VIPs and loads one VIP's detail, reporting each outcome to a
 * MyVipSearchView. Each method builds a SubscriberCallBack that forwards the unparsed response
 * string to its success method or calls its failure method, then hands it with the request to
 * addSubscription.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MyVipSearchView;

public class MyVipSearchPresenter extends BasePresenter<MyVipSearchView> {

    public MyVipSearchPresenter(MyVipSearchView mvpView) {
        super(mvpView);
    }
    /**
     * 我的VIP搜索
     */
    public void  myVipSearch(Context context, String token, String mid) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.myVipSearchSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.myVipSearchFailed();
            }
        };
        // The search term arrives in a parameter named mid and goes to myVipSearch as the second
        // argument after token.
        addSubscription(CommonAclient.getApiService(context, false).myVipSearch(token,mid), subscriberCallBack);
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
        // This duplicates MyVipPresenter.getMyVipUserDetail call for call, so a change to one
        // should usually be made in both.
        addSubscription(CommonAclient.getApiService(context, false).getMyVipUserDetail(token,mid), subscriberCallBack);
    }
}
