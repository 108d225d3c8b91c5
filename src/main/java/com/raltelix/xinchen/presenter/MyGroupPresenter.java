/*
 * Loads pages of the user's group list with a sort type, and loads the multi-select filter options
 * for an mid. Each outcome is reported to a MyGroupVew. Each method pairs a fresh
 * SubscriberCallBack with its service request through addSubscription, and the raw response
 * strings go to the matching success method.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MyGroupVew;

public class MyGroupPresenter  extends BasePresenter<MyGroupVew> {
    public MyGroupPresenter(MyGroupVew mvpView) {
        super(mvpView);
    }

    /**
     * 我的商城
     */
    public void  getMyGroup(Context context, String token, String sortType, String page) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMyGroupSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMyGroupFailed();
            }
        };
        // The arguments are sent as token, sortType, page, with no checks on sortType or page.
        addSubscription(CommonAclient.getApiService(context, false).getMyGroup(token,sortType,page), subscriberCallBack);
    }


    /**
     * 商城多选筛选条件
     */
    public void  getFilter(Context context, String token, String mid) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMyFilterSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMyFilterFailed();
            }
        };
        // Filter options are requested by token and mid, and the results go to getMyFilterSuccess
        // or getMyFilterFailed, separate from the list results.
        addSubscription(CommonAclient.getApiService(context, false).getFilter(token,mid), subscriberCallBack);
    }
}
