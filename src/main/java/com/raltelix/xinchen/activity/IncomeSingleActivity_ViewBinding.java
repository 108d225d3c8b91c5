/*
 * Binds IncomeSingleActivity's title bar, list and refresh layout by id, and clears them again on
 * unbind. No click listeners are attached here, and the header views inside the list are looked up
 * by the activity itself. unbind throws if it runs a second time, because the first call clears
 * the target.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class IncomeSingleActivity_ViewBinding implements Unbinder {
  private IncomeSingleActivity target;

  public IncomeSingleActivity_ViewBinding(IncomeSingleActivity target) {
    // Searches from the decor view, so it must run after setContentView or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeSingleActivity_ViewBinding(IncomeSingleActivity target, View source) {
    this.target = target;

    target.income_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.income_detail_titleBar, "field 'income_detail_titleBar'", EasyTitleBar.class);
    target.income_detail_list = Utils.findRequiredViewAsType(source, R.id.income_detail_list, "field 'income_detail_list'", RecyclerView.class);
    target.income_detail_refresh = Utils.findRequiredViewAsType(source, R.id.income_detail_refresh, "field 'income_detail_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IncomeSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.income_detail_titleBar = null;
    target.income_detail_list = null;
    target.income_detail_refresh = null;
  }
}
