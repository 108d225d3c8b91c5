/*
 * Binds TodayFugouActivity's refresh layout, list and title bar fields to views in its layout, and
 * sets them back to null in unbind. The constructor that takes only the activity searches the
 * window's decor view, so the content view must be set before it runs. A missing id or a wrong
 * view type throws at bind time.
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

public class TodayFugouActivity_ViewBinding implements Unbinder {
  private TodayFugouActivity target;

  @UiThread
  public TodayFugouActivity_ViewBinding(TodayFugouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayFugouActivity_ViewBinding(TodayFugouActivity target, View source) {
    this.target = target;

    target.income_detail_refreshLayout = Utils.findRequiredViewAsType(source, R.id.income_detail_refreshLayout, "field 'income_detail_refreshLayout'", SmartRefreshLayout.class);
    target.income_detail_list = Utils.findRequiredViewAsType(source, R.id.income_detail_list, "field 'income_detail_list'", RecyclerView.class);
    target.income_detail_title = Utils.findRequiredViewAsType(source, R.id.income_detail_title, "field 'income_detail_title'", EasyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFugouActivity target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.income_detail_refreshLayout = null;
    target.income_detail_list = null;
    target.income_detail_title = null;
  }
}
