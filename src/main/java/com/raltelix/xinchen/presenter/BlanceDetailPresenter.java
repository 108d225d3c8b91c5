/*
 * Presenter for the balance detail screen. getBlanceDetail loads one page of records and getFilter
 * loads the filter options; each sends its reply string or a failure to the view through a String
 * callback registered with addSubscription.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.BlanceView;

/**
 * 余额明细
 */
public class BlanceDetailPresenter extends BasePresenter<BlanceView> {
    public BlanceDetailPresenter(BlanceView mvpView) {
        super(mvpView);
    }

    /**
     * 获取余额明细
     */
    public void getBlanceDetail(final Context context, String token, String page, String yearMonth, String type) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getBlanceSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getBlanceFailed();
            }
        };
        // page, yearMonth and type go to getIncomeBlanceDetail as strings in that order, unchecked
        // and unformatted.
        addSubscription(CommonAclient.getApiService(context, false).getIncomeBlanceDetail(token, page, yearMonth, type), subscriberCallBack);
    }

    /**
     * 获取筛选条件
     */
    public void getFilter(final Context context, String token, String type) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getFilterSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getFilterFailed();
            }
        };
        // The filter and list requests report to separate view methods, so the two can be in
        // flight together without mixing replies.
        addSubscription(CommonAclient.getApiService(context, false).getFilter(token, type), subscriberCallBack);
    }
}
