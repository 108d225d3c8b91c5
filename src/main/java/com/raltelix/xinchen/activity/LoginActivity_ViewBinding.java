/*
 * Connects LoginActivity's view fields to the views found by id in a source view, and routes
 * clicks on five of them to LoginActivity.OnClick. The constructor looks up each view as required
 * and assigns it to the activity's field. It keeps each clickable view in view2 to view6 so that
 * unbind can later remove its listener. unbind clears the fields and listeners and works only
 * once.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run;
    // LoginActivity calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, with the quoted description naming the field in the
    // error.
    target.login_titleBar = Utils.findRequiredViewAsType(source, R.id.login_titleBar, "field 'login_titleBar'", EasyTitleBar.class);
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    target.input_pwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'input_pwd'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.login_title = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'login_title'", TextView.class);
    // get_code is both a field and a click target, so it is found once as a View and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'OnClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view2 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so OnClick
    // runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_way, "field 'login_way' and method 'OnClick'");
    target.login_way = Utils.castView(view, R.id.login_way, "field 'login_way'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.password_layout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'password_layout'", LinearLayout.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", LinearLayout.class);
    // btn_tv, forget_password and wechat_login have no field in the activity; only their click
    // listeners are kept.
    view = Utils.findRequiredView(source, R.id.btn_tv, "method 'OnClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'OnClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'OnClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_titleBar = null;
    target.input_code = null;
    target.input_pwd = null;
    target.phone_et = null;
    target.login_title = null;
    target.get_code = null;
    target.login_way = null;
    target.password_layout = null;
    target.code_layout = null;

    // Removing the listeners stops the views from calling into an activity that has been unbound.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
