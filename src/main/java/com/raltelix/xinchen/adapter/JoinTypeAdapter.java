package com.raltelix.xinchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.MyFilterBean;

import java.util.ArrayList;

/**
 * Member-type choices from the server's filter list. A tap on a name goes to the screen's
 * item-child listener.
 */
public class JoinTypeAdapter extends BaseQuickAdapter<MyFilterBean.DataBean, BaseViewHolder> {
    public JoinTypeAdapter() {
        super(R.layout.item_filter_name, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFilterBean.DataBean item) {
        helper.setText(R.id.filter_name, item.getName());
        helper.addOnClickListener(R.id.filter_name);
    }
}
