/*
 * Shows today's records of one of two kinds, chosen by the boolean Intent extra isPromote:
 * promotion commission (type "2") or repurchase rebate (type "1"). loadViewLayout reads the extra,
 * and bindViews turns it into a title and a type string. That type goes with every request, along
 * with the stored token and the page number. processLogic installs the inner ReceiveAdapter and
 * sends the first request; refresh and load-more send the later ones. Replies land in
 * getTuiGuangFuGouSuccess or getTuiGuangFuGouFailed, which end the animations and keep page in
 * step.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.raltelix.xinchen.bean.TuiGuangFuGouBean;
import com.raltelix.xinchen.presenter.TuiGuangFuGouPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.TuiGuangFuGouView;

import java.util.ArrayList;

/**
 * 今日推广复购
 */
public class TodayFugouActivity extends BaseMvpActivity<TuiGuangFuGouPresenter> implements TuiGuangFuGouView {

    @BindView(R.id.income_detail_refreshLayout)
    SmartRefreshLayout income_detail_refreshLayout;
    @BindView(R.id.income_detail_list)
    RecyclerView income_detail_list;
    @BindView(R.id.income_detail_title)
    EasyTitleBar income_detail_title;
    private TuiGuangFuGouBean tuiGuangFuGou;
    private Gson gson = new Gson();
    /**
     * This is a 1-based page number. Every error path steps it back only when it is above 1, so it
     * never drops below 1.
     */
    private int page = 1;
    boolean isPromote;
    private ReceiveAdapter mAdapter;
    /**
     * Starts empty and is set in bindViews, so every request relies on bindViews having run first.
     */
    private String type = "";
    @Override
    protected void loadViewLayout() {
        // Read before the layout is set. A missing extra gives false, so the repurchase variant is
        // the default.
        isPromote = getIntent().getBooleanExtra("isPromote",false);
        setContentView(R.layout.activity_today_fugou);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        if (isPromote){
            income_detail_title.setTitle("今日推广佣金");
            type = "2";
        }else {
            income_detail_title.setTitle("今日复购返利");
            type = "1";
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mAdapter = new ReceiveAdapter();
        income_detail_list.setAdapter(mAdapter);
        income_detail_list.setLayoutManager(new LinearLayoutManager(this));
        // Only the first load happens here, since there is no reload in onResume. The token is
        // read from SharedPreferencesManager on each request rather than kept in a field.
        mvpPresenter.getTuiGuangFuGou(this, SharedPreferencesManager.getToken(), String.valueOf(page),type);
    }

    @Override
    protected void setListener() {
        income_detail_title.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        income_detail_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, whatever page load-more had reached.
                page = 1;
                mvpPresenter.getTuiGuangFuGou(TodayFugouActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page),type);
            }
        });

        income_detail_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request and stepped back if the request fails.
                page++;
                mvpPresenter.getTuiGuangFuGou(TodayFugouActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page),type);
            }
        });
    }

    @Override
    protected TuiGuangFuGouPresenter createPresenter() {
        return new TuiGuangFuGouPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getTuiGuangFuGouSuccess(String result) {
        // Both are finished because the reply may answer either gesture.
        income_detail_refreshLayout.finishRefresh();
        income_detail_refreshLayout.finishLoadMore();
        tuiGuangFuGou = gson.fromJson(result, TuiGuangFuGouBean.class);
        if (tuiGuangFuGou.getCode() == 200) {
            if (tuiGuangFuGou.getData() != null) {
                // The two calls differ only in the flag, which is true for page 1; the arguments
                // 0, 20 and 5 are the same for every page.
                if (page == 1) {
                    CommonUtil.setListData(mAdapter, true, tuiGuangFuGou.getData(),0,20,5);
                } else {
                    CommonUtil.setListData(mAdapter, false,  tuiGuangFuGou.getData(),0,20,5);
                }
            }
        } else {
            // A non-200 reply is handled like a failed request for paging: a load-more page is
            // given back, so the next attempt asks for it again.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(tuiGuangFuGou.getMsg());
        }
    }

    @Override
    public void getTuiGuangFuGouFailed() {
        income_detail_refreshLayout.finishRefresh();
        income_detail_refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取收益记录失败");
    }

    /**
     * A non-static inner class, so convert can reach the activity's resources and mAdapter. It
     * starts with an empty list.
     */
    public class ReceiveAdapter extends BaseQuickAdapter<TuiGuangFuGouBean.DataBean, BaseViewHolder> {

        public ReceiveAdapter() {
            super(R.layout.item_today_fugou, new ArrayList<>());
        }
        @Override
        protected void convert(BaseViewHolder helper, TuiGuangFuGouBean.DataBean item) {
            TextView moneyText = helper.itemView.findViewById(R.id.money_tv);
            LinearLayout today_fugou_layout = helper.itemView.findViewById(R.id.today_fugou_layout);
            TextView tipText = helper.itemView.findViewById(R.id.item_tip_tv);
            TextView timeText = helper.itemView.findViewById(R.id.item_time);
            // The money value is shown with a leading "+"; for example, 5 shows as "+5".
            tipText.setText("新会员 ID："+item.getFrom_user_id());
            moneyText.setText("+" + item.getMoney());
            timeText.setText(item.getTime());
            // Only the row at the last position of the current data gets the bottom-corner
            // background. With 3 items, position 2 gets it, and positions 0 and 1 get the
            // top-corner one. A row that was last when bound keeps that background until it is
            // bound again.
            if (helper.getAdapterPosition() == mAdapter.getData().size() - 1) {
                today_fugou_layout.setBackground(getResources().getDrawable(R.drawable.white_10_bottom_conner));
            } else {
                today_fugou_layout.setBackground(getResources().getDrawable(R.drawable.white_10_top_conner));
            }
        }
    }
}
