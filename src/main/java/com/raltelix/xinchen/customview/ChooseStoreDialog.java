/*
 * Shows a bottom sheet that lists shops from a ShopListBean and reports the chosen one to an
 * OnShopClickListener. Tapping a row clears every item's select flag, marks that row and remembers
 * it in selectItem, and the adapter redraws each row's check icon from the flags. Confirm passes
 * selectItem to the listener and closes the sheet.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.ShopListBean;
import com.raltelix.xinchen.inter.OnShopClickListener;
import com.raltelix.xinchen.util.CommonUtil;

import java.util.ArrayList;

public class ChooseStoreDialog extends Dialog implements View.OnClickListener {
    private Context context;
    ImageView choose_store_close;
    RecyclerView store_list;
    TextView store_comfire;
    /**
     * Its DataBean list is both the adapter's data source and where the selection flags live.
     */
    ShopListBean shopList;
    StoreListAdapter adapter;
    OnShopClickListener listener;
    /**
     * Null until a row is tapped; confirm passes it on as it is, so the listener can receive null.
     */
    private ShopListBean.DataBean selectItem;

    public ChooseStoreDialog(Context context, ShopListBean shopListBean, OnShopClickListener listener) {
        super(context);
        this.context = context;
        this.shopList = shopListBean;
        this.listener = listener;
    }

    /**
     * Leaves shopList and listener unset, so onCreate loads no rows.
     */
    public ChooseStoreDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_store_list, null);
        setContentView(view);

        choose_store_close = view.findViewById(R.id.choose_store_close);
        store_list = view.findViewById(R.id.store_list);
        store_comfire = view.findViewById(R.id.store_comfire);

        getWindow().setGravity(Gravity.BOTTOM);
        choose_store_close.setOnClickListener(this);
        store_comfire.setOnClickListener(this);

        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        // Three fifths of the display height, using integer division: 1920 gives 1920/5 = 384,
        // then 384*3 = 1152.
        p.height = d.getHeight() / 5 * 3;
        getWindow().setAttributes(p);

        adapter = new StoreListAdapter();
        store_list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        store_list.setLayoutManager(linearLayoutManager);
        if (shopList != null && shopList.getData() != null) {
            CommonUtil.setListData(adapter, true, shopList.getData(), 0, 20, 0);
        }

        // Fires for the store_choose_layout child registered in convert; position indexes
        // shopList.getData() directly, so the adapter rows must keep that list's order.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (ShopListBean.DataBean dataBean : shopList.getData()) {
                    dataBean.setSelect(false);
                }
                selectItem = shopList.getData().get(position);
                shopList.getData().get(position).setSelect(true);

                // A full refresh is needed so the previously selected row's icon also switches
                // back to the default.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_store_close:
                dismiss();
                break;
            case R.id.store_comfire:
                listener.onShopClick(selectItem);
                dismiss();
                break;
        }
    }

    /**
     * Binds one shop per row and picks the check icon from the item's select flag.
     */
    class StoreListAdapter extends BaseQuickAdapter<ShopListBean.DataBean, BaseViewHolder> {

        public StoreListAdapter() {
            super(R.layout.item_store_list, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopListBean.DataBean item) {
            // Registers the row container so that taps on it reach onItemChildClick.
            helper.addOnClickListener(R.id.store_choose_layout);
            ImageView store_choose = helper.itemView.findViewById(R.id.store_choose);
            TextView store_address = helper.itemView.findViewById(R.id.store_address);
            TextView store_mobile = helper.itemView.findViewById(R.id.store_mobile);
            TextView business_time = helper.itemView.findViewById(R.id.business_time);
            TextView store_name = helper.itemView.findViewById(R.id.store_name);

            store_address.setText(item.getAddress());
            store_mobile.setText(item.getTel());
            // Opening hours are shown as start and end time joined by a hyphen.
            business_time.setText(item.getStart_time() + "-" + item.getEnd_time());
            store_name.setText(item.getName());
            if (item.isSelect()) {
                store_choose.setImageResource(R.mipmap.shoppingcart_button_select);
            } else {
                store_choose.setImageResource(R.mipmap.shoppingcart_button_default);
            }
        }
    }
}
