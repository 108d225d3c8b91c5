/*
 * Shows one commodity's detail screen. It reads the commodity id from the launching Intent, asks
 * the presenter for the detail, and, when the JSON reply has code 200, fills in the name, prices,
 * photo pager and HTML description. Scrolling fades a top title bar in and the floating back
 * button out. The specification dialog reports the chosen specification through commodityNumber
 * and the count through addShoppingCar or rightNowPay. The presenter then fetches tastes, and
 * tasteSuccess either acts at once or opens the taste dialog, whose payNow checks the taste
 * counts. The addShoppingcar flag decides whether that ends in a cart request or in setUpData,
 * which opens CommitOrderActivity.
 */
package com.raltelix.xinchen.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.adapter.CommodityPhotoAdapter;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.CommodityDetailBean;
import com.raltelix.xinchen.bean.ShoppingCarBean;
import com.raltelix.xinchen.bean.TasteBean;
import com.raltelix.xinchen.customview.CallPhoneDialog;
import com.raltelix.xinchen.customview.CommoditySpecificationDialog;
import com.raltelix.xinchen.customview.SelectedTasteDialog;
import com.raltelix.xinchen.customview.ShareDialog;
import com.raltelix.xinchen.customview.TopTitleScrollView;
import com.raltelix.xinchen.presenter.CommodityDetailPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.ScreenUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.StringUtils;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.CommodityDetailView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommodityDetailActivity extends BaseMvpActivity<CommodityDetailPresenter> implements CommodityDetailView, TopTitleScrollView.OnScrollListener, ViewPager.OnPageChangeListener, CommoditySpecificationDialog.addShoppingCarListener, CommoditySpecificationDialog.commodityNumberListener, CommoditySpecificationDialog.RightNowPayListener, SelectedTasteDialog.PayListener {

    @BindView(R.id.commodity_detail_img)
    ViewPager commodity_detail_img;
    @BindView(R.id.commodity_detail_scrollview)
    TopTitleScrollView commodity_detail_scrollview;
    @BindView(R.id.commodity_detail_top_title_layout)
    LinearLayout commodity_detail_top_title_layout;
    @BindView(R.id.commodity_detail_back_bg)
    RelativeLayout commodity_detail_back_bg;
    @BindView(R.id.commodity_detail_name)
    TextView commodity_detail_name;
    @BindView(R.id.commodity_detail_desc)
    TextView commodity_detail_desc;
    @BindView(R.id.commodity_detail_current_price)
    TextView commodity_detail_current_price;
    @BindView(R.id.commodity_detail_info)
    WebView commodity_detail_info;
    @BindView(R.id.commodity_detail_discount_layout)
    LinearLayout commodity_detail_discount_layout;
    @BindView(R.id.commodity_detail_discount_price)
    TextView commodity_detail_discount_price;
    @BindView(R.id.page_number)
    TextView page_number;
    @BindView(R.id.commodity_price_flag)
    TextView commodity_price_flag;
    @BindView(R.id.normal_pay_layout)
    LinearLayout normal_pay_layout;
    @BindView(R.id.choose_specificaion_text)
    TextView choose_specificaion_text;
    @BindView(R.id.commodity_detail_rmb)
    TextView commodity_detail_rmb;
    @BindView(R.id.pay_btn)
    RelativeLayout pay_btn;
    @BindView(R.id.share_btn)
    LinearLayout share_btn;

    /**
     * Commodity id from the launching Intent's "id" extra, 0 when absent; it is sent as a string
     * with the detail, favorite, taste and cart requests.
     */
    private int id;
    private boolean isVip;//是否是会员

    CommodityDetailBean commodityDetail;
    /**
     * Stays 0 until commodityNumber reports a specification; setUpData treats 0 as nothing chosen
     * and reopens the specification dialog instead of ordering.
     */
    private int sid;//规格ID
    CommentResult result;
    private Gson gson = new Gson();
    /**
     * Text of the chosen specification from commodityNumber; an empty string clears the label and
     * is copied into the order bean by setUpData.
     */
    private String shuxing="";
    /**
     * One Intent is shared by every login jump and broadcast in this screen. Each use overwrites
     * the class or the action, and broadcasts clear the class first; other earlier settings stay on it.
     */
    Intent intent = new Intent();
    /**
     * Number of photos from the last detail reply, used as the denominator of the page label, e.g.
     * "2/5".
     */
    int size = 0;
    CommodityPhotoAdapter photoAdapter;
    /**
     * Chooses the end of the taste step: true after addShoppingCar sends a cart request, false
     * after rightNowPay goes to setUpData. tasteSuccess and payNow both read it.
     */
    private boolean addShoppingcar = false;
    /**
     * Count chosen in the specification dialog; payNow requires the taste counts to add up to
     * exactly this value.
     */
    private int selectnum =0;//点击的数量

    CommoditySpecificationDialog specificationDialog;
    ShareDialog shareDialog;
    SelectedTasteDialog selectedTasteDialog;
    CallPhoneDialog callPhoneDialog;
    /**
     * Taste list from the last tasteSuccess, kept so payNow can read the counts the taste dialog
     * left in it.
     */
    private TasteBean tasteBean;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected CommodityDetailPresenter createPresenter() {
        return new CommodityDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // A missing "id" extra yields 0, which is still sent as "0" to the presenter.
        id = getIntent().getIntExtra("id", 0);
        isVip = getIntent().getBooleanExtra("isVip", false);
        setContentView(R.layout.activity_commodity_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        // The favorite request carries the stored token and the commodity id; its reply is handled
        // in favoriteSuccess.
        findViewById(R.id.commodity_favorite).setOnClickListener(v -> mvpPresenter.commodityFavorite(this, SharedPreferencesManager.getToken(), String.valueOf(id)));
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, false);
        commodity_detail_scrollview.setScrolListener(this);
        // On screens without a notch, the back button's background gets a top margin equal to the
        // status bar height, so it sits below the bar.
        if (!ScreenUtils.hasNotchScreen(this)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commodity_detail_back_bg.getLayoutParams();
            layoutParams.setMargins(0, CommonUtil.getStatusBarHeight(this), 0, 0);
        }
        // The title bar starts fully transparent; onScroll raises its alpha as the page scrolls
        // down.
        commodity_detail_top_title_layout.setAlpha(0);
        commodity_detail_discount_layout.setVisibility(View.GONE);
        shareDialog = new ShareDialog(this);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The activity passes itself for all four listener slots, so the dialog's cart, count and
        // buy callbacks all land in this class.
        specificationDialog = new CommoditySpecificationDialog(this, this, this, this);
        specificationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        specificationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //选中口味弹框
        selectedTasteDialog = new SelectedTasteDialog(this, this);
        selectedTasteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectedTasteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The detail is requested only after both dialogs exist, because the click handlers and
        // callbacks fed by the reply use them.
        mvpPresenter.getCommodityDetail(this, SharedPreferencesManager.getToken(), String.valueOf(id));
    }

    @Override
    public void onScroll(int scrollY) {
        // At the top, the title bar is hidden and the back button is fully shown.
        if (scrollY <= 0) {
            StatusBarUtil.setColor(this, false);
            commodity_detail_top_title_layout.setAlpha(0);
            commodity_detail_back_bg.setAlpha(1f);
        } else if (scrollY < 100) {
            // Between 1 and 99 pixels, the fraction is rounded to one decimal with a US-locale
            // format, so the dot parses on every locale. For example, scrollY 37 gives 0.37,
            // formatted ".4": the title gets alpha 0.4 and the back button 0.6.
            DecimalFormat df = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
            double scroll = scrollY / 100f;
            float alpha1 = 1 - Float.parseFloat(df.format(scroll));
            commodity_detail_top_title_layout.setAlpha(Float.parseFloat(df.format(scroll)));
            commodity_detail_back_bg.setAlpha(alpha1);
        } else {
            // From 100 pixels on, the title bar is opaque and the back button hidden; the status
            // bar color switches with it.
            StatusBarUtil.setColor(this, true);
            commodity_detail_top_title_layout.setAlpha(1);
            commodity_detail_back_bg.setAlpha(0f);
        }
    }

    @OnClick({R.id.commodity_detail_back, R.id.commodity_detail_top_title_back,  R.id.pay_btn,R.id.choose_commodity_layout, R.id.to_shopping_car, R.id.to_home, R.id.add_shoppingcar, R.id.share_btn})
    public void onViewClicked(View view) {
        // The cart, buy and share buttons log in first when the stored token is empty;
        // registerNoticeDialogShow always returns true here, so that check always runs.
        switch (view.getId()) {
            case R.id.commodity_detail_top_title_back://返回
            case R.id.commodity_detail_back://返回
                finish();
                break;
            case R.id.choose_commodity_layout://选择商品规格 点击显示
                // Both the spec chooser and the buy button open the dialog with flag true, while
                // the cart button passes false.
                if (commodityDetail != null && commodityDetail.getData() != null && commodityDetail.getData().getAttribute() != null) {
                    specificationDialog.show();
                    specificationDialog.setData(commodityDetail.getData().getType(), commodityDetail.getData().getTitle(),commodityDetail.getData().getText(), commodityDetail.getData().getPhoto(), commodityDetail.getData().getAttribute());
                    specificationDialog.setFlag(true);
                }
                break;
            case R.id.add_shoppingcar://加入购物车
                if (registerNoticeDialogShow()) {
                    if (SharedPreferencesManager.getToken().equals("")) {//没有登录
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    } else if (commodityDetail != null && commodityDetail.getData() != null) {
                        specificationDialog.show();
                        specificationDialog.setData(commodityDetail.getData().getType(), commodityDetail.getData().getTitle(),commodityDetail.getData().getText(), commodityDetail.getData().getPhoto(), commodityDetail.getData().getAttribute());
                        specificationDialog.setFlag(false);
                    }
                }
                break;
            case R.id.to_shopping_car://购物车
                if (registerNoticeDialogShow()) {
                    if (SharedPreferencesManager.getToken().equals("")) {//没有登录
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // The class left on the shared Intent by an earlier login jump is cleared,
                        // so the broadcast is matched by action alone. "finishActivity" is sent
                        // before "click_shopping_car".
                        intent.setComponent(null);
                        intent.setAction("finishActivity");
                        mContext.sendBroadcast(intent);
                        finish();
                        intent.setAction("click_shopping_car");
                        mContext.sendBroadcast(intent);
                    }
                }
                break;
            case R.id.to_home://主页
                // Same sequence as the cart button, but the second broadcast action is
                // "to_homgpage" and no login check is made.
                intent.setComponent(null);
                intent.setAction("finishActivity");
                mContext.sendBroadcast(intent);
                finish();
                intent.setAction("to_homgpage");
                mContext.sendBroadcast(intent);
                break;
            case R.id.pay_btn://立即购买
                if (registerNoticeDialogShow()) {
                    if (SharedPreferencesManager.getToken().equals("")) {//没有登录
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    } else if (commodityDetail != null && commodityDetail.getData() != null) {
                        specificationDialog.show();
                        specificationDialog.setData(commodityDetail.getData().getType(), commodityDetail.getData().getTitle(),commodityDetail.getData().getText(), commodityDetail.getData().getPhoto(), commodityDetail.getData().getAttribute());
                        specificationDialog.setFlag(true);
                    }
                }
                break;
            case R.id.share_btn://分享
                if (registerNoticeDialogShow()) {
                    if (SharedPreferencesManager.getToken().equals("")) {//没有登录
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // If the detail has not arrived, commodityDetail is null and the resulting
                        // exception is caught and printed after the dialog is already shown.
                        try {
                            shareDialog.show();
                            shareDialog.setCode(commodityDetail.getData().getCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Always true, so every caller goes on to the login check.
     */
    public boolean registerNoticeDialogShow() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setUpData() {
        // With no specification chosen, the dialog is shown again (only if attributes exist) and
        // nothing is ordered.
        if (sid == 0) {//没有规格
            if (commodityDetail != null && commodityDetail.getData() != null && commodityDetail.getData().getAttribute() != null) {
                specificationDialog.show();
                specificationDialog.setData(commodityDetail.getData().getType(), commodityDetail.getData().getTitle(),commodityDetail.getData().getText(), commodityDetail.getData().getPhoto(), commodityDetail.getData().getAttribute());
                specificationDialog.setFlag(true);
            }
            return;
        } else {
            // Builds a one-item, preselected cart list from the detail. The taste fields reuse the
            // commodity's own id, count and title, and the price comes from the dialog's chosen
            // specification price.
            ShoppingCarBean shoppingCarBean = new ShoppingCarBean();
            List<ShoppingCarBean.DataBean> array = new ArrayList<>();
            ShoppingCarBean.DataBean bean = new ShoppingCarBean.DataBean();
            bean.setGid(commodityDetail.getData().getId());
            bean.setPhoto(commodityDetail.getData().getPhoto());
            bean.setShuxing(shuxing);
            bean.setPostage(commodityDetail.getData().getPostage());
            bean.setType(commodityDetail.getData().getType());
            bean.setPrice_y(commodityDetail.getData().getPrice());
            bean.setXiaoliang(commodityDetail.getData().getXiaoliang());
            bean.setSid(sid);
            bean.setTitle(commodityDetail.getData().getTitle());
            bean.setNum(commodityDetail.getData().getNum());
            bean.setPrice(String.valueOf(specificationDialog.chooseCommmodityPrice));
            bean.setTaste_id(commodityDetail.getData().getId());
            bean.setTaste_num(commodityDetail.getData().getNum());
            bean.setTaste_title(commodityDetail.getData().getTitle());
            bean.setSelect(true);
            array.add(bean);
            shoppingCarBean.setData(array);
            // The total is the chosen specification's price times the chosen count. For example,
            // price 12.5 with num 3 gives 37.5, sent as the string "37.5".
            double total = specificationDialog.chooseCommmodityPrice * commodityDetail.getData().getNum() + 0.0;
            // The shared Intent keeps extras from earlier uses; here it is pointed at the order
            // screen with the list, the count and the total as strings.
            intent.setClass(this, CommitOrderActivity.class);
            intent.putExtra("selectShoppingCar", shoppingCarBean);
            intent.putExtra("num", "" + commodityDetail.getData().getNum());
            intent.putExtra("total", "" + total);
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are 0-based, so the first page shows as "1/size", e.g. "1/4" for four photos.
        page_number.setText((position + 1) + "/" + size);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void getCommodityDetailSuccess(String result) {
        Logger.e("商品详情"+result);
        // A reply whose code is not 200 only shows its message; the views keep what they showed
        // before.
        commodityDetail = new Gson().fromJson(result, CommodityDetailBean.class);
        if (commodityDetail.getCode() == 200) {
            commodity_detail_name.setText(commodityDetail.getData().getTitle());
            commodity_detail_desc.setText(commodityDetail.getData().getText());
            commodity_detail_current_price.setText(commodityDetail.getData().getPrice());
            commodity_detail_discount_price.setText(commodityDetail.getData().getPrice());
            // Type 2 shows one member price and hides the struck-through block; any other type
            // shows the current price plus the underlined price with strike-through on it and its
            // currency sign.
            if (commodityDetail.getData().getType() == 2) {//会员
                commodity_detail_discount_layout.setVisibility(View.GONE);
                commodity_price_flag.setText("会员价");
                commodity_detail_current_price.setText(commodityDetail.getData().getPrice());
                commodity_detail_discount_price.setText(commodityDetail.getData().getPrice());
            } else {//原价
                commodity_detail_discount_layout.setVisibility(View.VISIBLE);
                commodity_detail_current_price.setText(commodityDetail.getData().getPrice());
                commodity_detail_discount_price.setText(commodityDetail.getData().getUnderlined_price());
                commodity_detail_discount_price.getPaint().setFlags(commodity_detail_discount_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                commodity_detail_rmb.getPaint().setFlags(commodity_detail_rmb.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            }
            List<View> views = new ArrayList<>();
            // When photo_string is null, no pages are built and size keeps its previous value, 0
            // on the first load.
            if (commodityDetail.getData().getPhoto_string() != null) {
                size = commodityDetail.getData().getPhoto_string().size();
                for (int i = 0; i < commodityDetail.getData().getPhoto_string().size(); i++) {
                    //先引入布局
                    View mPagerItemLayout = LayoutInflater.from(this).inflate(R.layout.item_commodity_photo, null);
                    //进行初始化
                    ImageView iv = mPagerItemLayout.findViewById(R.id.commodity_photo_img);
                    // Each page is sized to the window width and to the pager's height at the time
                    // the reply arrives.
                    final int windowWidth = ((Activity)iv.getContext()).getWindowManager().getDefaultDisplay().getWidth();
                    ViewGroup.LayoutParams lp = iv.getLayoutParams();
                    lp.width = windowWidth;
                    lp.height = commodity_detail_img.getHeight();
                    iv.setLayoutParams(lp);
                    ImageLoader.defaultWith(this, commodityDetail.getData().getPhoto_string().get(i), iv);
                    views.add(mPagerItemLayout);
                }
            }
            // The page label is shown only when there is at least one photo.
            if (size > 0) {
                page_number.setVisibility(View.VISIBLE);
                page_number.setText("1/" + size);
            } else {
                page_number.setVisibility(View.GONE);
            }
            photoAdapter = new CommodityPhotoAdapter(this, views,commodityDetail.getData().getPhoto_string());
            commodity_detail_img.setAdapter(photoAdapter);
            commodity_detail_img.setCurrentItem(0);
            // Besides the current page, the pager keeps up to two pages on each side.
            commodity_detail_img.setOffscreenPageLimit(2);
            commodity_detail_img.addOnPageChangeListener(this);
            // The description HTML is wrapped with a viewport and an image style and loaded with
            // no base URL.
            String data = getHtmlData(commodityDetail.getData().getContent());
            commodity_detail_info.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);
        } else {
            ToastUtils.showToast(commodityDetail.getMsg());
        }
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport makes the page fit the device width without zoom, and the style limits
        // every image to 100% of its width, keeping its aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    public void getCommodityDetailFailed() {
        ToastUtils.showToast("获取商品详情失败");
    }

    @Override
    public void addShoppingCarSuccess(String result) {
        // On success the taste dialog, if open, is closed. Other screens are told to reload the
        // cart through a "refresh_shopping_car" broadcast sent on a new local Intent, not the
        // shared one.
        CommentResult commentResult = new Gson().fromJson(result, CommentResult.class);
        if (commentResult.getCode() == 200) {
            if(selectedTasteDialog!=null){
                selectedTasteDialog.dismiss();
            }
            ToastUtils.showToast("加入购物车成功");
            Intent intent = new Intent();
            intent.setAction("refresh_shopping_car");
            sendBroadcast(intent);
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void addShoppingCarFailed() {
        ToastUtils.showToast("加入购物车失败");
    }

    @Override
    public void favoriteSuccess(String result) {
        // The parsed reply is kept in the field; on code 200 its data is read but not used
        // further, otherwise its message is shown.
        this.result = gson.fromJson(result, CommentResult.class);
        if (this.result.getCode() == 200) {
            this.result.getData();
        } else {
            ToastUtils.showToast(this.result.getMsg());
        }
    }

    @Override
    public void favoriteFailed() {
        ToastUtils.showToast("失败");
    }

    @Override
    public void tasteSuccess(String result) {
        tasteBean = gson.fromJson(result, TasteBean.class);
        // A null or empty taste list skips the taste dialog. Cart mode sends the request with
        // empty taste ids and counts, and order mode goes straight to setUpData.
        if (tasteBean.getData() == null || tasteBean.getData().isEmpty()) {//没有口味: 直接加入购物车或下单
            if (addShoppingcar) {
                mvpPresenter.addShoppingCar(this, SharedPreferencesManager.getToken(), String.valueOf(id), String.valueOf(sid), selectnum + "", commodityDetail.getData().getTitle(), "", "");
            } else {
                setUpData();
            }
            return;
        }
        // With tastes, the dialog gets the list and the chosen count; its confirm button comes
        // back through payNow.
        selectedTasteDialog.show();
        selectedTasteDialog.setData(tasteBean.getData(),selectnum);
    }

    @Override
    public void tasteFailed() {
        ToastUtils.showToast("失败");
    }

    /**
     * A count of 0 is rejected with a toast. Otherwise the tastes are fetched (tasteSuccess adds
     * to the cart, through the taste dialog when there are tastes). addShoppingcar is set first, so payNow takes the cart path.
     */
    @Override
    public void addShoppingCar(int specificationId, int selectNum, String shuxings) {
        // The count and the cart flag are stored even when the count is 0, so a later payNow sees
        // cart mode.
        selectnum = selectNum;
        addShoppingcar = true;
        if (selectNum == 0) {
            ToastUtils.showToast("请选择");
        } else {
            specificationDialog.dismiss();
            mvpPresenter.getTaste(this, String.valueOf(id));
        }
    }

    @Override
    public void commodityNumber(int selectNum, String shuxing, int sid) {
        // Both values are stored before the check, so a later setUpData uses them even when the
        // label is cleared.
        this.sid = sid;
        this.shuxing = shuxing;
        // An empty text or a zero id clears the label; the count is then not written into the
        // detail.
        if (shuxing.equals("") || sid == 0) {
            choose_specificaion_text.setText("");
        } else {
            choose_specificaion_text.setText("已选：" + shuxing);
            // If the detail has not loaded, commodityDetail is null and the exception is caught
            // and printed.
            try {
                commodityDetail.getData().setNum(selectNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing login sends the user to LoginActivity before the count is checked. A count of 0 is
     * rejected. Otherwise the order path is chosen and the tastes are fetched;
     * tasteSuccess then runs setUpData, through the taste dialog when there are tastes.
     */
    @Override
    public void rightNowPay(int selectnum) {
        // The count is stored before the login check, so it is kept even when the user is sent to
        // log in.
        this.selectnum = selectnum;
        if (registerNoticeDialogShow()) {
            if (SharedPreferencesManager.getToken().equals("")) {//没有登录
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
            } else {
                if(selectnum==0){
                    ToastUtils.showToast("请选择!");
                    return;
                }
                addShoppingcar = false;
                specificationDialog.dismiss();
                mvpPresenter.getTaste(this, String.valueOf(id));
            }
        }
    }

    @Override
    public void payNow() {
        String ids = "";
        String nums = "";
        int num = 0;
        // Sums every taste count and joins the ids and counts of tastes with a count above zero
        // into matching comma lists. For example, counts 2, 0, 1 on ids 5, 7, 9 give ids "5,9",
        // nums "2,1" and a sum of 3.
        for (int i = 0; i < tasteBean.getData().size(); i++) {
            num += tasteBean.getData().get(i).getNum();
            if (tasteBean.getData().get(i).getNum() > 0) {
                if (StringUtils.isEmpty(ids)) {
                    ids = tasteBean.getData().get(i).getId() + "";
                    nums = tasteBean.getData().get(i).getNum() + "";
                }else {
                    ids = ids + "," + tasteBean.getData().get(i).getId();
                    nums = nums + "," + tasteBean.getData().get(i).getNum();
                }
            }
        }
        // In both modes the sum must equal the chosen count, or a toast asks for a choice and
        // nothing is sent.
        if(addShoppingcar){
            if (num == selectnum) {
                // The cart request carries the specification id, the count, the title and both
                // taste lists; the dialog is closed right after the request is made, before the
                // reply.
                mvpPresenter.addShoppingCar(this, SharedPreferencesManager.getToken(), String.valueOf(id), String.valueOf(sid), selectnum + "", commodityDetail.getData().getTitle(), ids, nums);
                if(selectedTasteDialog!=null){
                    selectedTasteDialog.dismiss();
                }
            } else {
                ToastUtils.showToast("请选择！");
            }
        }else {
            // In order mode the taste lists are not passed on; setUpData builds the order from the
            // detail and the chosen specification alone.
            if (num == selectnum) {
                if(selectedTasteDialog!=null){
                    selectedTasteDialog.dismiss();
                }
                setUpData();
            } else {
                ToastUtils.showToast("请选择！");
            }
        }


    }
}
