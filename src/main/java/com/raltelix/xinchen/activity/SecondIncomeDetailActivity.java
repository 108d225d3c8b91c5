/*
 * Shows a paged list of income entries fetched through IncomeSecondDetailPresenter with the stored
 * token. processLogic asks for page 1 and sets up the list; pull-to-refresh resets page to 1, and
 * load-more increments it before asking again. Both requests answer through getIncomeDetailSuccess
 * or getIncomeDetailFailed. These stop the refresh indicators, pass the data to
 * CommonUtil.setListData with true for page 1 and false for later pages, and step page back when a
 * later page fails. The inner adapter draws each entry with a signed amount colored by its is_plus
 * flag.
 */
package com.raltelix.xinchen.activity;

import android.content.Context;
import android.content.Intent;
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
import com.raltelix.xinchen.bean.ResaleDetailBean;
import com.raltelix.xinchen.customview.CommonChooseDialog;
import com.raltelix.xinchen.presenter.IncomeSecondDetailPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.IncomeDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */
public class SecondIncomeDetailActivity extends BaseMvpActivity<IncomeSecondDetailPresenter> implements IncomeDetailView {
    @BindView(R.id.income_detail_titleBar)
    EasyTitleBar income_detail_titleBar;
    @BindView(R.id.income_detail_list)
    RecyclerView income_detail_list;
    @BindView(R.id.income_detail_refresh)
    SmartRefreshLayout income_detail_refresh;
    /**
     * 1-based number of the page last requested, sent as a string.
     */
    private int page=1;
    private Gson gson=new Gson();
    private List<String> transactionList = new ArrayList<>();
    CommonChooseDialog commonChooseDialog;

    private IncomeSecondDetailAdapter adapter;
    /**
     * Launches the screen; it needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SecondIncomeDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected IncomeSecondDetailPresenter createPresenter() {
        return new IncomeSecondDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_second_income_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mvpPresenter.getIncomeDetail(this, SharedPreferencesManager.getToken(),String.valueOf(page));

        adapter=new IncomeSecondDetailAdapter();
        income_detail_list.setAdapter(adapter);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        income_detail_list.setLayoutManager(layoutManager);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        income_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        income_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page, so the success callback then passes true to setListData.
                page=1;
                mvpPresenter.getIncomeDetail(SecondIncomeDetailActivity.this, SharedPreferencesManager.getToken(),String.valueOf(page));
            }
        });
        income_detail_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after pages 1 and 2 this asks for 3; a
                // failure steps it back to 2.
                page++;
                mvpPresenter.getIncomeDetail(SecondIncomeDetailActivity.this, SharedPreferencesManager.getToken(),String.valueOf(page));
            }
        });

    }

    ResaleDetailBean incomeDetail;
    @Override
    public void getIncomeDetailSuccess(String json) {
        // One callback serves both gestures, so both indicators are stopped.
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
        // The parsed reply is kept in incomeDetail until the next response.
        incomeDetail=gson.fromJson(json,ResaleDetailBean.class);
        if (incomeDetail.getCode()==200){
            // Null data leaves the list and page as they are.
            if (incomeDetail.getData()!=null){
                if (page==1){
                    CommonUtil.setListData(adapter, true, incomeDetail.getData(), 0, 20, 5);

                }else {
                    CommonUtil.setListData(adapter, false, incomeDetail.getData(), 0, 20, 5);

                }
            }
        }else {
            // Stepping back lets the next load-more retry the same page; page 1 is left as is, so
            // the counter stays at least 1.
            if (page>1) page--;
            ToastUtils.showToast(incomeDetail.getMsg());
        }
    }


    @Override
    public void getIncomeDetailFailed() {
        // Same rollback as a non-200 reply, then the indicators are stopped.
        if (page>1) page--;
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();

    }

    /**
     * Part of IncomeDetailView; this screen requests no filter data, so both filter callbacks do
     * nothing.
     */
    @Override
    public void getFilterSuccess(String json) {

    }

    @Override
    public void getFilterFailed() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Starts with an empty list; rows use item_income_second_detail.
     */
    public class IncomeSecondDetailAdapter extends BaseQuickAdapter<ResaleDetailBean.DataBean, BaseViewHolder> {
        public IncomeSecondDetailAdapter() {
            super(R.layout.item_income_second_detail, new ArrayList<ResaleDetailBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ResaleDetailBean.DataBean item) {
            TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
            TextView tv_date = helper.itemView.findViewById(R.id.tv_date);
            TextView tv_price = helper.itemView.findViewById(R.id.tv_price);
            tv_title.setText(item.getType_text());
            tv_date.setText(item.getAddtime());
            // An is_plus of 1 shows money 12.50 as "+12.50" in color_40ae20, and 0 shows "-12.50"
            // in color_fe5645; any other value sets neither text nor color.
            if (item.getIs_plus()==1){
                tv_price.setText("+"+item.getMoney());
                tv_price.setTextColor(getResources().getColor(R.color.color_40ae20));
            }else if (item.getIs_plus()==0){
                tv_price.setText("-"+item.getMoney());
                tv_price.setTextColor(getResources().getColor(R.color.color_fe5645));

            }
        }
    }
}
