/*
 * ButterKnife binding for UpdatePhoneActivity. The constructor finds each annotated view by id
 * under a root view, casts it and assigns it to the activity's field. It gives the two buttons
 * debounced click listeners that forward to OnClick. unbind clears the fields and listeners and
 * marks the binding used, so a second unbind throws.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as already cleared.
   */
  private UpdatePhoneActivity target;

  /**
   * Kept so unbind can detach the listener; updateView below serves the same purpose for the
   * update button.
   */
  private View getCodeView;

  private View updateView;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView, which
    // the activity calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the message
    // names the field.
    target.update_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.update_phone_titleBar, "field 'update_phone_titleBar'", EasyTitleBar.class);
    target.original_phone = Utils.findRequiredViewAsType(source, R.id.original_phone, "field 'original_phone'", TextView.class);
    // Found once and then cast, because the same view serves both as a field and as the target of
    // a click listener.
    view = Utils.findRequiredView(source, R.id.update_phone_get_code, "field 'update_phone_get_code' and method 'OnClick'");
    target.update_phone_get_code = Utils.castView(view, R.id.update_phone_get_code, "field 'update_phone_get_code'", TextView.class);
    getCodeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before handing the view to
    // the activity's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.update_phone = Utils.findRequiredViewAsType(source, R.id.update_phone, "field 'update_phone'", EditText.class);
    target.update_phone_code = Utils.findRequiredViewAsType(source, R.id.update_phone_code, "field 'update_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'OnClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_phone_titleBar = null;
    target.original_phone = null;
    target.update_phone_get_code = null;
    target.update_phone = null;
    target.update_phone_code = null;
    target.update = null;

    // Removing the listeners drops the views' references back to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
