/*
 * Shows a paged list of income summaries: one card per period, with a total and six separate
 * amounts, loaded through IncomeDetailPresenter with the saved token and a page number. First
 * load, pull-to-refresh and load-more all share the page field. Refresh resets it to 1, load-more
 * raises it before the request, and a failure lowers it again. A transaction-type list is fetched
 * alongside and shown in a dialog from the title bar icon. Replies arrive as JSON strings parsed
 * with Gson in the view callbacks.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.raltelix.xinchen.bean.IncomeDetailBean;
import com.raltelix.xinchen.bean.MyFilterBean;
import com.raltelix.xinchen.customview.CommonChooseDialog;
import com.raltelix.xinchen.presenter.IncomeDetailPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.IncomeDetailView;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailActivity extends BaseMvpActivity<IncomeDetailPresenter> implements IncomeDetailView {
    @BindView(R.id.income_detail_list)
    RecyclerView income_detail_list;
    @BindView(R.id.income_detail_titleBar)
    EasyTitleBar income_detail_titleBar;
    @BindView(R.id.income_detail_refresh)
    SmartRefreshLayout income_detail_refresh;
    /**
     * Page sent with each request; it is 1 on first load and after a refresh.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private IncomeDetailAdapter adapter;
    CommonChooseDialog commonChooseDialog;
    /**
     * Last parsed page of income data, replaced on every successful reply.
     */
    IncomeDetailBean incomeDetail;
    private MyFilterBean myFilterBean;
    private List<String> transactionList = new ArrayList<>();

    @Override
    protected IncomeDetailPresenter createPresenter() {
        return new IncomeDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_income_detail);
        // Binding must follow setContentView so the three @BindView views are looked up in this
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The icon added here becomes right view 0, which setListener fetches by that index.
        ImageView taskImage = new ImageView(this);
        taskImage.setImageResource(R.mipmap.returnsdetail_shaixuan);
        income_detail_titleBar.addRightView(taskImage);

        commonChooseDialog = new CommonChooseDialog(this, new CommonChooseDialog.passData() {

            @Override
            public void currentType(int s, String value) {
            }
        });
        commonChooseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        commonChooseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only the token and page are sent, with no time or type filter. The filter list is
        // requested with its own type argument.
        mvpPresenter.getIncomeDetail(this, SharedPreferencesManager.getToken(), page + "");
        mvpPresenter.getFilter(this, SharedPreferencesManager.getToken(), "1");
        // The adapter starts empty and is filled only when getIncomeDetailSuccess applies a page.
        adapter = new IncomeDetailAdapter();
        income_detail_list.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        income_detail_list.setLayoutManager(layout);
    }

    @Override
    protected void setListener() {
        income_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        income_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always goes back to page 1.
                page = 1;
                mvpPresenter.getIncomeDetail(IncomeDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
            }
        });
        income_detail_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; getIncomeDetailFailed undoes it if the request fails.
                page++;
                mvpPresenter.getIncomeDetail(IncomeDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page));
            }
        });
        income_detail_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the filter list is not loaded yet
                if (myFilterBean == null) {
                    return;
                }
                commonChooseDialog.show();
                commonChooseDialog.setData("全部交易类型", myFilterBean.getData());
            }
        });
    }

    @Override
    public void getIncomeDetailSuccess(String result) {
        // Both indicators are stopped because either gesture may have started this request.
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
        incomeDetail = gson.fromJson(result, IncomeDetailBean.class);
        // Code 200 counts as success. The flag is true only for page 1: e.g. the first load and
        // refreshes pass true, and a load-more to page 2 passes false. Any other code shows the
        // server message and leaves page as it is.
        if (incomeDetail.getCode() == 200) {
            if (incomeDetail.getData() != null) {
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, incomeDetail.getData(), 0, 20, 5);
                } else {
                    CommonUtil.setListData(adapter, false, incomeDetail.getData(), 0, 20, 5);
                }
            }
        } else {
            ToastUtils.showToast(incomeDetail.getMsg());
        }
    }

    @Override
    public void getIncomeDetailFailed() {
        // Failure stops the indicators and rolls a load-more page back so it is requested again.
        if (page > 1) {
            page--;
        }
        income_detail_refresh.finishRefresh();
        income_detail_refresh.finishLoadMore();
    }

    @Override
    public void getFilterSuccess(String result) {
        // A parsed reply is kept even when its code is not 200; once it is non-null the title bar
        // icon stops returning early.
        myFilterBean = gson.fromJson(result, MyFilterBean.class);
        if (myFilterBean.getCode() == 200) {
        }
    }

    @Override
    public void getFilterFailed() {

    }


    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Binds one income card: a header with the period, the total, and six amount lines, each
     * paired with a time line.
     */
    public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetailBean.DataBean, BaseViewHolder> {

        public IncomeDetailAdapter() {
            super(R.layout.item_income_detail, new ArrayList<IncomeDetailBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeDetailBean.DataBean item) {
            TextView income_month = helper.itemView.findViewById(R.id.income_month);
            TextView income_price = helper.itemView.findViewById(R.id.income_price);

            TextView direct_recommendation_time = helper.itemView.findViewById(R.id.direct_recommendation_time);
            TextView direct_recommendation_money = helper.itemView.findViewById(R.id.direct_recommendation_money);

            TextView indirect_recommendation_title = helper.itemView.findViewById(R.id.indirect_recommendation_title);
            TextView indirect_recommendation_time = helper.itemView.findViewById(R.id.indirect_recommendation_time);
            TextView indirect_recommendation_money = helper.itemView.findViewById(R.id.indirect_recommendation_money);

            TextView fugou_title = helper.itemView.findViewById(R.id.fugou_title);
            TextView fugou_time = helper.itemView.findViewById(R.id.fugou_time);
            TextView fugou_money = helper.itemView.findViewById(R.id.fugou_money);

            TextView salesman_time = helper.itemView.findViewById(R.id.salesman_time);
            TextView salesman_money = helper.itemView.findViewById(R.id.salesman_money);

            TextView director_time = helper.itemView.findViewById(R.id.director_time);
            TextView director_money = helper.itemView.findViewById(R.id.director_money);

            TextView manager_time = helper.itemView.findViewById(R.id.manager_time);
            TextView manager_money = helper.itemView.findViewById(R.id.manager_money);
            // The period from getTimeb is placed inside the full-width brackets of the header
            // text.
            income_month.setText("收入（"+item.getTimeb()+"）");
            // Each amount gets a leading plus by string concatenation, e.g. 12.5 becomes "+12.5";
            // the total from getAll is shown as it comes.
            direct_recommendation_money.setText("+"+item.getTg_zt());
            indirect_recommendation_money.setText("+"+item.getTg_jt());
            fugou_money.setText("+"+item.getFg());
            salesman_money.setText("+"+item.getYwy());
            director_money.setText("+"+item.getZr());
            manager_money.setText("+"+item.getJl());
            income_price.setText(item.getAll());
            // All six time lines show the card's single time value, not a separate time for each
            // amount.
            direct_recommendation_time.setText(item.getTime());
            indirect_recommendation_time.setText(item.getTime());
            fugou_time.setText(item.getTime());
            salesman_time.setText(item.getTime());
            director_time.setText(item.getTime());
            manager_time.setText(item.getTime());
        }
    }
}
