/*
 * Shows the user's saved addresses in a vertical list and lets the user add, edit or mark one as
 * default, or pick one when the screen is opened for an order. The presenter fetches data with the
 * stored token and calls back into the success or failure methods below. The fetched JSON is
 * parsed into allAddress, whose entries the default-address callback later edits by row position.
 * Edit and add open AddAddressActivity through the shared intent field, while a row tap with
 * isOrder set returns that address as result 102. A receiver registered in onStart re-fetches the
 * list when its action arrives, and onDestroy unregisters it.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.AllAddressBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.AddressManagePresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.AddressManageVew;

import java.util.ArrayList;

public class AddressManageActivity extends BaseMvpActivity<AddressManagePresenter> implements AddressManageVew {

    @BindView(R.id.address_manange_titleBar)
    EasyTitleBar address_manange_titleBar;
    @BindView(R.id.address_manange_list)
    RecyclerView address_manange_list;

    private Gson gson = new Gson();
    private AllAddressBean allAddress;
    AddressManageAdapter adapter;
    CommentResult result;
    RefreshReceiver mRefresh;

    /**
     * Shared by the add button and every row's edit icon; each sets its own target class and
     * modify flag before starting.
     */
    Intent intent=new Intent();
    /**
     * True only when the caller passed isOrder; it makes a row tap return that address to the
     * caller.
     */
    private boolean isOrder;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected AddressManagePresenter createPresenter() {
        return new AddressManagePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // A missing extra defaults to false, so rows are not selectable.
        isOrder=getIntent().getBooleanExtra("isOrder",false);
        setContentView(R.layout.activity_address_manage);
        // Binding must follow setContentView because it looks views up from the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The adapter starts empty; rows appear only after the first fetch succeeds.
        adapter = new AddressManageAdapter();
        address_manange_list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        address_manange_list.setLayoutManager(manager);
    }

    /**
     * Starts the first fetch; the result arrives later in getAllAddressSuccess or
     * getAllAddressFailed.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ((AddressManagePresenter) mvpPresenter).getAllAddress(this, SharedPreferencesManager.getToken());
    }

    @Override
    protected void setListener() {
        address_manange_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.add_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                intent.setClass(mContext,AddAddressActivity.class);
                intent.putExtra("modify",false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getAllAddressSuccess(String result) {
        // Kept as a field because setDefaultAddressSuccess later edits its entries by position; a
        // malformed body makes Gson throw here.
        allAddress = gson.fromJson(result, AllAddressBean.class);
        if (allAddress.getCode() == 200) {
            if (allAddress.getData() != null) {
                // An empty list still goes to the adapter below and also sends the refreshAddess
                // broadcast; a 200 response with null data changes nothing on screen.
                if(allAddress.getData().isEmpty()){
                    sendBroadcast(new Intent("refreshAddess"));
                }
                CommonUtil.setListData(adapter, true, allAddress.getData(), 0, 20, 4);
            }
        } else {
            ToastUtils.showToast(allAddress.getMsg());
        }
    }

    @Override
    public void getAllAddressFailed() {
        ToastUtils.showToast("获取地址信息失败");
    }

    @Override
    public void setDefaultAddressSuccess(String result, int position) {
        this.result = gson.fromJson(result, CommentResult.class);
        if (this.result.getCode() == 200) {
            ToastUtils.showToast("设置成功");
            // Mirrors the server change locally instead of re-fetching. Every entry is reset, then
            // the clicked one is set, so exactly one is the default. With three rows and position
            // 2, rows 0 and 1 become 0 and row 2 becomes 1. notifyDataSetChanged then rebinds all
            // rows so their icons and enabled states follow.
            for (AllAddressBean.DataBean data : allAddress.getData()) {
                data.setIs_default(0);
            }
            allAddress.getData().get(position).setIs_default(1);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(this.result.getMsg());
        }
    }

    @Override
    public void setDefaultAddressFailed() {
        ToastUtils.showToast("设置默认地址失败");
    }

    @Override
    public void deleteAddressSuccess(String result, int position) {
        this.result = gson.fromJson(result, CommentResult.class);
        // After a delete, the whole list is fetched again rather than the row being removed
        // locally.
        if (this.result.getCode() == 200) {
            ToastUtils.showToast("删除地址成功");
            ((AddressManagePresenter) mvpPresenter).getAllAddress(this, SharedPreferencesManager.getToken());
        } else {
            ToastUtils.showToast(this.result.getMsg());
        }
    }

    @Override
    public void deleteAddressFailed() {
        ToastUtils.showToast("删除地址失败");
    }

    public class AddressManageAdapter extends BaseQuickAdapter<AllAddressBean.DataBean, BaseViewHolder> {

        public AddressManageAdapter() {
            super(R.layout.item_address_manage, new ArrayList<>());
        }

        /**
         * Runs for each row as it is bound or rebound, so click listeners are set anew each time
         * and capture that row's current item.
         */
        @Override
        protected void convert(BaseViewHolder helper, AllAddressBean.DataBean item) {
            ImageView set_default_address_icon = helper.itemView.findViewById(R.id.set_default_address_icon);
            TextView address_name_phone = helper.itemView.findViewById(R.id.address_name_phone);
            TextView address = helper.itemView.findViewById(R.id.address);
            TextView set_default_address = helper.itemView.findViewById(R.id.set_default_address);
            ImageView address_modify = helper.itemView.findViewById(R.id.address_modify);
            address_name_phone.setText(item.getName() + "        " + item.getTel());
            address.setText(item.getCity() + " " + item.getAddress());
            // The default row's icon and label are disabled so it cannot be set as default again.
            // The others are re-enabled, which matters because recycled row views keep their
            // previous state.
            if (item.getIs_default() == 1) {
                set_default_address_icon.setImageResource(R.mipmap.address_picker_selected);
                set_default_address_icon.setEnabled(false);
                set_default_address.setEnabled(false);
            } else {
                set_default_address_icon.setImageResource(R.mipmap.address_picker_default);
                set_default_address_icon.setEnabled(true);
                set_default_address.setEnabled(true);
            }

            address_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(mContext,AddAddressActivity.class);
                    intent.putExtra("modify",true);
                    intent.putExtra("item",item);
                    startActivity(intent);
                }
            });
            // The position is read when clicked, not when bound, so it matches the row's current
            // place; it comes back in setDefaultAddressSuccess.
            set_default_address_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AddressManagePresenter) mvpPresenter).setDefaultAddress(AddressManageActivity.this, SharedPreferencesManager.getToken(), String.valueOf(item.getId()), helper.getAdapterPosition());
                }
            });
            set_default_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AddressManagePresenter) mvpPresenter).setDefaultAddress(AddressManageActivity.this, SharedPreferencesManager.getToken(), String.valueOf(item.getId()), helper.getAdapterPosition());
                }
            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside order mode a row tap does nothing; in order mode the address goes
                    // back to the caller under selectAddress with result code 102.
                    if(isOrder){
                        Intent intent=new Intent();
                        intent.putExtra("selectAddress",item);
                        setResult(102,intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Re-fetches the full list on any matching broadcast, ignoring the intent's contents.
     */
    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ((AddressManagePresenter) mvpPresenter).getAllAddress(AddressManageActivity.this, SharedPreferencesManager.getToken());
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after returning from another screen; register only once
        if (mRefresh == null) {
            mRefresh = new RefreshReceiver();//注册广播
            IntentFilter mFilter=new IntentFilter("refresh_address");
            registerReceiver(mRefresh,mFilter);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made in onStart.
        unregisterReceiver(mRefresh);
    }
}
