/*
 * Connects BQTADIncomeActivity's annotated fields and its click handler to views in its layout,
 * and undoes this in unbind. The constructor looks up each required view by id and assigns it to
 * the activity's package-visible fields. The incentive_video view is also kept here so that unbind
 * can detach its listener.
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

public class BQTADIncomeActivity_ViewBinding implements Unbinder {
  private BQTADIncomeActivity target;

  private View viewIncentiveVideo;

  public BQTADIncomeActivity_ViewBinding(BQTADIncomeActivity target) {
    // When only the activity is given, its window's decor view is the root searched for ids, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BQTADIncomeActivity_ViewBinding(final BQTADIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.ad_income_titleBar = Utils.findRequiredViewAsType(source, R.id.ad_income_titleBar, "field 'ad_income_titleBar'", EasyTitleBar.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.today_watch_num = Utils.findRequiredViewAsType(source, R.id.today_watch_num, "field 'today_watch_num'", TextView.class);
    target.remaining_watch_num = Utils.findRequiredViewAsType(source, R.id.remaining_watch_num, "field 'remaining_watch_num'", TextView.class);
    target.month_watch_num = Utils.findRequiredViewAsType(source, R.id.month_watch_num, "field 'month_watch_num'", TextView.class);
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, and then
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.incentive_video, "method 'onViewClicked'");
    viewIncentiveVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BQTADIncomeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_income_titleBar = null;
    target.mExpressContainer = null;
    target.today_watch_num = null;
    target.remaining_watch_num = null;
    target.month_watch_num = null;

    viewIncentiveVideo.setOnClickListener(null);
    viewIncentiveVideo = null;
  }
}
