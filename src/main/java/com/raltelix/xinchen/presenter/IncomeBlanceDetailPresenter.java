/*
 * Loads income detail for an IncomeDetailView in three ways: paged by range, filtered by time
 * span, and by month and type. All three use the same two view callbacks, so the view sees one
 * stream of results and cannot tell which request produced each. Each call wraps a service request
 * in a SubscriberCallBack<String> with true.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.IncomeDetailView;

public class IncomeBlanceDetailPresenter extends BasePresenter<IncomeDetailView> {
    public IncomeBlanceDetailPresenter(IncomeDetailView view) {
        super(view);
    }

    /**
     * page and renge fill the two slots of the service's getIncomeDetail by position, the same
     * slots IncomeDetailPresenter fills with token and orderType.
     */
    public void getIncomeDetail(final Context context, String page, String renge) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeDetail(page, renge), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getIncomeDetailSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getIncomeDetailFailed();
            }
        });
    }


    /**
     * Sends token, startTime and endTime by position. The time strings are passed unchanged, with
     * no format check.
     */
    public void getIncomeFilter(final Context context, String token, String startTime, String endTime) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeFilter(token, startTime, endTime), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getIncomeDetailSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getIncomeDetailFailed();
            }
        });
    }

    /**
     * Sends months, typeId and page to the three-String getIncomeSingle. Other presenters pass
     * different values in these same three positions.
     */
    public void getIncomeSingle(final Context context, String months, String typeId, String page) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeSingle(months, typeId, page), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getIncomeDetailSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getIncomeDetailFailed();
            }
        });
    }
}
