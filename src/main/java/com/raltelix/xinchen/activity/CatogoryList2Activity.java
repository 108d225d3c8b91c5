/*
 * Shows one category's products as a paged two-column grid that can be pulled to refresh or
 * scrolled to load more. The category id and title come from the launching intent. Every request
 * goes to the presenter with the saved token, the current page, the category id and empty keyword
 * and filter. The presenter answers through getCatogroyListSuccess or getCatogroyListFailed. The
 * page counter is the state the listeners and callbacks share: refresh resets it to 1, load more
 * raises it before asking, and the callbacks lower it again when a later page fails or is
 * rejected.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.adapter.CatogoryList2Adapter;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CatogroyListBean;
import com.raltelix.xinchen.presenter.CatogroyList2Presenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.CatogroyListVew;

/**
 * 分类商品列表
 */
public class CatogoryList2Activity extends BaseMvpActivity<CatogroyList2Presenter> implements CatogroyListVew {

    @BindView(R.id.catogary_titleBar)
    EasyTitleBar catogary_titleBar;
    @BindView(R.id.catogary_list)
    RecyclerView catogary_list;
    @BindView(R.id.catogary_refresh)
    SmartRefreshLayout catogary_refresh;
    private int catoId;
    /**
     * Page number sent with each request. The listeners change it before the request goes out, so
     * the callbacks read the page that was asked for: 1 means the list is rebuilt, higher values
     * append.
     */
    private int page = 1;
    private String catoTitle;
    FinshReceiver mFinsh;
    CatogoryList2Adapter catogoryListAdapter;
    private Gson gson = new Gson();
    private CatogroyListBean catogroyList;
    private String filter = "";
    private String keyword = "";
    //声明LinearLayoutManager
    LinearLayoutManager layoutManager;
    /**
     * Two-column grid used whenever there is anything to show; the single-column layoutManager
     * above is swapped in only for an empty list.
     */
    GridLayoutManager layoutManager1;
    @Override
    protected CatogroyList2Presenter createPresenter() {
        return new CatogroyList2Presenter(this);
    }


    @Override
    protected void loadViewLayout() {
        // A missing "catoId" extra gives 0, which is still sent as the category.
        catoId = getIntent().getIntExtra("catoId", 0);
        catoTitle = getIntent().getStringExtra("catoTitle");
        setContentView(R.layout.activity_category_list);
        // Fills the @BindView fields; until this runs they are null.
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        // Without a title extra the bar keeps the title from its layout.
        if (catoTitle != null) {
            catogary_titleBar.setTitle(catoTitle);
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        catogoryListAdapter = new CatogoryList2Adapter(false);
        catogary_list.setAdapter(catogoryListAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager1 = new GridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false);
        //设置RecyclerView的布局管理
        catogary_list.setLayoutManager(layoutManager1);
        // Starting at 1 makes the first response rebuild the list rather than append to it.
        page = 1;
        mvpPresenter.getCatogroyList(
                this,
                SharedPreferencesManager.getToken(),
                String.valueOf(page),
                "1",
                keyword,
                String.valueOf(catoId),
                filter
        );
    }

    @Override
    protected void setListener() {
        catogary_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request so the response is treated as an append. For example,
                // with page 2 shown this asks for page 3, and a failure drops it back to 2.
                page++;
                mvpPresenter.getCatogroyList(
                        CatogoryList2Activity.this,
                        SharedPreferencesManager.getToken(),
                        String.valueOf(page),
                        "1",
                        keyword,
                        String.valueOf(catoId),
                        filter
                );
            }
        });
        catogary_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset so the response replaces the list instead of appending to it.
                page = 1;
                mvpPresenter.getCatogroyList(
                        CatogoryList2Activity.this,
                        SharedPreferencesManager.getToken(),
                        String.valueOf(page),
                        "1",
                        keyword,
                        String.valueOf(catoId),
                        filter
                );
            }
        });
        catogary_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE hides the right button but keeps its space, so the title stays where it was.
        catogary_titleBar.getRightLayout(0).setVisibility(View.INVISIBLE);
    }
    @Override
    public void getCatogroyListSuccess(String catogroyListBean) {
        // Both indicators are stopped first, whichever gesture started the request, so neither
        // keeps spinning whatever branch follows.
        catogary_refresh.finishLoadMore();
        catogary_refresh.finishRefresh();
        catogroyList = gson.fromJson(catogroyListBean, CatogroyListBean.class);
        if (catogroyList.getCode() == 200) {
            if (catogroyList.getData() != null) {
                // First page: an empty result switches to the single-column manager, otherwise the
                // grid is used. The data goes in with the first-page flag set.
                if (page == 1) {
                    if (catogroyList.getData().isEmpty()){
                        catogary_list.setLayoutManager(layoutManager);
                    }else {
                        catogary_list.setLayoutManager(layoutManager1);
                    }
                    CommonUtil.setListData(catogoryListAdapter,
                            true, catogroyList.getData(), 0, 20, 9);

                } else {
                    // Later page: the grid stays if either the items already shown or the new page
                    // has any. For example, 40 items shown and an empty page 3 keeps the grid;
                    // single column is used only when both are empty.
                    if(!catogoryListAdapter.getData().isEmpty() || !catogroyList.getData().isEmpty()){
                        catogary_list.setLayoutManager(layoutManager1);
                    }else{
                        catogary_list.setLayoutManager(layoutManager);
                    }
                    CommonUtil.setListData(catogoryListAdapter,
                            false, catogroyList.getData(), 0, 20, 9);
                }
            }

        } else {
            ToastUtils.showToast(catogroyList.getMsg());
            // A rejected later page is undone so the next load more asks for the same page again;
            // page 1 is never lowered.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void getCatogroyListFailed() {
        // On failure the indicators are stopped. A failed load more rolls page back, and the list
        // is left as it was.
        catogary_refresh.finishLoadMore();
        if (page > 1) {
            page--;
        }
        catogary_refresh.finishRefresh();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    //registerReceiver注册广播
    private void registerFinsh() {
        // onStart runs each time the screen comes back to the foreground, and this check keeps the
        // receiver registered only once.
        if (mFinsh != null) {
            return;
        }
        mFinsh = new FinshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("finishActivity");
        registerReceiver(mFinsh, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerFinsh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onStart.
        unregisterReceiver(mFinsh);
    }

    //为了接收finishActivity这个广播
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
