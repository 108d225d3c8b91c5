/*
 * Presenter for the withdraw screen. It loads the rule article, binds WeChat for payouts, and
 * submits withdrawals through three overloads, one per payout method, which differ only in the
 * fields sent. All three overloads share one callback factory, so every payout method reports
 * through withdrawSuccess and withdrawFailed.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.WithdrawView;

/**
 * 提现
 */
public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    public WithdrawPresenter(WithdrawView mvpView) {
        super(mvpView);
    }

    /**
     * 提现规则文章
     */
    public void getCommon(final Context context, String id) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getRequestSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getRequestFailed();
            }
        };
        // The article is chosen by id alone; no token is sent.
        addSubscription(CommonAclient.getApiService(context, false).common(id), subscriberCallBack);
    }

    /**
     * 提现 (微信)
     */
    public void withdraw(final Context context, String token, String money, String type) {
        // Sends only money and type besides the token.
        addSubscription(CommonAclient.getApiService(context, false).withdraw(token, money, type), withdrawCallBack(context));
    }

    /**
     * 提现 (支付宝: 账号和姓名)
     */
    public void withdraw(final Context context, String token, String money, String card, String name, String type) {
        // Adds the account card and holder name, in the argument order money, card, name, type.
        addSubscription(CommonAclient.getApiService(context, false).withdraw(token, money, card, name, type), withdrawCallBack(context));
    }

    /**
     * 提现 (银行卡: 开户行、支行、卡号、户名)
     */
    public void withdraw(final Context context, String token, String money, String type, String bank, String branchBank, String card, String name) {
        // Here type comes before the bank fields (money, type, bank, branchBank, card, name),
        // whereas in the account form type comes last.
        addSubscription(CommonAclient.getApiService(context, false).withdraw(token, money, type, bank, branchBank, card, name), withdrawCallBack(context));
    }

    /**
     * Returns a new callback for each request, so each withdrawal reports on its own; the reply
     * string reaches the view unparsed.
     */
    private SubscriberCallBack<String> withdrawCallBack(Context context) {
        return new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.withdrawSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.withdrawFailed();
            }
        };
    }

    /**
     * 绑定微信收款
     */
    public void BindWx(final Context context, String token, String type, String openid) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.updateOpenidSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.updateOpenidFailed();
            }
        };
        // Uses the same bindPayWX endpoint as BindPresenter, but reports through
        // updateOpenidSuccess and updateOpenidFailed.
        addSubscription(CommonAclient.getApiService(context, false).bindPayWX(token, type, openid), subscriberCallBack);
    }
}
