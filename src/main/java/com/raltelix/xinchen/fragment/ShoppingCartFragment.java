/*
 * Shows the user's shopping cart in a pull-to-refresh list and keeps a running selection, item
 * count and total price for checkout or deletion. A refresh, started by autoRefresh in
 * processLogic or by refreshShoppingCar, asks the presenter for the cart. The presenter answers
 * through getShoppingCarSuccess, which refills allData and hands it to the adapter. Row taps
 * arrive through ShoppingCarSelect and quantity changes through shoppingCarAdd and
 * shoppingCarReduce; each recomputes totalPrice, selectNum and thriftPrice from allData and shows
 * them through setPriceView. The edit toggle switches the bottom button between checkout, which
 * opens CommitOrderActivity with copies of selectData, and delete, which confirms and asks the
 * presenter to remove the chosen cart ids.
 */
package com.raltelix.xinchen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommitOrderActivity;
import com.raltelix.xinchen.adapter.ShoppingCarAdapter;
import com.raltelix.xinchen.base.BaseMvpFragment;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.ShoppingCarBean;
import com.raltelix.xinchen.presenter.ShoppingCarPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ShoppingCarVew;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback and as the adapter's row-selection listener, so network
 * results and row taps both act on the same allData list and counters.
 */
public class ShoppingCartFragment extends BaseMvpFragment<ShoppingCarPresenter> implements ShoppingCarVew, ShoppingCarAdapter.ShoppingCarSelectListener {
    @BindView(R.id.shoppint_car_layout)
    FrameLayout shoppint_car_layout;
    @BindView(R.id.shoppint_car_refresh)
    SmartRefreshLayout shoppint_car_refresh;
    @BindView(R.id.shoppint_car_list)
    RecyclerView shoppint_car_list;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.cart_shopp_moular)
    TextView cart_shopp_moular;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.iv_xuanze)
    ImageView iv_xuanze;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.bottom_operating)
    LinearLayout bottom_operating;
    @BindView(R.id.for_save_price)
    TextView for_save_price;

    ImmersionBar immersionBar;
    ShoppingCarAdapter adapter;
    /**
     * True while in edit mode, where the bottom button reads 删除, prices are not summed and
     * selection ignores item status.
     */
    private boolean isEdit = false;
    /**
     * Tracks the select-all image iv_xuanze and is recomputed after each selection change, load or
     * mode switch.
     */
    private boolean isAllSelect = false;
    Unbinder unbinder;
    private Gson gson = new Gson();
    /**
     * Last parsed cart response, overwritten by each load.
     */
    ShoppingCarBean shoppingCar;
    private double totalPrice = 0.00;//总价
    private int selectNum = 0;//选择数量
    private double thriftPrice = 0.00;//关于节约的价格
    /**
     * Rows handed to the adapter; each DataBean carries its own select flag, and selection is read
     * from these flags.
     */
    private List<ShoppingCarBean.DataBean> allData = new ArrayList<>();
    /**
     * Rebuilt from scratch by select-all and by single taps; checkout copies from it, while delete
     * reads the select flags in allData instead.
     */
    private List<ShoppingCarBean.DataBean> selectData = new ArrayList<>();//选中的数据
    /**
     * Sent with each cart request; set to "1" before a refresh or a post-delete reload and to "2"
     * once a load succeeds.
     */
    private String type = "1";//刷新
    private TextView emptyButton;
    private LinearLayout emptyLayout;
    /**
     * Last parsed response of an add, reduce or delete request.
     */
    CommentResult result;

    @Override
    protected ShoppingCarPresenter createPresenter() {
        return new ShoppingCarPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated view and keeps the
        // returned Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_shopping_car, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void bindViews(View view) {
        // Makes the status bar transparent and uses shoppint_car_layout as the title bar, so the
        // header is offset below the status bar.
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar().navigationBarEnable(false).titleBar(shoppint_car_layout).init();
        StatusBarUtil.setColor(getActivity(), true);
    }

    @Override
    protected void processLogic() {
        // The adapter gets this fragment as its selection listener together with the presenter.
        adapter = new ShoppingCarAdapter(this, mvpPresenter);
        shoppint_car_list.setAdapter(adapter);
        shoppint_car_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // autoRefresh runs the OnRefreshListener set in setListener, which performs the load.
        shoppint_car_refresh.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar setting whenever the fragment is shown again.
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), true);
        }
    }

    /**
     * Clears select-all and zeroes both prices before pulling fresh data; selectNum is left as it
     * is here and reset once getShoppingCarSuccess runs outside edit mode.
     */
    public void refreshShoppingCar() {
        isAllSelect = false;
        iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);
        thriftPrice = 0.00;
        totalPrice = 0.00;
        setPriceView();
        shoppint_car_refresh.autoRefresh();
    }

    @Override
    protected void setListener() {
        shoppint_car_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears old rows before the request so a reload does not keep rows from the
                // previous load.
                allData.clear();
                type = "1";
                mvpPresenter.getShoppingCar(getActivity(), SharedPreferencesManager.getToken(), type);
            }
        });
    }

    /**
     * Handles the edit toggle, the select-all row and the bottom action button, choosing by the
     * clicked view's id.
     */
    @OnClick({R.id.bianji, R.id.cart_shopp_moular,R.id.ll_quanxuan})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bianji:
                // Switching mode in either direction starts with nothing selected: every flag, the
                // select-all image and the shown total are reset.
                for (int i = 0; i < allData.size(); i++) {
                    allData.get(i).setSelect(false);
                }
                isAllSelect = false;
                iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);
                total_price.setText("¥ 0.0");
                adapter.notifyDataSetChanged();
                // Leaving edit mode restores the price area and the checkout label with a zero
                // count.
                if (isEdit) {
                    isEdit = false;
                    linear.setVisibility(View.VISIBLE);
                    for_save_price.setVisibility(View.GONE);
                    thriftPrice = 0.00;
                    for_save_price.setVisibility(View.GONE);
                    bianji.setText("编辑");
                    selectNum = 0;
                    cart_shopp_moular.setText("去结算" + "(" + selectNum + ")");
                } else {
                    // Entering edit mode hides the price area and relabels the bottom button 删除, a
                    // text the action button checks later.
                    isEdit = true;
                    bianji.setText("完成");
                    linear.setVisibility(View.GONE);
                    for_save_price.setVisibility(View.GONE);
                    cart_shopp_moular.setText("删除");
                }
                adapter.setEdit(isEdit);
                break;

            case R.id.ll_quanxuan:
                // Toggles select-all; the selection and totals are then rebuilt from zero below.
                if(isAllSelect){
                    isAllSelect = false;
                    total_price.setText("¥ 0.0");
                }else{
                    isAllSelect = true;
                }
                totalPrice = 0.00;
                thriftPrice = 0.00;
                selectNum = 0;
                selectData.clear();
                // In edit mode every row is selected; otherwise only rows with status 1, so rows
                // with other statuses stay out of selection and totals.
                for (int i = 0; i < allData.size(); i++) {
                    if (isAllSelect) {
                        if (isEdit) {
                            selectData.add(allData.get(i));
                            allData.get(i).setSelect(true);
                        } else {
                            if (allData.get(i).getStatus() == 1) {
                                allData.get(i).setSelect(true);
                                selectData.add(allData.get(i));
                            }
                        }
                    } else {
                        allData.get(i).setSelect(false);
                    }

                    // Totals are summed only outside edit mode; for example status-1 rows priced
                    // "12.50" with num 2 and "3" with num 1 give totalPrice 28.0 and selectNum 3.
                    if (!isEdit && isAllSelect) {
                        if (allData.get(i).getStatus() == 1) {
                            selectNum += allData.get(i).getNum();
                            if (allData.get(i).getType() == 1) {
                                if (SharedPreferencesManager.getIntValue("xinchenvip_state") != 1) {
                                    totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                                    double d = Double.parseDouble(allData.get(i).getPrice()) - Double.parseDouble(allData.get(i).getPrice());
                                    thriftPrice += d * allData.get(i).getNum();
                                } else {
                                    totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                                }
                            } else {
                                totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                            }
                        }
                    }
                }
                // If nothing could be selected, as with an empty cart or no status-1 rows outside
                // edit mode, select-all falls back to off.
                if (selectData.isEmpty()) {
                    isAllSelect = false;
                    iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);
                } else {
                    isAllSelect = true;
                    iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_select);
                }
                setPriceView();
                adapter.notifyDataSetChanged();

                break;
            case R.id.cart_shopp_moular:

                // Collects the cart id of every selected row from the flags in allData as
                // "id1,id2,".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < allData.size(); i++) {
                    if (allData.get(i).isSelect()) {
                        stringBuffer.append(allData.get(i).getCartid() + ",");
                    }
                }
                // Nothing selected: shows a prompt and stops before any action.
                if (stringBuffer.toString().equals("")) {
                    ToastUtils.showToast("请选择购物车商品");
                    return;
                }
                String delIds = stringBuffer.toString();
                // Drops the trailing comma, so "5,9," becomes "5,9".
                delIds = delIds.substring(0, delIds.length() - 1);
                // The button's current text picks the action: the checkout label leads to the
                // order screen, 删除 to the delete dialog.
                if (cart_shopp_moular.getText().toString().contains("去结算")) {
                    ShoppingCarBean shoppingCarBean = new ShoppingCarBean();
                    List<ShoppingCarBean.DataBean> dataBeans = new ArrayList<>();
                    // Builds new DataBeans from selectData for the order screen; title, goods id
                    // and quantity also fill the taste fields, and the current price is used for
                    // price_y as well.
                    for (int i = 0; i < selectData.size(); i++) {//封装数据传入结算界面
                        ShoppingCarBean.DataBean dataBean = new ShoppingCarBean.DataBean();
                        dataBean.setGid(selectData.get(i).getGid());
                        dataBean.setPhoto(selectData.get(i).getPhoto());
                        dataBean.setShuxing(selectData.get(i).getShuxing());
                        dataBean.setSid(selectData.get(i).getSid());
                        dataBean.setNum(selectData.get(i).getNum());
                        dataBean.setTitle(selectData.get(i).getTitle());
                        dataBean.setPrice(selectData.get(i).getPrice());
                        dataBean.setPrice_y(selectData.get(i).getPrice());
                        dataBean.setCartid(selectData.get(i).getCartid());
                        dataBean.setSelect(selectData.get(i).isSelect());
                        dataBean.setTaste_title(selectData.get(i).getTitle());
                        dataBean.setTaste_id(selectData.get(i).getGid());
                        dataBean.setTaste_num(selectData.get(i).getNum());
                        dataBeans.add(dataBean);
                    }
                    shoppingCarBean.setData(dataBeans);
                    Intent intent = new Intent(mContext, CommitOrderActivity.class);
                    // ShoppingCarBean can be put in the Intent, so it is Serializable or
                    // Parcelable.
                    intent.putExtra("selectShoppingCar", shoppingCarBean);
                    intent.putExtra("refreshShoppingCar", true);
                    // num is the count of selected rows, not the summed quantity in selectNum;
                    // total is the unrounded double as text, e.g. "28.0".
                    intent.putExtra("num", selectData.size() + "");
                    intent.putExtra("total", totalPrice + "");
                    startActivity(intent);
                } else if (cart_shopp_moular.getText().toString().equals("删除")) {
                    delete(delIds);
                }
                break;
        }
    }

    /**
     * Writes totalPrice with two decimals, e.g. 28.0 shows as ￥28.00; the checkout label is
     * rewritten only outside edit mode, so 删除 stays while editing.
     */
    public void setPriceView() {
        if (thriftPrice == 0.00) {
            for_save_price.setVisibility(View.GONE);
        } else {
            for_save_price.setVisibility(View.GONE);
            for_save_price.setText("为您节省" + String.format("%.2f", thriftPrice) + "元");
        }
        total_price.setText("￥" + String.format("%.2f", totalPrice));
        if (!isEdit) {
            cart_shopp_moular.setText("去结算" + "(" + selectNum + ")");
        }
    }

    //删除
    private void delete(String carids) {
        // Asks for confirmation; only the second button sends the delete request, whose answer
        // arrives in shoppingCarDelete.
        final NormalDialog dialog9 = new NormalDialog(mContext);
        dialog9.content("您确定要删除吗？")//内容
                .style(1)//DIALOG风格
                .titleTextSize(20)//标题大小
                .show();
        dialog9.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog9.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog9.dismiss();
                        mvpPresenter.shoppingCarDelete(getActivity(), SharedPreferencesManager.getToken(), carids);
                    }
                });
    }

    @Override
    public void getShoppingCarSuccess(String result) {
        Logger.e("购物车：" + result);
        allData.clear();
        iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);
        isAllSelect = false;
        shoppingCar = gson.fromJson(result, ShoppingCarBean.class);
        // With null data allData stays cleared but is not handed to the adapter; an empty list
        // hides the bottom bar and the edit button.
        if (shoppingCar.getData() != null) {//空的情况下不加入空布局
            allData.addAll(shoppingCar.getData());
            if (allData.isEmpty()) {
                bottom_operating.setVisibility(View.GONE);
                bianji.setVisibility(View.GONE);
            } else {
                bottom_operating.setVisibility(View.VISIBLE);
                bianji.setVisibility(View.VISIBLE);
            }
            // CommonUtil.setListData receives allData for the adapter and returns the empty-state
            // layout, whose button broadcasts the action to_homgpage.
            emptyLayout = CommonUtil.setListData(adapter, true, allData, 0, 20, 10);
            emptyButton = emptyLayout.findViewById(R.id.empty_view_btn);
            emptyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("to_homgpage");
                    mContext.sendBroadcast(intent);
                }
            });
        }
        shoppint_car_refresh.finishRefresh();
        type = "2";
        // Outside edit mode the checkout count shown restarts at 0 after every load.
        if (!isEdit) {
            selectNum = 0;
            cart_shopp_moular.setText("去结算" + "(" + selectNum + ")");
        }
    }

    //重新计算价格
    public void getTotalPrice() {
        totalPrice = 0.00;
        thriftPrice = 0.00;
        selectNum = 0;
        for (int i = 0; i < allData.size(); i++) {
            if (!isEdit) {
                if (allData.get(i).isSelect()) {
                    selectNum += allData.get(i).getNum();
                    if (allData.get(i).getType() == 1) {
                        if (SharedPreferencesManager.getIntValue("xinchenvip_state") != 1) {
                            totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                            double d = Double.parseDouble(allData.get(i).getPrice()) - Double.parseDouble(allData.get(i).getPrice());
                            thriftPrice += d * allData.get(i).getNum();
                        } else {
                            totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                        }
                    } else {
                        totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                    }
                }
            }
        }
        setPriceView();
    }

    @Override
    public void getShoppingCarFailed() {
        ToastUtils.showToast("获得购物车数据失败");
        shoppint_car_refresh.finishRefresh();
    }

    @Override
    public void getFailureShoppingCarSuccess(String result) {
        Logger.e("购物车：" + result);
        shoppint_car_refresh.finishRefresh();
        shoppingCar = gson.fromJson(result, ShoppingCarBean.class);
        if (shoppingCar.getCode() == 200) {
            if (shoppingCar.getData() != null) {//空的情况下不加入空布局
                allData.addAll(shoppingCar.getData());
                if (allData.isEmpty()) {
                    bottom_operating.setVisibility(View.GONE);
                    bianji.setVisibility(View.GONE);
                } else {
                    bottom_operating.setVisibility(View.VISIBLE);
                    bianji.setVisibility(View.VISIBLE);
                }
                emptyLayout = CommonUtil.setListData(adapter, true, allData, 0, 20, 10);
                emptyButton = emptyLayout.findViewById(R.id.empty_view_btn);
                emptyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction("to_homgpage");
                        mContext.sendBroadcast(intent);
                    }
                });
            }
        } else {
            ToastUtils.showToast(shoppingCar.getMsg());
        }
    }

    @Override
    public void getFailureShoppingCarFailed() {
        ToastUtils.showToast("获得购物车数据失败");
        shoppint_car_refresh.finishRefresh();
    }

    @Override
    public void shoppingCarAdd(String json, int position) {
        result = gson.fromJson(json, CommentResult.class);
        if (result.getCode() == 200) {
            allData.get(position).setNum(allData.get(position).getNum() + 1);
            adapter.notifyDataSetChanged();
            getTotalPrice();
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void shoppingCarAddFailed() {
        ToastUtils.showToast("操作失败");
    }

    @Override
    public void shoppingCarReduce(String json, int position) {
        result = gson.fromJson(json, CommentResult.class);
        if (result.getCode() == 200) {
            allData.get(position).setNum(allData.get(position).getNum() - 1);
            adapter.notifyDataSetChanged();
            getTotalPrice();
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void shoppingCarReduceFailed() {
        ToastUtils.showToast("操作失败");
    }

    @Override
    public void shoppingCarDelete(String json) {
        result = gson.fromJson(json, CommentResult.class);
        if (result.getCode() == 200) {
            ToastUtils.showToast("删除成功");
            type = "1";
            mvpPresenter.getShoppingCar(getActivity(), SharedPreferencesManager.getToken(), type);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void shoppingCarDeleteFailed() {

    }

    @Override
    public void ShoppingCarSelect(int position) {//点击选则
        isAllSelect = false;
        iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);
        if (allData.get(position).isSelect()) {
            allData.get(position).setSelect(false);
        } else {
            allData.get(position).setSelect(true);
        }
        adapter.notifyDataSetChanged();
        totalPrice = 0.00;
        thriftPrice = 0.00;
        selectNum = 0;
        selectData.clear();
        // Starts with select-all on and turns it off at the first row that counts but is
        // unselected.
        isAllSelect = true;
        for (int i = 0; i < allData.size(); i++) {
            // In edit mode every row counts; outside it only status-1 rows, so unselected rows
            // with other statuses do not clear select-all.
            if (isEdit) {
                if (!allData.get(i).isSelect()) {
                    isAllSelect = false;
                } else {
                    selectData.add(allData.get(i));
                }
            } else {
                if (allData.get(i).getStatus() == 1) {//判断是否可以加入计算
                    if (allData.get(i).isSelect()) {
                        selectData.add(allData.get(i));
                        selectNum += allData.get(i).getNum();
                        if (allData.get(i).getType() == 1) {
                            if (SharedPreferencesManager.getIntValue("xinchenvip_state") != 1) {
                                totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                                double d = Double.parseDouble(allData.get(i).getPrice()) - Double.parseDouble(allData.get(i).getPrice());
                                thriftPrice += d * allData.get(i).getNum();
                            } else {
                                totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                            }
                        } else {
                            totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                        }
                    } else {
                        isAllSelect = false;
                    }
                }
            }
        }
        // Shows the select-all image only when every counted row ended up selected.
        if (!isAllSelect) {
            iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);
            total_price.setText("¥ 0.0");
        } else {
            iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_select);
        }
        setPriceView();
    }
}
