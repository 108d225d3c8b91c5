package com.raltelix.xinchen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.barlibrary.ImmersionBar;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommodityDetailActivity;
import com.raltelix.xinchen.activity.HomepageSearchActivity;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.activity.MessageActivity;
import com.raltelix.xinchen.base.BaseMvpFragment;
import com.raltelix.xinchen.bean.CatogroyListBean;
import com.raltelix.xinchen.code.Code;
import com.raltelix.xinchen.presenter.HomepagePresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.HomepageVew;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 轮播图、分类、公告、推荐图 (Index/index), 热销商品分页列表 (Index/product_list), 未读消息红点,
 * 未登录提示。下拉刷新整页, 滑到底部加载下一页。
 */
public class HomePageFragment extends BaseMvpFragment<HomepagePresenter> implements HomepageVew {

    /** 未读消息数, MineFragment 据此显示红点 */
    public static int unreadMessageCount = 0;

    NestedScrollView homepage_scroll;
    SwipeRefreshLayout homepage_refresh;
    Banner homepage_banner;
    LinearLayout ll_indicator;
    FrameLayout homepage_banner_layout;
    FrameLayout common_title;
    RecyclerView home_catogary;
    MarqueeView marqueeView;
    ImageView good_img;
    RecyclerView home_hot_sales;
    FrameLayout homepage_not_login_tip;
    ImageView unread_msg;

    Unbinder unbinder;
    ImmersionBar immersionBar;
    ClassifyFragment.CatogaryAdapter catogaryAdapter;
    HotSalesAdapter hotSalesAdapter;
    private Gson gson = new Gson();
    private int page = 1;
    /** 当前页请求中 */
    private boolean isLoading = false;
    /** 上一页有数据时才继续加载 */
    private boolean hasMore = true;

    @Override
    protected HomepagePresenter createPresenter() {
        return new HomepagePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_homepage, container, false);
    }

    @Override
    protected void bindViews(View view) {
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar().navigationBarEnable(false).titleBar(common_title).init();
        StatusBarUtil.setColor(getActivity(), true);
    }

    @Override
    protected void processLogic() {
        catogaryAdapter = new ClassifyFragment.CatogaryAdapter();
        home_catogary.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        home_catogary.setNestedScrollingEnabled(false);
        home_catogary.setAdapter(catogaryAdapter);
        hotSalesAdapter = new HotSalesAdapter();
        home_hot_sales.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        home_hot_sales.setNestedScrollingEnabled(false);
        home_hot_sales.setAdapter(hotSalesAdapter);
        homepage_banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageLoader.defaultWith(context, String.valueOf(path), imageView);
            }
        });
        refresh();
    }

    @Override
    protected void setListener() {
        homepage_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                refreshLoginState();
            }
        });
        // 滑到底部加载下一页
        homepage_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY && !isLoading && hasMore
                        && scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    page++;
                    getBottom();
                }
            }
        });
        homepage_banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    private void refresh() {
        mvpPresenter.getHomepage(getActivity());
        page = 1;
        hasMore = true;
        getBottom();
    }

    /** 参数按位置落到 token, p, type("1" 普通商品), keyword, pid, order */
    private void getBottom() {
        isLoading = true;
        mvpPresenter.getHomepageBottom(getActivity(), SharedPreferencesManager.getToken(), String.valueOf(page), "1", "", "", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), true);
            refreshLoginState();
        }
    }

    /** 未登录显示登录提示; 已登录时取未读消息数 */
    private void refreshLoginState() {
        if (SharedPreferencesManager.getToken().equals("")) {
            homepage_not_login_tip.setVisibility(View.VISIBLE);
            unreadMessageCount = 0;
            unread_msg.setVisibility(View.GONE);
        } else {
            homepage_not_login_tip.setVisibility(View.GONE);
            mvpPresenter.getUnreadMsg(getActivity(), SharedPreferencesManager.getToken());
        }
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.homepage_search_input:
                intent.setClass(mContext, HomepageSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.homepage_message:
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent.setClass(mContext, LoginActivity.class);
                } else {
                    intent.setClass(mContext, MessageActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.to_login:
                intent.setClass(mContext, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.click_to_pay:
                // 立即购物: MainActivity 切到分类页
                mContext.sendBroadcast(new Intent(Code.CLICK_SHOPPING));
                break;
        }
    }

    @Override
    public void getHomepageTop(String result) {
        homepage_refresh.setRefreshing(false);
        HomepageBean bean = gson.fromJson(result, HomepageBean.class);
        if (bean.getCode() != 200) {
            ToastUtils.showToast(bean.getMsg());
            return;
        }
        HomepageBean.DataBean data = bean.getData();
        if (data == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        if (data.getBanner() != null) {
            for (HomepageBean.BannerBean banner : data.getBanner()) {
                images.add(banner.getPhoto());
            }
        }
        homepage_banner_layout.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        homepage_banner.setImages(images).start();
        initIndicator(images.size());
        catogaryAdapter.setNewData(data.getType() == null ? new ArrayList<ClassifyFragment.ClassifyBean.DataBean>() : data.getType());
        List<String> notices = new ArrayList<>();
        if (data.getNotice() != null) {
            for (HomepageBean.NoticeBean notice : data.getNotice()) {
                notices.add(notice.getTitle());
            }
        }
        marqueeView.startWithList(notices);
        if (data.getGood_img() != null) {
            ImageLoader.defaultWith(mContext, data.getGood_img(), good_img);
        }
    }

    @Override
    public void getHomepageTopFailed() {
        homepage_refresh.setRefreshing(false);
        ToastUtils.showToast("获取首页数据失败");
    }

    @Override
    public void getHomepageBottom(String result) {
        isLoading = false;
        CatogroyListBean bean = gson.fromJson(result, CatogroyListBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                hasMore = !bean.getData().isEmpty();
                CommonUtil.setListData(hotSalesAdapter, page == 1, bean.getData(), 0, 20, Code.NO_DATA);
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getHomepageBottomFailed() {
        isLoading = false;
        // 失败的页下次重新请求
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getUnreadMsgSuccess(String result) {
        JsonObject object = new JsonParser().parse(result).getAsJsonObject();
        if (object.get("code").getAsInt() == 200 && object.has("data") && object.get("data").isJsonPrimitive()) {
            unreadMessageCount = object.get("data").getAsInt();
            unread_msg.setVisibility(unreadMessageCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getUnreadMsgFailed() {

    }

    /** 首页不取个人信息 (MainActivity 和 MineFragment 负责) */
    @Override
    public void getMyInfoSuccess(String result) {

    }

    @Override
    public void getMyInfoFailed() {

    }

    private void initIndicator(int count) {
        ll_indicator.removeAllViews();
        if (count < 2) {
            return;
        }
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            ll_indicator.addView(dot, params);
        }
        selectIndicator(0);
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < ll_indicator.getChildCount(); i++) {
            ll_indicator.getChildAt(i).setBackgroundResource(i == position ? R.drawable.circle_d53625_button : R.drawable.circle_c5c5c5_button);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Index/index: {code, msg, data: {banner: [{photo}], type: [{id, name, photo}], notice: [{title}], good_img}}
     */
    public static class HomepageBean {
        private int code;
        private String msg;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<BannerBean> banner;
            private List<ClassifyFragment.ClassifyBean.DataBean> type;
            private List<NoticeBean> notice;
            private String good_img;

            public List<BannerBean> getBanner() {
                return banner;
            }

            public List<ClassifyFragment.ClassifyBean.DataBean> getType() {
                return type;
            }

            public List<NoticeBean> getNotice() {
                return notice;
            }

            public String getGood_img() {
                return good_img;
            }
        }

        public static class BannerBean {
            private String photo;

            public String getPhoto() {
                return photo;
            }
        }

        public static class NoticeBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * 热销商品: 图片、名称、价格、销量, 点击打开商品详情 (extra "id")
     */
    public class HotSalesAdapter extends BaseQuickAdapter<CatogroyListBean.DataBean, BaseViewHolder> {
        public HotSalesAdapter() {
            super(R.layout.item_home_hot_sales, new ArrayList<CatogroyListBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, final CatogroyListBean.DataBean item) {
            ImageView hot_sales_img = helper.itemView.findViewById(R.id.hot_sales_img);
            TextView hot_sales_title = helper.itemView.findViewById(R.id.hot_sales_title);
            TextView hot_sales_price = helper.itemView.findViewById(R.id.hot_sales_price);
            TextView hot_sales_num = helper.itemView.findViewById(R.id.hot_sales_num);
            ImageLoader.defaultWith(mContext, item.getPhoto(), hot_sales_img);
            hot_sales_title.setText(item.getTitle());
            hot_sales_price.setText("¥" + item.getPrice());
            hot_sales_num.setText("销量" + item.getXiaoliang());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
        }
    }
}
