/*
 * Shows one row per watch or money record, with a title, the creation time, a signed and coloured
 * amount, and an avatar. The title falls back to the remark when the ad name is missing. The
 * record's state picks both the sign and the colour of the amount.
 */
package com.raltelix.xinchen.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.WatchRecordBean;
import com.raltelix.xinchen.util.ImageLoader;

import java.util.ArrayList;

public class WatchRecordAdapter    extends BaseQuickAdapter<WatchRecordBean.DataBean, BaseViewHolder> {
    public WatchRecordAdapter() {
        super(R.layout.item_watch_record,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WatchRecordBean.DataBean item) {
        TextView item_ad_name = viewHolder.itemView.findViewById(R.id.item_ad_name);
        TextView item_time = viewHolder.itemView.findViewById(R.id.item_time);
        TextView money_tv = viewHolder.itemView.findViewById(R.id.money_tv);
        RoundedImageView item_user_avatar = viewHolder.itemView.findViewById(R.id.item_user_avatar);
        // Only null triggers the fallback; an empty ad name still wins and leaves the title blank
        // rather than showing the remark.
        if(item.getAd_name()!=null) {
            item_ad_name.setText(item.getAd_name());
        }else {
            item_ad_name.setText(item.getRemark());
        }

        item_time.setText(item.getCreate_time());
        // state 2 is an outgoing amount, everything else incoming
        if(item.getState()==2){
            money_tv.setTextColor(mContext.getResources().getColor(R.color.color_d53625));
            // For example, state 2 with money "3.50" shows "-3.50" in color_d53625.
            money_tv.setText("-"+item.getMoney());
        }else {
            money_tv.setTextColor(mContext.getResources().getColor(R.color.color_64d153));
            money_tv.setText(item.getMoney());
            // Any other state gets a plus sign, so money "5" with state 1 ends up as "+5" in
            // color_64d153.
            money_tv.setText("+"+item.getMoney());
        }

        ImageLoader.headWith(mContext,item.getAvatar(),item_user_avatar);


    }
}
