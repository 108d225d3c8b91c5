/*
 * Shows the user's orders as a paged pull-to-refresh list and carries out the actions each order
 * offers. Each row's status decides which of three buttons appear and what they say. Click
 * handlers then dispatch on those labels to dialogs, to presenter calls, or to a direct HTTP
 * request for the shop address. Presenter results come back through the OrderListView callbacks,
 * which parse the JSON with the shared Gson, toast any non-200 message and refresh the list after
 * a successful cancel or confirmation. The page field is shared by the refresh and load-more
 * listeners and by getOrderListSuccess, which uses it to choose between replacing and appending
 * rows.
 */
package com.raltelix.xinchen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommitOrderActivity;
import com.raltelix.xinchen.activity.OrderDetailActivity;
import com.raltelix.xinchen.base.ApiService;
import com.raltelix.xinchen.base.BaseMvpFragment;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.bean.AllOrderBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.OrderDetailBean;
import com.raltelix.xinchen.bean.ShopAddressBean;
import com.raltelix.xinchen.bean.ShoppingCarBean;
import com.raltelix.xinchen.customview.CancelOrderDialog;
import com.raltelix.xinchen.customview.ChoosePaywayDialog;
import com.raltelix.xinchen.customview.CustomRoundAngleImageView;
import com.raltelix.xinchen.customview.StoreAddressDialog;
import com.raltelix.xinchen.customview.WuliuInfomationDialog;
import com.raltelix.xinchen.presenter.OrderListPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.OrderListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Also acts as the cancel dialog's listener, so confirming in CancelOrderDialog calls back into
 * comfireCancelOrder with the order id that the dialog was given.
 */
public class AllOrderFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView, CancelOrderDialog.ComfireCancelOrderListener {
    @BindView(R.id.order_list)
    RecyclerView order_list;
    @BindView(R.id.order_smartRefresh)
    SmartRefreshLayout order_smartRefresh;
    CancelOrderDialog cancelOrderDialog;
    /**
     * Page number sent to the server, starting at 1. A refresh resets it to 1, and load more
     * increments it.
     */
    int page = 1;
    private OrderAdapter orderAdapter;
    AllOrderBean allOrder;
    WuliuInfomationDialog wuliuInfomationDialog;
    CommentResult result;
    OrderDetailBean orderDetail;
    /**
     * Word placed into the confirm toasts, either 收货 (receipt) or 取货 (pickup). It is set just
     * before the request is sent so that comfireReceiveSuccess and comfireReceiveFailed can word
     * their message for the action that was taken.
     */
    private String tip;
    ShopAddressBean address;
    StoreAddressDialog addressDialog;
    /**
     * Raw body of the latest shop-address response. It is written on OkHttp's callback thread and
     * read by the handler once message 1 arrives.
     */
    private String res;
    private Gson gson = new Gson();
    Unbinder unbinder;
    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * Binds one AllOrderBean.DataBean to each item_order_list row. New click listeners are
     * attached on every bind, so each listener captures the item currently shown in that row.
     */
    public class OrderAdapter extends BaseQuickAdapter<AllOrderBean.DataBean, BaseViewHolder> {

        public OrderAdapter() {
            super(R.layout.item_order_list,new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, AllOrderBean.DataBean item) {
           final TextView order_button_one = helper.itemView.findViewById(R.id.order_button_one);
            final TextView order_button_two = helper.itemView.findViewById(R.id.order_button_two);
           final TextView order_button_three = helper.itemView.findViewById(R.id.order_button_three);
            TextView order_state = helper.itemView.findViewById(R.id.order_state);
            TextView order_time = helper.itemView.findViewById(R.id.order_time);
            TextView order_commodity_title = helper.itemView.findViewById(R.id.order_commodity_title);
            TextView order_commodity_spec = helper.itemView.findViewById(R.id.order_commodity_spec);
            TextView order_commodity_price = helper.itemView.findViewById(R.id.order_commodity_price);
            TextView order_num_total = helper.itemView.findViewById(R.id.order_num_total);
            TextView order_commodity_number = helper.itemView.findViewById(R.id.order_commodity_number);
            CustomRoundAngleImageView order_commodity_img = helper.itemView.findViewById(R.id.order_commodity_img);
            ImageLoader.defaultWith(mContext,item.getImg(),order_commodity_img);
            order_commodity_title.setText(item.getName());
            order_time.setText(item.getAddtime());
            order_commodity_spec.setText(item.getShuxing());
            // For example, a g_num of 2 shows as "× 2", and the unit price is shown with a ￥
            // prefix.
            order_commodity_number.setText("× "+item.getG_num());
            order_commodity_price.setText("￥"+item.getG_price());
            // For example, a product_num of 3 and a price of 59.00 give "共3种  合计：￥59.00", meaning
            // 3 kinds with that total.
            order_num_total.setText("共"+item.getProduct_num()+"种"+"  合计：￥"+item.getPrice());
            // Status codes map as follows: 0 is cancelled (no buttons), 10 awaiting payment
            // (cancel and pay), 20 awaiting shipment (remind), 30 awaiting receipt (confirm
            // receipt), 25 awaiting buyer pickup (shop address and picked up), and 40 completed
            // (buy again). Rows are recycled, so each branch sets the visibility of all three
            // buttons.
            if (item.getStatus()==0){
                order_state.setText("已取消");
                order_state.setTextColor(mContext.getResources().getColor(R.color.color_898989));
                order_button_one.setVisibility(View.GONE);
                order_button_two.setVisibility(View.GONE);
                order_button_three.setVisibility(View.GONE);
            }else if (item.getStatus()==10){
                order_state.setText("待付款");
                order_state.setTextColor(mContext.getResources().getColor(R.color.color_fe5645));
                order_button_one.setVisibility(View.VISIBLE);
                order_button_two.setVisibility(View.VISIBLE);
                order_button_three.setVisibility(View.GONE);
                order_button_one.setTextColor(mContext.getResources().getColor(R.color.white));
                order_button_one.setText("取消订单");
                order_button_one.setBackground(mContext.getResources().getDrawable(R.drawable.circle_c5c5c5_button));
                // The padding spaces are part of the label that the click handler compares
                // against, so both strings must match exactly.
                order_button_two.setText("    付款    ");
                order_button_two.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));
            }else if (item.getStatus()==20){
                order_state.setText("待发货");
                order_state.setTextColor(mContext.getResources().getColor(R.color.color_ff8100));
                order_button_one.setVisibility(View.GONE);
                order_button_two.setVisibility(View.GONE);
                order_button_three.setVisibility(View.VISIBLE);
                order_button_three.setText("提醒发货");
                order_button_three.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));
            } else if (item.getStatus()==30){
                order_state.setText("待收货");
                order_state.setTextColor(mContext.getResources().getColor(R.color.color_40ae20));
                order_button_one.setVisibility(View.GONE);
                order_button_two.setVisibility(View.GONE);
                order_button_three.setVisibility(View.VISIBLE);
                order_button_three.setText("确认收货");
                order_button_three.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));
            }else if (item.getStatus()==25){
                order_state.setText("等待买家取货");
                order_state.setTextColor(mContext.getResources().getColor(R.color.color_fe5645));
                order_button_one.setVisibility(View.GONE);
                order_button_two.setVisibility(View.VISIBLE);
                order_button_three.setVisibility(View.VISIBLE);
                order_button_two.setText("查看商家地址");
                order_button_two.setEnabled(true);
                order_button_two.setTextColor(getResources().getColor(R.color.color_d53625));
                order_button_two.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_white__button));
                order_button_three.setText("我已取货");
                order_button_three.setEnabled(true);
                order_button_three.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));
            }else if (item.getStatus()==40){
                order_state.setText("已完成");
                order_state.setTextColor(mContext.getResources().getColor(R.color.color_333));
                order_button_three.setVisibility(View.GONE);
                order_button_two.setVisibility(View.VISIBLE);
                order_button_one.setVisibility(View.GONE);
                order_button_two.setText("再次购买");
                order_button_two.setTextColor(getResources().getColor(R.color.color_d53625));
                order_button_two.setBackground(getResources().getDrawable(R.drawable.circle_d53625_white__button));
            }
            // Tapping the row outside the buttons opens the order detail screen, passing the order
            // id and order number as string extras.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,OrderDetailActivity.class);
                    intent.putExtra("id", String.valueOf(item.getId()));
                    intent.putExtra("orderNum", String.valueOf(item.getOrder_sn()));
                    mContext.startActivity(intent);
                }
            });
            // Dispatches on the button's current text, not on the item's status. Any label changed
            // in the branches above must be changed in these comparisons as well.
            order_button_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (order_button_two.getText().toString().equals("查看物流")){
                        wuliuInfomationDialog.show();
                        wuliuInfomationDialog.setData(item.getKuaidi_name(),item.getKuaidi_num());
                    }else if (order_button_two.getText().toString().equals("取消订单")){
                        cancelOrderDialog.show();
                        cancelOrderDialog.setOrderId(String.valueOf(item.getId()));

                    }else if (order_button_two.getText().toString().equals("    付款    ")){
                        // A new payment dialog is built for each tap, and it receives the order
                        // number only after it is shown.
                        ChoosePaywayDialog dialog = new ChoosePaywayDialog(mContext);
                        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        dialog.setOrderNum(item.getOrder_sn());
                    }else if (order_button_two.getText().toString().equals("确认收货")){
                        // tip is set before the confirmation dialog opens so the later success or
                        // failure toast names the right action.
                        tip="收货";
                        comfireReceived(String.valueOf(item.getId()));
                    }else if (order_button_two.getText().toString().equals("再次购买")){
                        // Buy again first fetches the full order detail; the reorder itself
                        // continues in getOrderDetailSuccess.
                        mvpPresenter.orderDetail(getActivity(), SharedPreferencesManager.getToken(),String.valueOf(item.getId()));
                    }else if (order_button_two.getText().toString().equals("查看商家地址")){
                       // The shop address is fetched outside the presenter, and its result is
                       // delivered through handler rather than through a view callback.
                       getShopAddress(CommonAclient.getHost(mContext) + ApiService.GET_SHOP_ADDRESS,String.valueOf(item.getId()));
                    }
                }
            });
            order_button_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (order_button_three.getText().toString().equals("提醒发货")){
                        mvpPresenter.remindSend(mContext, SharedPreferencesManager.getToken(),String.valueOf(item.getId()));
                    }else if (order_button_three.getText().toString().equals("确认收货")){
                        tip="收货";
                        comfireReceived(String.valueOf(item.getId()));
                    }else if (order_button_three.getText().toString().equals("我已取货")){
                        // Pickup is sent straight to the presenter, without the confirmation
                        // dialog that receipt goes through.
                        tip="取货";
                        mvpPresenter.comfireReceived(mContext, SharedPreferencesManager.getToken(),String.valueOf(item.getId()));

                    }
                }
            });

            order_button_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (order_button_one.getText().toString().equals("申请退款")){

                    }else if (order_button_one.getText().toString().equals("查看物流")){
                        wuliuInfomationDialog.show();
                        wuliuInfomationDialog.setData(item.getKuaidi_name(),item.getKuaidi_num());
                    }else if (order_button_one.getText().toString().equals("取消订单")){
                          cancelOrderDialog.show();
                          cancelOrderDialog.setOrderId(String.valueOf(item.getId()));
                    }
                }
            });
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets ADJUST_PAN on the host activity's window, so the soft keyboard pans the window
        // instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view. The returned unbinder is kept so
        // those fields can be released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_all_order,container,false);
    }

    @Override
    protected void processLogic() {

    }



    @Override
    protected void bindViews(View view) {
        // The dialogs and the adapter are created once per view and shared by the handlers of
        // every row. The adapter starts empty and is filled by getOrderListSuccess.
        cancelOrderDialog = new CancelOrderDialog(mContext,this);
        // requestWindowFeature has to run before the dialog's content is added, so it is called
        // here, ahead of any show.
        cancelOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelOrderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        orderAdapter = new OrderAdapter();
        order_list.setAdapter(orderAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_list.setLayoutManager(linearLayoutManager);
        wuliuInfomationDialog = new WuliuInfomationDialog(mContext);
        wuliuInfomationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wuliuInfomationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so every return to this fragment reloads page 1
        // and replaces any pages loaded earlier.
        order_smartRefresh.autoRefresh();
    }
    @Override
    protected void setListener() {
        order_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page before the request makes getOrderListSuccess replace the rows
                // instead of appending to them.
                page=1;
                mvpPresenter.getOrderList(getActivity(), SharedPreferencesManager.getToken(),"", String.valueOf(page));
            }
        });
        order_smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the response arrives and is lowered again in
                // getOrderListFailed if the request fails.
                page++;
                mvpPresenter.getOrderList(getActivity(), SharedPreferencesManager.getToken(),"", String.valueOf(page));
            }
        });
    }

    @Override
    public void getOrderListSuccess(String value) {
        // Both indicators are stopped, because the same callback serves refresh and load more.
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        // A non-200 code only toasts the message. The list is touched only when the code is 200
        // and data is non-null.
        allOrder=gson.fromJson(value,AllOrderBean.class);
        if (allOrder.getCode()==200){
            if (allOrder.getData()!=null){
                // For example, after two load-mores page is 3, so the third page's rows are
                // appended. Only page 1, reached through refresh, replaces the list.
                if (page==1){
                    CommonUtil.setListData(orderAdapter,true,allOrder.getData(),0,20,3);
                }else {
                    CommonUtil.setListData(orderAdapter,false,allOrder.getData(),0,20,3);
                }
            }
        }else {
            ToastUtils.showToast(allOrder.getMsg());
        }
    }

    @Override
    public void getOrderListFailed() {
        // For example, a load more from page 2 sets page to 3; if it fails, page returns to 2 and
        // the next load more asks for 3 again. A failed refresh leaves page at 1.
        if (page>1) page--;
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        ToastUtils.showToast("获取订单列表失败");

    }

    @Override
    public void comfireReceiveSuccess(String value) {
        result=gson.fromJson(value,CommentResult.class);
        if (result.getCode()==200){
            ToastUtils.showToast("已确认"+tip);
            // Refreshing after success makes the row show its new status.
            order_smartRefresh.autoRefresh();
        }else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void comfireReceiveFailed() {
        ToastUtils.showToast("确认"+tip+"失败");
    }

    @Override
    public void deleteOrderSuccess(String value) {
        result=gson.fromJson(value,CommentResult.class);
        if (result.getCode()==200){
            ToastUtils.showToast("取消成功");
            // The list is reloaded so the cancelled order shows its new status.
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
    public void remindSendSuccess(String value) {
        result=gson.fromJson(value,CommentResult.class);
        if (result.getCode()==200){
            ToastUtils.showToast("已提醒商家");
        }else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void remindSendFailed() {
        ToastUtils.showToast("提醒商家发货失败");

    }



    /**
     * Turns the old order's products into checkout entries and opens CommitOrderActivity with
     * them, which is how buy again completes. Nothing happens when data or the product list is
     * null.
     */
    @Override
    public void getOrderDetailSuccess(String value) {
        orderDetail=gson.fromJson(value,OrderDetailBean.class);
        if (orderDetail.getCode()==200){
            if (orderDetail.getData()!=null){
                if (orderDetail.getData().getOrder_product()!=null){
                    Intent intent = new Intent();
                    ShoppingCarBean shoppingCarBean = new ShoppingCarBean();
                    List<ShoppingCarBean.DataBean> dataBeans=new ArrayList<ShoppingCarBean.DataBean>();
                    for (int i=0;i <orderDetail.getData().getOrder_product().size();i++){
                        ShoppingCarBean.DataBean dataBean = new ShoppingCarBean.DataBean();
                        dataBean.setNum(orderDetail.getData().getOrder_product().get(i).getNum());
                        dataBean.setGid(orderDetail.getData().getOrder_product().get(i).getGid());
                        dataBean.setPhoto(orderDetail.getData().getOrder_product().get(i).getImg());
                        dataBean.setShuxing(orderDetail.getData().getOrder_product().get(i).getShuxing());
                        dataBean.setSid(orderDetail.getData().getOrder_product().get(i).getSid());
                        dataBean.setTitle(orderDetail.getData().getOrder_product().get(i).getName());
                        dataBean.setPrice(orderDetail.getData().getOrder_product().get(i).getPrice());
                        // These entries come from the order rather than from the cart. Each one
                        // carries cart id 0 and is preselected.
                        dataBean.setCartid(0);
                        dataBean.setSelect(true);
                        dataBeans.add(dataBean);
                    }
                    shoppingCarBean.setData(dataBeans);
                    intent.setClass(mContext, CommitOrderActivity.class);
                    intent.putExtra("selectShoppingCar",shoppingCarBean);
                    // total is the old order's price. num counts product lines, not quantities:
                    // two products bought 3 and 1 times give num "2".
                    intent.putExtra("total", orderDetail.getData().getPrice());
                    intent.putExtra("num", dataBeans.size() + "");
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
    /**
     * Receives the id that was given to the dialog through setOrderId and sends the delete
     * request, whose result arrives in deleteOrderSuccess or deleteOrderFailed.
     */
    @Override
    public void comfireCancelOrder(String orderId) {
        mvpPresenter.deleteOrder(getActivity(), SharedPreferencesManager.getToken(),String.valueOf(orderId));
    }

    /**
     * Asks the user to confirm receipt of the order with this id. Only the right-hand 确认 button
     * sends the request; the left one just dismisses. Callers set tip beforehand so the result
     * toast is worded correctly.
     */
    private void comfireReceived(String id){
        NormalDialog dialog = new NormalDialog(getActivity());
        dialog.content("是否确认已收货？")
                .style(1)
                .titleTextSize(20)
                .titleTextColor(getResources().getColor(R.color.color_333))
                .contentTextColor(getResources().getColor(R.color.color_999))
                .btnTextColor(getResources().getColor(R.color.color_666),getResources().getColor(R.color.color_d53625))
                .btnText("取消", "确认"
                );
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        mvpPresenter.comfireReceived(mContext, SharedPreferencesManager.getToken(),id);
                    }
                });
    }

    /**
     * Posts the token and order id as a form to url asynchronously, building a new OkHttpClient
     * for each call. OkHttp callbacks run off the main thread, so the body is stored in res and
     * the handler is signalled with 1 for a response or 2 for a network failure.
     */
    public void getShopAddress(String url,String orderId){
        OkHttpClient okHttpClient = new OkHttpClient();
        final FormBody formBody = new FormBody.Builder().add("token", SharedPreferencesManager.getToken())
                .add("id",orderId)
                .build();
        Request request = new Request.Builder().url(url).post(formBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(2);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                res = response.body().string();
                Logger.e("商家地址："+res);
                handler.sendEmptyMessage(1);
            }
        });
    }
    /**
     * Runs on the looper of the thread that constructs the fragment and turns getShopAddress
     * signals into UI. Messages are dropped once the activity is gone or finishing.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity()==null || getActivity().isFinishing()){
                return;
            }
            if (msg.what==2){
                ToastUtils.showToast("获取商家地址失败");
            }
            if (msg.what==1){
                address = gson.fromJson(res, ShopAddressBean.class);
                if (address.getCode()==200){
                    // The dialog is created on the first successful response and reused
                    // afterwards, so its window setup runs only once, before its first show.
                    if (addressDialog==null){
                        addressDialog = new StoreAddressDialog(getActivity());
                        addressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                        addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    }
                    addressDialog.show();
                    addressDialog.setData(address);
                }else {
                    ToastUtils.showToast(address.getMsg());
                }
            }
        }
    };

}
