/*
 * Shows orders waiting for the buyer to pick up, in a paged, pull-to-refresh list driven through
 * OrderRefundPresenter and the OrderRefundView callbacks. It uses the same page-counter scheme:
 * refresh asks for page 1, load-more asks for the next page, and getOrderRefundSuccess replaces or
 * appends rows through CommonUtil.setListData. Each row has two buttons. "查看商家地址" fetches the shop
 * address and, on success, opens StoreAddressDialog filled with it. "我已取货" confirms pickup and
 * reloads the list on success. Tapping a row opens OrderDetailActivity, and each resume starts a
 * fresh refresh.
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
import com.raltelix.xinchen.bean.ShopAddressBean;
import com.raltelix.xinchen.customview.CustomRoundAngleImageView;
import com.raltelix.xinchen.customview.StoreAddressDialog;
import com.raltelix.xinchen.presenter.OrderRefundPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.OrderRefundView;

import java.util.ArrayList;

public class WaitTakeFragment extends BaseMvpFragment<OrderRefundPresenter> implements OrderRefundView {
    private OrderAdapter orderAdapter;
    /**
     * Page number of the latest request. Refresh sets it to 1, load-more raises it first, and
     * getOrderRefundFailed lowers it again after a failed load-more.
     */
    private int page = 1;

    @BindView(R.id.order_list)
    RecyclerView order_list;
    @BindView(R.id.order_smartRefresh)
    SmartRefreshLayout order_smartRefresh;
    AllOrderBean allOrder;
    Unbinder unbinder;
    /**
     * Shared by the pickup callbacks. Each reply overwrites it.
     */
    CommentResult result;
    private Gson gson = new Gson();
    /**
     * The last parsed shop-address reply. It is passed whole to addressDialog.
     */
    ShopAddressBean shopAddress;
    /**
     * Created in processLogic. getShopAddressSuccess shows it, so it relies on processLogic having
     * run before any address reply arrives.
     */
    StoreAddressDialog addressDialog;

    @Override
    protected OrderRefundPresenter createPresenter() {
        return new OrderRefundPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the soft input mode on the whole host activity's window, not just on this fragment.
        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills order_list and order_smartRefresh from the view the base class returned. Before
        // this they are null.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_all_order, container, false);
        return inflate;
    }


    @Override
    protected void bindViews(View view) {
        orderAdapter = new OrderAdapter();
        order_list.setAdapter(orderAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        order_list.setLayoutManager(manager);
    }

    @Override
    protected void processLogic() {
        addressDialog = new StoreAddressDialog(getActivity());
        // A transparent window background lets the dialog's own layout define its visible shape.
        addressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads from page 1 each time the user comes back, for
        // example from the detail screen.
        order_smartRefresh.autoRefresh();
    }

    @Override
    protected void setListener() {
        order_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Every request from this list sends the fixed "25", the stored token and the page
                // as text.
                mvpPresenter.getOrderRefund(getActivity(), SharedPreferencesManager.getToken(), "25", String.valueOf(page));
            }
        });
        order_smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mvpPresenter.getOrderRefund(getActivity(), SharedPreferencesManager.getToken(), "25", String.valueOf(page));
            }
        });
    }

    @Override
    public void getOrderRefundSuccess(String json) {
        // The callback cannot tell whether a refresh or a load-more started the request, so both
        // indicators are ended.
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        allOrder = gson.fromJson(json, AllOrderBean.class);
        if (allOrder.getCode() == 200) {
            if (allOrder.getData() != null) {
                // Page 1 replaces the list and any later page appends. Example: a refresh followed
                // by one load-more gives page 2, whose rows are added under page 1.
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
    public void getOrderRefundFailed() {
        // Undoing the increase makes the next load-more ask for the same page again. A failed
        // refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
        order_smartRefresh.finishRefresh();
        order_smartRefresh.finishLoadMore();
        ToastUtils.showToast("获取订单列表失败");
    }

    @Override
    public void comfireReceiveSuccess(String json) {
        result = gson.fromJson(json, CommentResult.class);
        // After a confirmed pickup the list is reloaded from page 1 instead of removing the row
        // locally.
        if (result.getCode() == 200) {
            ToastUtils.showToast("已确认取货");
            order_smartRefresh.autoRefresh();
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void comfireReceiveFailed() {
        ToastUtils.showToast("确认取货失败");
    }

    @Override
    public void getShopAddressSuccess(String json) {
        shopAddress = gson.fromJson(json, ShopAddressBean.class);
        // Only code 200 opens the dialog. Any other code shows the server's message.
        if (shopAddress.getCode() == 200) {
            // The dialog is shown first and then filled, so setData runs on a dialog that is
            // already visible.
            addressDialog.show();
            addressDialog.setData(shopAddress);
        } else {
            ToastUtils.showToast(shopAddress.getMsg());
        }
    }

    @Override
    public void getShopAddressFailed() {
        ToastUtils.showToast("获取商家地址失败");
    }

    /**
     * An inner, non-static class, so its button handlers can call mvpPresenter on the fragment.
     */
    public class OrderAdapter extends BaseQuickAdapter<AllOrderBean.DataBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.item_order_list, new ArrayList<AllOrderBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, final AllOrderBean.DataBean item) {
            final TextView button_one = helper.itemView.findViewById(R.id.order_button_one);
            final TextView button_two = helper.itemView.findViewById(R.id.order_button_two);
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

            // Every row gets the same state text and button setup, whatever the item's fields are.
            // Because each of these properties is set on every bind, recycled rows carry nothing
            // over from earlier items.
            state.setText("等待买家取货");
            state.setTextColor(mContext.getResources().getColor(R.color.color_fe5645));
            button_one.setVisibility(View.VISIBLE);
            button_two.setVisibility(View.VISIBLE);
            button_one.setText("查看商家地址");
            button_one.setEnabled(true);
            // This colour comes from the fragment's getResources(), while the drawables and the
            // state colour come from mContext's resources.
            button_one.setTextColor(getResources().getColor(R.color.color_d53625));
            button_one.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_white__button));
            button_two.setText("我已取货");
            button_two.setEnabled(true);
            button_two.setBackground(mContext.getResources().getDrawable(R.drawable.circle_d53625_button));

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent toOrderDetail = new Intent(mContext, OrderDetailActivity.class);
                    // The detail screen receives type 5, plus the order id and order number, both
                    // converted to strings.
                    toOrderDetail.putExtra("type", 5);
                    toOrderDetail.putExtra("id", String.valueOf(item.getId()));
                    toOrderDetail.putExtra("orderNum", String.valueOf(item.getOrder_sn()));
                    mContext.startActivity(toOrderDetail);

                }
            });

            // Listeners are replaced on every bind, so each one holds the current row's item.
            button_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label check means a click only requests the shop address while the
                    // button shows "查看商家地址".
                    if (button_one.getText().toString().equals("查看商家地址")) {
                        //查看商家地址
                        mvpPresenter.getShopAddress(mContext, SharedPreferencesManager.getToken(), String.valueOf(item.getId()));
                    }
                }
            });
            button_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (button_two.getText().toString().equals("我已取货")) {
                        // A click sends the pickup confirmation only while the button shows
                        // "我已取货". This call passes getActivity() as its context, where the address
                        // request passes mContext.
                        mvpPresenter.comfireReceived(getActivity(), SharedPreferencesManager.getToken(), String.valueOf(item.getId()));
                    }
                }
            });
        }
    }
}
