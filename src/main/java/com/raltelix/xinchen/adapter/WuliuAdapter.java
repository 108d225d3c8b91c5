/*
 * Shows logistics messages as list rows, one per item, starting from an empty list. Each row shows
 * the item's title as the shipment status, its add time, the product name, the courier tracking
 * number after a fixed label, and the product image loaded through ImageLoader.defaultWith.
 */
package com.raltelix.xinchen.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.MessageListBean;
import com.raltelix.xinchen.customview.CustomRoundAngleImageView;
import com.raltelix.xinchen.util.ImageLoader;

import java.util.ArrayList;

public class WuliuAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    public WuliuAdapter() {
        super(R.layout.item_wuliu, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageListBean.DataBean item) {
        TextView wuliu_state = viewHolder.itemView.findViewById(R.id.wuliu_state);
        TextView wuliu_time = viewHolder.itemView.findViewById(R.id.wuliu_time);
        CustomRoundAngleImageView wuliu_commodity_img = viewHolder.itemView.findViewById(R.id.wuliu_commodity_img);
        TextView wuliu_commodity_title = viewHolder.itemView.findViewById(R.id.wuliu_commodity_title);
        TextView wuliu_order_num = viewHolder.itemView.findViewById(R.id.wuliu_order_num);

        wuliu_time.setText(item.getAdd_time());
        wuliu_state.setText(item.getTitle());
        wuliu_commodity_title.setText(item.getName());
        // If the tracking number is null, string concatenation renders it as the text "null" after
        // the label.
        wuliu_order_num.setText("物流编号：" + item.getKuaidi_num());
        ImageLoader.defaultWith(mContext, item.getImg(), wuliu_commodity_img);

    }
}
