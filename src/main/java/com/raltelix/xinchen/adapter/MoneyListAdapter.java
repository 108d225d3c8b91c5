/*
 * Formats each MoneyBean as an amount in yuan and styles it by its selected flag. The adapter
 * never changes a selection itself, so the owning screen must set the flags and refresh the list.
 */
package com.raltelix.xinchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.MoneyBean;

import java.util.ArrayList;

/**
 * Withdraw amount cells; the selected one is outlined and written in orange.
 */
public class MoneyListAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    public MoneyListAdapter() {
        super(R.layout.item_withdraw_money, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBean item) {
        helper.setText(R.id.withdraw_money_text, item.getMoney() + "元");
        // Both branches set the background and colour, so a recycled cell does not keep an old
        // highlight; for example, money 50 selected shows "50元" in orange with an orange outline.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.withdraw_money_text, R.drawable.white_5_fd6630_line_conner);
            helper.setTextColor(R.id.withdraw_money_text, mContext.getResources().getColor(R.color.color_fd6630));
        } else {
            helper.setBackgroundRes(R.id.withdraw_money_text, R.drawable.white_5_515151_line_conner);
            helper.setTextColor(R.id.withdraw_money_text, mContext.getResources().getColor(R.color.color_515151));
        }
    }
}
