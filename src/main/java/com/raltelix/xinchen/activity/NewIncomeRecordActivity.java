/*
 * Shows a paged list of monthly income entries, with pull-to-refresh and scroll-to-load-more. The
 * current page number lives in page: processLogic requests page 1, the refresh listener resets it
 * to 1, and the load-more listener increments it before each request through InComeMonthPresenter.
 * The presenter answers through getInComeMonthSuccess with raw JSON, which Gson parses and
 * CommonUtil.setListData pushes into IncomeMonthAdapter. A label added to the right of the title
 * bar opens IncomeAllDetailActivity.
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
import com.raltelix.xinchen.bean.InComeMonthBean;
import com.raltelix.xinchen.presenter.InComeMonthPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.InComeMonthView;

import java.util.ArrayList;

public class NewIncomeRecordActivity extends BaseMvpActivity<InComeMonthPresenter> implements InComeMonthView {

    @BindView(R.id.income_record_titleBar)
    EasyTitleBar income_record_titleBar;
    @BindView(R.id.income_list)
    RecyclerView income_list;
    @BindView(R.id.income_detail_refresh)
    SmartRefreshLayout income_detail_refresh;
    /**
     * Holds the most recently parsed response and is overwritten on every success callback.
     */
    private InComeMonthBean monthBean;
    IncomeMonthAdapter adapter;
    /**
     * One-based page number, sent to the presenter as a string. The refresh, load-more and success
     * handlers all share it, and the success handler reads it to tell a first page from a later
     * one.
     */
    private int page=1;
    private Gson gson=new Gson();
    /**
     * Starts this activity, putting now and last into the intent under keys of the same names.
     */
    public static void start(Context context, String now, String last) {
        Intent starter = new Intent(context, NewIncomeRecordActivity.class);
        starter.putExtra("now", now);
        starter.putExtra("last", last);
        context.startActivity(starter);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_income_record_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // setListener attaches a click handler through getRightLayout(0), so this label must
        // already be in the title bar by then.
        TextView textView = new TextView(this);
        textView.setText("收益明细");
        textView.setTextColor(getResources().getColor(R.color.color_333));
        textView.setTextSize(15);
        textView.setPadding(0, 0, 15, 0);
        income_record_titleBar.addRightView(textView);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The first page is requested here. adapter is only assigned just below, and
        // getInComeMonthSuccess hands adapter to CommonUtil.setListData when the response arrives.
        mvpPresenter.InComeMonthList(NewIncomeRecordActivity.this, SharedPreferencesManager.getToken(),String.valueOf(page));
        adapter = new IncomeMonthAdapter();
        income_list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        income_list.setLayoutManager(manager);
    }

    @Override
    protected InComeMonthPresenter createPresenter() {
        return new InComeMonthPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void setListener() {
        income_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        income_record_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewIncomeRecordActivity.this, IncomeAllDetailActivity.class);
                startActivity(intent);
            }
        });
        income_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so the success handler takes its first-page
                // branch.
                page = 1;
                mvpPresenter.InComeMonthList(NewIncomeRecordActivity.this, SharedPreferencesManager.getToken(),String.valueOf(page));

            }
        });
        income_detail_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request. For example, after pages 1 and 2 have loaded,
                // the next load-more sends "3".
                page = page + 1;
                mvpPresenter.InComeMonthList(NewIncomeRecordActivity.this, SharedPreferencesManager.getToken(),String.valueOf(page));
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Row adapter that starts with an empty list and binds each DataBean's time and sum_price
     * strings into an item_income_month row. Rows arrive only through CommonUtil.setListData.
     */
    public class IncomeMonthAdapter extends BaseQuickAdapter<InComeMonthBean.DataBean, BaseViewHolder> {

        public IncomeMonthAdapter() {
            super(R.layout.item_income_month, new ArrayList<InComeMonthBean.DataBean>());
        }


        @Override
        protected void convert(BaseViewHolder helper, InComeMonthBean.DataBean item) {
            TextView tv_month = helper.itemView.findViewById(R.id.tv_month);
            TextView tv_money = helper.itemView.findViewById(R.id.tv_money);
            tv_month.setText(item.getTime());
            tv_money.setText(item.getSum_price());
        }
    }

    @Override
    public void getInComeMonthSuccess(String info) {
        // Both the refresh and load-more indicators are stopped. This happens whichever gesture
        // triggered the request and whatever code the response carries.
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
        monthBean=gson.fromJson(info,InComeMonthBean.class);
        // Only code 200 touches the list, and a 200 with null data leaves it unchanged. Any other
        // code shows the response's msg as a toast.
        if(monthBean.getCode()==200){
            if(monthBean.getData()!=null){
                // Page 1 passes true and every later page passes false; the other arguments are
                // identical in both calls.
                if(page==1){
                    CommonUtil.setListData(adapter,true,monthBean.getData(),0,20, 5);
                }else {
                    CommonUtil.setListData(adapter,false,monthBean.getData(),0,20, 5);
                }
            }
        }else {
            ToastUtils.showToast(monthBean.getMsg());
        }
    }

    @Override
    public void getInComeMonthFailed() {

    }
}
