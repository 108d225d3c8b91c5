/*
 * Connects an IncomeRecordActivity to the views in its layout and later releases them. The
 * constructors look up each required view by id under a source view, cast it to the field's type
 * and store it on the activity. They then attach a debouncing click listener to the withdraw
 * button that forwards taps to the activity's onViewClicked. unbind may run once after
 * construction; it clears every bound field and detaches that listener.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class IncomeRecordActivity_ViewBinding implements Unbinder {
  private IncomeRecordActivity target;

  /**
   * Keeps the view that got the click listener so unbind can remove the listener; it stays set
   * until unbind runs.
   */
  private View view2131231623;

  /**
   * Searches from the window's decor view, so every id must already be in the activity's content;
   * call this only after setContentView.
   */
  public IncomeRecordActivity_ViewBinding(IncomeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeRecordActivity_ViewBinding(final IncomeRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.income_record_titleBar = Utils.findRequiredViewAsType(source, R.id.income_record_titleBar, "field 'income_record_titleBar'", EasyTitleBar.class);
    target.can_withdraw_price = Utils.findRequiredViewAsType(source, R.id.can_withdraw_price, "field 'can_withdraw_price'", TextView.class);
    target.direct_income = Utils.findRequiredViewAsType(source, R.id.direct_income, "field 'direct_income'", TextView.class);
    target.estimate_fugou = Utils.findRequiredViewAsType(source, R.id.estimate_fugou, "field 'estimate_fugou'", TextView.class);
    target.indirect_income = Utils.findRequiredViewAsType(source, R.id.indirect_income, "field 'indirect_income'", TextView.class);
    target.performance_pay_state = Utils.findRequiredViewAsType(source, R.id.performance_pay_state, "field 'performance_pay_state'", TextView.class);
    target.performance_pay = Utils.findRequiredViewAsType(source, R.id.performance_pay, "field 'performance_pay'", TextView.class);
    target.previous_month_direct_income = Utils.findRequiredViewAsType(source, R.id.previous_month_direct_income, "field 'previous_month_direct_income'", TextView.class);
    target.previous_month_indirect_income = Utils.findRequiredViewAsType(source, R.id.previous_month_indirect_income, "field 'previous_month_indirect_income'", TextView.class);
    target.previous_month_estimate_fugou = Utils.findRequiredViewAsType(source, R.id.previous_month_estimate_fugou, "field 'previous_month_estimate_fugou'", TextView.class);
    target.previous_month_performance_pay = Utils.findRequiredViewAsType(source, R.id.previous_month_performance_pay, "field 'previous_month_performance_pay'", TextView.class);
    target.previous_month_performance_pay_state = Utils.findRequiredViewAsType(source, R.id.previous_month_performance_pay_state, "field 'previous_month_performance_pay_state'", TextView.class);
    target.income_record_refresh = Utils.findRequiredViewAsType(source, R.id.income_record_refresh, "field 'income_record_refresh'", SmartRefreshLayout.class);
    target.income_record_list = Utils.findRequiredViewAsType(source, R.id.income_record_list, "field 'income_record_list'", RecyclerView.class);
    // Only this view gets a listener. Its text names onViewClicked for the error raised when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.to_withdraw, "method 'onViewClicked'");
    view2131231623 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so rapid
    // taps on the withdraw button produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeRecordActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.income_record_titleBar = null;
    target.can_withdraw_price = null;
    target.direct_income = null;
    target.estimate_fugou = null;
    target.indirect_income = null;
    target.performance_pay_state = null;
    target.performance_pay = null;
    target.previous_month_direct_income = null;
    target.previous_month_indirect_income = null;
    target.previous_month_estimate_fugou = null;
    target.previous_month_performance_pay = null;
    target.previous_month_performance_pay_state = null;
    target.income_record_refresh = null;
    target.income_record_list = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the
    // activity is no longer held through the view.
    view2131231623.setOnClickListener(null);
    view2131231623 = null;
  }
}
