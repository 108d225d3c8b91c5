/*
 * Lets the user set a new payment password by typing it twice and sending it with the saved token
 * through the presenter. tv_done is disabled while a request is pending. It is enabled again by
 * getSuccess on a non-200 code or by getFailed. On code 200 the screen sets AppValues.is_code to
 * "1" and closes. A "finishActivity" broadcast also closes it.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.ChangePayPassPresenter;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ChangePayPassView;

public class ChangePayPassActivity extends BaseMvpActivity<ChangePayPassPresenter> implements ChangePayPassView {

    @BindView(R.id.verify_phone_titleBar)
    EasyTitleBar verify_phone_titleBar;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_pass_again)
    EditText et_pass_again;
    @BindView(R.id.tv_done)
    TextView tv_done;
    FinshReceiver mFinsh;
    String phone;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_change_pay_pass);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarEnable(false)
                .init();
        // Runs after the ImmersionBar setup, so its status bar setting is applied last.
        StatusBarUtil.setColor(this,true);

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

    @OnClick(R.id.tv_done)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_done:
                String pass = et_pass.getText().toString();
                if (pass.isEmpty()) {
                    ToastUtils.showToast("请输入密码");
                    break;
                }
                if (!pass.equals(et_pass_again.getText().toString())) {
                    ToastUtils.showToast("两次输入的密码不一致");
                    break;
                }
                // Disabled before sending so repeat taps cannot submit twice; only the two
                // callbacks below turn it back on.
                tv_done.setEnabled(false);
                // The second field is sent, which by this point equals the first.
                mvpPresenter.ChangePayPass(this, SharedPreferencesManager.getToken(),et_pass_again.getText().toString());
                break;
        }
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected ChangePayPassPresenter createPresenter() {
        return new ChangePayPassPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    //registerReceiver注册广播
    private void registerFinsh() {
        // onStart may run several times, and this keeps the receiver registered once.
        if (mFinsh != null) {
            return;
        }
        mFinsh = new FinshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("finishActivity");
        registerReceiver(mFinsh, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFinsh);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerFinsh();
    }

    @Override
    public void getSuccess(String data) {
        CommentResult commentResult = new Gson().fromJson(data,CommentResult.class);
        // Only code 200 counts as success; any other code re-enables the button and shows the
        // server's message.
        if(commentResult.getCode() == 200){
            ToastUtils.showToast("修改成功");
            AppValues.is_code="1";
            finish();
        }else{
            tv_done.setEnabled(true);
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void getFailed() {
        // Only the button is restored, and the typed passwords stay in the fields for another try.
        tv_done.setEnabled(true);
    }


    //为了接收finishActivity这个广播
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
