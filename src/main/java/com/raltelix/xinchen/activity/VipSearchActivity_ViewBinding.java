/*
 * Connects VipSearchActivity's title frame, input and list fields to views in its layout and sends
 * taps on the back, clear and search views to onViewClicked. Those three views are looked up only
 * for their listeners, so they are kept in this binder's own fields, and unbind detaches them.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.xinchen.R;

public class VipSearchActivity_ViewBinding implements Unbinder {
  private VipSearchActivity target;

  private View searchResultBackView;

  private View searchResultInputClearView;

  private View searchResultSearchView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public VipSearchActivity_ViewBinding(VipSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipSearchActivity_ViewBinding(final VipSearchActivity target, View source) {
    this.target = target;

    View view;
    target.search_result_title = Utils.findRequiredViewAsType(source, R.id.search_result_title, "field 'search_result_title'", FrameLayout.class);
    target.search_result_input = Utils.findRequiredViewAsType(source, R.id.search_result_input, "field 'search_result_input'", EditText.class);
    target.vip_search_list = Utils.findRequiredViewAsType(source, R.id.vip_search_list, "field 'vip_search_list'", RecyclerView.class);
    // The quoted description is what the failure message names if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.search_result_back, "method 'onViewClicked'");
    searchResultBackView = view;
    // Each debouncing listener filters rapid repeated taps and passes the tapped view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_input_clear, "method 'onViewClicked'");
    searchResultInputClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_search, "method 'onViewClicked'");
    searchResultSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_result_title = null;
    target.search_result_input = null;
    target.vip_search_list = null;

    searchResultBackView.setOnClickListener(null);
    searchResultBackView = null;
    searchResultInputClearView.setOnClickListener(null);
    searchResultInputClearView = null;
    searchResultSearchView.setOnClickListener(null);
    searchResultSearchView = null;
  }
}
