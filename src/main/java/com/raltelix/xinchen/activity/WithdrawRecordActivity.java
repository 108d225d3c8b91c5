/*
 * Shows a paged list of withdrawal records that the user can pull to refresh or drag up to load
 * more. The page number is shared state: processLogic requests page 1, load-more increments it
 * before requesting, and refresh resets it to 1. The presenter then reports back through
 * getWithdrawRecordSuccess or getWithdrawRecordFailed. On success the JSON reply is parsed and
 * CommonUtil.setListData gets true for page 1 and false for later pages. On a failed or non-200
 * reply, a load-more page is rolled back. The inner adapter fills each row with a record's time,
 * amount and text.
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
import com.raltelix.xinchen.bean.WithdrawRecordBean;
import com.raltelix.xinchen.presenter.WithdrawRecordPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.WithdrawRecordVew;

import java.util.ArrayList;

public class WithdrawRecordActivity extends BaseMvpActivity<WithdrawRecordPresenter> implements WithdrawRecordVew {
    @BindView(R.id.withdraw_record_titleBar)
    EasyTitleBar withdraw_record_titleBar;
    @BindView(R.id.withdraw_record_list)
    RecyclerView withdraw_record_list;
    @BindView(R.id.withdraw_record_refresh)
    SmartRefreshLayout withdraw_record_refresh;
    private WithdrawRecordBean withdrawRecord;
    private WithdrawRecordAdapter adapter;
    /**
     * page is 1-based and is sent as a string with every request; the callbacks read it again, so
     * it must still hold the requested page when the reply arrives.
     */
    private int page = 1;
    private Gson gson = new Gson();
    @Override
    protected WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    private int type = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_withdraw_record);
        // Binding has to follow setContentView so that the @BindView fields find the inflated
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Fetches the first page with the saved token, then attaches an empty adapter with a
        // vertical LinearLayoutManager that the result callbacks fill.
        mvpPresenter.getWithdrawRecord(this, SharedPreferencesManager.getToken(), String.valueOf(page));
        adapter = new WithdrawRecordAdapter();
        withdraw_record_list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        withdraw_record_list.setLayoutManager(manager);
    }

    @Override
    protected void setListener() {
        withdraw_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        withdraw_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request, e.g. from 2 to 3; if that request
                // fails, the callbacks set it back to 2, so the next load-more asks for page 3
                // again.
                page++;
                mvpPresenter.getWithdrawRecord(WithdrawRecordActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
            }
        });

        withdraw_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, which also makes the success callback pass true
                // to setListData.
                page =1; 
                mvpPresenter.getWithdrawRecord(WithdrawRecordActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getWithdrawRecordSuccess(String result) {
        // Both indicators are stopped first, whichever gesture started the request, so they also
        // stop when the reply carries an error code.
        withdraw_record_refresh.finishLoadMore();
        withdraw_record_refresh.finishRefresh();
        withdrawRecord = gson.fromJson(result, WithdrawRecordBean.class);
        // Only code 200 counts as success; under code 200, a null data list leaves the adapter
        // unchanged.
        if ( withdrawRecord.getCode() == 200) {
            if (withdrawRecord.getData() != null){
                if (page == 1){
                    CommonUtil.setListData(adapter, true, withdrawRecord.getData(), 0, 20, 9);
                }else {
                    CommonUtil.setListData(adapter, false, withdrawRecord.getData(), 0, 20, 9);
                }
            }
        }else {
            // A rejected reply undoes the load-more increment. page is only decremented while
            // above 1 and otherwise only grows, so it never drops below 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(withdrawRecord.getMsg());
        }
    }

    @Override
    public void getWithdrawRecordFailed() {
        // Same rollback as for a non-200 reply, so the page that failed is requested again on the
        // next load-more.
        if (page > 1) {
            page--;
        }
        withdraw_record_refresh.finishLoadMore();
        withdraw_record_refresh.finishRefresh();
    }

    /**
     * A non-static inner class, so each adapter holds its activity; rows use the
     * item_withdraw_record layout and start from an empty list.
     */
    public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean.DataBean, BaseViewHolder> {

        public WithdrawRecordAdapter() {
            super(R.layout.item_withdraw_record, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, WithdrawRecordBean.DataBean item) {
            TextView tipTv = helper.itemView.findViewById(R.id.item_tip_tv);
            TextView timeTv = helper.itemView.findViewById(R.id.item_time);
            TextView moneyTv = helper.itemView.findViewById(R.id.money_tv);
            timeTv.setText(item.getTime());
            // Concatenating with an empty string turns the price into a String whatever its type,
            // so setText always receives text.
            moneyTv.setText(item.getPrice() + "");
            tipTv.setText(item.getText());
        }
    }
}
