/*
 * Connects VerifyPhoneBindWXActivity's annotated fields to views in its layout and routes taps on
 * the get-code and next views to its OnClick method. Construction must happen after the layout is
 * set, and unbind reverses every field assignment and listener it made.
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

public class VerifyPhoneBindWXActivity_ViewBinding implements Unbinder {
  private VerifyPhoneBindWXActivity target;

  private View verifyGetCodeView;

  private View tvNextView;

  /**
   * The one-argument form searches the window's decor view, which covers all the content set by
   * setContentView.
   */
  public VerifyPhoneBindWXActivity_ViewBinding(VerifyPhoneBindWXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneBindWXActivity_ViewBinding(final VerifyPhoneBindWXActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw an error naming the quoted field when the id is missing or
    // the view has another type, so a layout change fails at bind time rather than as a later
    // null.
    target.verify_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.verify_phone_titleBar, "field 'verify_phone_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.verify_get_code, "field 'verify_get_code' and method 'OnClick'");
    target.verify_get_code = Utils.castView(view, R.id.verify_get_code, "field 'verify_get_code'", TextView.class);
    // The raw view is kept here so unbind can remove its listener.
    verifyGetCodeView = view;
    // The debouncing listener filters rapid repeated taps and passes the tapped view to OnClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.verify_phone = Utils.findRequiredViewAsType(source, R.id.verify_phone, "field 'verify_phone'", EditText.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneBindWXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify_phone_titleBar = null;
    target.verify_get_code = null;
    target.verify_phone = null;
    target.verify_code = null;
    target.tv_next = null;

    verifyGetCodeView.setOnClickListener(null);
    verifyGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
