/*
 * Shows one category's products as a paged two-column grid with pull to refresh, load more and a
 * search button. The category id and title arrive as intent extras. Each request goes through the
 * presenter with the saved token, the page, the category id and empty keyword and filter, and the
 * result comes back to getCatogroyListSuccess or getCatogroyListFailed. Refresh sets page to 1 and
 * load more raises it before the request. Those callbacks read page to choose between rebuilding
 * the list and appending to it. A "finishActivity" broadcast closes the screen from elsewhere.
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
 * 分类商品列表
 */
public class CatogoryListActivity extends BaseMvpActivity<CatogroyListPresenter> implements CatogroyListVew {

    @BindView(R.id.catogary_titleBar)
    EasyTitleBar catogary_titleBar;
    @BindView(R.id.catogary_list)
    RecyclerView catogary_list;
    @BindView(R.id.catogary_refresh)
    SmartRefreshLayout catogary_refresh;
    private int catoId;
    /**
     * Shared by the listeners and the callbacks: 1 rebuilds the list, higher values append. It is
     * updated before each request is sent.
     */
    private int page = 1;
    private String catoTitle;
    FinshReceiver mFinsh;
    CatogoryListAdapter catogoryListAdapter;
    private Gson gson = new Gson();
    private CatogroyListBean catogroyList;
    private String filter = "";
    private String keyword = "";
    //声明LinearLayoutManager
    LinearLayoutManager layoutManager;
    /**
     * Grid of two columns for a list with items; the LinearLayoutManager above is used only when
     * nothing is shown.
     */
    GridLayoutManager layoutManager1;

    @Override
    protected CatogroyListPresenter createPresenter() {
        return new CatogroyListPresenter(this);
    }


    @Override
    protected void loadViewLayout() {
        // A missing extra gives 0, and that value is still sent as the category id.
        catoId = getIntent().getIntExtra("catoId", 0);
        catoTitle = getIntent().getStringExtra("catoTitle");
        setContentView(R.layout.activity_category_list);
        // Binds the annotated view fields; they stay null until this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        // With no title extra, the title bar keeps whatever its layout sets.
        if (catoTitle != null) {
            catogary_titleBar.setTitle(catoTitle);
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter is built before any request so the first response has a place to go.
        catogoryListAdapter = new CatogoryListAdapter(true);
        catogary_list.setAdapter(catogoryListAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager1 = new GridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false);
        //设置RecyclerView的布局管理
        catogary_list.setLayoutManager(layoutManager1);
        // Page 1 makes the first response replace rather than append.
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
                // Increment comes first so the response is handled as a later page. For example,
                // with 2 pages shown this requests page 3.
                page++;
                mvpPresenter.getCatogroyList(
                        CatogoryListActivity.this,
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
                // Back to 1 so the refreshed response replaces the current list.
                page = 1;
                mvpPresenter.getCatogroyList(
                        CatogoryListActivity.this,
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
        // Opens the product search screen on top of this one, which stays in the back stack.
        catogary_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, HomepageSearchActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void getCatogroyListSuccess(String catogroyListBean) {
        // Stops both indicators up front, since either gesture may have started this request.
        catogary_refresh.finishLoadMore();
        catogary_refresh.finishRefresh();
        catogroyList = gson.fromJson(catogroyListBean, CatogroyListBean.class);
        if (catogroyList.getCode() == 200) {
            if (catogroyList.getData() != null) {
                // On page 1 an empty result picks the single-column manager and any items pick the
                // grid. The data is then passed with the first-page flag set.
                if (page == 1) {
                    if (catogroyList.getData().isEmpty()){
                        catogary_list.setLayoutManager(layoutManager);
                    }else {
                        catogary_list.setLayoutManager(layoutManager1);
                    }
                    CommonUtil.setListData(catogoryListAdapter,
                            true, catogroyList.getData(), 0, 20, 9);

                } else {
                    // Later pages keep the grid if the shown list or the new page has items. For
                    // example, 40 items shown plus an empty page keeps the grid; only both empty
                    // switches to a single column.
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
            // Only the server's message is shown; the list is left unchanged.
            ToastUtils.showToast(catogroyList.getMsg());
        }
    }

    @Override
    public void getCatogroyListFailed() {
        // Rolled back first so the next load more retries the failed page. For example, page 3
        // fails, page returns to 2, and the next scroll asks for 3 again; page 1 is never lowered.
        if (page > 1) page--;
        catogary_refresh.finishLoadMore();
        catogary_refresh.finishRefresh();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    //registerReceiver注册广播
    private void registerFinsh() {
        // onStart can run many times in the activity's life, and this check stops a second
        // registration.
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
