/*
 * Binds views from an inflated layout into fields of a HomePageFragment, wires four clickable
 * views to its onViewClicked, and undoes all of it in unbind. The constructor looks up each
 * required view by id and casts it to the declared type. It keeps the four clickable views in its
 * own fields so unbind can later detach their listeners. unbind must run at most once, because it
 * clears target first and a second call finds it null and throws. Each listener is a ButterKnife
 * DebouncingOnClickListener, which drops rapid repeat clicks before forwarding to the fragment.
 */
package com.raltelix.xinchen.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.raltelix.xinchen.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * These four View fields hold the clickable views found in the constructor, so unbind can remove
   * their listeners and drop the references.
   */
  private View view7f080181;

  private View view7f08017b;

  private View view7f080382;

  private View view7f0800ba;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class; the quoted string names the field in that message.
    target.homepage_scroll = Utils.findRequiredViewAsType(source, R.id.homepage_scroll, "field 'homepage_scroll'", NestedScrollView.class);
    target.homepage_refresh = Utils.findRequiredViewAsType(source, R.id.homepage_refresh, "field 'homepage_refresh'", SwipeRefreshLayout.class);
    target.homepage_banner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'homepage_banner'", Banner.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.homepage_banner_layout = Utils.findRequiredViewAsType(source, R.id.homepage_banner_layout, "field 'homepage_banner_layout'", FrameLayout.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", FrameLayout.class);
    target.home_catogary = Utils.findRequiredViewAsType(source, R.id.home_catogary, "field 'home_catogary'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.good_img = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'good_img'", ImageView.class);
    target.home_hot_sales = Utils.findRequiredViewAsType(source, R.id.home_hot_sales, "field 'home_hot_sales'", RecyclerView.class);
    target.homepage_not_login_tip = Utils.findRequiredViewAsType(source, R.id.homepage_not_login_tip, "field 'homepage_not_login_tip'", FrameLayout.class);
    target.unread_msg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unread_msg'", ImageView.class);
    // The search input, message button, login prompt and pay button all share
    // target.onViewClicked, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.homepage_search_input, "method 'onViewClicked'");
    view7f080181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_message, "method 'onViewClicked'");
    view7f08017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login, "method 'onViewClicked'");
    view7f080382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_to_pay, "method 'onViewClicked'");
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // target is cleared before any field is touched, so a repeated unbind fails fast here instead
    // of calling setOnClickListener on views already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepage_scroll = null;
    target.homepage_refresh = null;
    target.homepage_banner = null;
    target.ll_indicator = null;
    target.homepage_banner_layout = null;
    target.common_title = null;
    target.home_catogary = null;
    target.marqueeView = null;
    target.good_img = null;
    target.home_hot_sales = null;
    target.homepage_not_login_tip = null;
    target.unread_msg = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer reach the fragment.
    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f08017b.setOnClickListener(null);
    view7f08017b = null;
    view7f080382.setOnClickListener(null);
    view7f080382 = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
  }
}
