/*
 * Shows a team earnings summary and lets the user open the team member list or the withdraw
 * screen. onResume asks the presenter for the data, and the JSON reply arrives in
 * getADIncomeSuccess. That method parses the reply with Gson, fills four text views and stores the
 * withdrawable amount, the fee text and the team total. Those three stored values are read only
 * when the withdraw button is clicked, and they go to WithdrawActivity as Intent extras.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.ADIncomeBean;
import com.raltelix.xinchen.presenter.ADIncomePresenter;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ADIncomeView;

public class TeamIncomeActivity extends BaseMvpActivity<ADIncomePresenter> implements ADIncomeView {

    @BindView(R.id.ad_income_titleBar)
    EasyTitleBar ad_income_titleBar;

    @BindView(R.id.today_watch_num)
    TextView today_watch_num;
    @BindView(R.id.remaining_watch_num)
    TextView remaining_watch_num;

    @BindView(R.id.month_watch_num)
    TextView month_watch_num;

    //团队用户数量
    @BindView(R.id.team_user_num)
    TextView team_user_num;

    ADIncomeBean adIncomeBean;
    private Gson gson = new Gson();
    /**
     * One Intent is reused for both destinations. setClass changes only the target, so the extras
     * put for WithdrawActivity stay on it and also reach TeamUserActivity if team_user is clicked
     * after withdraw.
     */
    Intent intent = new Intent();
    //可提现金额
    private double canWithdrawMonty = 0;
    /**
     * These stay null, and canWithdrawMonty stays 0, until a code-200 reply with data arrives, so
     * a withdraw click before then passes these defaults.
     */
    private String poundageText = null;
    private String totalIntegral = null;

    @Override
    protected ADIncomePresenter createPresenter() {
        return new ADIncomePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_team_income);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the figures are fetched again after
        // returning from WithdrawActivity or TeamUserActivity.
        mvpPresenter.getADIncome(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

        ad_income_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.withdraw,R.id.team_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.team_user:
                intent.setClass(this, TeamUserActivity.class);
                startActivity(intent);
                break;
            case R.id.withdraw:
                intent.setClass(this, WithdrawActivity.class);
                intent.putExtra("canWithdrawMonty",canWithdrawMonty);
                intent.putExtra("poundageText",poundageText);
                intent.putExtra("totalIntegral",totalIntegral);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getADIncomeSuccess(String result) {
        Logger.e("--广告收益--" + result);
        adIncomeBean = gson.fromJson(result,ADIncomeBean.class);
        // Only code 200 updates anything; any other code shows the server's msg and leaves the
        // earlier values. A null data field changes nothing at all.
        if (adIncomeBean.getCode() == 200){
            if (adIncomeBean.getData() != null){
                canWithdrawMonty = adIncomeBean.getData().getCan_withdraw();
                poundageText = adIncomeBean.getData().getShow_text();
                if (adIncomeBean.getData().getTeam() != null){
                    // today_watch_num and totalIntegral get pmoney, remaining_watch_num and
                    // team_user_num both get sonnum, and month_watch_num gets all. Appending ""
                    // makes each value a String, so setText always takes the CharSequence
                    // overload.
                    totalIntegral = adIncomeBean.getData().getTeam().getPmoney();
                    today_watch_num.setText(adIncomeBean.getData().getTeam().getPmoney() + "");
                    remaining_watch_num.setText(adIncomeBean.getData().getTeam().getSonnum() + "");
                    month_watch_num.setText(adIncomeBean.getData().getTeam().getAll() + "");
                    team_user_num.setText(adIncomeBean.getData().getTeam().getSonnum() + "");
                }else {
                    // Without a team object every counter shows "0", while totalIntegral keeps
                    // whatever it held before.
                    today_watch_num.setText("0");
                    remaining_watch_num.setText("0");
                    month_watch_num.setText("0");
                    team_user_num.setText("0");
                }
            }
        }else {
            ToastUtils.showToast(adIncomeBean.getMsg());
        }
    }

    @Override
    public void getADIncomeFailed() {
        ToastUtils.showToast("获取失败");
    }

    @Override
    public void addMoneySuccess(String result) {

    }

    @Override
    public void addMoneyFailed() {

    }
}
