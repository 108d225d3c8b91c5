/*
 * Links WaitTakeFragment's order_list and order_smartRefresh fields to views in the given layout.
 * The constructor looks each one up by ID and expected type and stores it in the fragment, and
 * unbind sets both back to null. The target is dropped on the first unbind, so calling unbind
 * again throws IllegalStateException.
 */
package com.raltelix.xinchen.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class WaitTakeFragment_ViewBinding implements Unbinder {
  private WaitTakeFragment target;

  @UiThread
  public WaitTakeFragment_ViewBinding(WaitTakeFragment target, View source) {
    this.target = target;

    target.order_list = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'order_list'", RecyclerView.class);
    target.order_smartRefresh = Utils.findRequiredViewAsType(source, R.id.order_smartRefresh, "field 'order_smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitTakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_list = null;
    target.order_smartRefresh = null;
  }
}
