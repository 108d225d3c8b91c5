/*
 * Shows a paged list of sales rows, each a time, a personal number and a team number, with
 * pull-to-refresh and load-more. processLogic sets up the list and asks the presenter for page 1.
 * Refresh resets the page to 1, and load-more raises it before asking again. The presenter answers
 * through getSalesSuccess with a JSON string or through getSalesFailed. The page field is the
 * state they share: it decides whether rows go in with the first-page flag, and a failed load-more
 * steps it back so the next attempt asks for the same page again.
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

public class MineSaleActivity extends BaseMvpActivity<SalesPresenter> implements SalesView {
    @BindView(R.id.mine_sale_titleBar)
    EasyTitleBar mine_sale_titleBar;
    @BindView(R.id.mine_sale_list)
    RecyclerView mine_sale_list;
    @BindView(R.id.mine_sale_refresh)
    SmartRefreshLayout mine_sale_refresh;
    private MineSaleAdapter adapter;
    /**
     * Holds the last parsed response, replaced on every successful callback.
     */
    MineSalesBean mineSales;
    private Gson gson = new Gson();
    /**
     * One-based number of the page last requested, sent to the presenter as a string.
     */
    private int page = 1;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected SalesPresenter createPresenter() {
        return new SalesPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_sale);
        // Binding must follow setContentView, because the lookup searches the window that layout
        // fills.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new MineSaleAdapter();
        mine_sale_list.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mine_sale_list.setLayoutManager(layout);
        // The first request always asks for page "1" with the stored token.
        mvpPresenter.getSales(this, SharedPreferencesManager.getToken(), page + "");
    }

    @Override
    protected void setListener() {
        mine_sale_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineSaleActivity.this.finish();
            }
        });

        mine_sale_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the response handler knows it is a
                // later page. For example, page 1 becomes 2 and "2" is sent.
                page++;
                mvpPresenter.getSales(MineSaleActivity.this, SharedPreferencesManager.getToken(), page + "");
            }
        });
        mine_sale_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, so its result takes the page-1 branch in
                // getSalesSuccess.
                page = 1;
                mvpPresenter.getSales(MineSaleActivity.this, SharedPreferencesManager.getToken(), page + "");
            }
        });
    }

    @Override
    public void getSalesSuccess(String data) {
        // Both indicators are stopped whichever one started the request, so neither keeps
        // spinning.
        mine_sale_refresh.finishRefresh();
        mine_sale_refresh.finishLoadMore();
        mineSales = gson.fromJson(data, MineSalesBean.class);
        // Only code 200 counts as success. Any other code shows the server message and undoes a
        // load-more step.
        if (mineSales.getCode() == 200) {
            // A 200 response without data leaves the list as it is and keeps the page number.
            if (mineSales.getData() != null) {
                if (page == 1) {
                    // The two calls differ only in the boolean: true when page is 1 (first load or
                    // refresh) and false for load-more pages.
                    CommonUtil.setListData(adapter, true, mineSales.getData(), 0, 20, 9);
                } else {
                    CommonUtil.setListData(adapter, false, mineSales.getData(), 0, 20, 9);
                }
            }
        } else {
            ToastUtils.showToast(mineSales.getMsg());
            // For example, a load-more from 2 to 3 that gets a non-200 code puts page back to 2,
            // so the next load-more asks for 3 again. The guard keeps page at 1 or above.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void getSalesFailed() {
        // On failure the indicators are stopped, a load-more page is stepped back, and the rows
        // already shown stay.
        mine_sale_refresh.finishRefresh();
        mine_sale_refresh.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    /**
     * An inner class, because convert reads the activity's resources and its adapter field.
     */
    public class MineSaleAdapter extends BaseQuickAdapter<MineSalesBean.DataBean, BaseViewHolder> {
        public MineSaleAdapter() {
            // Starts empty, and rows arrive only through setListData in getSalesSuccess.
            super(R.layout.item_mine_sale, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MineSalesBean.DataBean item) {
            // Each bind looks up its three text views and the row layout directly on the item
            // view.
            TextView mine_sale_date = helper.itemView.findViewById(R.id.mine_sale_date);
            TextView mine_personal_sale = helper.itemView.findViewById(R.id.mine_personal_sale);
            TextView mine_team_sale = helper.itemView.findViewById(R.id.mine_team_sale);
            LinearLayout mine_sale_layout = helper.itemView.findViewById(R.id.mine_sale_layout);
            mine_sale_date.setText(item.getTime());
            // Appending "" turns the value into text. If it is an int, passing it bare would pick
            // the setText overload that expects a string resource id.
            mine_personal_sale.setText(item.getMy_num() + "");
            mine_team_sale.setText(item.getTeam_num() + "");
            // The last row gets rounded bottom corners.
            if (helper.getAdapterPosition() == adapter.getData().size() - 1) {
                mine_sale_layout.setBackground(getResources().getDrawable(R.drawable.white_10_bottom_conner));
            } else {
                // Rows are recycled, so every row that is not last is reset to plain white;
                // otherwise a former last row could keep its rounded background.
                mine_sale_layout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

}
