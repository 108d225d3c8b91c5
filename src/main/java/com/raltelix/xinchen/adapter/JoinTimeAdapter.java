package com.raltelix.xinchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.FilterBean;

import java.util.ArrayList;

/**
 * Month choices of the join-time popup. A tap on a name goes to the screen's item-child listener.
 */
public class JoinTimeAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {
    public JoinTimeAdapter() {
        super(R.layout.item_filter_name, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        helper.setText(R.id.filter_name, item.getName());
        helper.addOnClickListener(R.id.filter_name);
    }
}
