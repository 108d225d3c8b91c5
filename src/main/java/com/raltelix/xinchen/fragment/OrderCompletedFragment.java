/*
 * Shows a paged list of the user's orders, fetched with the fixed status argument "40", and lets
 * the user buy an order again or open its details. Pull-to-refresh resets page to 1 and load-more
 * increments it. The presenter answers through the OrderListView callbacks, which parse the JSON
 * with Gson and either fill the adapter or roll page back on failure. Buy-again fetches the order
 * detail and turns its products into a cart that is passed to CommitOrderActivity. A row tap opens
 * OrderDetailActivity. Confirming the cancel dialog sends a delete request and then reloads the
 * list.
 */
package com.raltelix.xinchen.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.raltelix.xinchen.activity.CommitOrderActivity;
import com.raltelix.xinchen.activity.OrderDetailActivity;
import com.raltelix.xinchen.base.BaseMvpFragment;
import com.raltelix.xinchen.bean.AllOrderBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.OrderDetailBean;
import com.raltelix.xinchen.bean.ShoppingCarBean;
import com.raltelix.xinchen.customview.CancelOrderDialog;
import com.raltelix.xinchen.customview.CustomRoundAngleImageView;
import com.raltelix.xinchen.presenter.OrderListPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.OrderListView;

import java.util.ArrayList;
import java.util.List;

public class OrderCompletedFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView, CancelOrderDialog.ComfireCancelOrderListener {
    @BindView(R.id.order_list)
    RecyclerView order_list;
    @BindView(R.id.order_smartRefresh)
    SmartRefreshLayout order_smartRefresh;
    Unbinder unbinder;
    CancelOrderDialog cancelOrderDialog;

    private OrderAdapter orderAdapter;
    /**
     * Last page requested. The refresh and load-more listeners change it before each request, and
     * the list callbacks read it to choose first-page or later-page handling.
     */
    int page = 1;
    private Gson gson = new Gson();
    /**
     * Hold the most recent parsed responses. They are overwritten on each callback.
     */
    AllOrderBean allOrder;
    OrderDetailBean orderDetail;
    CommentResult result;
    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    public OrderCompletedFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pans the host activity's window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to views in the inflated layout, so order_list and
        // order_smartRefresh are only usable after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_all_order, container, false);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment triggers the refresh listener, which reloads from page 1. An
        // order changed on another screen therefore shows up here.
        order_smartRefresh.autoRefresh();
    }


    @Override
    protected void bindViews(View view) {
        // Passing this fragment as the listener makes a confirmed cancel call comfireCancelOrder.
        cancelOrderDialog = new CancelOrderDialog(mContext, this);
        cancelOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelOrderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        orderAdapter = new OrderAdapter();
        order_list.setAdapter(orderAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        order_list.setLayoutManager(manager);
    }

    @Override
    protected void setListener() {
        /**
         * 下拉刷新
         */
        order_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Every list request uses the stored token, the same "40" status string and the
                // page number as a string.
                mvpPresenter.getOrderList(getActivity(), SharedPreferencesManager.getToken(),"40",String.valueOf(page));
            }
        });
        /**
         * 加载更多
         */
        order_smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request is sent. The failure paths decrement it again, so
                // a retry asks for the same page.
                page++;
                mvpPresenter.getOrderList(getActivity(), SharedPreferencesManager.getToken(),"40",String.valueOf(page));


            }
        });
    }

    @Override
    public void getOrderListSuccess(String msg) {
        // Both indicators are finished because this callback serves refresh and load-more alike
        // and does not know which one started the request.
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        allOrder = gson.fromJson(msg, AllOrderBean.class);
        if (allOrder.getCode() == 200){
            if (allOrder.getData() != null){
                // The boolean given to setListData is true only for page 1, so the first page and
                // later pages are handled differently.
                if (page == 1) {
                    CommonUtil.setListData(orderAdapter, true, allOrder.getData(), 0, 20,3);
                } else{
                    CommonUtil.setListData(orderAdapter, false, allOrder.getData(), 0, 20,3);
                }
            }
        }else {
            // A non-200 code on a later page undoes the increment from onLoadMore. Example: a
            // failed load of page 3 leaves page at 2, and the next load-more requests 3 again.
            // Page 1 is never lowered.
            if (page > 1) page--;
            ToastUtils.showToast(allOrder.getMsg());
        }

    }

    @Override
    public void getOrderListFailed() {
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        if (page > 1) page--;
        ToastUtils.showToast("获取订单列表失败");
    }

    @Override
    public void deleteOrderSuccess(String msg) {
        result = gson.fromJson(msg,CommentResult.class);
        if (result.getCode() == 200){
            ToastUtils.showToast("取消成功");
            // After a successful cancel, the list is reloaded from page 1 through the refresh
            // listener.
            order_smartRefresh.autoRefresh();
        }else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void deleteOrderFailed() {
        ToastUtils.showToast("取消订单失败");
    }



    @Override
    public void comfireReceiveSuccess(String msg) {

    }

    @Override
    public void comfireReceiveFailed() {

    }

    @Override
    public void remindSendSuccess(String msg) {
        result = gson.fromJson(msg,CommentResult.class);
        if (result.getCode() == 200){
            ToastUtils.showToast("已提醒商家");
        }else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void remindSendFailed() {
        ToastUtils.showToast("提醒商家发货失败");
    }



    @Override
    public void getOrderDetailSuccess(String msg) {
        orderDetail = gson.fromJson(msg,OrderDetailBean.class);
        if (orderDetail.getCode() == 200){
            // Nothing happens when data or its product list is null. Only a non-200 code shows a
            // message.
            if (orderDetail.getData() != null){
                if (orderDetail.getData().getOrder_product() != null){
                    Intent intent = new Intent();
                    ShoppingCarBean shoppingCarBean = new ShoppingCarBean();
                    List<ShoppingCarBean.DataBean> dataBeanList = new ArrayList<>();
                    double total = 0;
                    int totalNum = 0;
                    for (int i = 0; i < orderDetail.getData().getOrder_product().size(); i++){
                        // Each ordered product becomes a selected cart item with cartid 0, and the
                        // order price is used for both price and price_y.
                        ShoppingCarBean.DataBean dataBean = new ShoppingCarBean.DataBean();
                        dataBean.setNum(orderDetail.getData().getOrder_product().get(i).getNum());
                        dataBean.setGid(orderDetail.getData().getOrder_product().get(i).getGid());
                        dataBean.setPhoto(orderDetail.getData().getOrder_product().get(i).getImg());
                        dataBean.setShuxing(orderDetail.getData().getOrder_product().get(i).getShuxing());
                        dataBean.setSid(orderDetail.getData().getOrder_product().get(i).getSid());
                        dataBean.setTitle(orderDetail.getData().getOrder_product().get(i).getName());
                        dataBean.setPrice(orderDetail.getData().getOrder_product().get(i).getPrice());
                        dataBean.setPrice_y(orderDetail.getData().getOrder_product().get(i).getPrice());
                        dataBean.setCartid(0);
                        dataBean.setSelect(true);
                        dataBeanList.add(dataBean);
                        // The price string is parsed and multiplied by the quantity. Example:
                        // price "12.5" with num 2 adds 25.0, and a second line of "3" times 1
                        // brings total to 28.0.
                        total +=  Double.parseDouble(orderDetail.getData().getOrder_product().get(i).getPrice()) * orderDetail.getData().getOrder_product().get(i).getNum();
                        totalNum = totalNum + orderDetail.getData().getOrder_product().get(i).getNum();

                    }
                    shoppingCarBean.setData(dataBeanList);

                    intent.setClass(mContext, CommitOrderActivity.class);
                    intent.putExtra("selectShoppingCar", shoppingCarBean);
                    // Total and count travel as strings built by concatenation, so 28.0 is sent as
                    // "28.0" and a count of 3 as "3".
                    intent.putExtra("total", total + "");
                    intent.putExtra("num", totalNum + "");
                    startActivity(intent);
                }
            }
        }else {
            ToastUtils.showToast(orderDetail.getMsg());
        }
    }

    @Override
    public void getOrderDetailFailed() {

    }

    @Override
    public void comfireCancelOrder(String order_id) {
        // Cancelling an order sends a delete request for that id. The reply arrives in
        // deleteOrderSuccess or deleteOrderFailed.
        mvpPresenter.deleteOrder(getActivity(),SharedPreferencesManager.getToken(), String.valueOf(order_id));
    }

    public class OrderAdapter extends BaseQuickAdapter<AllOrderBean.DataBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.item_order_list, new ArrayList<AllOrderBean.DataBean>());
        }

        @Override
        protected void convert(final BaseViewHolder holder, final AllOrderBean.DataBean item) {
            TextView order_button_one = holder.itemView.findViewById(R.id.order_button_one);
            TextView  order_button_two = holder.itemView.findViewById(R.id.order_button_two);
            TextView  order_button_three = holder.itemView.findViewById(R.id.order_button_three);
            TextView  order_state = holder.itemView.findViewById(R.id.order_state);
            TextView  order_time = holder.itemView.findViewById(R.id.order_time);
            TextView  order_commodity_title = holder.itemView.findViewById(R.id.order_commodity_title);
            TextView  order_commodity_spec = holder.itemView.findViewById(R.id.order_commodity_spec);
            TextView  order_commodity_price = holder.itemView.findViewById(R.id.order_commodity_price);
            TextView  order_num_total = holder.itemView.findViewById(R.id.order_num_total);
            TextView order_commodity_number = holder.itemView.findViewById(R.id.order_commodity_number);
            CustomRoundAngleImageView  order_commodity_img = holder.itemView.findViewById(R.id.order_commodity_img);
            order_state.setText("已完成");
            order_state.setTextColor(getResources().getColor(R.color.color_333));
            ImageLoader.defaultWith(mContext, item.getImg(), order_commodity_img);
            order_commodity_title.setText(item.getName());
            order_time.setText(item.getAddtime());
            order_commodity_spec.setText(item.getShuxing());
            // The row shows the item's quantity, unit price and product count, followed by the
            // order's total price.
            order_commodity_number.setText("× " + item.getG_num());
            order_commodity_price.setText("￥" + item.getG_price());
            order_num_total.setText("共" + item.getProduct_num() + "种" + "  合计：￥" + item.getPrice());
            order_button_one.setVisibility(View.VISIBLE);
            order_button_one.setText("再次购买");
            order_button_one.setTextColor(getResources().getColor(R.color.color_d53625));
            order_button_one.setBackground(getResources().getDrawable(R.drawable.circle_d53625_white__button));
            order_button_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (order_button_one.getText().toString().equals("再次购买")){
                        // Requests the detail of this row's order by id. getOrderDetailSuccess
                        // then builds the cart and opens the checkout screen.
                        mvpPresenter.orderDetail(getActivity(), SharedPreferencesManager.getToken(), String.valueOf(item.getId()));
                    }
                }
            });

            /**
             * 订单详情
             */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // Type 3 is passed along with the order id and order number, both as strings.
                    intent.putExtra("type",3);
                    intent.putExtra("id", String.valueOf(item.getId()));
                    intent.putExtra("orderNum", String.valueOf(item.getOrder_sn()));

                    mContext.startActivity(intent);
                }
            });

        }
    }
}
