/*
 * Presenter for the ad income screen. Each method builds a String callback that forwards the
 * server reply or a failure to the view, then passes the API call and the callback to
 * addSubscription. Both requests use the token stored in SharedPreferencesManager rather than one
 * from the caller.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.view.ADIncomeView;

/**
 * 看广告收益
 */
public class ADIncomePresenter extends BasePresenter<ADIncomeView> {
    public ADIncomePresenter(ADIncomeView mvpView) {
        super(mvpView);
    }

    /**
     * 查询今日看广告收益
     */
    public void getADIncome(final Context context) {
        // onSuccess hands the raw reply string to the view unparsed; onError passes no details, so
        // the view only learns that the query failed.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getADIncomeSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getADIncomeFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context, false).getADIncome(SharedPreferencesManager.getToken()), subscriberCallBack);
    }

    /**
     * 看完广告后记一笔收益
     */
    public void addMoney(final Context context, String adName) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.addMoneySuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.addMoneyFailed();
            }
        };
        // adName is sent as given to record income for that ad; the outcome arrives later through
        // addMoneySuccess or addMoneyFailed.
        addSubscription(CommonAclient.getApiService(context, false).addMoney(SharedPreferencesManager.getToken(), adName), subscriberCallBack);
    }
}
