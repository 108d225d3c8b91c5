/*
 * Shows a paged list of balance groups, each with a time, income and spending totals and a nested
 * list of its own entries, and lets the user narrow it by transaction type and by year or month.
 * The chosen filters live in Currenttime and Currentid. They are resent with every request: first
 * load, pull-to-refresh, load-more and both dialog callbacks. Replies come back as JSON strings
 * through getBlanceSuccess or getBlanceFailed, which stop the refresh indicators and keep the page
 * counter in step. The type filter list arrives separately through getFilterSuccess.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.raltelix.xinchen.bean.FilterBean;
import com.raltelix.xinchen.bean.IncomeBlanceBean;
import com.raltelix.xinchen.bean.MyFilterBean;
import com.raltelix.xinchen.customview.ChooseTimeDialog;
import com.raltelix.xinchen.customview.CommonChooseDialog;
import com.raltelix.xinchen.presenter.BlanceDetailPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.BlanceView;

import java.util.ArrayList;
import java.util.List;

public class IncomeBlanceDetailActivity extends BaseMvpActivity<BlanceDetailPresenter> implements BlanceView {
    @BindView(R.id.income_detail_list)
    RecyclerView income_detail_list;
    @BindView(R.id.income_detail_titleBar)
    EasyTitleBar income_detail_titleBar;
    @BindView(R.id.income_detail_refresh)
    SmartRefreshLayout income_detail_refresh;
    /**
     * Page number sent with each request. It is reset to 1 by refresh and by any filter change,
     * raised by load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private IncomeDetailAdapter adapter;
    CommonChooseDialog commonChooseDialog;
    ChooseTimeDialog chooseTimeDialog;
    IncomeBlanceBean incomeDetail;
    private MyFilterBean myFilterBean;
    private List<String> transactionList = new ArrayList<>();
    /**
     * Month choices for the time dialog, filled by setData; the first entry, with id "0", is the
     * all entry.
     */
    List<FilterBean> sexResult1;
    /**
     * Year choices for the time dialog, also headed by an all entry with id "0".
     */
    List<FilterBean> sexResult_y;

    /**
     * Current time filter: cleared, a single year, or year and month joined by an underscore, as
     * set by the time dialog callback.
     */
    private String Currenttime = "";
    /**
     * Current transaction-type id from the type dialog, kept as a string and resent on every
     * reload and load-more.
     */
    private String Currentid = "";

    @Override
    protected BlanceDetailPresenter createPresenter() {
        return new BlanceDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_blance_income_detail);
        // Binding must follow setContentView so the three @BindView views can be found in the new
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The filter icon becomes right view 0 of the title bar, which setListener later looks up
        // by that index.
        ImageView taskImage = new ImageView(this);
        taskImage.setImageResource(R.mipmap.returnsdetail_shaixuan);
        income_detail_titleBar.addRightView(taskImage);
        commonChooseDialog = new CommonChooseDialog(this, new CommonChooseDialog.passData() {

            @Override
            public void currentType(int s, String value) {
                // The int id is turned into a string, e.g. 3 becomes "3"; the time filter is left
                // as it was, so both filters apply together.
                Currentid = s+"";
                // A new filter restarts paging so getBlanceSuccess treats the answer as a first
                // page.
                page = 1;
                mvpPresenter.getBlanceDetail(IncomeBlanceDetailActivity.this, SharedPreferencesManager.getToken(), page + "", Currenttime, Currentid);
            }
        });
        commonChooseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        commonChooseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        chooseTimeDialog = new ChooseTimeDialog(this, new ChooseTimeDialog.passData() {
            @Override
            public void currentType(String year, String month) {
                Log.i("###", "select time : " + year + "_" + month);
                page = 1;
                // A year of "全" clears the time filter whatever the month. Otherwise a month of
                // "全" keeps just the year, and any other pair is joined, e.g. year "2023" and
                // month "5" give "2023_5".
                if (year.equals("全")){
                    Currenttime = "";
                    mvpPresenter.getBlanceDetail(IncomeBlanceDetailActivity.this, SharedPreferencesManager.getToken(), page + "", Currenttime, Currentid);
                }else if (year.equals("全") && month.equals("全")){
                    Currenttime = "";
                    mvpPresenter.getBlanceDetail(IncomeBlanceDetailActivity.this, SharedPreferencesManager.getToken(), page + "", Currenttime, Currentid);
                }else if (month.equals("全")){
                    Currenttime = year;
                    mvpPresenter.getBlanceDetail(IncomeBlanceDetailActivity.this, SharedPreferencesManager.getToken(), page + "", Currenttime, Currentid);
                }else {
                    Currenttime = year+"_"+month;
                    mvpPresenter.getBlanceDetail(IncomeBlanceDetailActivity.this, SharedPreferencesManager.getToken(), page + "", Currenttime, Currentid);
                }
            }
        });
        chooseTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        chooseTimeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The month and year lists must exist before any group header can open the time dialog
        // with them.
        setData();
    }

    /**
     * Fills the fixed choice lists the time dialog shows: thirteen month entries and twelve year
     * entries, each list headed by an all entry with id "0".
     */
    public void setData() {
        sexResult1 = new ArrayList<>();
        sexResult1.add(new FilterBean("0", "全部"));
        sexResult1.add(new FilterBean("1", "1月"));
        sexResult1.add(new FilterBean("2", "2月"));
        sexResult1.add(new FilterBean("3", "3月"));
        sexResult1.add(new FilterBean("4", "4月"));
        sexResult1.add(new FilterBean("5", "5月"));
        sexResult1.add(new FilterBean("6", "6月"));
        sexResult1.add(new FilterBean("7", "7月"));
        sexResult1.add(new FilterBean("8", "8月"));
        sexResult1.add(new FilterBean("9", "9月"));
        sexResult1.add(new FilterBean("10", "10月"));
        sexResult1.add(new FilterBean("11", "11月"));
        sexResult1.add(new FilterBean("12", "12月"));
        sexResult_y = new ArrayList<>();
        sexResult_y.add(new FilterBean("0", "全部"));
        sexResult_y.add(new FilterBean("2021", "2021年"));
        sexResult_y.add(new FilterBean("2022", "2022年"));
        sexResult_y.add(new FilterBean("2023", "2023年"));
        sexResult_y.add(new FilterBean("2024", "2024年"));
        sexResult_y.add(new FilterBean("2025", "2025年"));
        sexResult_y.add(new FilterBean("2026", "2026年"));
        sexResult_y.add(new FilterBean("2027", "2027年"));
        sexResult_y.add(new FilterBean("2028", "2028年"));
        sexResult_y.add(new FilterBean("2029", "2029年"));
        sexResult_y.add(new FilterBean("2030", "2030年"));
        sexResult_y.add(new FilterBean("2031", "2031年"));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First load uses page 1 and the current filters; the type filter list is requested
        // separately and arrives through getFilterSuccess.
        mvpPresenter.getBlanceDetail(this, SharedPreferencesManager.getToken(), page + "", Currenttime, Currentid);
        mvpPresenter.getFilter(this, SharedPreferencesManager.getToken(), "2");
        // The adapter starts with an empty list, so nothing shows until a successful reply is
        // applied.
        adapter = new IncomeDetailAdapter();
        income_detail_list.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        income_detail_list.setLayoutManager(layout);
    }

    @Override
    protected void setListener() {
        income_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The dialog opens only after getFilterSuccess has stored a parsed filter list, so taps
        // before that do nothing.
        income_detail_titleBar.getRightLayout(0).setOnClickListener(v -> {
            if (myFilterBean != null) {
                commonChooseDialog.show();
                commonChooseDialog.setData("全部交易类型", myFilterBean.getData());
            }
        });
        income_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps both filters and reloads from page 1.
                page = 1;
                mvpPresenter.getBlanceDetail(IncomeBlanceDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), Currenttime, Currentid);
            }
        });
        income_detail_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; getBlanceFailed or an error code lowers
                // it again, so the same page is asked for next time.
                page++;
                mvpPresenter.getBlanceDetail(IncomeBlanceDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), Currenttime, Currentid);
            }
        });
    }

    @Override
    public void getBlanceSuccess(String result) {
        // Both indicators are stopped because the callback cannot tell whether refresh or
        // load-more started the request.
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();

        incomeDetail = gson.fromJson(result, IncomeBlanceBean.class);
        // Code 200 counts as success, and data is applied only when present. The flag is true only
        // for page 1: e.g. a refresh passes true and a load-more to page 3 passes false.
        if (incomeDetail.getCode() == 200) {
            if (incomeDetail.getData() != null) {
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, incomeDetail.getData(), 0, 20, 5);
                } else {
                    CommonUtil.setListData(adapter, false, incomeDetail.getData(), 0, 20, 5);
                }
            }
        } else {
            // On an error code the server message is shown and a load-more page is rolled back,
            // e.g. page 3 returns to 2, while page 1 stays 1.
            ToastUtils.showToast(incomeDetail.getMsg());
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void getBlanceFailed() {
        // Same rollback as for an error code, so the failed page is requested again on the next
        // load-more.
        if (page > 1) {
            page--;
        }
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
    }

    @Override
    public void getFilterSuccess(String result) {
        // The parsed filter is stored whatever the code is; the title bar icon opens it.
        myFilterBean = gson.fromJson(result, MyFilterBean.class);
        if (myFilterBean.getCode() == 200) {
        }
    }

    @Override
    public void getFilterFailed() {

    }


    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Binds one group row: its time, income and spending totals, and a nested list of the group's
     * entries. It is an inner class so it can reach the activity's time dialog and choice lists.
     */
    public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeBlanceBean.DataBeanX, BaseViewHolder> {

        public IncomeDetailAdapter() {
            super(R.layout.item_income_blancedetail, new ArrayList<IncomeBlanceBean.DataBeanX>());
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeBlanceBean.DataBeanX item) {
            TextView income_month = helper.itemView.findViewById(R.id.income_month);
            TextView sum_price = helper.itemView.findViewById(R.id.sum_price);
            TextView sum_price_go = helper.itemView.findViewById(R.id.sum_price_go);
            RecyclerView recycler = helper.itemView.findViewById(R.id.recycler);
            // Every group header opens the same time dialog with the shared year and month lists;
            // a choice reloads the whole list, not just this group.
            income_month.setOnClickListener(v -> {
                chooseTimeDialog.show();
                chooseTimeDialog.setData("选择交易时间", sexResult_y, sexResult1);
            });
            income_month.setText(item.getTime());
            sum_price.setText("收入：¥ "+item.getSum_price());
            sum_price_go.setText("支出：¥ "+item.getSum_price_go());
            // A new child adapter and layout manager are set each time a row is bound. A row
            // without entries gets a null adapter, so a reused view does not keep the previous
            // group's entries.
            if (item.getData() != null) {
                IncomeAllChildDetailAdapter adapter = new IncomeAllChildDetailAdapter();
                recycler.setAdapter(adapter);
                LinearLayoutManager layout = new LinearLayoutManager(IncomeBlanceDetailActivity.this);
                layout.setOrientation(LinearLayoutManager.VERTICAL);
                recycler.setLayoutManager(layout);
                adapter.setNewData(item.getData());
            } else {
                recycler.setAdapter(null);
            }
        }
    }
}
