/*
 * Member agreement screen. Every layout, binding and listener hook is empty, and createPresenter
 * returns a generic BasePresenter built on this activity.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;

import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.base.BasePresenter;

/**
 * 会员协议界面
 */
public class UserAgreementActivity extends BaseMvpActivity {

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Built with the raw BasePresenter type, because this activity extends BaseMvpActivity
        // without a presenter type argument.
        return new BasePresenter<>(this);
    }
}
