/*
 * Shows the user's income records as a paged, pull-to-refresh list of per-period summaries,
 * together with the amount that can be withdrawn and buttons to the withdrawal and detail screens.
 * processLogic requests the first page of records, and onResume requests the withdrawable amount.
 * The record callbacks replace or append rows according to the page counter. The amount callback
 * keeps the parsed response in withdrawPrice, which the withdraw button reads later. Each row
 * opens IncomeSingleActivity with that row's period and a type code for the area that was tapped.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.IncomeRecordBean;
import com.raltelix.xinchen.bean.WithdrawPriceBean;
import com.raltelix.xinchen.presenter.IncomeRecordPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.IncomeRecordView;

import java.util.ArrayList;

public class IncomeRecordActivity extends BaseMvpActivity<IncomeRecordPresenter> implements IncomeRecordView {

    @BindView(R.id.income_record_titleBar)
    EasyTitleBar income_record_titleBar;
    @BindView(R.id.income_record_list)
    RecyclerView income_record_list;
    @BindView(R.id.income_record_refresh)
    SmartRefreshLayout income_record_refresh;
    @BindView(R.id.direct_income)
    TextView direct_income;
    @BindView(R.id.indirect_income)
    TextView indirect_income;
    @BindView(R.id.estimate_fugou)
    TextView estimate_fugou;
    @BindView(R.id.performance_pay)
    TextView performance_pay;
    @BindView(R.id.performance_pay_state)
    TextView performance_pay_state;
    @BindView(R.id.previous_month_direct_income)
    TextView previous_month_direct_income;
    @BindView(R.id.previous_month_indirect_income)
    TextView previous_month_indirect_income;
    @BindView(R.id.previous_month_estimate_fugou)
    TextView previous_month_estimate_fugou;
    @BindView(R.id.previous_month_performance_pay)
    TextView previous_month_performance_pay;
    @BindView(R.id.previous_month_performance_pay_state)
    TextView previous_month_performance_pay_state;
    @BindView(R.id.can_withdraw_price)
    TextView can_withdraw_price;

    private Gson gson = new Gson();

    private IncomeRecordAdapter adapter;
    /**
     * The number of the page most recently requested, starting at 1. The record callbacks read it
     * to choose between replacing and appending, and they step it back when a load fails.
     */
    private int page = 1;
    private IncomeRecordBean incomeRecord;

    @Override
    protected IncomeRecordPresenter createPresenter() {
        return new IncomeRecordPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_income_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

        // A plain TextView is added as the title bar's first right view; setListener reaches it
        // through getRightLayout(0), so it has to stay the first one added.
        TextView textView = new TextView(this);
        textView.setText("明细");
        textView.setTextColor(getResources().getColor(R.color.color_333));
        textView.setTextSize(15);
        // setTextSize(float) is measured in sp, while setPadding is measured in raw pixels.
        textView.setPadding(0, 0, 15, 0);
        income_record_titleBar.addRightView(textView);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        adapter = new IncomeRecordAdapter();
        income_record_list.setLayoutManager(new LinearLayoutManager(this));
        income_record_list.setAdapter(adapter);

        // The first page is requested only after the adapter is attached, so the success callback
        // has a list to fill.
        mvpPresenter.getIncomeRecord(IncomeRecordActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The amount is fetched on every resume, not just once, so the shown value is loaded again
        // each time the user returns to this screen, for example from WithdrawActivity.
        mvpPresenter.getWithdrawPrice(IncomeRecordActivity.this, SharedPreferencesManager.getToken());
    }

    @Override
    protected void setListener() {
        income_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Index 0 is the text view added in bindViews; tapping it opens IncomeDetailActivity.
        income_record_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IncomeRecordActivity.this, IncomeDetailActivity.class);
                startActivity(intent);
            }
        });
        income_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page back to 1 makes the success callback replace the rows rather than
                // append to them.
                page = 1;
                mvpPresenter.getIncomeRecord(IncomeRecordActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
            }
        });
        income_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the response arrives and is lowered again on failure, so
                // the next load-more asks for the same page again.
                page++;
                mvpPresenter.getIncomeRecord(IncomeRecordActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
            }
        });

    }

    @OnClick({R.id.to_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_withdraw:
                // If withdrawPrice or its data is still null, or money is not a number, the
                // exception is caught and printed, and no screen opens.
                try {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WithdrawActivity.class);
                    // The amount is passed as a double, so a money string of "128.50" arrives as
                    // 128.5; the fee is passed as its raw string.
                    intent.putExtra("canWithdrawMonty", Double.parseDouble(withdrawPrice.getData().getMoney()));
                    intent.putExtra("poundageText", withdrawPrice.getData().getSxf());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void getIncomeRecordSuccess(String info) {
        // Both indicators are stopped whichever request finished.
        income_record_refresh.finishLoadMore();
        income_record_refresh.finishRefresh();
        incomeRecord = gson.fromJson(info, IncomeRecordBean.class);
        // Only code 200 with a non-null data block changes the list.
        if (incomeRecord.getCode() == 200) {
            if (incomeRecord.getData() != null) {
                // Page 1 passes true and replaces every row; any later page passes false and adds
                // to the existing rows.
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, incomeRecord.getData(), 0, 20, 5);
                } else {
                    CommonUtil.setListData(adapter, false, incomeRecord.getData(), 0, 20, 5);
                }
            }
        } else {
            // A rejected load-more steps back, so if page 3 fails the next pull-up asks for page 3
            // again. A refresh stays at 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(incomeRecord.getMsg());
        }
    }

    @Override
    public void getIncomeRecordFailed() {
        income_record_refresh.finishLoadMore();
        income_record_refresh.finishRefresh();
        // Same step-back as for a rejected code, and a fixed message is shown in place of a server
        // msg.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取收益记录失败");
    }

    /**
     * Stays null until the first amount response is parsed; onViewClicked falls back on its catch
     * block until then.
     */
    WithdrawPriceBean withdrawPrice;

    @Override
    public void getWithdrawPriceSuccess(String info) {
        withdrawPrice = gson.fromJson(info, WithdrawPriceBean.class);
        if (withdrawPrice.getCode() == 200) {
            if (withdrawPrice.getData() != null) {
                // The money string is shown exactly as sent, with no number formatting, and
                // onViewClicked parses that same string.
                can_withdraw_price.setText(withdrawPrice.getData().getMoney());
            }
        } else {
            ToastUtils.showToast(withdrawPrice.getMsg());
        }
    }

    @Override
    public void getWithdrawPriceFailed() {
        ToastUtils.showToast("获取可提现金额失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * A non-static inner class, so that convert can use the activity's mContext, getResources and
     * startActivity.
     */
    public class IncomeRecordAdapter extends BaseQuickAdapter<IncomeRecordBean.DataBean, BaseViewHolder> {
        public IncomeRecordAdapter() {
            super(R.layout.item_income_record, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeRecordBean.DataBean item) {

            TextView direct_income = helper.itemView.findViewById(R.id.direct_income);
            TextView indirect_income = helper.itemView.findViewById(R.id.indirect_income);
            TextView estimate_fugou = helper.itemView.findViewById(R.id.estimate_fugou);
            TextView performance_pay = helper.itemView.findViewById(R.id.performance_pay);
            TextView performance_pay_state = helper.itemView.findViewById(R.id.performance_pay_state);
            TextView performance_pay_rmb = helper.itemView.findViewById(R.id.performance_pay_rmb);
            TextView income_record_month = helper.itemView.findViewById(R.id.income_record_month);
            LinearLayout fugou_layout = helper.itemView.findViewById(R.id.fugou_layout);
            LinearLayout direct_recommendation_layout = helper.itemView.findViewById(R.id.direct_recommendation_layout);
            LinearLayout indirect_recommendation_layout = helper.itemView.findViewById(R.id.indirect_recommendation_layout);
            LinearLayout performance_pay_layout = helper.itemView.findViewById(R.id.performance_pay_layout);

            // The row header is the period text with a fixed suffix; the four amount strings are
            // shown as sent.
            income_record_month.setText(item.getTime() + "累计收益");
            direct_income.setText(item.getTg_zt());
            indirect_income.setText(item.getTg_jt());
            estimate_fugou.setText(item.getFg());
            performance_pay.setText(item.getJx());

            // A null jx_state gets the normal colors and label, like any value other than "0".
            if (item.getJx_state() != null) {
                // Only the exact text "0" turns the amount, currency mark and label grey and
                // switches to the lapsed label. Any other value brings back the normal colors,
                // which matters because row views are recycled.
                if (item.getJx_state().equals("0")) {
                    performance_pay_state.setTextColor(getResources().getColor(R.color.color_bdbdbd));
                    performance_pay_rmb.setTextColor(getResources().getColor(R.color.color_bdbdbd));
                    performance_pay.setTextColor(getResources().getColor(R.color.color_bdbdbd));
                    performance_pay_state.setText("绩效工资（失效）");
                } else {
                    performance_pay_state.setTextColor(getResources().getColor(R.color.color_757575));
                    performance_pay_rmb.setTextColor(getResources().getColor(R.color.color_baa16a));
                    performance_pay.setTextColor(getResources().getColor(R.color.color_baa16a));
                    performance_pay_state.setText("绩效工资");
                }
            } else {
                performance_pay_state.setTextColor(getResources().getColor(R.color.color_757575));
                performance_pay_rmb.setTextColor(getResources().getColor(R.color.color_baa16a));
                performance_pay.setTextColor(getResources().getColor(R.color.color_baa16a));
                performance_pay_state.setText("绩效工资");
            }
            // Listeners are set again on every bind, so a recycled row view always opens the
            // period of the item it now shows. The four areas send type codes 1, 2, 3 and 7 along
            // with the row's timec as text.
            direct_recommendation_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent activity = new Intent(mContext, IncomeSingleActivity.class);
                    activity.putExtra("time", String.valueOf(item.getTimec()));
                    activity.putExtra("type", "1");
                    startActivity(activity);
                }
            });
            indirect_recommendation_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Indirect area: same period extra as the direct one, but with type "2".
                    Intent activity = new Intent(mContext, IncomeSingleActivity.class);
                    activity.putExtra("time", String.valueOf(item.getTimec()));
                    activity.putExtra("type", "2");
                    startActivity(activity);
                }
            });
            fugou_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fugou area: type "3".
                    Intent activity = new Intent(mContext, IncomeSingleActivity.class);
                    activity.putExtra("time", String.valueOf(item.getTimec()));
                    activity.putExtra("type", "3");
                    startActivity(activity);
                }
            });
            performance_pay_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Performance-pay area: type "7", sent whatever the jx_state of the row.
                    Intent activity = new Intent(mContext, IncomeSingleActivity.class);
                    activity.putExtra("time", String.valueOf(item.getTimec()));
                    activity.putExtra("type", "7");
                    startActivity(activity);
                }
            });
        }
    }
}
