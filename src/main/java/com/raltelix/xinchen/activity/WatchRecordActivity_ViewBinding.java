/*
 * Connects the watch-record activity's three view fields to its layout by id, and clears those
 * fields on unbind.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class WatchRecordActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bound; unbind sets it to null.
   */
  private WatchRecordActivity target;

  public WatchRecordActivity_ViewBinding(WatchRecordActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WatchRecordActivity_ViewBinding(WatchRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type.
    target.watch_record_titleBar = Utils.findRequiredViewAsType(source, R.id.watch_record_titleBar, "field 'watch_record_titleBar'", EasyTitleBar.class);
    target.watch_record_refresh = Utils.findRequiredViewAsType(source, R.id.watch_record_refresh, "field 'watch_record_refresh'", SmartRefreshLayout.class);
    target.watch_record_list = Utils.findRequiredViewAsType(source, R.id.watch_record_list, "field 'watch_record_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WatchRecordActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.watch_record_titleBar = null;
    target.watch_record_refresh = null;
    target.watch_record_list = null;
  }
}
