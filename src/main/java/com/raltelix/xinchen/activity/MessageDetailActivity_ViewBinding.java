/*
 * Binds the three views of MessageDetailActivity by resource id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, and
 * findRequiredViewAsType throws, naming the field, when a view is missing or has the wrong type.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.message_detai_titleBar = Utils.findRequiredViewAsType(source, R.id.message_detai_titleBar, "field 'message_detai_titleBar'", EasyTitleBar.class);
    target.message_detail_list = Utils.findRequiredViewAsType(source, R.id.message_detail_list, "field 'message_detail_list'", RecyclerView.class);
    target.message_detail_refresh = Utils.findRequiredViewAsType(source, R.id.message_detail_refresh, "field 'message_detail_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.message_detai_titleBar = null;
    target.message_detail_list = null;
    target.message_detail_refresh = null;
  }
}
