/*
 * Binds five views of VerifyPhoneActivity into its fields and sends taps on the get-code and
 * confirm buttons to its OnClick; unbind nulls the fields and removes both listeners.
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

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  /**
   * Both clickable views are kept here, because unbind needs them to clear their listeners after
   * the target's fields are already null.
   */
  private View getCodeView;

  private View comfireView;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view that is missing or of the wrong type makes the lookup throw, and the message names the
   * field, such as verify_phone.
   */
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.verify_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.verify_phone_titleBar, "field 'verify_phone_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.verify_get_code, "field 'verify_get_code' and method 'OnClick'");
    target.verify_get_code = Utils.castView(view, R.id.verify_get_code, "field 'verify_get_code'", TextView.class);
    getCodeView = view;
    // Debounced, so a tap arriving before the main thread has handled the previous click on any
    // debounced view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.verify_phone = Utils.findRequiredViewAsType(source, R.id.verify_phone, "field 'verify_phone'", EditText.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_phone_comfire, "field 'verify_phone_comfire' and method 'OnClick'");
    target.verify_phone_comfire = Utils.castView(view, R.id.verify_phone_comfire, "field 'verify_phone_comfire'", TextView.class);
    comfireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // Target is nulled just after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify_phone_titleBar = null;
    target.verify_get_code = null;
    target.verify_phone = null;
    target.verify_code = null;
    target.verify_phone_comfire = null;

    // Detaching the listeners stops later taps from calling OnClick on an activity whose fields
    // are now null.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    comfireView.setOnClickListener(null);
    comfireView = null;
  }
}
