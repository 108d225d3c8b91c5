/*
 * Shows the entries of one income category for a given period. loadViewLayout reads the "type" and
 * "time" extras and binds the views. processLogic sends the request through the presenter, then
 * builds the adapter and the header. The presenter answers through getIncomeDetailSuccess or
 * getIncomeDetailFailed. On success the JSON is parsed with Gson, the first data entry fills the
 * header and is copied into datas, and CommonUtil.setListData hands the rows to the adapter.
 * Pull-to-refresh and load-more are both disabled, so this one request is the only load.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.IncomeSingleBean;
import com.raltelix.xinchen.bean.IncomeSingleBeanBean;
import com.raltelix.xinchen.presenter.IncomeDetailPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.IncomeDetailView;

import java.util.ArrayList;
import java.util.List;

public class IncomeSingleActivity extends BaseMvpActivity<IncomeDetailPresenter> implements IncomeDetailView {

    private IncomeDetailAdapter adapter;
    private int page = 1;
    private Gson gson = new Gson();

    @BindView(R.id.income_detail_titleBar)
    EasyTitleBar income_detail_titleBar;
    @BindView(R.id.income_detail_list)
    RecyclerView income_detail_list;
    @BindView(R.id.income_detail_refresh)
    SmartRefreshLayout income_detail_refresh;

    /**
     * These header views are found in processLogic from the inflated header rather than bound by
     * ButterKnife, so they are null until processLogic has run.
     */
    TextView income_price;
    TextView income_month;

    /**
     * Rows handed to the adapter. They are cleared and refilled only when a successful response
     * carries a list.
     */
    List<IncomeSingleBeanBean.DataList> datas = new ArrayList<>();
    private String type;
    private String time;

    /**
     * Last parsed response. The adapter's convert reads its first data entry, so it must be set
     * before any row is drawn.
     */
    IncomeSingleBean incomeSingle;

    @Override
    protected IncomeDetailPresenter createPresenter() {
        return new IncomeDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Either value is null if the caller leaves out the extra; both are passed to the request
        // unchanged.
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");

        setContentView(R.layout.activity_income_detail);
        // Binding must come after setContentView so the ids resolve in the new layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

        // With both gestures off, the finishRefresh and finishLoadMore calls in the callbacks only
        // close an indicator that was never opened by the user.
        income_detail_refresh.setEnableLoadMore(false);
        income_detail_refresh.setEnableRefresh(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The token stored by SharedPreferencesManager, together with type and time, selects which
        // entries the server returns.
        mvpPresenter.getIncomeSingle(this, SharedPreferencesManager.getToken(), type, time);
        adapter = new IncomeDetailAdapter();
        View header_view = LayoutInflater.from(this).inflate(R.layout.layout_income_header, null);
        income_price = header_view.findViewById(R.id.income_price);
        income_month = header_view.findViewById(R.id.income_month);
        // The header takes adapter position 0, so the first data row sits at position 1, which
        // convert relies on.
        adapter.addHeaderView(header_view);

        income_detail_list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        income_detail_list.setLayoutManager(linearLayoutManager);
        income_detail_titleBar.setTitle("全部明细");
    }

    @Override
    protected void setListener() {
        income_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getIncomeDetailSuccess(final String result) {
        // Both callbacks stop the refresh and load-more indicators, so neither stays active
        // whether the request succeeds or fails.
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();

        incomeSingle = gson.fromJson(result, IncomeSingleBean.class);
        // Only code 200 counts as success. Any other code shows the server's msg as a toast and
        // leaves the list as it was.
        if (incomeSingle.getCode() == 200) {
            if (incomeSingle.getData() != null) {
                // Only the first data entry is read. An empty data array is handled like a null list.
                if (!incomeSingle.getData().isEmpty() && incomeSingle.getData().get(0).getList() != null) {
                    // Each row copies fields from the response item: text becomes title and
                    // addtime becomes timeb, mapping the response shape onto the row type.
                    datas.clear();
                    income_month.setText(incomeSingle.getData().get(0).getTimeb());
                    income_price.setText(incomeSingle.getData().get(0).getMoney());
                    for (int i = 0; i < incomeSingle.getData().get(0).getList().size(); i++) {
                        IncomeSingleBeanBean.DataList dataList = new IncomeSingleBeanBean.DataList();

                        dataList.setMoney(incomeSingle.getData().get(0).getList().get(i).getMoney());
                        dataList.setTime(incomeSingle.getData().get(0).getList().get(i).getTime());
                        dataList.setTitle(incomeSingle.getData().get(0).getList().get(i).getText());
                        dataList.setTimeb(incomeSingle.getData().get(0).getList().get(i).getAddtime());
                        datas.add(dataList);
                    }

                }
                // Runs even when no list was parsed, in which case datas keeps whatever it already
                // held, which is empty on the first load.
                CommonUtil.setListData(adapter, true, datas, 0, 20, 5);
            }

        } else {
            ToastUtils.showToast(incomeSingle.getMsg());
        }
    }

    @Override
    public void getIncomeDetailFailed() {
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
    }

    @Override
    public void getFilterSuccess(String result) {

    }

    @Override
    public void getFilterFailed() {

    }

    /**
     * Binds rows with the item_income_single layout, starting from an empty list that setListData
     * fills.
     */
    public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeSingleBeanBean.DataList, BaseViewHolder> {


        public IncomeDetailAdapter() {
            super(R.layout.item_income_single, new ArrayList<IncomeSingleBeanBean.DataList>());
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeSingleBeanBean.DataList item) {
            TextView income_filter_title = helper.itemView.findViewById(R.id.income_filter_title);
            TextView income_filter_money = helper.itemView.findViewById(R.id.direct_recommendation_money);
            TextView income_filter_time = helper.itemView.findViewById(R.id.direct_recommendation_time);

            // Every row that is bound rewrites the header's month text with that row's title and
            // the first entry's timeb. After binding, the header shows the title of whichever row
            // was bound last, replacing the text set in getIncomeDetailSuccess.
            income_month.setText(item.getTitle() + "(" + incomeSingle.getData().get(0).getTimeb()
                    + ")");
            // Money always gets a leading plus sign, so "12.5" is shown as "+12.5".
            income_filter_money.setText("+" + item.getMoney());
            income_filter_time.setText("" + item.getTimeb());
            income_filter_title.setText(item.getTitle());

            // Position 1 is the first data row after the header. It gets a -20 px top margin that
            // pulls it up toward the header. Every other row is reset to 0, so a recycled view
            // does not keep the negative margin.
            if (helper.getAdapterPosition() == 1) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
                params.setMargins(0, -20, 0, 0);
                helper.itemView.requestLayout();
            } else {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                helper.itemView.requestLayout();
            }

        }

    }
}
