/*
 * Finds three views of the VIP area screen in the given source and stores them in the
 * VIPAreaActivity's fields, so the activity can use its list, title bar and refresh layout
 * directly; unbind clears those fields again.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class VIPAreaActivity_ViewBinding implements Unbinder {
  private VIPAreaActivity target;

  public VIPAreaActivity_ViewBinding(VIPAreaActivity target) {
    // With no source view given, the lookup covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VIPAreaActivity_ViewBinding(VIPAreaActivity target, View source) {
    this.target = target;

    target.vip_area_list = Utils.findRequiredViewAsType(source, R.id.vip_area_list, "field 'vip_area_list'", RecyclerView.class);
    target.vip_area_titleBar = Utils.findRequiredViewAsType(source, R.id.vip_area_titleBar, "field 'vip_area_titleBar'", EasyTitleBar.class);
    target.vip_area_refresh = Utils.findRequiredViewAsType(source, R.id.vip_area_refresh, "field 'vip_area_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VIPAreaActivity target = this.target;
    // A binding can be unbound only once: target is nulled just below, so a second call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vip_area_list = null;
    target.vip_area_titleBar = null;
    target.vip_area_refresh = null;
  }
}
