/*
 * Connects a WithdrawActivity to its layout. The constructor looks up each required view under a
 * root view, stores the views the activity declares as fields, and sends clicks from eight views
 * to the activity's single onViewClicked handler. Three of the clickable views are also activity
 * fields; the other five are held only here, so that their listeners can be removed later. unbind
 * is meant to be called once after construction: it clears the activity's view fields and detaches
 * every click listener this class set.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

/**
 * unbind sets target to null, and a null target is how a second unbind call is detected.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * view7f08004c and the seven fields after it each keep one view that got a click listener below,
   * so unbind can set that listener back to null.
   */
  private View view7f08004c;

  private View view7f080093;

  private View view7f0804d0;

  private View view7f08004b;

  private View view7f0804cf;

  private View view7f080092;

  private View view7f0804d2;

  private View view7f08004e;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw an IllegalStateException that includes the
   * description string, so the order of lookups only decides which missing view is reported first.
   */
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.withdraw_titleBar = Utils.findRequiredViewAsType(source, R.id.withdraw_titleBar, "field 'withdraw_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ali_withdraw_icon, "field 'ali_withdraw_icon' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView; the same View object is then stored
    // as a field, kept for unbind and given a listener.
    target.ali_withdraw_icon = Utils.castView(view, R.id.ali_withdraw_icon, "field 'ali_withdraw_icon'", ImageView.class);
    view7f08004c = view;
    // DebouncingOnClickListener lets one click through and drops further debounced clicks until
    // the main thread handles its next message, so a quick double tap reaches onViewClicked once;
    // the tapped view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_withdraw_icon, "field 'card_withdraw_icon' and method 'onViewClicked'");
    target.card_withdraw_icon = Utils.castView(view, R.id.card_withdraw_icon, "field 'card_withdraw_icon'", ImageView.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_withdraw_icon, "field 'weixin_withdraw_icon' and method 'onViewClicked'");
    target.weixin_withdraw_icon = Utils.castView(view, R.id.weixin_withdraw_icon, "field 'weixin_withdraw_icon'", ImageView.class);
    view7f0804d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eleven views get no listener; findRequiredViewAsType does the lookup and the type
    // check in one call.
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.handling_fee = Utils.findRequiredViewAsType(source, R.id.handling_fee, "field 'handling_fee'", TextView.class);
    target.balace_tv = Utils.findRequiredViewAsType(source, R.id.balace_tv, "field 'balace_tv'", TextView.class);
    target.withdraw_ruler = Utils.findRequiredViewAsType(source, R.id.withdraw_ruler, "field 'withdraw_ruler'", TextView.class);
    target.handling_fee_percentage = Utils.findRequiredViewAsType(source, R.id.handling_fee_percentage, "field 'handling_fee_percentage'", TextView.class);
    target.wechat_name = Utils.findRequiredViewAsType(source, R.id.wechat_name, "field 'wechat_name'", TextView.class);
    target.integral_tv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integral_tv'", TextView.class);
    target.ali_name = Utils.findRequiredViewAsType(source, R.id.ali_name, "field 'ali_name'", TextView.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    target.poundage_tv = Utils.findRequiredViewAsType(source, R.id.poundage_tv, "field 'poundage_tv'", TextView.class);
    target.withdraw_money_list = Utils.findRequiredViewAsType(source, R.id.withdraw_money_list, "field 'withdraw_money_list'", RecyclerView.class);
    // The last five clickable views have no activity field; only the listener and the reference
    // kept here exist for them.
    view = Utils.findRequiredView(source, R.id.ali_withdraw, "method 'onViewClicked'");
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_withdraw, "method 'onViewClicked'");
    view7f0804cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_withdraw, "method 'onViewClicked'");
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    view7f0804d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allCash_tv, "method 'onViewClicked'");
    view7f08004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the fields below can still be cleared
    // while any repeated call sees null and throws.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views after unbinding.
    target.withdraw_titleBar = null;
    target.ali_withdraw_icon = null;
    target.card_withdraw_icon = null;
    target.weixin_withdraw_icon = null;
    target.money_et = null;
    target.handling_fee = null;
    target.balace_tv = null;
    target.withdraw_ruler = null;
    target.handling_fee_percentage = null;
    target.wechat_name = null;
    target.integral_tv = null;
    target.ali_name = null;
    target.card_name = null;
    target.poundage_tv = null;
    target.withdraw_money_list = null;

    // Each stored view has its listener removed before the reference is dropped, because each
    // anonymous listener holds the activity as target.
    view7f08004c.setOnClickListener(null);
    view7f08004c = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f0804d0.setOnClickListener(null);
    view7f0804d0 = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
    view7f0804cf.setOnClickListener(null);
    view7f0804cf = null;
    view7f080092.setOnClickListener(null);
    view7f080092 = null;
    view7f0804d2.setOnClickListener(null);
    view7f0804d2 = null;
    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
  }
}
