/*
 * Connects FundPoolActivity's annotated title bar and three text views to views in its layout. No
 * view here gets a click listener, so unbind only nulls the fields, and a second call throws
 * IllegalStateException.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class FundPoolActivity_ViewBinding implements Unbinder {
  private FundPoolActivity target;

  /**
   * Binds against the decor view, so the layout must be set first, as loadViewLayout does before
   * ButterKnife.bind.
   */
  public FundPoolActivity_ViewBinding(FundPoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FundPoolActivity_ViewBinding(FundPoolActivity target, View source) {
    this.target = target;

    target.prize_pool_titleBar = Utils.findRequiredViewAsType(source, R.id.prize_pool_titleBar, "field 'prize_pool_titleBar'", EasyTitleBar.class);
    target.tv_mylevel = Utils.findRequiredViewAsType(source, R.id.tv_mylevel, "field 'tv_mylevel'", TextView.class);
    target.platfom_num = Utils.findRequiredViewAsType(source, R.id.platfom_num, "field 'platfom_num'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    FundPoolActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prize_pool_titleBar = null;
    target.tv_mylevel = null;
    target.platfom_num = null;
    target.tv_money = null;
  }
}
