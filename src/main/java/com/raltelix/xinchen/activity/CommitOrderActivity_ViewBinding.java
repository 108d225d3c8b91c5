/*
 * Binds the commit-order screen's views to fields of a CommitOrderActivity and wires its click
 * handling through Butter Knife. The constructor looks up each required view by id under a root
 * view, casts it to the expected widget type and assigns it to the activity. Seven views get a
 * debounced click listener, and every one of them forwards to the activity's single onViewClicked
 * method. unbind reverses all of this by clearing the activity's fields and detaching the
 * listeners, and it may only be called once.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private CommitOrderActivity target;

  /**
   * These fields keep the clickable views so that unbind can detach their listeners; they are held
   * here even where the activity has no field for the view.
   */
  private View view2131296316;

  private View view2131296319;

  private View view2131296495;

  private View view2131296868;

  private View view2131296869;

  private View view2131296870;

  private View view2131296393;

  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; otherwise the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string only names the field in that error message.
    target.commit_order_titleBar = Utils.findRequiredViewAsType(source, R.id.commit_order_titleBar, "field 'commit_order_titleBar'", EasyTitleBar.class);
    target.pay_commodity_list = Utils.findRequiredViewAsType(source, R.id.pay_commodity_list, "field 'pay_commodity_list'", RecyclerView.class);
    // Clickable views are fetched once and then cast, so the same View instance goes into both the
    // activity field and the listener field.
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'choose_address' and method 'onViewClicked'");
    target.choose_address = Utils.castView(view, R.id.choose_address, "field 'choose_address'", LinearLayout.class);
    view2131296319 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // runs, and that guard is shared across these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners pass the clicked view to the same method, so onViewClicked has to
        // tell them apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_choose_address, "field 'already_choose_address' and method 'onViewClicked'");
    target.already_choose_address = Utils.castView(view, R.id.already_choose_address, "field 'already_choose_address'", LinearLayout.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only display or collect values and get no listener.
    target.order_commodity_total_price = Utils.findRequiredViewAsType(source, R.id.order_commodity_total_price, "field 'order_commodity_total_price'", TextView.class);
    target.order_commodity_total_number = Utils.findRequiredViewAsType(source, R.id.order_commodity_total_number, "field 'order_commodity_total_number'", TextView.class);
    target.order_commodity_yunfei = Utils.findRequiredViewAsType(source, R.id.order_commodity_yunfei, "field 'order_commodity_yunfei'", TextView.class);
    target.order_leave_message = Utils.findRequiredViewAsType(source, R.id.order_leave_message, "field 'order_leave_message'", EditText.class);
    target.should_pay_total_price = Utils.findRequiredViewAsType(source, R.id.should_pay_total_price, "field 'should_pay_total_price'", TextView.class);
    target.receive_name_phone = Utils.findRequiredViewAsType(source, R.id.receive_name_phone, "field 'receive_name_phone'", TextView.class);
    target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_home, "field 'delivery_home' and method 'onViewClicked'");
    target.delivery_home = Utils.castView(view, R.id.delivery_home, "field 'delivery_home'", TextView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_shop_take, "field 'to_shop_take' and method 'onViewClicked'");
    target.to_shop_take = Utils.castView(view, R.id.to_shop_take, "field 'to_shop_take'", TextView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_shop_take_layout, "field 'to_shop_take_layout' and method 'onViewClicked'");
    target.to_shop_take_layout = Utils.castView(view, R.id.to_shop_take_layout, "field 'to_shop_take_layout'", LinearLayout.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_shop, "field 'choose_shop' and method 'onViewClicked'");
    target.choose_shop = Utils.castView(view, R.id.choose_shop, "field 'choose_shop'", LinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_phone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shop_phone'", TextView.class);
    target.shop_content = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'shop_content'", TextView.class);
    // commit_order is bound only for its click; the activity has no field for it, so unbind
    // detaches its listener but clears no field.
    view = Utils.findRequiredView(source, R.id.commit_order, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    CommitOrderActivity target = this.target;
    // A second unbind fails loudly here instead of dereferencing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches any of these fields gets a
    // NullPointerException.
    target.commit_order_titleBar = null;
    target.pay_commodity_list = null;
    target.choose_address = null;
    target.already_choose_address = null;
    target.order_commodity_total_price = null;
    target.order_commodity_total_number = null;
    target.order_commodity_yunfei = null;
    target.order_leave_message = null;
    target.should_pay_total_price = null;
    target.receive_name_phone = null;
    target.receive_address = null;
    target.delivery_home = null;
    target.to_shop_take = null;
    target.to_shop_take_layout = null;
    target.choose_shop = null;
    target.shop_name = null;
    target.shop_phone = null;
    target.shop_content = null;

    // Removing each listener stops the view from keeping the anonymous listener, which captures
    // the activity, reachable.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
