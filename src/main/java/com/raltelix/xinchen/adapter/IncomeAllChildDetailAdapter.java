/*
 * Formats ResaleDetailBean entries into the rows of one month's list; the owning screen supplies
 * the data. Sign and colour depend only on is_plus: exactly 1 is income, and any other value,
 * including 0, is shown as an expense.
 */
package com.raltelix.xinchen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.ResaleDetailBean;

import java.util.ArrayList;

/**
 * Entries of one month: type, date and amount; income (is_plus 1) green with "+", expense red
 * with "-".
 */
public class IncomeAllChildDetailAdapter extends BaseQuickAdapter<ResaleDetailBean.DataBean, BaseViewHolder> {
    public IncomeAllChildDetailAdapter() {
        super(R.layout.item_income_child_detail, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ResaleDetailBean.DataBean item) {
        helper.setText(R.id.income_child_title, item.getType_text());
        helper.setText(R.id.income_child_date, item.getAddtime());
        // For example, money "10.00" with is_plus 1 shows "+10.00" in green, and with is_plus 0 it
        // shows "-10.00" in red; both branches set a colour, so recycled rows never keep the old
        // one.
        if (item.getIs_plus() == 1) {
            helper.setText(R.id.income_child_price, "+" + item.getMoney());
            helper.setTextColor(R.id.income_child_price, mContext.getResources().getColor(R.color.color_40ae20));
        } else {
            helper.setText(R.id.income_child_price, "-" + item.getMoney());
            helper.setTextColor(R.id.income_child_price, mContext.getResources().getColor(R.color.color_fe5645));
        }
    }
}
