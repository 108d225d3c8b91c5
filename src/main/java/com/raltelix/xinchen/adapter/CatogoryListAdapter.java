/*
 * Binds CatogroyListBean products into grid cells. The adapter starts with an empty list that its
 * owning screen fills. convert runs whenever a cell is bound to an item; it resets every varying
 * part of the cell and attaches a fresh click listener that captures that item. The isVip flag is
 * fixed per adapter instance.
 */
package com.raltelix.xinchen.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommodityDetailActivity;
import com.raltelix.xinchen.bean.CatogroyListBean;
import com.raltelix.xinchen.util.ImageLoader;

import java.util.ArrayList;

/**
 * Product grid cell: photo, title, price, crossed-out original price and sales. Member products
 * (type 2) show only their member price. A tap opens the product with its id and the isVip flag
 * given here.
 */
public class CatogoryListAdapter extends BaseQuickAdapter<CatogroyListBean.DataBean, BaseViewHolder> {
    private boolean isVip;

    public CatogoryListAdapter(boolean isVip) {
        super(R.layout.item_catogory_list, new ArrayList<>());
        this.isVip = isVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CatogroyListBean.DataBean item) {
        ImageLoader.defaultWith(mContext, item.getPhoto(), helper.getView(R.id.catogory_img));
        helper.setText(R.id.catogory_title, item.getTitle());
        helper.setText(R.id.catogory_price, "¥" + item.getPrice());
        helper.setText(R.id.catogory_sales, "销量" + item.getXiaoliang());
        TextView priceY = helper.getView(R.id.catogory_price_y);
        // Visibility is set in both branches because a recycled cell keeps the previous item's
        // state; for example, price "59" with price_y "99" shows "¥59" next to a struck-out "¥99",
        // while a type 2 item shows "¥59" alone.
        if (item.getType() == 2 || item.getPrice_y() == null) {
            priceY.setVisibility(View.GONE);
        } else {
            priceY.setVisibility(View.VISIBLE);
            priceY.setText("¥" + item.getPrice_y());
            // setFlags replaces all paint flags, so anti-aliasing must be added back together with
            // the strike-through.
            priceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // The listener is replaced on every bind, so a recycled cell opens its current item, not
        // an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("isVip", isVip);
                mContext.startActivity(intent);
            }
        });
    }
}
