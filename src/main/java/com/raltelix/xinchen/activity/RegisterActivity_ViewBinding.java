/*
 * Connects RegisterActivity's view fields to the views in its layout and routes clicks on get_code
 * and register to the activity's OnClick. Each lookup goes by id in the given root view and fails
 * if the view is missing or of the wrong type; the string argument names the field in that error.
 * unbind reverses the work by clearing the fields and detaching both click listeners, and it may
 * run once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the click listeners installed here.
   */
  private View getCodeClickView;
  private View registerClickView;

  /**
   * Uses the window's decor view as root, so setContentView must already have run, as
   * loadViewLayout does before binding.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.register_titleBar = Utils.findRequiredViewAsType(source, R.id.register_titleBar, "field 'register_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'OnClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    getCodeClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.register_input_name = Utils.findRequiredViewAsType(source, R.id.register_input_name, "field 'register_input_name'", EditText.class);
    target.register_input_pwd = Utils.findRequiredViewAsType(source, R.id.register_input_pwd, "field 'register_input_pwd'", EditText.class);
    target.register_input_pwd_again = Utils.findRequiredViewAsType(source, R.id.register_input_pwd_again, "field 'register_input_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'OnClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.register_input_phone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'register_input_phone'", EditText.class);
    target.register_input_code = Utils.findRequiredViewAsType(source, R.id.register_input_code, "field 'register_input_code'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_titleBar = null;
    target.get_code = null;
    target.register_input_name = null;
    target.register_input_pwd = null;
    target.register_input_pwd_again = null;
    target.register = null;
    target.register_input_phone = null;
    target.register_input_code = null;

    // Removing the listeners drops their references to the activity.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
