/*
 * Connects IncomeAllDetailActivity's three view fields to views found by id, and later clears
 * them. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails when an id is absent or has the wrong type, so binding stops if the layout lacks any of
 * these views.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class IncomeAllDetailActivity_ViewBinding implements Unbinder {
  private IncomeAllDetailActivity target;

  public IncomeAllDetailActivity_ViewBinding(IncomeAllDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeAllDetailActivity_ViewBinding(IncomeAllDetailActivity target, View source) {
    this.target = target;

    target.income_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.income_detail_titleBar, "field 'income_detail_titleBar'", EasyTitleBar.class);
    target.income_detail_list = Utils.findRequiredViewAsType(source, R.id.income_detail_list, "field 'income_detail_list'", RecyclerView.class);
    target.income_detail_refresh = Utils.findRequiredViewAsType(source, R.id.income_detail_refresh, "field 'income_detail_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IncomeAllDetailActivity target = this.target;
    // Unbinding twice is rejected: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.income_detail_titleBar = null;
    target.income_detail_list = null;
    target.income_detail_refresh = null;
  }
}
