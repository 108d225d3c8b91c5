/*
 * Lists the user's income records grouped by month, each month row carrying its own nested list of
 * entries, with pull-to-refresh and paged load-more. The activity sends requests through
 * IncomeAllDetailPresenter and receives raw JSON through the IncomeFilterDetailView callbacks,
 * which Gson turns into beans. The page field links the refresh, load-more and result callbacks.
 * It picks which page is requested and whether a result starts the list afresh or extends it, and
 * a failed load-more steps it back. A filter list is also fetched and parsed into myFilterBean.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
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
import com.raltelix.xinchen.adapter.IncomeAllChildDetailAdapter;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.InAllComeDetailBean;
import com.raltelix.xinchen.bean.MyFilterBean;
import com.raltelix.xinchen.customview.CommonChooseDialog;
import com.raltelix.xinchen.presenter.IncomeAllDetailPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.IncomeFilterDetailView;

import java.util.ArrayList;
import java.util.List;

public class IncomeAllDetailActivity extends BaseMvpActivity<IncomeAllDetailPresenter> implements IncomeFilterDetailView {
    @BindView(R.id.income_detail_titleBar)
    EasyTitleBar income_detail_titleBar;
    @BindView(R.id.income_detail_list)
    RecyclerView income_detail_list;
    @BindView(R.id.income_detail_refresh)
    SmartRefreshLayout income_detail_refresh;
    InAllComeDetailBean incomeDetail;
    /**
     * 1-based number of the last page requested; refresh resets it, load-more advances it, and the
     * callbacks read it to decide how to apply a result.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private InAllComeDetailAdapter adapter;
    private List<String> transactionList = new ArrayList<>();
    private MyFilterBean myFilterBean;
    CommonChooseDialog commonChooseDialog;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected IncomeAllDetailPresenter createPresenter() {
        return new IncomeAllDetailPresenter(this);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The dialog is built once up front with a selection callback that does nothing;
        // requestWindowFeature has to run before the dialog is first shown, which is why it
        // follows construction here.
        commonChooseDialog = new CommonChooseDialog(IncomeAllDetailActivity.this, new CommonChooseDialog.passData() {
            @Override
            public void currentType(int id, String data) {

            }
        });
        //            去除黑色边框
        commonChooseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonChooseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The first load asks for page 1, the field's starting value.
        mvpPresenter.getIncomeDetail(IncomeAllDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
        mvpPresenter.getFilter(this, SharedPreferencesManager.getToken(), " 1");
        adapter = new InAllComeDetailAdapter();
        income_detail_list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(IncomeAllDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        income_detail_list.setLayoutManager(layoutManager);
    }

    @Override
    protected void setListener() {
        income_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IncomeAllDetailActivity.this.finish();
            }
        });


        // Refresh starts over at page 1, so the success callback passes true to setListData and
        // treats the result as a fresh first page.
        income_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                mvpPresenter.getIncomeDetail(IncomeAllDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
            }
        });
        income_detail_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so the callback sees the new value; if
                // it fails, getIncomeDetailFailed steps it back, e.g. page 3 failing returns to 2
                // and the next load-more asks for 3 again.
                page++;
                mvpPresenter.getIncomeDetail(IncomeAllDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));

            }
        });


    }



    @Override
    public void getIncomeDetailSuccess(String s) {

        // Both spinners are stopped because the callback cannot tell whether a refresh or a
        // load-more triggered it.
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
        incomeDetail = gson.fromJson(s, InAllComeDetailBean.class);
        // A non-200 code shows the server message and leaves the list as it was; a 200 with null
        // data also leaves it unchanged.
        if (incomeDetail.getCode() == 200) {
            if (incomeDetail.getData() != null) {
                // Page 1 passes true and any later page passes false, telling setListData a
                // refresh from a load-more; 20 and 5 are passed through unchanged.
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, incomeDetail.getData()
                            , 0, 20, 5);
                } else {
                    CommonUtil.setListData(adapter, false, incomeDetail.getData()
                            , 0, 20, 5);

                }

            }


        } else {
            ToastUtils.showToast(incomeDetail.getMsg());
        }

    }

    @Override
    public void getIncomeDetailFailed() {
        // On failure the spinners stop and a load-more page is stepped back. The list stays unchanged.
        if (page > 1) {
            page--;
        }
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
    }


    @Override
    public void getFilterSuccess(String s) {
        myFilterBean = gson.fromJson(s, MyFilterBean.class);
        myFilterBean.getCode();
    }

    @Override
    public void getFilterFailed() {

    }

    /**
     * Binds one month per row: its time and total as text, plus a nested vertical list of that
     * month's entries.
     */
    public class InAllComeDetailAdapter extends BaseQuickAdapter<InAllComeDetailBean.DataBean, BaseViewHolder> {

        public InAllComeDetailAdapter() {
            super(R.layout.item_income_month_detail, new ArrayList<InAllComeDetailBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, InAllComeDetailBean.DataBean item) {
            TextView income_month = helper.itemView.findViewById(R.id.income_month);
            TextView income_price = helper.itemView.findViewById(R.id.income_price);
            RecyclerView recycler = helper.itemView.findViewById(R.id.recycler);
            income_month.setText(item.getTime());
            income_price.setText(item.getSum_price());

            // Each bind with data gives the nested RecyclerView a new child adapter and layout
            // manager filled with this month's entries.
            if (item.getData() != null) {
                IncomeAllChildDetailAdapter childDetailAdapter;
                childDetailAdapter = new IncomeAllChildDetailAdapter();
                recycler.setAdapter(childDetailAdapter);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(IncomeAllDetailActivity.this);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recycler.setLayoutManager(layoutManager1);
                childDetailAdapter.setNewData(item.getData());
            }


        }
    }

}
