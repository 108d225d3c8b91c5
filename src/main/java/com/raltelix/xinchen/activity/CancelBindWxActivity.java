/*
 * Shows the bound mobile number from AppValues and lets the user remove the Wx binding with one
 * tap. The tap disables the button and calls the presenter's CancelBindWx with the saved token and
 * "2". The reply comes back through CancelBindSuccess or CancelBindFailed, which either record the
 * unbinding in AppValues and close, or report failure and re-enable the button. A "finishActivity"
 * broadcast also closes the screen; its receiver is registered in onStart and unregistered in
 * onDestroy.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.BaseBean;
import com.raltelix.xinchen.presenter.BindPresenter;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.BindWXView;

/**
 * 解绑微信
 */
public class CancelBindWxActivity extends BaseMvpActivity<BindPresenter> implements BindWXView {
    /**
     * Receiver for the "finishActivity" broadcast, which stays null until the first onStart.
     */
    FinshReceiver mFinsh;
    String phone;
    private Gson gson = new Gson();
    /**
     * Holds the most recently parsed unbind reply.
     */
    private BaseBean baseBean;

    @BindView(R.id.verify_phone_titleBar)
    EasyTitleBar verify_phone_titleBar;
    @BindView(R.id.verify_phone)
    TextView verify_phone;
    @BindView(R.id.tv_next)
    TextView tv_next;


    /**
     * Starts the screen with no extras, because everything it shows comes from AppValues.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CancelBindWxActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_cancel_bindwx);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarEnable(false).
                init();
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void setListener() {
        verify_phone_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Shows whatever AppValues.with_mobile holds at the moment the screen is created.
        verify_phone.setText(AppValues.with_mobile);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }


    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes this screen whenever a "finishActivity" broadcast arrives.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFinsh);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // register only once; onDestroy unregisters a single receiver
        if (mFinsh == null) {
            IntentFilter intentFilter = new IntentFilter("finishActivity");
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, intentFilter);
        }
    }


    @OnClick({R.id.tv_next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                //解除绑定微信
                tv_next.setEnabled(false);
                // The button is disabled just before this call so that repeated taps cannot send
                // several unbind requests while one is pending, and both failure paths turn it
                // back on.
                mvpPresenter.CancelBindWx(mContext,SharedPreferencesManager.getToken(), "2");
                break;
        }
    }

    @Override
    public void BindWXSuccess(String bean) {

    }

    @Override
    public void BindWXFailed() {

    }

    @Override
    public void CancelBindSuccess(String bean) {
        // Code 200 means success: is_with_wx is set to "0" and the screen closes. Any other code
        // leaves is_with_wx unchanged and lets the user try again.
        baseBean = gson.fromJson(bean, BaseBean.class);
        if (baseBean.getCode() ==200) {
            AppValues.is_with_wx = "0";
            ToastUtils.showToast("解绑微信成功!");
            finish();
        } else {
            ToastUtils.showToast("解绑微信失败");
            tv_next.setEnabled(true);
        }
    }

    @Override
    public void CancelBindFailed() {
        ToastUtils.showToast("解绑微信失败");
        tv_next.setEnabled(true);
    }

}
