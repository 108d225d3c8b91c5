/*
 * Binder that ButterKnife.bind(this) in CancelOrderDialog uses. It looks up the confirm and cancel
 * views in the dialog's decor view, assigns them to the dialog's fields and fails if either is
 * missing or of another type. unbind clears both fields and may run only once.
 */
package com.raltelix.xinchen.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltelix.xinchen.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    // The decor view is searched, so this needs the content view set first, as
    // CancelOrderDialog.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    this.target = target;

    target.cancel_order_comfire = Utils.findRequiredViewAsType(source, R.id.cancel_order_comfire, "field 'cancel_order_comfire'", TextView.class);
    target.cancel_order_cancle = Utils.findRequiredViewAsType(source, R.id.cancel_order_cancle, "field 'cancel_order_cancle'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderDialog target = this.target;
    // The target is dropped on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_order_comfire = null;
    target.cancel_order_cancle = null;
  }
}
