/*
 * Looks up the five views of BindPhoneActivity by id, assigns them to its fields, and routes
 * clicks on the get-code and bind views to its OnClick method. unbind reverses this by clearing
 * the fields and listeners and dropping the activity reference, so a second call throws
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewGetCodeTv;

  private View viewBind;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.forget_password_titleBar = Utils.findRequiredViewAsType(source, R.id.forget_password_titleBar, "field 'forget_password_titleBar'", EasyTitleBar.class);
    // Required lookups throw when the id is absent from the layout; the quoted description names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'OnClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    // Kept so unbind can still detach the listener after the target's field has been nulled.
    viewGetCodeTv = view;
    // The debouncing listener collapses rapid repeated taps so one burst reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.forget_psd_phone = Utils.findRequiredViewAsType(source, R.id.forget_psd_phone, "field 'forget_psd_phone'", EditText.class);
    target.forget_psd_code = Utils.findRequiredViewAsType(source, R.id.forget_psd_code, "field 'forget_psd_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'OnClick'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_password_titleBar = null;
    target.get_code_tv = null;
    target.forget_psd_phone = null;
    target.forget_psd_code = null;
    target.bind = null;

    viewGetCodeTv.setOnClickListener(null);
    viewGetCodeTv = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
