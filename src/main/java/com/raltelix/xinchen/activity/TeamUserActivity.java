/*
 * Lists the user's team members ten at a time, with pull-to-refresh and load-more, and applies the
 * result of extracting a member's points. onResume, refresh and load-more all send the current
 * page number through the presenter. Replies land in getTeamUserSuccess or getTeamUserFailed, and
 * each of these ends both the refresh and the load-more animation. The page field is the shared
 * state: a fresh load resets it to 1, load-more increments it, and its value when a reply arrives
 * is what the success handler checks.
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
import com.raltelix.xinchen.adapter.TeamUserAdapter;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.TeamUserBean;
import com.raltelix.xinchen.presenter.TeamUserPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.TeamUserView;

/**
 * 团队成员
 */

public class TeamUserActivity extends BaseMvpActivity<TeamUserPresenter> implements TeamUserView {
    @BindView(R.id.watch_record_titleBar)
    EasyTitleBar watch_record_titleBar;
    @BindView(R.id.watch_record_refresh)
    SmartRefreshLayout watch_record_refresh;
    @BindView(R.id.watch_record_list)
    RecyclerView watch_record_list;

    TeamUserBean teamUserBean;
    private Gson gson = new Gson();
    /**
     * This is a 1-based page number. It never drops below 1, because failures step it back only
     * when it is above 1.
     */
    private int page = 1;
    TeamUserAdapter adapter;

    @Override
    protected TeamUserPresenter createPresenter() {
        return new TeamUserPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_watch_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        watch_record_titleBar.setTitle("团队成员");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1 so the list is replaced, not appended to.
        page = 1;
        mvpPresenter.getTeamUser(this, String.valueOf(page), "10");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter receives the presenter, and extract results come back to this activity
        // carrying the row index they concern.
        adapter = new TeamUserAdapter(mvpPresenter);
        watch_record_list.setNestedScrollingEnabled(false);
        watch_record_list.setLayoutManager(new LinearLayoutManager(this));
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
        watch_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back on failure, so the
                // next load-more asks for the same page again.
                page++;
                mvpPresenter.getTeamUser(TeamUserActivity.this, String.valueOf(page), "10");
            }
        });
        watch_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, however far load-more has gone.
                page = 1;
                mvpPresenter.getTeamUser(TeamUserActivity.this, String.valueOf(page), "10");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getTeamUserSuccess(String result) {
        // Both animations are ended because this reply may answer either a refresh or a load-more.
        watch_record_refresh.finishRefresh();
        watch_record_refresh.finishLoadMore();
        Logger.e("--团队成员--" + result);
        teamUserBean = gson.fromJson(result, TeamUserBean.class);
        if (teamUserBean.getCode() == 200) {
            if (teamUserBean.getData() != null) {
                // Passes whether this reply is for page 1. A null data field leaves the list as it
                // was.
                CommonUtil.setListData(adapter, page == 1, teamUserBean.getData(), 5);
            }
        } else {
            // Unlike getTeamUserFailed, a non-200 reply leaves page where load-more moved it.
            ToastUtils.showToast(teamUserBean.getMsg());
        }
    }

    @Override
    public void getTeamUserFailed() {
        // A failed first-page load keeps page at 1; only a failed load-more is stepped back.
        if (page > 1) {
            page--;
        }
        watch_record_refresh.finishRefresh();
        watch_record_refresh.finishLoadMore();
        ToastUtils.showToast("获取团队成员失败");
    }

    @Override
    public void extractChildIntegralSuccess(String result, int index) {
        CommentResult commentResult = gson.fromJson(result, CommentResult.class);
        // The reply carries no new balance, so the row at index is set to 0 locally and only that
        // row is redrawn. The index must still point at the same item in the adapter's data.
        if (commentResult.getCode() == 200) {
            ((TeamUserBean.DataBean) adapter.getData().get(index)).setBalance(0);
            adapter.notifyItemChanged(index);
            ToastUtils.showToast("积分已提取");
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void extractChildIntegralFailed() {
        ToastUtils.showToast("提取子账户积分失败");
    }
}
