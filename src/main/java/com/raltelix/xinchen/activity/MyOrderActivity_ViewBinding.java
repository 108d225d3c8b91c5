/*
 * Connects MyOrderActivity's annotated fields to views in a layout tree and routes clicks on the
 * six tab layouts to onViewClicked. The constructor looks up each id under the given root, checks
 * its type and stores it in the matching activity field. For the tab layouts it also keeps the
 * view in a private field and installs a DebouncingOnClickListener. unbind reverses this: it
 * clears the activity's fields, removes the six listeners and drops the stored views, and it can
 * succeed only once per instance.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled; unbind sets it to null, which marks the binding
   * as cleared.
   */
  private MyOrderActivity target;

  /**
   * Holds all_order_layout so unbind can remove its listener.
   */
  private View view7f080050;

  /**
   * Holds order_refund_layout so unbind can remove its listener.
   */
  private View view7f08028f;

  /**
   * Holds order_completed_layout so unbind can remove its listener.
   */
  private View view7f080279;

  /**
   * Holds wait_pay_layout so unbind can remove its listener.
   */
  private View view7f0804bb;

  /**
   * Holds wait_receive_layout so unbind can remove its listener.
   */
  private View view7f0804bf;

  /**
   * Holds wait_send_layout so unbind can remove its listener.
   */
  private View view7f0804c3;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView or every
   * required lookup fails.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class fails with an exception
    // that uses the description string to name the field.
    target.mine_order_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_order_titleBar, "field 'mine_order_titleBar'", EasyTitleBar.class);
    target.all_order_text = Utils.findRequiredViewAsType(source, R.id.all_order_text, "field 'all_order_text'", TextView.class);
    target.all_order_line = Utils.findRequiredViewAsType(source, R.id.all_order_line, "field 'all_order_line'", ImageView.class);
    target.wait_pay_text = Utils.findRequiredViewAsType(source, R.id.wait_pay_text, "field 'wait_pay_text'", TextView.class);
    target.wait_pay_line = Utils.findRequiredViewAsType(source, R.id.wait_pay_line, "field 'wait_pay_line'", ImageView.class);
    target.wait_send_text = Utils.findRequiredViewAsType(source, R.id.wait_send_text, "field 'wait_send_text'", TextView.class);
    target.wait_send_line = Utils.findRequiredViewAsType(source, R.id.wait_send_line, "field 'wait_send_line'", ImageView.class);
    target.wait_receive_text = Utils.findRequiredViewAsType(source, R.id.wait_receive_text, "field 'wait_receive_text'", TextView.class);
    target.wait_receive_line = Utils.findRequiredViewAsType(source, R.id.wait_receive_line, "field 'wait_receive_line'", ImageView.class);
    target.order_refund_text = Utils.findRequiredViewAsType(source, R.id.order_refund_text, "field 'order_refund_text'", TextView.class);
    target.order_refund_line = Utils.findRequiredViewAsType(source, R.id.order_refund_line, "field 'order_refund_line'", ImageView.class);
    target.order_completed_text = Utils.findRequiredViewAsType(source, R.id.order_completed_text, "field 'order_completed_text'", TextView.class);
    target.order_completed_line = Utils.findRequiredViewAsType(source, R.id.order_completed_line, "field 'order_completed_line'", ImageView.class);
    // Tab layouts are found and cast in two steps, and the description names both the field and
    // the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.all_order_layout, "field 'all_order_layout' and method 'onViewClicked'");
    target.all_order_layout = Utils.castView(view, R.id.all_order_layout, "field 'all_order_layout'", RelativeLayout.class);
    view7f080050 = view;
    // The listener forwards the clicked view to onViewClicked, which switches on its id; the
    // performClick calls in processLogic also arrive here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_pay_layout, "field 'wait_pay_layout' and method 'onViewClicked'");
    target.wait_pay_layout = Utils.castView(view, R.id.wait_pay_layout, "field 'wait_pay_layout'", RelativeLayout.class);
    view7f0804bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_send_layout, "field 'wait_send_layout' and method 'onViewClicked'");
    target.wait_send_layout = Utils.castView(view, R.id.wait_send_layout, "field 'wait_send_layout'", RelativeLayout.class);
    view7f0804c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_receive_layout, "field 'wait_receive_layout' and method 'onViewClicked'");
    target.wait_receive_layout = Utils.castView(view, R.id.wait_receive_layout, "field 'wait_receive_layout'", RelativeLayout.class);
    view7f0804bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_layout, "field 'order_refund_layout' and method 'onViewClicked'");
    target.order_refund_layout = Utils.castView(view, R.id.order_refund_layout, "field 'order_refund_layout'", RelativeLayout.class);
    view7f08028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_completed_layout, "field 'order_completed_layout' and method 'onViewClicked'");
    target.order_completed_layout = Utils.castView(view, R.id.order_completed_layout, "field 'order_completed_layout'", RelativeLayout.class);
    view7f080279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local before nulling the field lets the remaining steps still reach the
    // activity; a second call finds null and throws.
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_order_titleBar = null;
    target.all_order_text = null;
    target.all_order_line = null;
    target.wait_pay_text = null;
    target.wait_pay_line = null;
    target.wait_send_text = null;
    target.wait_send_line = null;
    target.wait_receive_text = null;
    target.wait_receive_line = null;
    target.order_refund_text = null;
    target.order_refund_line = null;
    target.order_completed_text = null;
    target.order_completed_line = null;
    target.all_order_layout = null;
    target.wait_pay_layout = null;
    target.wait_send_layout = null;
    target.wait_receive_layout = null;
    target.order_refund_layout = null;
    target.order_completed_layout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f0804bb.setOnClickListener(null);
    view7f0804bb = null;
    view7f0804c3.setOnClickListener(null);
    view7f0804c3 = null;
    view7f0804bf.setOnClickListener(null);
    view7f0804bf = null;
    view7f08028f.setOnClickListener(null);
    view7f08028f = null;
    view7f080279.setOnClickListener(null);
    view7f080279 = null;
  }
}
