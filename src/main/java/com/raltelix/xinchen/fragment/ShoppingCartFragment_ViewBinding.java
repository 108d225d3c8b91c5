/*
 * Connects ShoppingCartFragment's view fields and click handling to the inflated layout by id
 * lookups, and releases them again in unbind.
 */
package com.raltelix.xinchen.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * Views that got click listeners are kept so unbind can detach them.
   */
  private View view2131230820;

  private View view2131230870;

  private View view2131231229;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.shoppint_car_layout = Utils.findRequiredViewAsType(source, R.id.shoppint_car_layout, "field 'shoppint_car_layout'", FrameLayout.class);
    target.shoppint_car_refresh = Utils.findRequiredViewAsType(source, R.id.shoppint_car_refresh, "field 'shoppint_car_refresh'", SmartRefreshLayout.class);
    target.shoppint_car_list = Utils.findRequiredViewAsType(source, R.id.shoppint_car_list, "field 'shoppint_car_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bianji, "field 'bianji' and method 'OnClick'");
    target.bianji = Utils.castView(view, R.id.bianji, "field 'bianji'", TextView.class);
    view2131230820 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the view to OnClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_shopp_moular, "field 'cart_shopp_moular' and method 'OnClick'");
    target.cart_shopp_moular = Utils.castView(view, R.id.cart_shopp_moular, "field 'cart_shopp_moular'", TextView.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.iv_xuanze = Utils.findRequiredViewAsType(source, R.id.iv_xuanze, "field 'iv_xuanze'", ImageView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.bottom_operating = Utils.findRequiredViewAsType(source, R.id.bottom_operating, "field 'bottom_operating'", LinearLayout.class);
    target.for_save_price = Utils.findRequiredViewAsType(source, R.id.for_save_price, "field 'for_save_price'", TextView.class);
    // ll_quanxuan gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.ll_quanxuan, "method 'OnClick'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Allowed once: a second call throws because target was set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so fragment code touching them later fails with
    // NullPointerException.
    target.shoppint_car_layout = null;
    target.shoppint_car_refresh = null;
    target.shoppint_car_list = null;
    target.bianji = null;
    target.cart_shopp_moular = null;
    target.linear = null;
    target.iv_xuanze = null;
    target.total_price = null;
    target.bottom_operating = null;
    target.for_save_price = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
  }
}
