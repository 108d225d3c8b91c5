/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list, where each row can show a
 * "提醒发货" (remind shipment) button. It talks to OrderListPresenter through the OrderListView
 * callbacks. The refresh and load-more listeners ask the presenter for a page using the stored
 * token and the shared page counter. getOrderListSuccess parses the JSON with Gson and passes the
 * rows to CommonUtil.setListData, which replaces the list on page 1 and appends otherwise. Every
 * resume starts autoRefresh, so the list reloads from page 1 whenever the fragment comes back.
 * Confirming in CancelOrderDialog calls deleteOrder, and a successful delete refreshes the list
 * again.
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
import com.raltelix.xinchen.customview.CustomRoundAngleImageView;
import com.raltelix.xinchen.presenter.OrderListPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.OrderListView;

import java.util.ArrayList;

public class WaitSendFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView, CancelOrderDialog.ComfireCancelOrderListener {

    private OrderAdapter orderAdapter;
    /**
     * Page number of the latest request. Refresh resets it to 1 and load-more raises it before
     * asking. A failed load-more lowers it again, so the next load-more asks for the same page.
     * getOrderListSuccess reads it to choose between replacing and appending rows.
     */
    int page = 1;
    private Gson gson = new Gson();
    /**
     * Holds the last parsed reply for both the delete and the remind callbacks. Each reply
     * overwrites it.
     */
    CommentResult result;
    /**
     * Built once in bindViews with this fragment as its listener, so confirming in the dialog
     * reaches comfireCancelOrder.
     */
    CancelOrderDialog cancelOrderDialog;
    @BindView(R.id.order_list)
    RecyclerView order_list;
    @BindView(R.id.order_smartRefresh)
    SmartRefreshLayout order_smartRefresh;
    AllOrderBean allOrder;
    Unbinder unbinder;

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the soft input mode on the host activity's window, so it applies to the whole
        // activity and not only to this fragment.
        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // order_list and order_smartRefresh are filled in here from the view the base class
        // returned; before this line they are null.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_all_order, container, false);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the refresh listener fires and reloads page
        // 1 each time the user returns, for example from OrderDetailActivity.
        order_smartRefresh.autoRefresh();
    }

    @Override
    protected void bindViews(View view) {
        cancelOrderDialog = new CancelOrderDialog(mContext, this);
        cancelOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog's own layout define its visible shape.
        cancelOrderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The adapter starts with an empty list; rows only appear once getOrderListSuccess hands
        // data to CommonUtil.setListData.
        orderAdapter = new OrderAdapter();
        order_list.setAdapter(orderAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        order_list.setLayoutManager(manager);
    }

    @Override
    protected void setListener() {
        order_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the request is what makes getOrderListSuccess replace the
                // list instead of appending to it.
                page = 1;
                // The fixed "20" is sent with every request from this list, together with the
                // stored token and the page as text.
                mvpPresenter.getOrderList(getActivity(), SharedPreferencesManager.getToken(), "20", String.valueOf(page));
            }
        });
        order_smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request. If the request fails,
                // getOrderListFailed undoes the increase.
                page++;
                mvpPresenter.getOrderList(getActivity(), SharedPreferencesManager.getToken(), "20", String.valueOf(page));
            }
        });
    }

    @Override
    protected void processLogic() {


    }

    @Override
    public void getOrderListSuccess(String json) {
        // The callback cannot tell which gesture started the request, so both the refresh and the
        // load-more indicators are ended.
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        allOrder = gson.fromJson(json, AllOrderBean.class);
        // Only code 200 counts as success. Any other code shows the server's message, and the list
        // and page stay as they were.
        if (allOrder.getCode() == 200) {
            // A null data list leaves the adapter untouched even on code 200.
            if (allOrder.getData() != null) {
                // Example: after a refresh, page is 1 and the rows replace the list. After two
                // load-mores, page is 3 and the rows are appended.
                if (page == 1) {
                    CommonUtil.setListData(orderAdapter, true, allOrder.getData(), 0, 20, 3);
                } else {
                    CommonUtil.setListData(orderAdapter, false, allOrder.getData(), 0, 20, 3);
                }
            }
        } else {
            ToastUtils.showToast(allOrder.getMsg());
        }
    }

    @Override
    public void getOrderListFailed() {
        // Example: if a load-more for page 3 fails, page drops back to 2, so the next load-more
        // asks for page 3 again. If a refresh fails, page stays at 1.
        if (page > 1) {
            page--;
        }
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        ToastUtils.showToast("获取订单列表失败");
    }

    @Override
    public void getOrderDetailSuccess(String json) {

    }

    @Override
    public void getOrderDetailFailed() {

    }

    @Override
    public void deleteOrderSuccess(String json) {
        result = gson.fromJson(json, CommentResult.class);
        // On success the list is reloaded from page 1 through autoRefresh instead of removing the
        // row locally.
        if (result.getCode() == 200) {
            ToastUtils.showToast("取消成功");
            order_smartRefresh.autoRefresh();
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void deleteOrderFailed() {
        ToastUtils.showToast("取消订单失败");
    }


    @Override
    public void remindSendSuccess(String json) {
        result = gson.fromJson(json, CommentResult.class);
        // A successful reminder shows a toast only. The list is not reloaded.
        if (result.getCode() == 200) {
            ToastUtils.showToast("已提醒商家");
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void remindSendFailed() {
        ToastUtils.showToast("提醒商家发货失败");
    }

    @Override
    public void comfireReceiveSuccess(String json) {

    }

    @Override
    public void comfireReceiveFailed() {

    }


    @Override
    public void comfireCancelOrder(String orderId) {
        // String.valueOf turns a null orderId into the text "null" instead of throwing.
        mvpPresenter.deleteOrder(getActivity(), SharedPreferencesManager.getToken(), String.valueOf(orderId));
    }


    /**
     * An inner, non-static class, so row click handlers can reach mvpPresenter and mContext from
     * the fragment.
     */
    public class OrderAdapter extends BaseQuickAdapter<AllOrderBean.DataBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.item_order_list, new ArrayList<AllOrderBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, final AllOrderBean.DataBean item) {
            // Views are looked up again on every bind instead of being cached in the holder.
            TextView button_one = helper.itemView.findViewById(R.id.order_button_one);
            TextView button_two = helper.itemView.findViewById(R.id.order_button_two);
            final TextView order_button_three = helper.itemView.findViewById(R.id.order_button_three);
            TextView state = helper.itemView.findViewById(R.id.order_state);
            TextView order_time = helper.itemView.findViewById(R.id.order_time);
            TextView commodity_title = helper.itemView.findViewById(R.id.order_commodity_title);
            TextView commodity_spec = helper.itemView.findViewById(R.id.order_commodity_spec);
            TextView commodity_price = helper.itemView.findViewById(R.id.order_commodity_price);
            TextView num_total = helper.itemView.findViewById(R.id.order_num_total);
            TextView commodity_number = helper.itemView.findViewById(R.id.order_commodity_number);
            CustomRoundAngleImageView img = helper.itemView.findViewById(R.id.order_commodity_img);

            ImageLoader.defaultWith(mContext, item.getImg(), img);
            commodity_title.setText(item.getName());
            order_time.setText(item.getAddtime());
            commodity_spec.setText(item.getShuxing());
            commodity_number.setText("× " + item.getG_num());
            commodity_price.setText("￥" + item.getG_price());
            num_total.setText("共" + item.getProduct_num() + "种  合计：￥" + item.getPrice());

            // Only a back value of 0 is handled. It hides the first two buttons and turns the
            // third into the orange-labelled remind button.
            switch (item.getBack()) {
                case 0:
                    state.setText("待发货");
                    state.setTextColor(mContext.getResources().getColor(R.color.color_ff8100));
                    button_one.setVisibility(View.GONE);
                    button_two.setVisibility(View.GONE);
                    order_button_three.setVisibility(View.VISIBLE);
                    order_button_three.setText("提醒发货");
                    order_button_three.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));

                    break;
            }

            // The listener is replaced on every bind, so it always holds the current row's item
            // even after the view is recycled.
            order_button_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label check means a click only sends remindSend while the button carries
                    // the remind text set in case 0.
                    if (order_button_three.getText().toString().equals("提醒发货")) {
                        mvpPresenter.remindSend(mContext, SharedPreferencesManager.getToken(), String.valueOf(item.getId()));
                    }

                }
            });


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent toOrder = new Intent(mContext, OrderDetailActivity.class);
                    // The detail screen receives type 3, plus the order id and order number, both
                    // converted to strings.
                    toOrder.putExtra("type", 3);
                    toOrder.putExtra("id", String.valueOf(item.getId()));
                    toOrder.putExtra("orderNum", String.valueOf(item.getOrder_sn()));
                    mContext.startActivity(toOrder);
                }
            });
        }
    }

}
