/*
 * Butter Knife binding for YLHADIncomeActivity. The constructor looks up the title bar, the ad
 * container and three counters in the given root view, stores them in the activity's fields and
 * sends clicks on the incentive video view to onViewClicked. unbind reverses this by clearing the
 * fields and the listener, and a second call throws. The one-argument constructor uses the
 * window's decor view as root, so it must run after the content view is set.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class YLHADIncomeActivity_ViewBinding implements Unbinder {
  private YLHADIncomeActivity target;

  private View incentiveVideoView;

  public YLHADIncomeActivity_ViewBinding(YLHADIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YLHADIncomeActivity_ViewBinding(final YLHADIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ad_income_titleBar = Utils.findRequiredViewAsType(source, R.id.ad_income_titleBar, "field 'ad_income_titleBar'", EasyTitleBar.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.today_watch_num = Utils.findRequiredViewAsType(source, R.id.today_watch_num, "field 'today_watch_num'", TextView.class);
    target.remaining_watch_num = Utils.findRequiredViewAsType(source, R.id.remaining_watch_num, "field 'remaining_watch_num'", TextView.class);
    target.month_watch_num = Utils.findRequiredViewAsType(source, R.id.month_watch_num, "field 'month_watch_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.incentive_video, "method 'onViewClicked'");
    incentiveVideoView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YLHADIncomeActivity target = this.target;
    // A null target means unbind already ran; because the field is cleared first, a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_income_titleBar = null;
    target.mExpressContainer = null;
    target.today_watch_num = null;
    target.remaining_watch_num = null;
    target.month_watch_num = null;

    // The view is kept in a field only so its listener can be removed here.
    incentiveVideoView.setOnClickListener(null);
    incentiveVideoView = null;
  }
}
