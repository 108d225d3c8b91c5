/*
 * Binds the title bar, list and refresh layout of an IncomeFilterActivity to its fields, and
 * clears them again. The one-argument constructor searches the activity's window decor view. The
 * two-argument one fills the fields from the given root and fails when an id is missing or its
 * view has another type. unbind nulls the fields and the stored target, so a second call throws.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class IncomeFilterActivity_ViewBinding implements Unbinder {
  private IncomeFilterActivity target;

  public IncomeFilterActivity_ViewBinding(IncomeFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeFilterActivity_ViewBinding(IncomeFilterActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the text so that a missing view can be traced to the field it
    // was meant for.
    target.income_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.income_detail_titleBar, "field 'income_detail_titleBar'", EasyTitleBar.class);
    target.income_detail_list = Utils.findRequiredViewAsType(source, R.id.income_detail_list, "field 'income_detail_list'", RecyclerView.class);
    target.income_detail_refresh = Utils.findRequiredViewAsType(source, R.id.income_detail_refresh, "field 'income_detail_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IncomeFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.income_detail_titleBar = null;
    target.income_detail_list = null;
    target.income_detail_refresh = null;
  }
}
