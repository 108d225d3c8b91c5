/*
 * Checkout screen that turns the cart items passed in by the caller into an order. It shows the
 * selected items with their totals and lets the user choose home delivery (type "1") or in-store
 * pickup (type "2"). It then submits through the presenter and opens the payment dialog with the
 * returned order id and number. Data arrives as a chain of callbacks: processLogic asks for the
 * default address, whose callbacks ask for the default shop, whose callbacks ask for the shop
 * list. The receiver and shop fields are filled by those responses, by the address picker's result
 * or by the shop dialog, and the commit click reads whichever set matches the current type.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.AllAddressBean;
import com.raltelix.xinchen.bean.CommitDataBean;
import com.raltelix.xinchen.bean.CommitOrderBean;
import com.raltelix.xinchen.bean.DefaultAddressBean;
import com.raltelix.xinchen.bean.DefaultShopBean;
import com.raltelix.xinchen.bean.ShopListBean;
import com.raltelix.xinchen.bean.ShoppingCarBean;
import com.raltelix.xinchen.customview.ChoosePaywayDialog;
import com.raltelix.xinchen.customview.ChooseStoreDialog;
import com.raltelix.xinchen.inter.OnShopClickListener;
import com.raltelix.xinchen.presenter.CommitOrderPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.CommitOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receiving each response as a JSON string or a failure call. It
 * also acts as the listener that ChooseStoreDialog calls when a shop is picked.
 */
public class CommitOrderActivity extends BaseMvpActivity<CommitOrderPresenter> implements CommitOrderView, OnShopClickListener {

    @BindView(R.id.commit_order_titleBar)
    EasyTitleBar commit_order_titleBar;
    @BindView(R.id.pay_commodity_list)
    RecyclerView pay_commodity_list;
    @BindView(R.id.choose_address)
    LinearLayout choose_address;
    @BindView(R.id.receive_name_phone)
    TextView receive_name_phone;
    @BindView(R.id.receive_address)
    TextView receive_address;
    @BindView(R.id.already_choose_address)
    LinearLayout already_choose_address;
    @BindView(R.id.order_commodity_total_number)
    TextView order_commodity_total_number;
    @BindView(R.id.order_commodity_total_price)
    TextView order_commodity_total_price;
    @BindView(R.id.order_commodity_yunfei)
    TextView order_commodity_yunfei;
    @BindView(R.id.should_pay_total_price)
    TextView should_pay_total_price;
    @BindView(R.id.order_leave_message)
    EditText order_leave_message;
    @BindView(R.id.delivery_home)
    TextView delivery_home;
    @BindView(R.id.to_shop_take)
    TextView to_shop_take;
    @BindView(R.id.choose_shop)
    LinearLayout choose_shop;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_content)
    TextView shop_content;
    @BindView(R.id.shop_phone)
    TextView shop_phone;
    @BindView(R.id.to_shop_take_layout)
    LinearLayout to_shop_take_layout;

    private DefaultAddressBean defaultAddress;
    /**
     * Item count from the "num" intent extra; it is only shown as text, never parsed.
     */
    private String num;
    /**
     * Price string from the "total" intent extra. It is parsed with Double.parseDouble both on
     * load and on commit, so a missing or non-numeric extra throws at those points.
     */
    private String total;
    private String orderId;
    private String orderNum;
    DefaultShopBean defaultShop;
    ShopListBean shopList;

    /**
     * The address picker is started with 101, and onActivityResult accepts its answer only if it
     * also returns result code 102.
     */
    public final int addressRequestCode = 101;
    public final int addressResultCode = 102;
    /**
     * Static, so the value read from the intent is shared by every instance of this screen rather
     * than held per instance.
     */
    public static boolean refreshShoppingCar = false;
    /**
     * One Intent reused by both address views; putExtra on the same key overwrites, so repeated
     * taps do not pile up extras.
     */
    Intent intent = new Intent();
    private ShoppingCarBean selectShoppingCar;
    List<ShoppingCarBean.DataBean> selectData;
    CommodityAdapter adapter;
    ChooseStoreDialog dialog;
    ChoosePaywayDialog choosePaywayDialog;
    /**
     * The shipping fee, the running sums and shouldPayPrice are computed here, but the labels and
     * the submitted amount are built from total instead.
     */
    private double totalYunfei = 0.00;
    private double totalPrice = 0.00;
    private int totalNumber = 0;
    private double shouldPayPrice = 0.00;
    private Gson gson = new Gson();
    private String selectCouponPrice = "";
    FinshReceiver mFinsh;
    AddressReceiver  mAddress;
    /**
     * Empty string means "not chosen yet"; the commit click refuses to submit while any of the
     * three receiver fields is empty.
     */
    private String receiveName = "";
    private String receivePhone = "";
    private String receiveAddress = "";
    /**
     * Shop details for pickup orders, filled by the default-shop response or by onShopClick.
     */
    private String shopName = "";
    private String shopPhone = "";
    private String shopAddress = "";
    /**
     * Empty means no shop chosen; it is never null because it starts as "" and is only replaced
     * through String.valueOf. It decides which pickup view is shown and is sent with pickup
     * orders.
     */
    private String chooseShopId = "";
    /**
     * Delivery mode sent to the server: "1" is home delivery, the default, and "2" is pickup. The
     * two tab clicks switch it.
     */
    private String type = "1";


    @Override
    protected CommitOrderPresenter createPresenter() {
        return new CommitOrderPresenter(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        // Intent extras are read here, before the layout is set, so processLogic can use them.
        refreshShoppingCar = getIntent().getBooleanExtra("refreshShoppingCar", false);
        selectShoppingCar = (ShoppingCarBean) getIntent().getSerializableExtra("selectShoppingCar");
        num = getIntent().getStringExtra("num");
        total = getIntent().getStringExtra("total");
        setContentView(R.layout.activity_commit_order);
        // Must follow setContentView, otherwise the @BindView fields cannot find their views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the callback chain of default address, then default shop, then shop list.
        mvpPresenter.getDetailAddress(this, SharedPreferencesManager.getToken());
        selectData = new ArrayList<>();
        // Only items flagged as selected are kept. For example, with three cart items where two
        // are selected with num 2 and 3, selectData holds two entries and totalNumber becomes 5.
        if (selectShoppingCar != null && selectShoppingCar.getData() != null) {
            for (int i = 0; i < selectShoppingCar.getData().size(); i++) {
                if (selectShoppingCar.getData().get(i).isSelect()) {
                    totalYunfei = 0.00;
                    totalNumber = totalNumber + selectShoppingCar.getData().get(i).getNum();
                    selectData.add(selectShoppingCar.getData().get(i));
                }
            }
        }
        order_commodity_total_number.setText("共" + num + "商品    合计￥");
        // Two-decimal display of the passed total, so "12.5" becomes "12.50".
        order_commodity_total_price.setText(String.format("%.2f", Double.parseDouble(total)));
        if (totalYunfei == 0.00) {
            order_commodity_yunfei.setText("快递免邮");
        } else {
            order_commodity_yunfei.setText("￥" + totalYunfei);
        }

        shouldPayPrice = totalYunfei + totalPrice;
        should_pay_total_price.setText("￥" + String.format("%.2f", Double.parseDouble(total)));

        adapter = new CommodityAdapter();
        pay_commodity_list.setAdapter(adapter);
        LinearLayoutManager selectLayout = new LinearLayoutManager(this);
        selectLayout.setOrientation(LinearLayoutManager.VERTICAL);//垂直布局
        pay_commodity_list.setLayoutManager(selectLayout);
        CommonUtil.setListData(adapter, true, selectData, 0, 20, 0);

        // Built once here with the passed total; it is only shown after an order has been created
        // in commitOrderSuccess.
        choosePaywayDialog = new ChoosePaywayDialog(this, "" + total);
        choosePaywayDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        choosePaywayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void setListener() {
        // The title bar's left area closes the screen without submitting.
        commit_order_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * One handler for all seven clickable views; the two address views share the same action, as
     * do the two shop views.
     */
    @OnClick({R.id.already_choose_address, R.id.choose_address, R.id.delivery_home, R.id.to_shop_take, R.id.commit_order, R.id.to_shop_take_layout, R.id.choose_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.already_choose_address:
                // Opens the address manager in order mode; the chosen address comes back through
                // onActivityResult.
                intent.setClass(mContext, AddressManageActivity.class);
                intent.putExtra("isOrder", true);
                startActivityForResult(intent, addressRequestCode);
                break;
            case R.id.choose_address:
                intent.setClass(mContext, AddressManageActivity.class);
                intent.putExtra("isOrder", true);
                startActivityForResult(intent, addressRequestCode);
                break;
            case R.id.delivery_home:
                // Switching to delivery hides both pickup views and restores whichever address
                // view fits the current receiver data.
                type = "1";
                order_commodity_yunfei.setText("快递免邮");
                to_shop_take_layout.setVisibility(View.GONE);
                choose_shop.setVisibility(View.GONE);
                // The receiver fields are set by the default-address response or by an address
                // picked through onActivityResult, and decide which view this check shows.
                if (receiveName == null || receiveName.equals("")) {
                    choose_address.setVisibility(View.VISIBLE);
                    already_choose_address.setVisibility(View.GONE);
                } else {
                    choose_address.setVisibility(View.GONE);
                    already_choose_address.setVisibility(View.VISIBLE);
                }
                // Styles the delivery tab as selected and the pickup tab as unselected; the pickup
                // case below applies the mirror image.
                delivery_home.setBackground(getResources().getDrawable(R.mipmap.conformation_scbg_left));
                delivery_home.setTextColor(getResources().getColor(R.color.color_333));
                delivery_home.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                to_shop_take.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
                to_shop_take.setTextColor(getResources().getColor(R.color.color_757575));
                to_shop_take.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.to_shop_take:
                order_commodity_yunfei.setText("到店自取");
                // Pickup hides both address views; the shop views shown depend on whether a shop
                // id is already known.
                choose_address.setVisibility(View.GONE);
                already_choose_address.setVisibility(View.GONE);
                if (chooseShopId.equals("")) {
                    to_shop_take_layout.setVisibility(View.GONE);
                    choose_shop.setVisibility(View.VISIBLE);
                } else {
                    to_shop_take_layout.setVisibility(View.VISIBLE);
                    choose_shop.setVisibility(View.GONE);
                }
                type = "2";
                to_shop_take.setBackground(getResources().getDrawable(R.mipmap.conformation_scbg_right));
                to_shop_take.setTextColor(getResources().getColor(R.color.color_333));
                to_shop_take.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                delivery_home.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
                delivery_home.setTextColor(getResources().getColor(R.color.color_757575));
                delivery_home.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.choose_shop:
                // The dialog is built lazily from the current shopList. getShopListSuccess sets
                // dialog to null, so the next tap rebuilds it from the fresh list. A tap before
                // the list arrives builds it from a null shopList, and that dialog is kept until
                // the list response clears it.
                if (dialog == null) {
                    dialog = new ChooseStoreDialog(this, shopList, this);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                dialog.show();
                break;
            case R.id.to_shop_take_layout:
                if (dialog == null) {
                    dialog = new ChooseStoreDialog(this, shopList, this);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                dialog.show();
                break;
            case R.id.commit_order:
                // One CommitDataBean per selected item, later serialized with Gson into a single
                // JSON string for the request.
                List<CommitDataBean> dataList = new ArrayList<>();

                for (int i = 0; i < selectData.size(); i++) {
                    CommitDataBean bean = new CommitDataBean();
                    bean.setGid(selectData.get(i).getGid());
                    bean.setName(selectData.get(i).getTitle());
                    bean.setNum(selectData.get(i).getNum());
                    bean.setShuxing(selectData.get(i).getShuxing());
                    bean.setSid(selectData.get(i).getSid());
                    bean.setTaste_id(selectData.get(i).getTaste_id());
                    bean.setTaste_num(selectData.get(i).getTaste_num());
                    // Every branch copies the cart item's own price, so neither the item type nor
                    // the stored VIP state changes the value sent.
                    if (selectData.get(i).getType() == 2) {
                        bean.setPrice(selectData.get(i).getPrice());
                    } else {
                        if (SharedPreferencesManager.getIntValue("xinchenvip_state") != 1) {
                            bean.setPrice(selectData.get(i).getPrice());
                        } else {
                            bean.setPrice(selectData.get(i).getPrice());
                        }
                    }

                    bean.setCartid(selectData.get(i).getCartid());
                    dataList.add(bean);
                }
                // The submitted amount is the passed total, formatted to two decimals like the
                // on-screen label.
                double paymentPrice = Double.parseDouble(total);
                if (type.equals("1")) {
                    //等于1是配送到家
                    if (receiveName != null && receivePhone != null && receiveAddress != null) {
                        if (!receiveName.equals("") && !receivePhone.equals("") && !receiveAddress.equals("")) {
                            mvpPresenter.commitOrder(this, SharedPreferencesManager.getToken(), receiveName, receivePhone,
                                    receiveAddress, type, String.format("%.2f", paymentPrice), order_leave_message.getText().toString(), new Gson().toJson(dataList));
                        } else {
                            ToastUtils.showToast("请填写收货地址");
                        }
                    } else {
                        ToastUtils.showToast("请填写收货地址");
                    }
                } else {
                    //不等于1是到店自取
                    if (shopName != null && shopPhone != null && shopAddress != null) {
                        if (!shopName.equals("") && !shopPhone.equals("") && !shopAddress.equals("")) {
                            mvpPresenter.commitOrder(this, SharedPreferencesManager.getToken(), shopName, shopPhone,
                                    shopAddress, type, String.format("%.2f", paymentPrice), order_leave_message.getText().toString(), new Gson().toJson(dataList), chooseShopId);
                        } else {
                            ToastUtils.showToast("请选择门店地址");
                        }
                    } else {
                        ToastUtils.showToast("请选择门店地址");
                    }
                }
                break;
        }
    }

    @Override
    public void getDefaultAddressSuccess(String json) {
        Logger.e("--默认地址-" + json);
        defaultAddress = gson.fromJson(json, DefaultAddressBean.class);
        // Cleared before parsing the result, so an id from an earlier load does not outlive a
        // response that has no default address.
        SharedPreferencesManager.setValue("xinchenaddress_id", -1);
        if (defaultAddress.getCode() == 200) {
            if (defaultAddress.getData() == null) {
                // The receiver fields are left untouched here, so an address picked earlier in
                // this screen stays valid for commit after a reload that finds no default.
                choose_address.setVisibility(View.VISIBLE);
                already_choose_address.setVisibility(View.GONE);
            } else {
                SharedPreferencesManager.setValue("xinchenaddress_id", defaultAddress.getData().getId());
                receiveName = defaultAddress.getData().getName();
                receivePhone = defaultAddress.getData().getTel();
                // Only the plain address is kept here, whereas an address picked in
                // onActivityResult is stored with its city in front.
                receiveAddress = defaultAddress.getData().getAddress();
                receive_name_phone.setText(defaultAddress.getData().getName() + "        " + defaultAddress.getData().getTel());
                receive_address.setText(defaultAddress.getData().getAddress());
                choose_address.setVisibility(View.GONE);
                already_choose_address.setVisibility(View.VISIBLE);
            }
        } else if (defaultAddress.getCode() == 201) {
            choose_address.setVisibility(View.VISIBLE);
            already_choose_address.setVisibility(View.GONE);
        } else {
            ToastUtils.showToast(defaultAddress.getMsg());
        }
        // The next request in the chain is issued here after every successful response, whatever
        // its code. The order is default address, then default shop, then shop list. A failure
        // callback also continues the chain.
        mvpPresenter.getDetailShop(this, SharedPreferencesManager.getToken());
    }

    @Override
    public void getDefaultAddressFailed() {
        ToastUtils.showToast("获取默认地址失败");
        SharedPreferencesManager.setValue("xinchenaddress_id", -1);
        mvpPresenter.getDetailShop(this, SharedPreferencesManager.getToken());
    }

    @Override
    public void getDefaultShopSuccess(String json) {
        Logger.e("--默认门店-" + json);
        defaultShop = gson.fromJson(json, DefaultShopBean.class);
        if (defaultShop.getCode() == 200) {
            if (defaultShop.getData() != null) {
                shop_name.setText(defaultShop.getData().getName());
                chooseShopId = String.valueOf(defaultShop.getData().getId());
                shopName = defaultShop.getData().getName();
                shopPhone = defaultShop.getData().getTel();
                shopAddress = defaultShop.getData().getAddress();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The highlighted span covers "start-end" right after the 7-character prefix. For
                // start "09:00" and end "21:00", length is 5 + 5 + 1 = 11, so characters 7 to 18
                // are coloured.
                int length = defaultShop.getData().getStart_time().length() + defaultShop.getData().getEnd_time().length() + 1;
                spannableStringBuilder.append("请您在营业时间" + defaultShop.getData().getStart_time() + "-" + defaultShop.getData().getEnd_time() + "之间内前往领取");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FE875D")), 7, 7 + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shop_content.setText(spannableStringBuilder);
                shop_phone.setText("商家电话：" + defaultShop.getData().getTel());
            }
        } else if (defaultShop.getCode() != 201) {
            ToastUtils.showToast(defaultShop.getMsg());
        }
        // The shop list is requested after the default-shop request has finished, so shopList
        // stays null until then.
        mvpPresenter.getShopList(this, SharedPreferencesManager.getToken());
    }

    @Override
    public void getDefaultShopFailed() {
        ToastUtils.showToast("获取默认门店失败");
        mvpPresenter.getShopList(this, SharedPreferencesManager.getToken());
    }

    @Override
    public void getShopListSuccess(String json) {
        Logger.e("--门店列表-" + json);
        // The parsed list is kept even when the code is not 200, and the dialog is dropped so the
        // next shop tap rebuilds it from this list.
        shopList = gson.fromJson(json, ShopListBean.class);
        dialog = null;
        if (shopList.getCode() != 200) {
            ToastUtils.showToast(shopList.getMsg());
        }
    }

    @Override
    public void getShopListFailed() {
        ToastUtils.showToast("获取门店列表失败");
    }

    @Override
    public void commitOrderSuccess(String json) {
        CommitOrderBean bean = gson.fromJson(json, CommitOrderBean.class);
        if (bean.getCode() == 200) {
            //创建订单成功
            if (bean.getData() != null) {
                orderId = bean.getData().getId();
                orderNum = bean.getData().getOrder_sn();
                // The dialog is shown first and then given its flag, order id and order number.
                choosePaywayDialog.show();
                choosePaywayDialog.setFlag(true);
                choosePaywayDialog.setOrderId(orderId);//订单id
                choosePaywayDialog.setOrderNum(orderNum);//订单编号

            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void commitOrderFailed() {
        ToastUtils.showToast("创建订单失败");
    }

    @Override
    public void onShopClick(ShopListBean.DataBean data) {
        choose_shop.setVisibility(View.GONE);
        to_shop_take_layout.setVisibility(View.VISIBLE);
        shop_name.setText(data.getName());
        chooseShopId = String.valueOf(data.getId());
        shopName = data.getName();
        shopPhone = data.getTel();
        shopAddress = data.getAddress();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Same span arithmetic as the default shop: the 7-character prefix, then start, "-" and
        // end.
        int length = data.getStart_time().length() + data.getEnd_time().length() + 1;
        spannableStringBuilder.append("请您在营业时间" + data.getStart_time() + "-" + data.getEnd_time() + "之间内前往领取");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FE875D")), 7, 7 + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shop_content.setText(spannableStringBuilder);
        shop_phone.setText("商家电话：" + data.getTel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == addressRequestCode && resultCode == addressResultCode) {
            AllAddressBean.DataBean dataBean = (AllAddressBean.DataBean) data.getSerializableExtra("selectAddress");
            if (dataBean != null) {
                // The picked address's id replaces the stored one, the same key the
                // default-address response writes.
                SharedPreferencesManager.setValue("xinchenaddress_id", dataBean.getId());
                choose_address.setVisibility(View.GONE);
                already_choose_address.setVisibility(View.VISIBLE);
                receive_name_phone.setText(dataBean.getName() + "        " + dataBean.getTel());
                receive_address.setText(dataBean.getAddress());
                receiveName = dataBean.getName();
                receivePhone = dataBean.getTel();
                // The label shows only the street address, but the value submitted with the order
                // puts the city in front, separated by a space.
                receiveAddress = dataBean.getCity() + " " + dataBean.getAddress();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // register only once; onDestroy unregisters these instances
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            // A "finishActivity" broadcast closes this screen.
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
        if (mAddress == null) {
            mAddress = new AddressReceiver();
            // A "refreshAddess" broadcast reloads the default address and so reruns the whole load
            // chain.
            registerReceiver(mAddress, new IntentFilter("refreshAddess"));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the two receivers registered in onStart.
        super.onDestroy();
        unregisterReceiver(mFinsh);
        unregisterReceiver(mAddress);
    }

    /**
     * Closes the screen when the "finishActivity" broadcast arrives.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }


    /**
     * Requests the default address again; its callbacks then refetch the default shop and the shop
     * list, which also resets the cached shop dialog.
     */
    private class AddressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mvpPresenter.getDetailAddress(CommitOrderActivity.this, SharedPreferencesManager.getToken());
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Row adapter for the selected items. It starts with an empty list, and the selected items are
     * handed to it in processLogic.
     */
    public class CommodityAdapter extends BaseQuickAdapter<ShoppingCarBean.DataBean, BaseViewHolder> {

        public CommodityAdapter() {
            super(R.layout.item_pay_commodity, new ArrayList<ShoppingCarBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ShoppingCarBean.DataBean item) {
            // Views are looked up on each bind rather than cached in the holder.
            RoundedImageView pay_commodity_img = helper.itemView.findViewById(R.id.pay_commodity_img);
            TextView pay_commodity_title = helper.itemView.findViewById(R.id.pay_commodity_title);
            TextView pay_commodity_spec = helper.itemView.findViewById(R.id.pay_commodity_spec);
            TextView pay_commodity_number = helper.itemView.findViewById(R.id.pay_commodity_number);
            TextView pay_commodity_price = helper.itemView.findViewById(R.id.pay_commodity_price);
            ImageLoader.defaultWith(mContext, item.getPhoto(), pay_commodity_img);
            pay_commodity_title.setText(item.getTitle());
            // Each branch shows the item's own price, so neither the type nor the VIP state
            // changes what is displayed.
            if (item.getType() == 2) {
                pay_commodity_price.setText(item.getPrice());
            } else {
                if (SharedPreferencesManager.getIntValue("xinchenvip_state") == 1) {
                    pay_commodity_price.setText(item.getPrice());
                } else {
                    pay_commodity_price.setText(item.getPrice());
                }
            }

            // The quantity shown is the item's taste count with a "× " prefix, not the num field
            // that processLogic sums.
            pay_commodity_number.setText("× " + item.getTaste_num());
            pay_commodity_spec.setText(item.getTaste_title());
        }
    }
}
