/*
 * Holds the view lookups that ButterKnife.bind uses for IncomeBlanceDetailActivity. The
 * two-argument constructor fills the title bar, list and refresh layout fields, and each view must
 * exist with the right type. unbind clears those fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.raltelix.xinchen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class IncomeBlanceDetailActivity_ViewBinding implements Unbinder {
  private IncomeBlanceDetailActivity target;

  @UiThread
  public IncomeBlanceDetailActivity_ViewBinding(IncomeBlanceDetailActivity target) {
    // The decor view holds the whole content layout, so all three ids can be found from it once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeBlanceDetailActivity_ViewBinding(IncomeBlanceDetailActivity target, View source) {
    this.target = target;

    target.income_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.income_detail_titleBar, "field 'income_detail_titleBar'", EasyTitleBar.class);
    target.income_detail_list = Utils.findRequiredViewAsType(source, R.id.income_detail_list, "field 'income_detail_list'", RecyclerView.class);
    target.income_detail_refresh = Utils.findRequiredViewAsType(source, R.id.income_detail_refresh, "field 'income_detail_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeBlanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.income_detail_titleBar = null;
    target.income_detail_list = null;
    target.income_detail_refresh = null;
  }
}
