/*
 * Shows a prize-pool screen for the signed-in user. After the layout is set and its fields are
 * bound, processLogic asks the presenter for pool data using the stored token. A reply comes back
 * to getPrizePoolSuccess or getPrizePoolFailed, which fill three amount fields, an assessment
 * badge and a level label, and reveal one, two or three tier rows according to the level. A text
 * view added to the title bar opens AboutUsActivity with type "5", and the left title-bar area
 * closes the screen.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.PrizePoolBean;
import com.raltelix.xinchen.presenter.PrizePoolPresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.PrizePoolView;

public class PrizePoolActivity extends BaseMvpActivity<PrizePoolPresenter> implements PrizePoolView {
    @BindView(R.id.prize_pool_titleBar)
    EasyTitleBar prize_pool_titleBar;
    @BindView(R.id.mine_level)
    TextView mine_level;
    @BindView(R.id.mine_level_assessment_state)
    ImageView mine_level_assessment_state;
    @BindView(R.id.salesman_money)
    TextView salesman_money;
    @BindView(R.id.director_money)
    TextView director_money;
    @BindView(R.id.manager_money)
    TextView manager_money;
    @BindView(R.id.prize_pool_salesman)
    LinearLayout prize_pool_salesman;
    @BindView(R.id.prize_pool_director)
    LinearLayout prize_pool_director;
    @BindView(R.id.prize_pool_manager)
    LinearLayout prize_pool_manager;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected PrizePoolPresenter createPresenter() {
        return new PrizePoolPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_prize_pool);
        // Fills the @BindView fields through PrizePoolActivity_ViewBinding. bindViews and
        // setListener both read prize_pool_titleBar, so this binding has to happen before either
        // of them runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        TextView mine_account_record = new TextView(this);
        mine_account_record.setText("说明");
        mine_account_record.setTextColor(getResources().getColor(R.color.color_333));
        // setTextSize reads 15 as sp, but setPadding's 15 is raw pixels, so the side gap shrinks
        // on denser screens.
        mine_account_record.setTextSize(15);
        mine_account_record.setPadding(15, 0, 15, 0);
        // setListener attaches the rules-page click through getRightLayout(0), so this is expected
        // to be the first right view added to the bar.
        prize_pool_titleBar.addRightView(mine_account_record);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The presenter answers through the PrizePoolView callbacks, getPrizePoolSuccess or
        // getPrizePoolFailed.
        mvpPresenter.getPrizePool(this, SharedPreferencesManager.getToken());
    }

    @Override
    protected void setListener() {
        prize_pool_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        prize_pool_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrizePoolActivity.this, AboutUsActivity.class);
                intent.putExtra("type", "5");
                intent.putExtra("title", "分销规则");
                startActivity(intent);
            }
        });
    }

    @Override
    public void getPrizePoolSuccess(String result) {
        // Gson throws on malformed JSON, so a reply that isn't valid JSON never reaches the code
        // check.
        PrizePoolBean prizePoolBean = new Gson().fromJson(result, PrizePoolBean.class);
        // Only code 200 updates the views. Any other code just toasts the server's msg and leaves
        // the screen as it was.
        if (prizePoolBean.getCode() == 200) {
            if (prizePoolBean.getData() != null) {
                // A null amount leaves that TextView showing its layout text rather than clearing
                // it.
                if (prizePoolBean.getData().getYwy_money() != null) {
                    salesman_money.setText(prizePoolBean.getData().getYwy_money());
                }
                if (prizePoolBean.getData().getZr_money() != null) {
                    director_money.setText(prizePoolBean.getData().getZr_money());
                }
                if (prizePoolBean.getData().getJl_money() != null) {
                    manager_money.setText(prizePoolBean.getData().getJl_money());
                }
                // Written as "0".equals(...) so that a null state does not throw. Null, like any
                // value other than "0", gets the second badge.
                if ("0".equals(prizePoolBean.getData().getState())) {
                    mine_level_assessment_state.setImageResource(R.mipmap.zijinchi_tab_khz);
                } else {
                    mine_level_assessment_state.setImageResource(R.mipmap.zijinchi_tab_khtg);
                }
                // 3-业务员，4业务主任，5业务经理
                if (prizePoolBean.getData().getUser_level_id().equals("3")) {
                    mine_level.setText("业务员");
                    // The tier rows add up. Level "3" shows one row, "4" shows two and "5" shows
                    // all three. This method only ever makes rows visible and never hides them.
                    prize_pool_salesman.setVisibility(View.VISIBLE);
                } else if (prizePoolBean.getData().getUser_level_id().equals("4")) {
                    mine_level.setText("业务主任");
                    prize_pool_salesman.setVisibility(View.VISIBLE);
                    prize_pool_director.setVisibility(View.VISIBLE);
                } else if (prizePoolBean.getData().getUser_level_id().equals("5")) {
                    mine_level.setText("业务经理");
                    prize_pool_salesman.setVisibility(View.VISIBLE);
                    prize_pool_director.setVisibility(View.VISIBLE);
                    prize_pool_manager.setVisibility(View.VISIBLE);
                } else {
                    mine_level.setText("无奖金");
                    // This overwrites the badge chosen just above, so an unknown level always ends
                    // with this image whatever the state was.
                    mine_level_assessment_state.setImageResource(R.mipmap.account_tab_vip);
                }
            }
        } else {
            ToastUtils.showToast(prizePoolBean.getMsg());
        }
    }

    @Override
    public void getPrizePoolFailed() {
        // Shown when the request itself fails, as opposed to a reply with a non-200 code.
        ToastUtils.showToast("获取奖金池失败");
    }
}
