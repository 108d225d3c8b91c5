/*
 * Binds five views of VerifyPhone2Activity into its fields and routes taps on the get-code and
 * next buttons to its OnClick method; unbind undoes both.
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

public class VerifyPhone2Activity_ViewBinding implements Unbinder {
  private VerifyPhone2Activity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View getCodeView;

  private View nextView;

  public VerifyPhone2Activity_ViewBinding(VerifyPhone2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing or its view has the wrong type, the lookup throws with a message naming
   * the field.
   */
  public VerifyPhone2Activity_ViewBinding(final VerifyPhone2Activity target, View source) {
    this.target = target;

    View view;
    target.verify_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.verify_phone_titleBar, "field 'verify_phone_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.verify_get_code, "field 'verify_get_code' and method 'OnClick'");
    target.verify_get_code = Utils.castView(view, R.id.verify_get_code, "field 'verify_get_code'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.verify_phone = Utils.findRequiredViewAsType(source, R.id.verify_phone, "field 'verify_phone'", TextView.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhone2Activity target = this.target;
    // Unbinding twice throws; target is nulled right after this check, so the second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify_phone_titleBar = null;
    target.verify_get_code = null;
    target.verify_phone = null;
    target.verify_code = null;
    target.tv_next = null;

    // Listeners are cleared while the view references still exist, because after nulling the views
    // could not be reached.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
