/*
 * Assigns TeamIncomeActivity's annotated fields from views in its layout and routes two views'
 * clicks to its handler, then undoes both in unbind. The constructor looks up five views by id,
 * then attaches a listener each to withdraw and team_user, and both listeners forward to
 * onViewClicked. The two clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.raltelix.xinchen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class TeamIncomeActivity_ViewBinding implements Unbinder {
  private TeamIncomeActivity target;

  private View view2131231593;

  private View view2131231954;

  @UiThread
  public TeamIncomeActivity_ViewBinding(TeamIncomeActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamIncomeActivity_ViewBinding(final TeamIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so a layout mismatch fails at bind time.
    target.ad_income_titleBar = Utils.findRequiredViewAsType(source, R.id.ad_income_titleBar, "field 'ad_income_titleBar'", EasyTitleBar.class);
    target.today_watch_num = Utils.findRequiredViewAsType(source, R.id.today_watch_num, "field 'today_watch_num'", TextView.class);
    target.remaining_watch_num = Utils.findRequiredViewAsType(source, R.id.remaining_watch_num, "field 'remaining_watch_num'", TextView.class);
    target.month_watch_num = Utils.findRequiredViewAsType(source, R.id.month_watch_num, "field 'month_watch_num'", TextView.class);
    target.team_user_num = Utils.findRequiredViewAsType(source, R.id.team_user_num, "field 'team_user_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    view2131231954 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_user, "method 'onViewClicked'");
    view2131231593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamIncomeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_income_titleBar = null;
    target.today_watch_num = null;
    target.remaining_watch_num = null;
    target.month_watch_num = null;
    target.team_user_num = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // classes.
    view2131231954.setOnClickListener(null);
    view2131231954 = null;
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
  }
}
