/*
 * Loads income detail for an IncomeDetailView. It offers a two-argument detail query, filter
 * options, a time-span filter and a per-month query. Three of the four requests report through
 * getIncomeDetailSuccess and getIncomeDetailFailed. Only getFilter has its own callbacks, so the
 * view must remember which of the three it last issued. Each method wraps a service call from
 * CommonAclient.getApiService(context, false) in a SubscriberCallBack<String> with true.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.IncomeDetailView;

public class IncomeDetailPresenter extends BasePresenter<IncomeDetailView> {
    public IncomeDetailPresenter(IncomeDetailView view) {
        super(view);
    }

    /**
     * token and orderType fill the two positions of the service's getIncomeDetail in that order.
     */
    public void getIncomeDetail(final Context context, String token, String orderType) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeDetail(token, orderType), new SubscriberCallBack<String>(context, true) {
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
     * Filter options come back through getFilterSuccess, so they never mix with the detail
     * results.
     */
    public void getFilter(final Context context, String token, String orderType) {
        addSubscription(CommonAclient.getApiService(context, false).getFilter(token, orderType), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getFilterSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getFilterFailed();
            }
        });
    }

    /**
     * A span from startTime to endTime is sent as given. An empty or reversed span is not checked
     * here.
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
     * Sends token, months and typeId by position. The result shares getIncomeDetailSuccess with
     * the two other detail queries.
     */
    public void getIncomeSingle(final Context context, String token, String months, String typeId) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeSingle(token, months, typeId), new SubscriberCallBack<String>(context, true) {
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
