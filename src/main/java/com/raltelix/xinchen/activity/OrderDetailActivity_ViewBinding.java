/*
 * Connects OrderDetailActivity to its layout. It finds each view the activity declares, stores it
 * in the matching field, and routes clicks on seven views to the activity's single onViewClicked
 * method. Five of those clickable views also get activity fields; the two back controls do not.
 * All seven are remembered in private fields here, because unbind must detach their listeners
 * after the activity's fields have been nulled. The activity's fields are usable only between
 * construction of this object and its single unbind call.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.customview.MyScrollView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These seven references keep each clickable view reachable after the activity's own field is
   * cleared, so unbind can still remove its listener. The last two belong to back controls that
   * have no activity field at all.
   */
  private View orderButtonOneView;
  private View orderButtonTwoView;
  private View orderButtonThreeView;
  private View storeLayoutView;
  private View wuliuInfomationLayoutView;
  private View orderDetailBackView;
  private View commodityDetailTopTitleBackView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current content view.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it. They keep calling into the
   * activity even after this object's target field is cleared, until unbind removes them.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException when source has no view with this id
    // or the view is not an instance of the given class. The description string is used to build
    // that error message.
    target.order_detail_scorll = Utils.findRequiredViewAsType(source, R.id.order_detail_scorll, "field 'order_detail_scorll'", MyScrollView.class);
    target.commodity_detail_top_title_layout = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_title_layout, "field 'commodity_detail_top_title_layout'", LinearLayout.class);
    target.commodity_detail_top_title_title = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_title_title, "field 'commodity_detail_top_title_title'", TextView.class);
    target.order_detail_title = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'order_detail_title'", TextView.class);
    target.order_detail_back_bg = Utils.findRequiredViewAsType(source, R.id.order_detail_back_bg, "field 'order_detail_back_bg'", FrameLayout.class);
    target.order_detail_commodity = Utils.findRequiredViewAsType(source, R.id.order_detail_commodity, "field 'order_detail_commodity'", RecyclerView.class);
    target.order_detail_state_icon = Utils.findRequiredViewAsType(source, R.id.order_detail_state_icon, "field 'order_detail_state_icon'", ImageView.class);
    target.order_detail_state = Utils.findRequiredViewAsType(source, R.id.order_detail_state, "field 'order_detail_state'", TextView.class);
    target.receive_name_phone = Utils.findRequiredViewAsType(source, R.id.receive_name_phone, "field 'receive_name_phone'", TextView.class);
    target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", TextView.class);
    target.order_detail_top_bg = Utils.findRequiredViewAsType(source, R.id.order_detail_top_bg, "field 'order_detail_top_bg'", RelativeLayout.class);
    // Clickable views are first fetched as plain View and then cast for the field. This way the
    // same instance receives the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.order_button_one, "field 'order_button_one' and method 'onViewClicked'");
    target.order_button_one = Utils.castView(view, R.id.order_button_one, "field 'order_button_one'", TextView.class);
    orderButtonOneView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap reaches onViewClicked once. The clicked view is passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second button uses the same pattern and shares onViewClicked with every other clickable
    // view here.
    view = Utils.findRequiredView(source, R.id.order_button_two, "field 'order_button_two' and method 'onViewClicked'");
    target.order_button_two = Utils.castView(view, R.id.order_button_two, "field 'order_button_two'", TextView.class);
    orderButtonTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third button also routes to onViewClicked, so that method sees all seven click sources.
    view = Utils.findRequiredView(source, R.id.order_button_three, "field 'order_button_three' and method 'onViewClicked'");
    target.order_button_three = Utils.castView(view, R.id.order_button_three, "field 'order_button_three'", TextView.class);
    orderButtonThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_commodity_total_price = Utils.findRequiredViewAsType(source, R.id.order_commodity_total_price, "field 'order_commodity_total_price'", TextView.class);
    target.order_commodity_pay_way = Utils.findRequiredViewAsType(source, R.id.order_commodity_pay_way, "field 'order_commodity_pay_way'", TextView.class);
    target.order_commodity_freight = Utils.findRequiredViewAsType(source, R.id.order_commodity_freight, "field 'order_commodity_freight'", TextView.class);
    target.order_total = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'order_total'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.order_create_time = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'order_create_time'", TextView.class);
    target.order_pay_time = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'order_pay_time'", TextView.class);
    target.wuliu_info = Utils.findRequiredViewAsType(source, R.id.wuliu_info, "field 'wuliu_info'", TextView.class);
    target.kuandi_number = Utils.findRequiredViewAsType(source, R.id.kuandi_number, "field 'kuandi_number'", TextView.class);
    target.send_time = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'send_time'", TextView.class);
    target.clinch_time = Utils.findRequiredViewAsType(source, R.id.clinch_time, "field 'clinch_time'", TextView.class);
    // store_layout is a LinearLayout, yet it is bound and made clickable exactly like the buttons.
    view = Utils.findRequiredView(source, R.id.store_layout, "field 'store_layout' and method 'onViewClicked'");
    target.store_layout = Utils.castView(view, R.id.store_layout, "field 'store_layout'", LinearLayout.class);
    storeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.receive_layout = Utils.findRequiredViewAsType(source, R.id.receive_layout, "field 'receive_layout'", LinearLayout.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_mobile = Utils.findRequiredViewAsType(source, R.id.store_mobile, "field 'store_mobile'", TextView.class);
    target.store_address = Utils.findRequiredViewAsType(source, R.id.store_time, "field 'store_address'", TextView.class);
    target.kuandi_layout = Utils.findRequiredViewAsType(source, R.id.kuandi_layout, "field 'kuandi_layout'", LinearLayout.class);
    target.send_layout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'send_layout'", LinearLayout.class);
    target.clinch_layout = Utils.findRequiredViewAsType(source, R.id.clinch_layout, "field 'clinch_layout'", LinearLayout.class);
    target.order_pay_layout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'order_pay_layout'", LinearLayout.class);
    // The logistics row is both a field and a click target, handled like store_layout.
    view = Utils.findRequiredView(source, R.id.wuliu_infomation_layout, "field 'wuliu_infomation_layout' and method 'onViewClicked'");
    target.wuliu_infomation_layout = Utils.castView(view, R.id.wuliu_infomation_layout, "field 'wuliu_infomation_layout'", LinearLayout.class);
    wuliuInfomationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This control is needed only for its click, so no activity field is set and the description
    // names only the method. The view is still kept in orderDetailBackView so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.order_detail_back, "method 'onViewClicked'");
    orderDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second back control follows the same field-less pattern as order_detail_back.
    view = Utils.findRequiredView(source, R.id.commodity_detail_top_title_back, "method 'onViewClicked'");
    commodityDetailTopTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so this.target can be cleared before the activity's
    // fields are nulled.
    OrderDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads any of these fields sees null rather than a view.
    target.order_detail_scorll = null;
    target.commodity_detail_top_title_layout = null;
    target.commodity_detail_top_title_title = null;
    target.order_detail_title = null;
    target.order_detail_back_bg = null;
    target.order_detail_commodity = null;
    target.order_detail_state_icon = null;
    target.order_detail_state = null;
    target.receive_name_phone = null;
    target.receive_address = null;
    target.order_detail_top_bg = null;
    target.order_button_one = null;
    target.order_button_two = null;
    target.order_button_three = null;
    target.order_commodity_total_price = null;
    target.order_commodity_pay_way = null;
    target.order_commodity_freight = null;
    target.order_total = null;
    target.order_number = null;
    target.order_create_time = null;
    target.order_pay_time = null;
    target.wuliu_info = null;
    target.kuandi_number = null;
    target.send_time = null;
    target.clinch_time = null;
    target.store_layout = null;
    target.receive_layout = null;
    target.store_name = null;
    target.store_mobile = null;
    target.store_address = null;
    target.kuandi_layout = null;
    target.send_layout = null;
    target.clinch_layout = null;
    target.order_pay_layout = null;
    target.wuliu_infomation_layout = null;

    // Each listener holds the activity through the captured target, so removing it stops a view
    // from keeping the activity reachable. Each view reference is then dropped from this object as
    // well.
    orderButtonOneView.setOnClickListener(null);
    orderButtonOneView = null;
    orderButtonTwoView.setOnClickListener(null);
    orderButtonTwoView = null;
    orderButtonThreeView.setOnClickListener(null);
    orderButtonThreeView = null;
    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;
    wuliuInfomationLayoutView.setOnClickListener(null);
    wuliuInfomationLayoutView = null;
    orderDetailBackView.setOnClickListener(null);
    orderDetailBackView = null;
    commodityDetailTopTitleBackView.setOnClickListener(null);
    commodityDetailTopTitleBackView = null;
  }
}
