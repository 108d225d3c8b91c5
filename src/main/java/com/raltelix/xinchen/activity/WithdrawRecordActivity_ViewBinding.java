/*
 * Binds WithdrawRecordActivity's title bar, record list and refresh layout by id under a root
 * view, throwing if any of them is missing or of another type. unbind clears those three fields,
 * and a second unbind throws IllegalStateException.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.withdraw_record_titleBar = Utils.findRequiredViewAsType(source, R.id.withdraw_record_titleBar, "field 'withdraw_record_titleBar'", EasyTitleBar.class);
    target.withdraw_record_list = Utils.findRequiredViewAsType(source, R.id.withdraw_record_list, "field 'withdraw_record_list'", RecyclerView.class);
    target.withdraw_record_refresh = Utils.findRequiredViewAsType(source, R.id.withdraw_record_refresh, "field 'withdraw_record_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the null check above.
    this.target = null;

    target.withdraw_record_titleBar = null;
    target.withdraw_record_list = null;
    target.withdraw_record_refresh = null;
  }
}
