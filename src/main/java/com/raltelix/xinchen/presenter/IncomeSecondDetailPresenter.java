/*
 * Loads a second-level income detail for an IncomeDetailView through three requests. All three
 * report to getIncomeDetailSuccess and getIncomeDetailFailed. Each builds its call from
 * CommonAclient.getApiService(context, false) and wraps it in a SubscriberCallBack<String> with
 * true.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.IncomeDetailView;

public class IncomeSecondDetailPresenter extends BasePresenter<IncomeDetailView> {
    public IncomeSecondDetailPresenter(IncomeDetailView view) {
        super(view);
    }

    /**
     * Calls the service's getResalDetail, not getIncomeDetail, passing page and pageSize. For
     * example, "1" and "20" are sent as those strings.
     */
    public void getIncomeDetail(final Context context, String page, String pageSize) {
        addSubscription(CommonAclient.getApiService(context, false).getResalDetail(page, pageSize), new SubscriberCallBack<String>(context, true) {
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
     * orderType takes the first of the three getIncomeFilter positions, the slot other presenters
     * fill with a token, followed by startTime and endTime.
     */
    public void getIncomeFilter(final Context context, String orderType, String startTime, String endTime) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeFilter(orderType, startTime, endTime), new SubscriberCallBack<String>(context, true) {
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
     * userId takes the first getIncomeSingle position, followed by months and typeId. The server
     * reads the slots by position, whatever they are named here.
     */
    public void getIncomeSingle(final Context context, String userId, String months, String typeId) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeSingle(userId, months, typeId), new SubscriberCallBack<String>(context, true) {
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
