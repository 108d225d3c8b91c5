/*
 * Fetches a paged income record list and the withdrawable amount for an IncomeRecordView. Each
 * request has its own success and failure callbacks and is wrapped in a SubscriberCallBack<String>
 * with true.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.IncomeRecordView;

public class IncomeRecordPresenter extends BasePresenter<IncomeRecordView> {
    public IncomeRecordPresenter(IncomeRecordView view) {
        super(view);
    }

    /**
     * page and s_id are passed as strings. Each page's result arrives separately at
     * getIncomeRecordSuccess, so the view must merge pages itself.
     */
    public void getIncomeRecord(final Context context, String page, String s_id) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeRecord(page, s_id), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getIncomeRecordSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getIncomeRecordFailed();
            }
        });
    }

    /**
     * Requests the amount that can be withdrawn for the given token. The raw string goes to
     * getWithdrawPriceSuccess without parsing.
     */
    public void getWithdrawPrice(final Context context, String token) {
        addSubscription(CommonAclient.getApiService(context, false).getWithdrawPrice(token), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getWithdrawPriceSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getWithdrawPriceFailed();
            }
        });
    }


}
