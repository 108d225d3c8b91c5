/*
 * Requests the income records for one year and month and passes the raw response, or a failure, to
 * an InComeMonthView.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.InComeMonthView;

public class InComeMonthPresenter extends BasePresenter<InComeMonthView> {
    public InComeMonthPresenter(InComeMonthView view) {
        super(view);
    }

    /**
     * year and month go to the service's getIncomeMonth as strings in that order. No range check
     * happens here, so a month such as "13" is sent unchanged.
     */
    public void InComeMonthList(final Context context, String year,String month) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeMonth(year,month), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getInComeMonthSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getInComeMonthFailed();
            }
        });
    }
}
