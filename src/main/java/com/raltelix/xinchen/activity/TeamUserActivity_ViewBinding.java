/*
 * Assigns TeamUserActivity's title bar, refresh layout and list fields from its layout, and clears
 * them in unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Each lookup throws if the id is missing or the view has another type.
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

public class TeamUserActivity_ViewBinding implements Unbinder {
  private TeamUserActivity target;

  @UiThread
  public TeamUserActivity_ViewBinding(TeamUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamUserActivity_ViewBinding(TeamUserActivity target, View source) {
    this.target = target;

    target.watch_record_titleBar = Utils.findRequiredViewAsType(source, R.id.watch_record_titleBar, "field 'watch_record_titleBar'", EasyTitleBar.class);
    target.watch_record_refresh = Utils.findRequiredViewAsType(source, R.id.watch_record_refresh, "field 'watch_record_refresh'", SmartRefreshLayout.class);
    target.watch_record_list = Utils.findRequiredViewAsType(source, R.id.watch_record_list, "field 'watch_record_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamUserActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.watch_record_titleBar = null;
    target.watch_record_refresh = null;
    target.watch_record_list = null;
  }
}
