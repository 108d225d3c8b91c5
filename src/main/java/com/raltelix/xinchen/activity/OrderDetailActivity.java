/*
 * Shows the details of one order, identified by the "id" intent extra, and lets the user act on it
 * according to its status. processLogic asks the presenter for the order, and the presenter
 * answers through getOrderDetailSuccess. That method parses the JSON into orderDetail, which then
 * drives the status header, the action buttons, the address or store block, the price rows and the
 * product list. onViewClicked chooses each button's action by the button's current label text.
 * Most actions go back through the presenter, whose callbacks show a toast and usually close the
 * screen. A scroll listener cross-fades between the floating back button and the top title bar.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.OrderDetailBean;
import com.raltelix.xinchen.bean.ShopAddressBean;
import com.raltelix.xinchen.bean.ShoppingCarBean;
import com.raltelix.xinchen.customview.CancelOrderDialog;
import com.raltelix.xinchen.customview.ChoosePaywayDialog;
import com.raltelix.xinchen.customview.CustomRoundAngleImageView;
import com.raltelix.xinchen.customview.MyScrollView;
import com.raltelix.xinchen.customview.StoreAddressDialog;
import com.raltelix.xinchen.customview.WuliuInfomationDialog;
import com.raltelix.xinchen.presenter.OrderDetailPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.ScreenUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.OrderDetailVew;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情界面
 */

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailVew, CancelOrderDialog.ComfireCancelOrderListener, MyScrollView.OnScrollListener {

    @BindView(R.id.commodity_detail_top_title_title)
    TextView commodity_detail_top_title_title;
    /**
     * Top title bar, hidden at first and faded in by onScroll as the page scrolls down.
     */
    @BindView(R.id.commodity_detail_top_title_layout)
    LinearLayout commodity_detail_top_title_layout;
    @BindView(R.id.receive_layout)
    LinearLayout receive_layout;
    @BindView(R.id.clinch_layout)
    LinearLayout clinch_layout;
    @BindView(R.id.kuandi_layout)
    LinearLayout kuandi_layout;
    @BindView(R.id.send_layout)
    LinearLayout  send_layout;
    @BindView(R.id.wuliu_infomation_layout)
    LinearLayout wuliu_infomation_layout;
    @BindView(R.id.wuliu_info)
    TextView wuliu_info;
    @BindView(R.id.order_detail_title)
    TextView order_detail_title;
    @BindView(R.id.order_detail_commodity)
    RecyclerView order_detail_commodity;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.order_create_time)
    TextView order_create_time;
    @BindView(R.id.order_pay_time)
    TextView order_pay_time;
    @BindView(R.id.order_commodity_pay_way)
    TextView order_commodity_pay_way;
    @BindView(R.id.order_commodity_total_price)
    TextView order_commodity_total_price;
    @BindView(R.id.order_commodity_freight)
    TextView order_commodity_freight;
    @BindView(R.id.order_total)
    TextView order_total;
    @BindView(R.id.order_button_three)
    TextView order_button_three;
    @BindView(R.id.order_button_two)
    TextView order_button_two;
    @BindView(R.id.order_button_one)
    TextView order_button_one;
    private int type;
    @BindView(R.id.order_detail_top_bg)
    RelativeLayout order_detail_top_bg;
    @BindView(R.id.order_detail_state_icon)
    ImageView order_detail_state_icon;
    @BindView(R.id.order_detail_state)
    TextView order_detail_state;
    /**
     * Background of the floating back button; onScroll fades it out while the title bar fades in.
     */
    @BindView(R.id.order_detail_back_bg)
    FrameLayout order_detail_back_bg;
    @BindView(R.id.order_detail_scorll)
    MyScrollView order_detail_scorll;
    @BindView(R.id.kuandi_number)
    TextView kuandi_number;
    @BindView(R.id.clinch_time)
    TextView clinch_time;
    @BindView(R.id.send_time)
    TextView  send_time;
    @BindView(R.id.store_layout)
    LinearLayout store_layout;
    @BindView(R.id.receive_name_phone)
    TextView receive_name_phone;
    @BindView(R.id.store_name)
    TextView store_name;
    /**
     * Bound to the store_time view, and filled with the highlighted business-hours sentence for
     * pickup orders (status 25).
     */
    @BindView(R.id.store_time)
    TextView store_address;
    @BindView(R.id.receive_address)
    TextView receive_address;
    @BindView(R.id.store_mobile)
    TextView store_mobile;
    /**
     * Payment info block, hidden for unpaid orders (status 10).
     */
    @BindView(R.id.order_pay_layout)
    LinearLayout order_pay_layout;
    private String orderId;
    private String shouldPayPrice;

    /**
     * Store address for the pickup dialog, built from orderDetail on the first tap of store_layout
     * and reused on later taps.
     */
    ShopAddressBean address;
    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }


    @Override
    protected void loadViewLayout() {
        // Reads the intent extras before the layout is set; orderId is what processLogic later
        // sends to the presenter, and orderNum is what the pay dialog receives.
        type = getIntent().getIntExtra("type",0);
        orderId = getIntent().getStringExtra("id");
        orderNum = getIntent().getStringExtra("orderNum");
        // Clears the shared static flag on ChoosePaywayDialog each time this screen opens, so an
        // earlier screen's value does not carry over into a payment started here.
        ChoosePaywayDialog.isCommitOrder = false;
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // content.
        ButterKnife.bind(this);
    }


    @Override
    protected void bindViews() {
       loadView();
        // On screens without a notch, the back button background is pushed down by the status bar
        // height so the system bar does not cover it.
        if (!ScreenUtils.hasNotchScreen(this)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) order_detail_back_bg.getLayoutParams();
            params.setMargins(0, CommonUtil.getStatusBarHeight(this), 0, 0);
        }
        // The inner title starts fully transparent.
        order_detail_title.setAlpha(0);
    }


    /**
     * Created lazily on the first store_layout tap and then reused.
     */
    StoreAddressDialog addressDialog;
    public void loadView(){
        commodity_detail_top_title_title.setText("");
        // A single logistics dialog is created here and shared by the logistics row and by both
        // buttons' "view logistics" branches.
        wuliuInfomationDialog = new WuliuInfomationDialog(this);
        wuliuInfomationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wuliuInfomationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter starts empty and is filled only once getOrderDetailSuccess has a product
        // list.
        commodityAdapter = new OrderDetailCommodityAdapter();
        order_detail_commodity.setAdapter(commodityAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        order_detail_commodity.setLayoutManager(manager);

        // The network result arrives asynchronously in getOrderDetailSuccess or
        // getOrderDetailFailed.
        mvpPresenter.orderDetail(this, SharedPreferencesManager.getToken(),
                String.valueOf(orderId));

    }

    @Override
    protected void setListener() {
        order_detail_scorll.setOnScrollListener(this);
    }


    @Override
    public void onScroll(int scrollY) {
        Logger.e("----scrollY-----" + scrollY);
        // At the top of the page (scrollY zero or less) the title bar is hidden, the back button
        // background is opaque and the status bar gets its non-scrolled colour.
        if (scrollY <= 0) {
            StatusBarUtil.setColor(this, false);
            commodity_detail_top_title_layout.setAlpha(0);
            order_detail_back_bg.setAlpha(1);
        } else if (scrollY < 100) {
            // Locale.US forces a dot as the decimal separator, so Float.parseFloat can read the
            // formatted text in any device locale.
            DecimalFormat df = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
            float alpha = 1 - Float.parseFloat(df.format(scrollY / 100.00f));
            commodity_detail_top_title_layout.setAlpha(Float.parseFloat(df.format(scrollY / 100.00f)));
            order_detail_back_bg.setAlpha(alpha);
        } else {
            StatusBarUtil.setColor(this, true);
            commodity_detail_top_title_layout.setAlpha(1);
            order_detail_back_bg.setAlpha(0);
        }

    }

    /**
     * Sets the header through setOrderState, then shows and labels the action buttons for the
     * status code. The label texts set here are the exact strings onViewClicked compares against,
     * so changing a label also changes which branch a tap runs. Statuses 30 and 40 read
     * orderDetail, so this must run after getOrderDetailSuccess has assigned it.
     */
    public void setViewData(int back, int status, int vip) {
        order_detail_state_icon.setVisibility(View.VISIBLE);
            setOrderState(status);
            // Unpaid: the grey left button cancels the order and the red middle button pays. The
            // spaces around the pay label are part of the string matched in onViewClicked.
            if (status == 10) {
                order_button_one.setVisibility(View.VISIBLE);
                order_button_two.setVisibility(View.VISIBLE);
                order_pay_layout.setVisibility(View.GONE);
                order_button_one.setText("取消订单");
                order_button_one.setBackground(mContext.getResources().getDrawable(R.drawable.circle_c5c5c5_button));
                order_button_two.setText("    付款    ");
                order_button_two.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));
            } else if (status == 20) {
                order_button_one.setVisibility(View.GONE);
                order_button_two.setVisibility(View.VISIBLE);
                order_button_three.setVisibility(View.GONE);
                order_button_two.setText("提醒发货");
                order_button_two.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));
            } else if (status == 30) {
                order_button_one.setVisibility(View.GONE);
                order_button_two.setVisibility(View.GONE);
                order_button_three.setVisibility(View.VISIBLE);
                kuandi_layout.setVisibility(View.VISIBLE);
                send_layout.setVisibility(View.VISIBLE);
                kuandi_number.setText(orderDetail.getData().getKuaidi_num());
                send_time.setText(orderDetail.getData().getFhtime());
                order_button_three.setText("确认收货");
                order_button_three.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));
            } else if (status == 25) {
                order_button_one.setVisibility(View.GONE);
                order_button_two.setVisibility(View.GONE);
                order_button_three.setVisibility(View.VISIBLE);
                store_layout.setVisibility(View.VISIBLE);
                receive_layout.setVisibility(View.GONE);
                order_button_three.setText("我已取货");
                order_button_three.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));
            } else if (status == 40) {
                order_button_one.setVisibility(View.GONE);
                order_button_two.setVisibility(View.GONE);
                order_button_three.setVisibility(View.VISIBLE);
                clinch_layout.setVisibility(View.VISIBLE);
                // The tracking row appears only when a tracking number exists, since a completed
                // order need not have been shipped by courier.
                if (orderDetail.getData().getKuaidi_num() != null) {
                    kuandi_number.setText(orderDetail.getData().getKuaidi_num());
                    kuandi_layout.setVisibility(View.VISIBLE);
                }
                // The ship-time row is shown only for a non-null, non-empty ship time.
                if (orderDetail.getData().getFhtime() != null && !orderDetail.getData().getFhtime().equals("")) {
                    send_layout.setVisibility(View.VISIBLE);
                    send_time.setText(orderDetail.getData().getFhtime());
                }
                clinch_time.setText(orderDetail.getData().getShtime());
                order_button_three.setText("再次购买");
                order_button_three.setTextColor(getResources().getColor(R.color.color_d53625));
                order_button_three.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_white__button));
            }
    }


    /**
     * Sets the status icon, the status text in both the header and the top title bar, and the
     * header background for status codes 10, 20, 30, 25 and 40. Any other code leaves all of them
     * unchanged.
     */
    public void setOrderState(int state) {
        if (state == 10) {
            order_detail_state_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dfkdetail_icon_dfk));
            order_detail_state.setText("等待买家付款");
            commodity_detail_top_title_title.setText("等待买家付款");
            order_detail_top_bg.setBackground(getResources().getDrawable(R.mipmap.dfkdetail_bg));
        } else if (state == 20) {
            order_detail_state_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dfhdetail_icon_dfh));
            order_detail_state.setText("等待卖家发货");
            commodity_detail_top_title_title.setText("等待卖家发货");
            order_detail_top_bg.setBackground(getResources().getDrawable(R.mipmap.dfhdetail_bg));
        } else if (state == 30) {
            order_detail_state_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dshdetail_icon_dsh));
            order_detail_state.setText("卖家已发货");
            commodity_detail_top_title_title.setText("卖家已发货");
            order_detail_top_bg.setBackground(getResources().getDrawable(R.mipmap.dshdetail_bg));
        } else if (state == 25) {
            // Pickup orders reuse the shipped-state background but have their own icon.
            order_detail_state_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dshdetail_icon_dqh));
            order_detail_state.setText("等待买家取货");
            commodity_detail_top_title_title.setText("等待买家取货");
            order_detail_top_bg.setBackground(getResources().getDrawable(R.mipmap.dshdetail_bg));
        } else if (state == 40) {
            order_detail_state_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ywcdetail_icon_ywc));
            order_detail_state.setText("订单已完成");
            commodity_detail_top_title_title.setText("订单已完成");
            order_detail_top_bg.setBackground(getResources().getDrawable(R.mipmap.ywcdetail_bg));
        }
    }


    /**
     * Handles every bound click. The action buttons are told apart by their current label text
     * rather than by status, so one button can carry different actions.
     */
    @OnClick({R.id.store_layout,R.id.wuliu_infomation_layout,R.id.commodity_detail_top_title_back,R.id.order_detail_back, R.id.order_button_three, R.id.order_button_two, R.id.order_button_one})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.store_layout:
                // The store dialog is created once with a transparent, untitled window and is
                // shown again on later taps.
                if(addressDialog==null) {
                    addressDialog = new StoreAddressDialog(this);
                    addressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                addressDialog.show();
                // Builds the address bean from the order's own store fields (tel, address, hours,
                // name, shop id), which getOrderDetailSuccess must already have loaded.
                if(address==null){
                    address = new ShopAddressBean();
                    ShopAddressBean.DataBean bean = new ShopAddressBean.DataBean();
                    bean.setTel(orderDetail.getData().getTel());
                    bean.setAddress(orderDetail.getData().getAddress());
                    bean.setEnd_time(orderDetail.getData().getEnd_time());
                    bean.setStart_time(orderDetail.getData().getStart_time());
                    bean.setName(orderDetail.getData().getName());
                    bean.setShopid(orderDetail.getData().getShopid());
                    address.setData(bean);
                }
                addressDialog.setData(address);
                break;
            case R.id.order_detail_back:
                finish();
                break;
            case R.id.commodity_detail_top_title_back:
                finish();
                break;
            case R.id.wuliu_infomation_layout:
                // Fills the logistics dialog with the courier name and tracking number from the
                // loaded order.
                wuliuInfomationDialog.show();
                wuliuInfomationDialog.setData(orderDetail.getData().getKuaidi_name(),orderDetail.getData().getKuaidi_num());
                break;
            case R.id.order_button_one:
                // Cancelling opens CancelOrderDialog with this activity as its listener;
                // confirming there calls comfireCancelOrder.
                if (order_button_one.getText().toString().equals("取消订单")) {
                    CancelOrderDialog dialog = new CancelOrderDialog(this, this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.show();
                    dialog.setOrderId(orderId);
                }
                if(order_button_one.getText().toString().equals("查看物流")){
                    wuliuInfomationDialog.show();
                    wuliuInfomationDialog.setData(orderDetail.getData().getKuaidi_name(),orderDetail.getData().getKuaidi_num());
                }
                break;
            case R.id.order_button_two:
                // Paying opens the pay-way dialog with the order number from the intent, not the
                // order id.
                if (order_button_two.getText().toString().equals("    付款    ")) {
                    ChoosePaywayDialog dialog = new ChoosePaywayDialog(mContext);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.setOrderNum(orderNum);
                }
                // Sets tip before confirming, so the success and failure toasts read as receipt
                // rather than pickup.
                if (order_button_two.getText().toString().equals("确认收货")) {
                    tip="收货";
                    comfireReceived(String.valueOf(orderId));
                }
                // Sends a ship reminder; the reply arrives in remindSendSuccess or
                // remindSendFailed.
                if (order_button_two.getText().toString().equals("提醒发货")) {
                    mvpPresenter.remindSend(mContext, SharedPreferencesManager.getToken(), String.valueOf(orderId));
                }
                if(order_button_two.getText().toString().equals("查看物流")){
                    wuliuInfomationDialog.show();
                    wuliuInfomationDialog.setData(orderDetail.getData().getKuaidi_name(),orderDetail.getData().getKuaidi_num());
                }
                break;
            case R.id.order_button_three:
                // Confirming receipt goes through a confirmation dialog first, in comfireReceived.
                if (order_button_three.getText().toString().equals("确认收货")) {
                    tip="收货";
                    comfireReceived(String.valueOf(orderId));
                }
                // Confirming pickup calls the presenter directly without a confirmation dialog,
                // after setting tip for the toasts.
                if (order_button_three.getText().toString().equals("我已取货")) {
                    tip="取货";
                    mvpPresenter.comfireReceived(mContext, SharedPreferencesManager.getToken(), String.valueOf(orderId));
                }
                if(order_button_three.getText().toString().equals("再次购买")){
                    // A repeat purchase copies each ordered product into a shopping-cart bean and
                    // opens the order confirmation screen; nothing happens when the product list
                    // is null.
                    if(orderDetail.getData().getOrder_product()!=null){
                        Intent intent = new Intent();
                        ShoppingCarBean bean = new ShoppingCarBean();
                        List<ShoppingCarBean.DataBean> list=new ArrayList<>();
                        for(int i = 0;i<orderDetail.getData().getOrder_product().size();i++){
                            ShoppingCarBean.DataBean dataBean = new ShoppingCarBean.DataBean();
                            dataBean.setNum(orderDetail.getData().getOrder_product().get(i).getNum());
                            dataBean.setGid(orderDetail.getData().getOrder_product().get(i).getGid());
                            dataBean.setPhoto(orderDetail.getData().getOrder_product().get(i).getImg());
                            dataBean.setShuxing(orderDetail.getData().getOrder_product().get(i).getShuxing());
                            dataBean.setSid(orderDetail.getData().getOrder_product().get(i).getSid());
                            dataBean.setTitle(orderDetail.getData().getOrder_product().get(i).getName());
                            dataBean.setPrice(orderDetail.getData().getOrder_product().get(i).getPrice());
                            // The original price field gets the same order price, because the
                            // order data holds no separate original price.
                            dataBean.setPrice_y(orderDetail.getData().getOrder_product().get(i).getPrice());
                            // Cart id 0 and selected true mark each line as a selected item that
                            // did not come from the cart.
                            dataBean.setCartid(0);
                            dataBean.setSelect(true);
                            list.add(dataBean);
                        }
                        bean.setData(list);
                        intent.setClass(mContext, CommitOrderActivity.class);
                        intent.putExtra("selectShoppingCar",bean);
                        // The total passed on is the whole order's price as returned by the
                        // server, not a recomputed sum.
                        intent.putExtra("total", orderDetail.getData().getPrice());
                        // "num" is the number of product lines, not the summed quantities. For
                        // example, two lines with quantities 3 and 1 pass "2".
                        intent.putExtra("num", list.size() + "");
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    /**
     * Parsed order detail, set on every successful load and read by the click handlers and
     * setViewData.
     */
    private OrderDetailBean orderDetail;
    private Gson gson = new Gson();
    OrderDetailCommodityAdapter commodityAdapter;
    private String orderNum;

    /**
     * Parses the reply. Only code 200 with non-null data fills the screen; any other code shows
     * the server's message as a toast.
     */
    @Override
    public void getOrderDetailSuccess(String result) {
        Logger.e("---订单详情--" + result);
        orderDetail = gson.fromJson(result, OrderDetailBean.class);
        if (orderDetail.getCode() == 200) {
            if (orderDetail.getData() != null) {
                // setViewData runs first, so the status-specific rows are visible before the
                // address and price fields are filled.
                setViewData(orderDetail.getData().getBack(), orderDetail.getData().getStatus(), orderDetail.getData().getIs_vip());
                // For non-pickup orders, name and tel are the recipient. For pickup orders (status
                // 25), the same fields hold the store's name and phone.
                if(orderDetail.getData().getStatus()!=25){
                    receive_name_phone.setText(orderDetail.getData().getName()+"        "+orderDetail.getData().getTel());
                    // The address line is city plus a space, then the street address. Either part
                    // is skipped when it is null, and a null city leaves only the street address.
                    if(orderDetail.getData().getCity()!=null){
                        receive_address.setText(orderDetail.getData().getCity()+" ");
                    }
                    if(orderDetail.getData().getAddress()!=null){
                        receive_address.setText(receive_address.getText().toString()+orderDetail.getData().getAddress());
                    }
                }else{
                    store_name.setText(orderDetail.getData().getName());
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The highlight length covers the start time, the dash and the end time. The
                    // prefix before them is 7 characters long, so the span starts at index 7. For
                    // example, hours 09:00 and 21:00 give 5+5+1 = 11, so characters 7 to 18 are
                    // coloured.
                    int length = orderDetail.getData().getStart_time().length()+orderDetail.getData().getEnd_time().length()+1;
                    builder.append("请您在营业时间"+orderDetail.getData().getStart_time()+"-"+orderDetail.getData().getEnd_time()+"之间内前往领取");
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FE875D")),7,length+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    store_address.setText(builder);
                    store_mobile.setText("商家电话："+orderDetail.getData().getTel());
                }
                shouldPayPrice = orderDetail.getData().getPrice();
                // The goods total goes through Double parsing, so trailing zeros are lost: "12.50"
                // is shown as "￥12.5". The grand total below shows the raw string "￥12.50".
                order_commodity_total_price.setText("￥" + String.valueOf(Double.parseDouble(orderDetail.getData().getPrice())));
                // With no postage remark, freight is shown as zero.
                if (orderDetail.getData().getPost_remark() == null) {
                    order_commodity_freight.setText("￥0.00");
                } else {
                    order_commodity_freight.setText("￥" + orderDetail.getData().getPost_remark());
                }
                order_total.setText("￥" + orderDetail.getData().getPrice());
                order_number.setText("" + orderDetail.getData().getOrder_sn());
                order_create_time.setText("" + orderDetail.getData().getAddtime());
                order_pay_time.setText("" + orderDetail.getData().getZftime());
                order_commodity_pay_way.setText(getPayWay(orderDetail.getData().getFlag()));
                if (orderDetail.getData().getOrder_product() != null) {
                    // Loads the product rows into the adapter through the shared list helper.
                    CommonUtil.setListData(commodityAdapter, true, orderDetail.getData().getOrder_product(), 0, 20, 3);
                }
            }
        } else {
            ToastUtils.showToast(orderDetail.getMsg());
        }
    }

    /**
     * Shows a two-button confirm dialog. Cancel only dismisses it; confirm dismisses it and asks
     * the presenter to mark order id as received.
     */
    private void comfireReceived(String id) {
        NormalDialog dialog = new NormalDialog(OrderDetailActivity.this);
        dialog.content("是否确认已收货？")
                .style(1)
                .titleTextSize(20)
                .titleTextColor(getResources().getColor(R.color.color_333))
                .contentTextColor(getResources().getColor(R.color.color_999))
                .btnTextColor(getResources().getColor(R.color.color_666),getResources().getColor(R.color.color_d53625))
                .btnText("取消", "确认")
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The result arrives in comfireReceiveSuccess or comfireReceiveFailed, which use
                // the tip set by the caller.
                mvpPresenter.comfireReceived(mContext, SharedPreferencesManager.getToken(), id);
            }
        });
    }

    @Override
    public void getOrderDetailFailed() {
        ToastUtils.showToast("获取订单详情失败");
    }

    @Override
    public void deleteOrderSuccess(String result) {
        // On code 200 the cancellation is reported and the screen closes; otherwise the server's
        // message is shown.
        CommentResult commentResult = new Gson().fromJson(result, CommentResult.class);
        if (commentResult.getCode() == 200) {
            ToastUtils.showToast("取消成功");
            finish();
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    /**
     * Action word ("收货" receive or "取货" pickup) set just before a confirm request, and inserted
     * into the success and failure toasts.
     */
    private String tip;
    /**
     * Last parsed reply, shared by the remind and confirm callbacks.
     */
    CommentResult result;
    @Override
    public void remindSendSuccess(String result) {
        this.result = gson.fromJson(result, CommentResult.class);
        if (this.result.getCode() == 200) {
            ToastUtils.showToast("已提醒商家");
        } else {
            ToastUtils.showToast(this.result.getMsg());
        }
    }

    @Override
    public void remindSendFailed() {
        ToastUtils.showToast("提醒商家发货失败");
    }


    @Override
    public void comfireReceiveSuccess(String result) {
        this.result = gson.fromJson(result, CommentResult.class);
        if (this.result.getCode() == 200) {
            // On success the toast includes tip and the screen closes, because the order has moved
            // to a new status.
            ToastUtils.showToast("已确认"+tip);
            finish();
        } else {
            ToastUtils.showToast(this.result.getMsg());
        }
    }

    WuliuInfomationDialog wuliuInfomationDialog;
    @Override
    public void comfireReceiveFailed() {
        ToastUtils.showToast("确认"+tip+"失败");
    }

    /**
     * Called by CancelOrderDialog with the id it was given in onViewClicked, which starts the
     * delete request.
     */
    @Override
    public void comfireCancelOrder(String orderId) {
        mvpPresenter.deleteOrder(this, SharedPreferencesManager.getToken(), String.valueOf(orderId));
    }


    @Override
    public void cancelRefundSuccess(String result) {

    }
    @Override
    public void deleteOrderFailed() {

    }

    @Override
    public void cancelRefundFailed() {

    }


    /**
     * Maps the payment flag to its label: 0 is unpaid, 1 and 2 are the two payment channels, and
     * any other value gives an empty string.
     */
    public String getPayWay(int id) {
        if (id == 0) {
            return "未支付";
        } else if (id == 1) {
            return "支付宝";
        } else if (id == 2) {
            return "微信";
        } else {
            return "";
        }
    }


    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Product list adapter. Each row shows the product's image, name, attribute text, quantity and
     * a line total.
     */
    public class OrderDetailCommodityAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderProductBean, BaseViewHolder> {

        public OrderDetailCommodityAdapter() {
            // Starts with an empty list that is filled from getOrderDetailSuccess.
            super(R.layout.item_order_detail_commodity, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.OrderProductBean item) {
            TextView commodityTitle = helper.itemView.findViewById(R.id.order_detail_commodity_title);
            TextView commodityPrice = helper.itemView.findViewById(R.id.order_commodity_price);
            TextView total = helper.itemView.findViewById(R.id.order_commodity_total);
            TextView spec = helper.itemView.findViewById(R.id.order_detail_commodity_spec);
            TextView number = helper.itemView.findViewById(R.id.order_detail_commodity_number);
            CustomRoundAngleImageView img = helper.itemView.findViewById(R.id.order_commodity_img);

            ImageLoader.defaultWith(mContext, item.getImg(), img);
            commodityTitle.setText(item.getName());
            spec.setText(item.getShuxing());
            number.setText("× " + item.getNum());
            // The line total is quantity times the parsed unit price, printed as a double. For
            // example, quantity 2 at price "10.5" shows "共2件  合计：￥21.0".
            total.setText("共" + item.getNum() + "件  合计：￥" + item.getNum() * Double.parseDouble(item.getPrice()));

        }
    }
}
