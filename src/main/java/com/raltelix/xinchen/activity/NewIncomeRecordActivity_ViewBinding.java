/*
 * Finds the three views NewIncomeRecordActivity declares with @BindView and assigns them to its
 * fields, then clears them again in unbind. The one-argument constructor searches the activity's
 * window decor view. Each lookup throws when its id is missing or the view has a different type.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class NewIncomeRecordActivity_ViewBinding implements Unbinder {
  private NewIncomeRecordActivity target;

  public NewIncomeRecordActivity_ViewBinding(NewIncomeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewIncomeRecordActivity_ViewBinding(NewIncomeRecordActivity target, View source) {
    this.target = target;

    target.income_record_titleBar = Utils.findRequiredViewAsType(source, R.id.income_record_titleBar, "field 'income_record_titleBar'", EasyTitleBar.class);
    target.income_list = Utils.findRequiredViewAsType(source, R.id.income_list, "field 'income_list'", RecyclerView.class);
    target.income_detail_refresh = Utils.findRequiredViewAsType(source, R.id.income_detail_refresh, "field 'income_detail_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewIncomeRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.income_record_titleBar = null;
    target.income_list = null;
    target.income_detail_refresh = null;
  }
}
