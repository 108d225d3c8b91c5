/*
 * Binds the title frame, the input field and the result list into fields of MyGroupSearchActivity,
 * and routes clicks on the back, clear and search views to its onViewClicked. The three clickable
 * views are kept in fields, so unbind can remove their listeners as well as clear the activity's
 * fields.
 */
package com.raltelix.xinchen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.xinchen.R;

public class MyGroupSearchActivity_ViewBinding implements Unbinder {
  private MyGroupSearchActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View searchResultBackView;

  private View searchResultInputClearView;

  private View searchResultSearchView;

  @UiThread
  public MyGroupSearchActivity_ViewBinding(MyGroupSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupSearchActivity_ViewBinding(final MyGroupSearchActivity target, View source) {
    this.target = target;

    View view;
    target.search_result_title = Utils.findRequiredViewAsType(source, R.id.search_result_title, "field 'search_result_title'", FrameLayout.class);
    target.search_result_input = Utils.findRequiredViewAsType(source, R.id.search_result_input, "field 'search_result_input'", EditText.class);
    target.vip_search_list = Utils.findRequiredViewAsType(source, R.id.vip_search_list, "field 'vip_search_list'", RecyclerView.class);
    // The quoted text names the target method in the error thrown if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.search_result_back, "method 'onViewClicked'");
    searchResultBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_input_clear, "method 'onViewClicked'");
    searchResultInputClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_search, "method 'onViewClicked'");
    searchResultSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.search_result_title = null;
    target.search_result_input = null;
    target.vip_search_list = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    searchResultBackView.setOnClickListener(null);
    searchResultBackView = null;
    searchResultInputClearView.setOnClickListener(null);
    searchResultInputClearView = null;
    searchResultSearchView.setOnClickListener(null);
    searchResultSearchView = null;
  }
}
