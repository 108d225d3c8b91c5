/*
 * Binds MessageListBean entries into invitation rows: the avatar image goes through
 * ImageLoader.headWith, and the three text fields are copied as given. The list starts empty and
 * is filled by the owning screen.
 */
package com.raltelix.xinchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.MessageListBean;
import com.raltelix.xinchen.util.ImageLoader;

import java.util.ArrayList;

/**
 * One row per invitation notice: the invited user's avatar, title, text and time.
 */
public class InviteNotifyAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    public InviteNotifyAdapter() {
        super(R.layout.item_invite_notify, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        ImageLoader.headWith(mContext, item.getImg(), helper.getView(R.id.invite_notify_avatar));
        helper.setText(R.id.invite_notify_title, item.getTitle());
        helper.setText(R.id.invite_notify_content, item.getContent());
        // The time is shown exactly as the server sends it; no formatting is applied.
        helper.setText(R.id.invite_notify_time, item.getAdd_time());
    }
}
