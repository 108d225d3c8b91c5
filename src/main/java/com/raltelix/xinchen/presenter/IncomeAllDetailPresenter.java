/*
 * Backs a filtered income-detail screen for an IncomeFilterDetailView with two requests: the
 * detail list and the filter options. Each wraps its service call in a SubscriberCallBack<String>
 * with true and forwards the raw response or a no-argument failure.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.IncomeFilterDetailView;

public class IncomeAllDetailPresenter extends BasePresenter<IncomeFilterDetailView> {
    public IncomeAllDetailPresenter(IncomeFilterDetailView view) {
        super(view);
    }

    /**
     * Calls the two-String getIncomeDetail with type and id. Other presenters call the same
     * service method with different meanings for those two slots, and only position decides what
     * the server receives.
     */
    public void getIncomeDetail(final Context context, String type, String id) {
        addSubscription(CommonAclient.getApiService(context, false).getIncomeDetail(type, id), new SubscriberCallBack<String>(context, true) {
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
     * Loads filter options for orderType with the caller's token. The result goes to
     * getFilterSuccess, separate from the detail callbacks.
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
}
