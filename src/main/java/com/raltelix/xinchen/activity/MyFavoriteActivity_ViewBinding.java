/*
 * Binds the favorites screen's title bar, pull-to-refresh layout and list from the layout into
 * fields of MyFavoriteActivity, and clears them when unbind is called.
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

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  private MyFavoriteActivity target;

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mine_favorite_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_favorite_titleBar, "field 'mine_favorite_titleBar'", EasyTitleBar.class);
    target.mine_favorite_smartRefresh = Utils.findRequiredViewAsType(source, R.id.mine_favorite_smartRefresh, "field 'mine_favorite_smartRefresh'", SmartRefreshLayout.class);
    target.mine_favorite_list = Utils.findRequiredViewAsType(source, R.id.mine_favorite_list, "field 'mine_favorite_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity target = this.target;
    // Unbinding is allowed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeat call is caught by the check above.
    this.target = null;

    target.mine_favorite_titleBar = null;
    target.mine_favorite_smartRefresh = null;
    target.mine_favorite_list = null;
  }
}
