/*
 * ButterKnife binding for UserSaleActivity. It finds the title bar, list and refresh layout under
 * a root view, checks their types and assigns them to the activity's fields. There are no click
 * listeners. unbind nulls the three fields and marks the binding used, so a second call throws.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class UserSaleActivity_ViewBinding implements Unbinder {
  private UserSaleActivity target;

  public UserSaleActivity_ViewBinding(UserSaleActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserSaleActivity_ViewBinding(UserSaleActivity target, View source) {
    this.target = target;

    target.mine_sale_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_sale_titleBar, "field 'mine_sale_titleBar'", EasyTitleBar.class);
    target.mine_sale_list = Utils.findRequiredViewAsType(source, R.id.mine_sale_list, "field 'mine_sale_list'", RecyclerView.class);
    target.mine_sale_refresh = Utils.findRequiredViewAsType(source, R.id.mine_sale_refresh, "field 'mine_sale_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserSaleActivity target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_sale_titleBar = null;
    target.mine_sale_list = null;
    target.mine_sale_refresh = null;
  }
}
