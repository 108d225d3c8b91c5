/*
 * Wires PayResultActivity's five view fields to its layout and sends clicks on return_order_list
 * and again_pay to onViewClicked. The three display-only views are looked up by type. The two
 * buttons are fetched as View, cast for their fields, and also kept here so unbind can detach
 * their listeners. Each lookup throws when its id is missing or has the wrong type.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View returnOrderListView;
  private View againPayView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the debounced listeners can call onViewClicked on it; they stay attached
   * until unbind runs.
   */
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.pay_result_titleBar = Utils.findRequiredViewAsType(source, R.id.pay_result_titleBar, "field 'pay_result_titleBar'", EasyTitleBar.class);
    target.pay_result = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'pay_result'", TextView.class);
    target.pay_result_icon = Utils.findRequiredViewAsType(source, R.id.pay_result_icon, "field 'pay_result_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.return_order_list, "field 'return_order_list' and method 'onViewClicked'");
    target.return_order_list = Utils.castView(view, R.id.return_order_list, "field 'return_order_list'", TextView.class);
    returnOrderListView = view;
    // The debouncing listener ignores a click arriving right after another, so one quick double
    // tap cannot start MyOrderActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_pay, "field 'again_pay' and method 'onViewClicked'");
    target.again_pay = Utils.castView(view, R.id.again_pay, "field 'again_pay'", TextView.class);
    againPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_result_titleBar = null;
    target.pay_result = null;
    target.pay_result_icon = null;
    target.return_order_list = null;
    target.again_pay = null;

    // Detaching both listeners releases their captured reference to the activity, and the stored
    // views are then dropped too.
    returnOrderListView.setOnClickListener(null);
    returnOrderListView = null;
    againPayView.setOnClickListener(null);
    againPayView = null;
  }
}
