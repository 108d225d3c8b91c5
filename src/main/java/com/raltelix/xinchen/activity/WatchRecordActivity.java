/*
 * Shows a paged list of watch records for the user named by the launching intent's "userId" extra,
 * fetched ten at a time through the presenter. A shared page counter is reset to 1 on resume and
 * on pull-to-refresh, raised by load-more, and read by the success callback. The success callback
 * passes the data to CommonUtil.setListData together with whether this was page 1. Both callbacks
 * close the refresh and load-more indicators before anything else.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.adapter.WatchRecordAdapter;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.WatchRecordBean;
import com.raltelix.xinchen.presenter.WatchRecordPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.WatchRecordView;

public class WatchRecordActivity extends BaseMvpActivity<WatchRecordPresenter> implements WatchRecordView {
    WatchRecordAdapter adapter;
    @BindView(R.id.watch_record_titleBar)
    EasyTitleBar watch_record_titleBar;
    @BindView(R.id.watch_record_refresh)
    SmartRefreshLayout watch_record_refresh;
    @BindView(R.id.watch_record_list)
    RecyclerView watch_record_list;
    private Gson gson = new Gson();
    WatchRecordBean watchRecordBean;
    /**
     * One-based number of the page last requested. It never goes below 1, because the failure path
     * lowers it only when it is above 1.
     */
    private int page = 1;
    /**
     * Sent as-is with every request; it is null if the intent has no "userId" extra.
     */
    private String userId;

    @Override
    protected WatchRecordPresenter createPresenter() {
        // The user id is read while the presenter is created, so it is set before the first
        // request in onResume.
        userId = getIntent().getStringExtra("userId");
        return new WatchRecordPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_watch_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        watch_record_titleBar.setTitle("记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This request runs on every resume and restarts at page 1, so its result replaces the
        // list.
        page = 1;
        // Page size and page number are both passed as strings, for example "1" and "10".
        mvpPresenter.getWatchRecord(WatchRecordActivity.this, userId, String.valueOf(page), "10");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new WatchRecordAdapter();
        watch_record_list.setLayoutManager(new LinearLayoutManager(this));
        watch_record_list.setNestedScrollingEnabled(false);
        watch_record_list.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        watch_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        watch_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the next success callback passes true as the
                // first-page flag.
                page = 1;
                mvpPresenter.getWatchRecord(WatchRecordActivity.this, userId, String.valueOf(page), "10");
            }
        });
        watch_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and is lowered again if the request
                // fails.
                page++;
                mvpPresenter.getWatchRecord(WatchRecordActivity.this, userId, String.valueOf(page), "10");
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getWatchRecordSuccess(String searchMusic) {
        // Both indicators are finished, because the response does not say whether it came from a
        // refresh or a load-more.
        watch_record_refresh.finishLoadMore();
        watch_record_refresh.finishRefresh();
        Logger.e("--观看记录--" + searchMusic);
        watchRecordBean = gson.fromJson(searchMusic, WatchRecordBean.class);
        if (watchRecordBean.getCode() == 200) {
            if (watchRecordBean.getData() != null) {
                // The flag comes from the current page, so a load-more that reached page 3 passes
                // false.
                CommonUtil.setListData(adapter, page == 1, watchRecordBean.getData(), 5);
            }

        } else {
            // A non-200 code shows the server's msg, and the list is not touched.
            ToastUtils.showToast(watchRecordBean.getMsg());
        }
    }

    @Override
    public void getWatchRecordFailed() {
        watch_record_refresh.finishLoadMore();
        watch_record_refresh.finishRefresh();
        // For example, a load-more from page 2 to 3 that fails drops back to 2, while a failed
        // page-1 request stays at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取观看记录失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
