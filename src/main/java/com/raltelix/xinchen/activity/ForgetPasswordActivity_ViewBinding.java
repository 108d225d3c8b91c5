/*
 * Connects ForgetPasswordActivity's annotated fields to views in its layout and sends clicks on
 * the send-code and confirm views to its OnClick method. The constructor looks up each required
 * view by id, keeping the two clickable views so their listeners can be removed later. unbind
 * undoes this by nulling the fields and listeners, and it can run only once: a second call throws
 * IllegalStateException.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131231056;

  private View view2131231055;

  /**
   * Searches from the window's decor view, so setContentView must already have run; loadViewLayout
   * calls it before ButterKnife.bind.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error that a missing view or wrong type raises.
    target.forget_password_titleBar = Utils.findRequiredViewAsType(source, R.id.forget_password_titleBar, "field 'forget_password_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_get_code, "field 'get_code_tv' and method 'OnClick'");
    target.get_code_tv = Utils.castView(view, R.id.forget_psd_get_code, "field 'get_code_tv'", TextView.class);
    view2131231056 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.forget_psd_phone = Utils.findRequiredViewAsType(source, R.id.forget_psd_phone, "field 'forget_psd_phone'", EditText.class);
    target.forget_psd_code = Utils.findRequiredViewAsType(source, R.id.forget_psd_code, "field 'forget_psd_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_comfire, "field 'forget_psd_comfire' and method 'OnClick'");
    target.forget_psd_comfire = Utils.castView(view, R.id.forget_psd_comfire, "field 'forget_psd_comfire'", TextView.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, before it can touch the already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_password_titleBar = null;
    target.get_code_tv = null;
    target.forget_psd_phone = null;
    target.forget_psd_code = null;
    target.forget_psd_comfire = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer hold
    // it.
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
  }
}
