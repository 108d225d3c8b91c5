/*
 * Shows the user's orders awaiting payment ("待付款") as a paged, pull-to-refresh list, where each
 * order can be cancelled, paid or opened in detail. Refresh and load-more gestures call
 * OrderListPresenter.getOrderList with the stored token and the shared page counter. The presenter
 * answers through the OrderListView callbacks, which parse the JSON with Gson and pass the rows to
 * OrderAdapter. A cancel goes through CancelOrderDialog, whose confirmation comes back to
 * comfireCancelOrder, then to deleteOrder, then to deleteOrderSuccess, which reloads the list from
 * page 1. Every resume also reloads from page 1.
 */
package com.raltelix.xinchen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.OrderDetailActivity;
import com.raltelix.xinchen.base.BaseMvpFragment;
import com.raltelix.xinchen.bean.AllOrderBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.customview.CancelOrderDialog;
import com.raltelix.xinchen.customview.ChoosePaywayDialog;
import com.raltelix.xinchen.customview.CustomRoundAngleImageView;
import com.raltelix.xinchen.presenter.OrderListPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.OrderListView;

import java.util.ArrayList;

/**
 * Implements OrderListView to receive the presenter's results. It also implements the
 * cancel-dialog listener so the dialog can hand the chosen order id back to this fragment.
 */
public class WaitPayFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView, CancelOrderDialog.ComfireCancelOrderListener {

    @BindView(R.id.order_list)
    RecyclerView order_list;
    @BindView(R.id.order_smartRefresh)
    SmartRefreshLayout order_smartRefresh;
    private OrderAdapter orderAdapter;
    Unbinder unbinder;
    CancelOrderDialog cancelOrderDialog;
    /**
     * Holds the most recently parsed list response and is overwritten on each success.
     */
    AllOrderBean allOrder;
    /**
     * 1-based number of the page last requested. The refresh, load-more and failure handlers all
     * read and change it, so they must stay in step.
     */
    int page = 1;

    private Gson gson = new Gson();

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Changes the host activity's window, not only this fragment's views, so the setting
        // affects every fragment in that activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class. The Unbinder is kept so the
        // bindings can be released later.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_all_order, container, false);
        return rootView;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void bindViews(View view) {
        // A single dialog is created per view and reused for every row; the row supplies its order
        // id each time the dialog is shown.
        cancelOrderDialog = new CancelOrderDialog(mContext,this);
        cancelOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelOrderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        orderAdapter = new OrderAdapter();
        order_list.setAdapter(orderAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_list.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh each time the fragment resumes, so the list reloads from page 1 when
        // the user comes back, for example from OrderDetailActivity.
        order_smartRefresh.autoRefresh();
    }

    @Override
    protected void setListener() {
        order_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the counter first so the success handler sees page 1 and treats the
                // response as the first page.
                page = 1;
                mvpPresenter.getOrderList(getActivity(), SharedPreferencesManager.getToken(), "10", String.valueOf(page));

            }
        });

        order_smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before the request. If the request fails, getOrderListFailed steps the
                // counter back.
                page++;
                mvpPresenter.getOrderList(getActivity(), SharedPreferencesManager.getToken(), "10", String.valueOf(page));
            }
        });

    }

    public class OrderAdapter extends BaseQuickAdapter<AllOrderBean.DataBean, BaseViewHolder> {


        public OrderAdapter() {
            super(R.layout.item_order_list, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, AllOrderBean.DataBean item) {

            // Looks the views up on every bind, and reattaches the click listeners, because a
            // recycled row may now show a different item.
            TextView changeOrder = helper.itemView.findViewById(R.id.order_button_one);
            TextView payOrder = helper.itemView.findViewById(R.id.order_button_two);
            TextView state = helper.itemView.findViewById(R.id.order_state);
            TextView order_time = helper.itemView.findViewById(R.id.order_time);
            TextView order_title = helper.itemView.findViewById(R.id.order_commodity_title);
            TextView order_format = helper.itemView.findViewById(R.id.order_commodity_spec);
            TextView order_price = helper.itemView.findViewById(R.id.order_commodity_price);
            TextView order_total = helper.itemView.findViewById(R.id.order_num_total);
            TextView order_count = helper.itemView.findViewById(R.id.order_commodity_number);
            CustomRoundAngleImageView order_img = helper.itemView.findViewById(R.id.order_commodity_img);

            ImageLoader.defaultWith(mContext, item.getImg(), order_img);
            order_title.setText(item.getName());
            order_time.setText(item.getAddtime());
            order_format.setText(item.getShuxing());
            order_count.setText("× " + item.getG_num());
            order_price.setText("￥" + item.getG_price());
            // With product_num 2 and price 59.00 this reads "共2种  合计：￥59.00".
            order_total.setText("共" + item.getProduct_num() + "种  合计：￥" + item.getPrice());
            // Every row gets the same label and colour, whatever the item's own fields hold.
            state.setText("待付款");
            state.setTextColor(mContext.getResources().getColor(R.color.color_fe5645));

            changeOrder.setVisibility(View.VISIBLE);
            payOrder.setVisibility(View.VISIBLE);

            changeOrder.setText("取消订单");
            changeOrder.setBackground(mContext.getResources().getDrawable(R.drawable.circle_c5c5c5_button));
            payOrder.setText("    付款    ");
            payOrder.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));

            changeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The guard compares against the label set just above, so the dialog opens
                    // only while the button reads "取消订单".
                    if (changeOrder.getText().toString().equals("取消订单")) {
                        cancelOrderDialog.show();
                        // The id is set after show(), so the dialog must not need it until the
                        // user confirms.
                        cancelOrderDialog.setOrderId(String.valueOf(item.getId()));
                    }

                }
            });

            payOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new payment dialog is built on each click and given this row's order_sn.
                    ChoosePaywayDialog choosePaywayDialog = new ChoosePaywayDialog(mContext);
                    choosePaywayDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    choosePaywayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    choosePaywayDialog.show();
                    choosePaywayDialog.setOrderNum(item.getOrder_sn());
                }
            });

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // Passes the id and order_sn as strings, with type 2, to the detail screen.
                    intent.putExtra("id", String.valueOf(item.getId()));
                    intent.putExtra("type", 2);
                    intent.putExtra("orderNum", String.valueOf(item.getOrder_sn()));
                    mContext.startActivity(intent);
                }
            });

        }
    }


    @Override
    public void getOrderListSuccess(String response) {
        // Both spinners are stopped because this one callback serves both the refresh gesture and
        // the load-more gesture.
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        allOrder = gson.fromJson(response, AllOrderBean.class);
        // Only code 200 updates the list. A 200 response with null data leaves the list as it was,
        // with no message.
        if (allOrder.getCode() == 200) {
            if (allOrder.getData() != null) {
                // The boolean tells CommonUtil.setListData whether this response is for the first
                // page.
                if (page == 1) {
                    CommonUtil.setListData(orderAdapter, true, allOrder.getData(), 0, 20, 3);
                } else {
                    CommonUtil.setListData(orderAdapter, false, allOrder.getData(), 0, 20, 3);
                }
            }
        } else {
            // On any other code the server's own message is shown.
            ToastUtils.showToast(allOrder.getMsg());
        }
    }

    @Override
    public void getOrderListFailed() {
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        // Undoes the increment from load more so the next attempt asks for the same page. For
        // example, if page 3 fails, page returns to 2 and the next load more requests 3 again.
        // Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取订单列表失败");
    }

    @Override
    public void getOrderDetailSuccess(String response) {

    }

    @Override
    public void getOrderDetailFailed() {

    }

    @Override
    public void deleteOrderSuccess(String response) {
        // Cancelling uses the presenter's delete call, so its result arrives here.
        CommentResult commentResult = new Gson().fromJson(response, CommentResult.class);
        if (commentResult.getCode() == 200) {
            ToastUtils.showToast("取消成功");
            // Reloads from page 1 through the refresh listener.
            order_smartRefresh.autoRefresh();
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void deleteOrderFailed() {

    }

    @Override
    public void remindSendSuccess(String response) {

    }

    @Override
    public void remindSendFailed() {

    }

    @Override
    public void comfireReceiveSuccess(String response) {

    }

    @Override
    public void comfireReceiveFailed() {

    }

    @Override
    public void comfireCancelOrder(String orderId) {
        // Called by CancelOrderDialog once the user confirms. It sends the id that the row stored
        // in the dialog.
        mvpPresenter.deleteOrder(getActivity(), SharedPreferencesManager.getToken(), String.valueOf(orderId));
    }
}
