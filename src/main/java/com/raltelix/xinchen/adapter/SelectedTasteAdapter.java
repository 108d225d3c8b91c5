/*
 * The counters change num directly on the bound items, so the caller reads the chosen quantities
 * back from getData. The cap is the static SelectedTasteDialog.count, read on every + tap, so it
 * must be set before the user starts adding.
 */
package com.raltelix.xinchen.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.TasteBean;
import com.raltelix.xinchen.customview.SelectedTasteDialog;
import com.raltelix.xinchen.util.ToastUtils;

import java.util.ArrayList;

/**
 * Taste rows with a -/+ counter. The counters edit each taste's num; together they may not go
 * above the number of boxes the dialog allows (SelectedTasteDialog.count).
 */
public class SelectedTasteAdapter extends BaseQuickAdapter<TasteBean.DataBean, BaseViewHolder> {
    public SelectedTasteAdapter() {
        super(R.layout.item_selected_taste, new ArrayList<>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TasteBean.DataBean item) {
        helper.setText(R.id.taste_title, item.getTitle());
        helper.setText(R.id.taste_num, "" + item.getNum());
        helper.getView(R.id.taste_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row already at 0 ignores the tap, so num never goes negative.
                if (item.getNum() > 0) {
                    item.setNum(item.getNum() - 1);
                    // Only this row's text changes, and no notify call is needed because the item
                    // and its view are updated together.
                    helper.setText(R.id.taste_num, "" + item.getNum());
                }
            }
        });
        helper.getView(R.id.taste_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sum covers every row, not just this one; for example, with count 6, rows at
                // 2, 3 and 1 refuse another box anywhere, while rows at 2, 3 and 0 allow exactly
                // one more.
                int total = 0;
                for (TasteBean.DataBean bean : getData()) {
                    total += bean.getNum();
                }
                if (total >= SelectedTasteDialog.count) {
                    ToastUtils.showToast("最多可选" + SelectedTasteDialog.count + "盒");
                    return;
                }
                item.setNum(item.getNum() + 1);
                helper.setText(R.id.taste_num, "" + item.getNum());
            }
        });
    }
}
