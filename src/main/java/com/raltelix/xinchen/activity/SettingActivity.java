/*
 * Settings menu: most rows just open another screen, and both account-ending rows finish in
 * loginOut. Logging out is local only: the token is blanked and the app restarts at MainActivity
 * in a fresh task. Account deletion first asks for confirmation in a two-button dialog, then sends
 * the stored token to the SettingPresenter. The reply arrives in accountLoginOutSuccess, which
 * logs out only on code 200, or in accountLoginOutFailed. processLogic has nothing to load because
 * every row is static.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.SettingPresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.SettingView;

/**
 * 设置: 账户与安全、帮助与反馈、常见问题、关于我们、注销账户、退出登录
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingView, View.OnClickListener {

    EasyTitleBar setting_titleBar;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        setting_titleBar = findViewById(R.id.setting_titleBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        setting_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.setting_account_security).setOnClickListener(this);
        findViewById(R.id.setting_help_feedback).setOnClickListener(this);
        findViewById(R.id.setting_common_question).setOnClickListener(this);
        findViewById(R.id.setting_about_us).setOnClickListener(this);
        findViewById(R.id.setting_delete_account).setOnClickListener(this);
        findViewById(R.id.setting_login_out).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent serves all the navigation rows; each case sets its own target class, and the
        // delete and log-out cases never use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.setting_account_security:
                intent.setClass(this, AccountSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_help_feedback:
                intent.setClass(this, HelpFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_common_question:
                intent.setClass(this, CommonQuestionActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_about_us:
                // 文章 1: 关于我们 (2 用户协议, 3 隐私政策, 4 常见问题, 5 分销规则, 6 提现规则)
                intent.setClass(this, AboutUsActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.setting_delete_account:
                // Declared final so the button listeners below can dismiss it; mContext is this
                // activity, set in BaseActivity.onCreate.
                final NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("注销后账户信息将无法恢复，确定注销吗？")
                        .style(NormalDialog.STYLE_TWO)
                        .titleTextSize(20)
                        .btnText("取消", "确定")
                        .show();
                // The first listener belongs to the left button "取消" and only closes the dialog;
                // the second belongs to "确定".
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // The dialog closes before the request starts; nothing changes
                                // locally until the server answers.
                                mvpPresenter.accountLoginOut(SettingActivity.this, SharedPreferencesManager.getToken());
                            }
                        });
                break;
            case R.id.setting_login_out:
                // This row never contacts the server; the toast is shown first because the
                // activity finishes right after.
                ToastUtils.showToast("已退出登录");
                loginOut();
                break;
        }
    }

    /**
     * 清除token, 清空任务栈后重新打开首页 (旧的首页及其"我的"页一并关闭)
     */
    private void loginOut() {
        // Writes an empty string under the token key rather than removing it; no other saved value
        // is touched.
        SharedPreferencesManager.setValue("xinchentoken", "");
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK only works together with NEW_TASK; with both set, every activity in the task
        // finishes before MainActivity starts, so Back cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void accountLoginOutSuccess(String result) {
        // Only code 200 counts as deleted; any other code shows the server's msg, and the user
        // stays logged in.
        CommentResult bean = new Gson().fromJson(result, CommentResult.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast("注销成功");
            loginOut();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void accountLoginOutFailed() {
        ToastUtils.showToast("注销失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
