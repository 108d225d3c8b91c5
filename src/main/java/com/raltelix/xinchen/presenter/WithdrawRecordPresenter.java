/*
 * Presenter for the withdrawal history. It requests one page of records for the given token and
 * sends the reply string or a failure to the view through a String callback registered with
 * addSubscription.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.WithdrawRecordVew;

/**
 * 提现记录
 */
public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordVew> {
    public WithdrawRecordPresenter(WithdrawRecordVew mvpView) {
        super(mvpView);
    }

    /**
     * 获取提现记录 (user/withList)
     */
    public void getWithdrawRecord(final Context context, String token, String page) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getWithdrawRecordSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getWithdrawRecordFailed();
            }
        };
        // page is a string passed on unchanged; the presenter keeps no paging state, so the screen
        // must track which page comes next.
        addSubscription(CommonAclient.getApiService(context, false).getWithdrawRecord(token, page), subscriberCallBack);
    }
}
