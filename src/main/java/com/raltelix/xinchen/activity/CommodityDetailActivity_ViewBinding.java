/*
 * Binds the commodity detail screen's views to fields of a CommodityDetailActivity and routes
 * eight clickable views to that activity's single onViewClicked handler. The constructor looks up
 * each required view in the source hierarchy, stores it in the target's field, and keeps a private
 * reference to each clickable view. unbind undoes this once: it clears the target's fields,
 * detaches every click listener and drops the stored references. The binding must be built after
 * the layout is inflated, because a missing view or a view of the wrong class fails the lookup.
 */
package com.raltelix.xinchen.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.customview.TopTitleScrollView;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null and uses that null as its guard against a
     * second call.
     */
    private CommodityDetailActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener, including the six views
     * that have no field on the activity.
     */
    private View view2131231396;
    private View view2131231524;
    private View view2131230921;
    private View view2131230932;
    private View view2131230891;
    private View view2131231621;
    private View view2131231616;
    private View view2131230782;

    /**
     * Uses the window's decor view as the search root, so it only works once the activity's
     * content view has been set.
     */
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent or the view
     * has another class, and the quoted description string becomes part of that error message.
     */
    public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
        this.target = target;

        View view;
        target.commodity_detail_scrollview = Utils.findRequiredViewAsType(source, R.id.commodity_detail_scrollview, "field 'commodity_detail_scrollview'", TopTitleScrollView.class);
        target.commodity_detail_top_title_layout = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_title_layout, "field 'commodity_detail_top_title_layout'", LinearLayout.class);
        target.commodity_detail_back_bg = Utils.findRequiredViewAsType(source, R.id.commodity_detail_back_bg, "field 'commodity_detail_back_bg'", RelativeLayout.class);
        target.commodity_detail_img = Utils.findRequiredViewAsType(source, R.id.commodity_detail_img, "field 'commodity_detail_img'", ViewPager.class);
        target.commodity_detail_name = Utils.findRequiredViewAsType(source, R.id.commodity_detail_name, "field 'commodity_detail_name'", TextView.class);
        target.commodity_detail_desc = Utils.findRequiredViewAsType(source, R.id.commodity_detail_desc, "field 'commodity_detail_desc'", TextView.class);
        target.choose_specificaion_text = Utils.findRequiredViewAsType(source, R.id.choose_specificaion_text, "field 'choose_specificaion_text'", TextView.class);
        target.commodity_detail_current_price = Utils.findRequiredViewAsType(source, R.id.commodity_detail_current_price, "field 'commodity_detail_current_price'", TextView.class);
        target.commodity_detail_discount_price = Utils.findRequiredViewAsType(source, R.id.commodity_detail_discount_price, "field 'commodity_detail_discount_price'", TextView.class);
        target.commodity_detail_rmb = Utils.findRequiredViewAsType(source, R.id.commodity_detail_rmb, "field 'commodity_detail_rmb'", TextView.class);
        target.commodity_detail_info = Utils.findRequiredViewAsType(source, R.id.commodity_detail_info, "field 'commodity_detail_info'", WebView.class);
        target.commodity_price_flag = Utils.findRequiredViewAsType(source, R.id.commodity_price_flag, "field 'commodity_price_flag'", TextView.class);
        target.commodity_detail_discount_layout = Utils.findRequiredViewAsType(source, R.id.commodity_detail_discount_layout, "field 'commodity_detail_discount_layout'", LinearLayout.class);
        // pay_btn is needed both as a field and as a click source, so it is found once as a plain
        // View, then cast to RelativeLayout for the field and kept as a View for the listener.
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'onViewClicked'");
        target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", RelativeLayout.class);
        view2131231396 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, and every
        // handler here forwards the clicked view, so onViewClicked must tell the buttons apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onViewClicked'");
        target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", LinearLayout.class);
        view2131231524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.page_number = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'page_number'", TextView.class);
        target.normal_pay_layout = Utils.findRequiredViewAsType(source, R.id.normal_pay_layout, "field 'normal_pay_layout'", LinearLayout.class);

        // This view is only a click source, so no field is set on the activity; the stored
        // reference is the only handle unbind has to it.
        view = Utils.findRequiredView(source, R.id.commodity_detail_back, "method 'onViewClicked'");
        view2131230921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.commodity_detail_top_title_back, "method 'onViewClicked'");
        view2131230932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.choose_commodity_layout, "method 'onViewClicked'");
        view2131230891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.to_shopping_car, "method 'onViewClicked'");
        view2131231621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.to_home, "method 'onViewClicked'");
        view2131231616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_shoppingcar, "method 'onViewClicked'");
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling unbind a second time throws, because target is already null.
     */
    @Override
    public void unbind() {
        CommodityDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes the guard above fire on any later call.
        this.target = null;

        target.commodity_detail_scrollview = null;
        target.commodity_detail_top_title_layout = null;
        target.commodity_detail_back_bg = null;
        target.commodity_detail_img = null;
        target.commodity_detail_name = null;
        target.commodity_detail_desc = null;
        target.choose_specificaion_text = null;
        target.commodity_detail_current_price = null;
        target.commodity_detail_discount_price = null;
        target.commodity_detail_rmb = null;
        target.commodity_detail_info = null;
        target.commodity_price_flag = null;
        target.commodity_detail_discount_layout = null;
        target.pay_btn = null;
        target.share_btn = null;
        target.page_number = null;
        target.normal_pay_layout = null;

        // Removing the listeners drops the anonymous classes, and through them the final target
        // they capture, so the views no longer reach the activity.
        view2131231396.setOnClickListener(null);
        view2131231396 = null;
        view2131231524.setOnClickListener(null);
        view2131231524 = null;
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
        view2131230932.setOnClickListener(null);
        view2131230932 = null;
        view2131230891.setOnClickListener(null);
        view2131230891 = null;
        view2131231621.setOnClickListener(null);
        view2131231621 = null;
        view2131231616.setOnClickListener(null);
        view2131231616 = null;
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
    }
}
