/*
 * Copies ChooseTimeDialog's views, looked up by id, into its fields and routes clicks on the
 * complete and cancel TextViews to onViewClicked; this is the wiring ButterKnife.bind applies to
 * the dialog. unbind reverses all of it.
 */
package com.raltelix.xinchen.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.xinchen.R;

public class ChooseTimeDialog_ViewBinding implements Unbinder {
  private ChooseTimeDialog target;

  /**
   * Kept so unbind can detach the click listeners after the fields are cleared.
   */
  private View completeView;
  private View cancleView;

  public ChooseTimeDialog_ViewBinding(ChooseTimeDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTimeDialog_ViewBinding(final ChooseTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_common_choose_complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.dialog_common_choose_complete, "field 'complete'", TextView.class);
    completeView = view;
    // The debouncing listener ignores clicks arriving in quick succession before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pv_year = Utils.findRequiredViewAsType(source, R.id.pv_year, "field 'pv_year'", PickerView.class);
    target.pv_month = Utils.findRequiredViewAsType(source, R.id.pv_month, "field 'pv_month'", PickerView.class);
    target.left_title = Utils.findRequiredViewAsType(source, R.id.left_title, "field 'left_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_common_choose_cancle, "field 'dialog_common_choose_cancle' and method 'onViewClicked'");
    target.dialog_common_choose_cancle = Utils.castView(view, R.id.dialog_common_choose_cancle, "field 'dialog_common_choose_cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseTimeDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complete = null;
    target.pv_year = null;
    target.pv_month = null;
    target.left_title = null;
    target.dialog_common_choose_cancle = null;

    // Removing the listeners stops the views from calling back into the dialog.
    completeView.setOnClickListener(null);
    completeView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
