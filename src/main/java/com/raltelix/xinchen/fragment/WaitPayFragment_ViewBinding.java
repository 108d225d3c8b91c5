/*
 * Binds WaitPayFragment's list and refresh-layout fields to views in a root view, and clears them
 * again. The constructor fills both fields, failing if either id is missing from that view. unbind
 * nulls both fields and drops the target.
 */
package com.raltelix.xinchen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class WaitPayFragment_ViewBinding implements Unbinder {
  private WaitPayFragment target;

  @UiThread
  public WaitPayFragment_ViewBinding(WaitPayFragment target, View source) {
    this.target = target;

    target.order_list = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'order_list'", RecyclerView.class);
    target.order_smartRefresh = Utils.findRequiredViewAsType(source, R.id.order_smartRefresh, "field 'order_smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayFragment target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_list = null;
    target.order_smartRefresh = null;
  }
}
