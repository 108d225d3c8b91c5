/*
 * Shows a paged list of sales records for the id passed in the intent. Each row shows a time, a
 * personal count and a team count. processLogic loads page 1 directly, pull-to-refresh resets to
 * page 1, and load-more moves to the next page. Every reply goes through getSalesSuccess: page 1
 * replaces the list and later pages append to it, both through CommonUtil.setListData. The page
 * counter is shared between the gesture listeners and the callbacks, and a failed load-more rolls
 * it back.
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
import com.raltelix.xinchen.bean.MineSalesBean;
import com.raltelix.xinchen.presenter.SalesPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.SalesView;

import java.util.ArrayList;

public class UserSaleActivity extends BaseMvpActivity<SalesPresenter> implements SalesView {
    @BindView(R.id.mine_sale_titleBar)
    EasyTitleBar mine_sale_titleBar;
    @BindView(R.id.mine_sale_list)
    RecyclerView mine_sale_list;
    @BindView(R.id.mine_sale_refresh)
    SmartRefreshLayout mine_sale_refresh;

    /**
     * 1-based; it is raised before a load-more request and lowered on failure, so it holds the
     * last page that loaded.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Taken from the "id" extra and sent unchanged with every request.
     */
    private String id;
    MineSalesBean mineSales;
    private MineSaleAdapter adapter;

    @Override
    protected SalesPresenter createPresenter() {
        return new SalesPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_mine_sale);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter starts with an empty list; the first reply fills it.
        adapter = new MineSaleAdapter();
        mine_sale_list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_sale_list.setLayoutManager(linearLayoutManager);
        // The first page is requested without a refresh animation, unlike VIPAreaActivity, which
        // uses autoRefresh.
        mvpPresenter.getSales(this, SharedPreferencesManager.getToken(), id, String.valueOf(page));
    }

    @Override
    protected void bindViews() {
        mine_sale_titleBar.setTitle("销量明细");
    }

    @Override
    protected void setListener() {
        mine_sale_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mine_sale_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with page 1 shown this asks for page 2; if that request fails,
                // getSalesFailed sets page back to 1.
                page++;
                mvpPresenter.getSales(UserSaleActivity.this, SharedPreferencesManager.getToken(), id, String.valueOf(page));
            }
        });
        mine_sale_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mvpPresenter.getSales(UserSaleActivity.this, SharedPreferencesManager.getToken(), id, String.valueOf(page));
            }
        });
    }

    @Override
    public void getSalesSuccess(String json) {
        // Both indicators are finished because the reply may answer either a refresh or a
        // load-more.
        mine_sale_refresh.finishRefresh();
        mine_sale_refresh.finishLoadMore();
        mineSales = gson.fromJson(json, MineSalesBean.class);
        if (mineSales.getCode() == 200) {
            // Null data leaves the current rows as they are; only the indicators are stopped.
            if (mineSales.getData() != null) {
                // Page 1 passes true to replace the list; later pages pass false to append. All
                // other arguments match in both calls.
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, mineSales.getData(), 0, 20, 9);
                } else {
                    CommonUtil.setListData(adapter, false, mineSales.getData(), 0, 20, 9);
                }
            }
        } else {
            ToastUtils.showToast(mineSales.getMsg());
        }
    }

    @Override
    public void getSalesFailed() {
        mine_sale_refresh.finishRefresh();
        mine_sale_refresh.finishLoadMore();
        // The guard keeps page at 1 when a first-page or refresh request fails.
        if (page > 1) {
            page--;
        }
    }

    public class MineSaleAdapter extends BaseQuickAdapter<MineSalesBean.DataBean, BaseViewHolder> {

        public MineSaleAdapter() {
            // Starts with an empty backing list that setListData fills.
            super(R.layout.item_mine_sale, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MineSalesBean.DataBean item) {

            TextView mine_sale_date = helper.itemView.findViewById(R.id.mine_sale_date);
            TextView mine_personal_sale = helper.itemView.findViewById(R.id.mine_personal_sale);
            TextView mine_team_sale = helper.itemView.findViewById(R.id.mine_team_sale);
            LinearLayout mine_sale_layout = helper.itemView.findViewById(R.id.mine_sale_layout);


            mine_sale_date.setText(item.getTime());
            // Appending "" turns the counts into text; passing a bare int to setText would be read
            // as a string resource id.
            mine_personal_sale.setText(item.getMy_num() + "");
            mine_team_sale.setText(item.getTeam_num() + "");

            // The last row gets the rounded drawable and every other row plain white. Both
            // branches set a background, so a recycled row never keeps the wrong one.
            if (helper.getAdapterPosition() == adapter.getData().size() - 1) {
                mine_sale_layout.setBackground(getResources().getDrawable(R.drawable.white_10_bottom_conner));
            } else {
                mine_sale_layout.setBackgroundColor(getResources().getColor(R.color.white));
            }

        }
    }

}
