/*
 * Binds MessageListBean entries into system-notice rows, copying title, add_time and content
 * unchanged. The same bean type also feeds the invitation and coupon rows, each with its own
 * layout; the owning screen fills the initially empty list.
 */
package com.raltelix.xinchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.MessageListBean;

import java.util.ArrayList;

/**
 * One row per system notice: title, time and text.
 */
public class SystemMessageAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    public SystemMessageAdapter() {
        super(R.layout.item_system_message, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        helper.setText(R.id.system_message_title, item.getTitle());
        helper.setText(R.id.system_message_time, item.getAdd_time());
        helper.setText(R.id.system_message_content, item.getContent());
    }
}
