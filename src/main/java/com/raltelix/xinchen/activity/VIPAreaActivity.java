/*
 * Shows the VIP area as a two-column grid of category items, paged through CatogroyListPresenter.
 * The first load starts with autoRefresh, which triggers the refresh listener; that only works if
 * setListener has installed the listener by then. Refresh asks for page 1 and load-more for the
 * next page. Every request sends the page, a fixed "2", the keyword, the category id from the
 * intent and the filter. Replies replace or append rows through CommonUtil.setListData, and a
 * failed load-more rolls the page back. The screen also closes when any "finishActivity" broadcast
 * arrives.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.adapter.CatogoryListAdapter;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CatogroyListBean;
import com.raltelix.xinchen.presenter.CatogroyListPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.CatogroyListVew;

/**
 * vip专区
 */
public class VIPAreaActivity extends BaseMvpActivity<CatogroyListPresenter> implements CatogroyListVew{

    @BindView(R.id.vip_area_titleBar)
    EasyTitleBar vip_area_titleBar;
    @BindView(R.id.vip_area_refresh)
    SmartRefreshLayout vip_area_refresh;
    @BindView(R.id.vip_area_list)
    RecyclerView vip_area_list;
    /**
     * 1-based; it is raised before load-more and lowered on failure, so it tracks the last page
     * that loaded.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private CatogroyListBean catogroyList;
    CatogoryListAdapter catogoryListAdapter;
    /**
     * Defaults to 0 when the "catoId" extra is missing, and is then sent as "0".
     */
    private int catoId;
    /**
     * Filter and keyword start empty and are not reassigned here, so every request sends empty
     * strings for both.
     */
    private String filter = "";
    private String keyword = "";
    FinshReceiver mFinsh;

    @Override
    protected CatogroyListPresenter createPresenter() {
        return new CatogroyListPresenter(this);

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        catoId = getIntent().getIntExtra("catoId", 0);
        setContentView(R.layout.activity_vip_area);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        catogoryListAdapter = new CatogoryListAdapter(true);
        vip_area_list.setAdapter(catogoryListAdapter);

        // Two columns, scrolling vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        vip_area_list.setLayoutManager(linearLayoutManager);
        // Starts the refresh animation and fires the refresh listener, which requests page 1.
        vip_area_refresh.autoRefresh();
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(VIPAreaActivity.this, false);
    }

    @Override
    protected void setListener() {
        vip_area_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                // For example, after page 1 this asks for page 2; if that fails,
                // getCatogroyListFailed sets page back to 1.
                mvpPresenter.getCatogroyList(VIPAreaActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), "2", keyword, String.valueOf(catoId), filter);

            }
        });
        vip_area_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mvpPresenter.getCatogroyList(VIPAreaActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), "2", keyword, String.valueOf(catoId), filter);

            }
        });
        vip_area_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void getCatogroyListSuccess(String json) {
        // Both indicators are finished because the reply may answer either gesture.
        vip_area_refresh.finishLoadMore();
        vip_area_refresh.finishRefresh();
        catogroyList = gson.fromJson(json, CatogroyListBean.class);
        if (catogroyList.getCode() == 200) {
            // Null data leaves the current grid as it is.
            if (catogroyList.getData() != null) {
                // Page 1 passes true to replace the grid and later pages pass false to append; the
                // other arguments are the same in both calls.
                if (page == 1) {
                    CommonUtil.setListData(catogoryListAdapter, true, catogroyList.getData(), 0, 20, 0);
                } else {
                    CommonUtil.setListData(catogoryListAdapter, false, catogroyList.getData(), 0, 20, 0);
                }
            }
        } else {
            ToastUtils.showToast(catogroyList.getMsg());
        }
    }

    @Override
    public void getCatogroyListFailed() {
        // The guard keeps page at 1 when a first-page or refresh request fails.
        if (page > 1) {
            page--;
        }
        vip_area_refresh.finishLoadMore();
        vip_area_refresh.finishRefresh();
    }

    /**
     * Registered on the first start; a "finishActivity" broadcast, such as the one sent after a phone
     * number change, closes this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 注册广播
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    /**
     * The receiver registered at the first onStart is removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁广播
        unregisterReceiver(mFinsh);
    }


    // 创建BroadcastReceiver
    private class FinshReceiver extends BroadcastReceiver {
        /**
         * Finishes on any intent delivered; registration limits delivery to the "finishActivity"
         * action.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
