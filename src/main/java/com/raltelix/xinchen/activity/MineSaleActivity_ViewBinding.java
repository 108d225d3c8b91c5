/*
 * Connects the title bar, list and refresh layout of MineSaleActivity's layout to its fields and
 * clears them again in unbind. The one-argument constructor searches the activity's whole window.
 * Each lookup throws if the id is missing or the view has the wrong type. No click listeners are
 * attached, so unbind only nulls the fields.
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

public class MineSaleActivity_ViewBinding implements Unbinder {
  private MineSaleActivity target;

  @UiThread
  public MineSaleActivity_ViewBinding(MineSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSaleActivity_ViewBinding(MineSaleActivity target, View source) {
    this.target = target;

    target.mine_sale_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_sale_titleBar, "field 'mine_sale_titleBar'", EasyTitleBar.class);
    target.mine_sale_list = Utils.findRequiredViewAsType(source, R.id.mine_sale_list, "field 'mine_sale_list'", RecyclerView.class);
    target.mine_sale_refresh = Utils.findRequiredViewAsType(source, R.id.mine_sale_refresh, "field 'mine_sale_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSaleActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_sale_titleBar = null;
    target.mine_sale_list = null;
    target.mine_sale_refresh = null;
  }
}
