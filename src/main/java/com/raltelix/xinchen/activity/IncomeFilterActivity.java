/*
 * Shows a paged, pull-to-refresh list of income entries for the category passed in the launching
 * intent's "type" extra, and labels every row with its "title" extra. The first page is requested
 * in processLogic, a pull-down asks again for page 1 and a pull-up asks for the next page. Results
 * come back through getIncomeDetailSuccess, which parses the JSON and either replaces or appends
 * rows, or through getIncomeDetailFailed. The page field is the state shared by the request
 * listeners and these callbacks.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.raltelix.xinchen.bean.IncomeFilterBean;
import com.raltelix.xinchen.presenter.IncomeDetailPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.IncomeDetailView;

import java.util.ArrayList;

public class IncomeFilterActivity extends BaseMvpActivity<IncomeDetailPresenter> implements IncomeDetailView {

    @BindView(R.id.income_detail_titleBar)
    EasyTitleBar income_detail_titleBar;
    @BindView(R.id.income_detail_list)
    RecyclerView income_detail_list;
    @BindView(R.id.income_detail_refresh)
    SmartRefreshLayout income_detail_refresh;

    private IncomeDetailAdapter adapter;
    /**
     * The number of the page most recently requested, starting at 1. The success callback reads it
     * to decide between replacing the list and appending to it.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private String type;
    private String title;

    @Override
    protected IncomeDetailPresenter createPresenter() {
        return new IncomeDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // getStringExtra gives null when the extra is absent; type is then sent with the request
        // as null.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The page is sent as text, so page 1 goes out as "1".
        mvpPresenter.getIncomeFilter(IncomeFilterActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), type);

        adapter = new IncomeDetailAdapter();
        income_detail_list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        income_detail_list.setLayoutManager(linearLayoutManager);
        // The bar title is fixed text; the "title" extra is used only as the label inside each
        // row.
        income_detail_titleBar.setTitle("全部明细");
    }

    @Override
    protected void setListener() {
        income_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        income_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page back to 1 makes the success callback replace the whole list rather
                // than append to it.
                page = 1;
                mvpPresenter.getIncomeFilter(IncomeFilterActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), type);
            }
        });
        income_detail_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the response arrives and is lowered again on failure, so
                // the next load-more asks for the same page again.
                page++;
                mvpPresenter.getIncomeFilter(IncomeFilterActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), type);
            }
        });
    }

    /**
     * Holds the most recently parsed response.
     */
    IncomeFilterBean incomeFilter;

    /**
     * Left empty, so nothing happens on this screen when the presenter reports through this
     * callback or getFilterFailed.
     */
    @Override
    public void getFilterSuccess(String info) {

    }

    @Override
    public void getFilterFailed() {

    }

    @Override
    public void getIncomeDetailSuccess(String info) {
        // 刷新加载
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
        incomeFilter = gson.fromJson(info, IncomeFilterBean.class);
        // Any code other than 200 shows the server's msg and leaves the list unchanged; a null
        // data block is ignored.
        if (incomeFilter.getCode() == 200) {
            if (incomeFilter.getData() != null) {
                // The two calls differ only in the flag. Page 1 (the first load or a refresh)
                // passes true and replaces the rows; page 2 or later passes false and adds to
                // them.
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, incomeFilter.getData(), 0, 20, 5);
                } else {
                    CommonUtil.setListData(adapter, false, incomeFilter.getData(), 0, 20, 5);
                }
            }
        } else {
            ToastUtils.showToast(incomeFilter.getMsg());
        }
    }

    /**
     * On failure the indicators stop and a load-more page is stepped back; the list keeps its
     * current rows and no message is shown.
     */
    @Override
    public void getIncomeDetailFailed() {
        // The guard keeps page at 1 or above. A failed load of page 3 drops it back to 2, while a
        // failed refresh leaves it at 1.
        if (page > 1) {
            page--;
        }
        // 刷新加载
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * A non-static inner class, so that convert can read the activity's title field.
     */
    public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeFilterBean.DataBean, BaseViewHolder> {
        public IncomeDetailAdapter() {
            super(R.layout.item_income_filter, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeFilterBean.DataBean item) {

            TextView income_month = helper.itemView.findViewById(R.id.income_month);
            TextView income_price = helper.itemView.findViewById(R.id.income_price);
            TextView income_filter_title = helper.itemView.findViewById(R.id.income_filter_title);
            TextView direct_recommendation_money = helper.itemView.findViewById(R.id.direct_recommendation_money);
            TextView direct_recommendation_time = helper.itemView.findViewById(R.id.direct_recommendation_time);

            // Month, amount and time come from each entry; a money value of 12.5, for example, is
            // shown as "+12.5".
            income_month.setText("收入（" + item.getTimeb() + "）");
            direct_recommendation_money.setText("+" + item.getMoney());
            // Appending to an empty string turns getTime's value into text; a null value is shown
            // as "null".
            direct_recommendation_time.setText("" + item.getTime());
            // Every row gets the same title, the one taken from the intent.
            income_filter_title.setText(title);
        }
    }
}
