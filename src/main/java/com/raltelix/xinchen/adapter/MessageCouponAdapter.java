/*
 * Binds MessageListBean entries into coupon-notice rows, copying title, content and add_time
 * unchanged. The list starts empty and the owning screen fills it.
 */
package com.raltelix.xinchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.MessageListBean;

import java.util.ArrayList;

/**
 * One row per coupon notice: coupon title, its text and the time it was sent.
 */
public class MessageCouponAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    public MessageCouponAdapter() {
        super(R.layout.item_message_coupon, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        helper.setText(R.id.message_coupon_title, item.getTitle());
        helper.setText(R.id.message_coupon_content, item.getContent());
        helper.setText(R.id.message_coupon_time, item.getAdd_time());
    }
}
