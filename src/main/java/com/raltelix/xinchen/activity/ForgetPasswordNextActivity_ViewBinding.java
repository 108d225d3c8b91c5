/*
 * Connects ForgetPasswordNextActivity's annotated fields to the title bar, the two password inputs
 * and the confirm view, and sends confirm clicks to its OnClick. Only the confirm view is kept in
 * a field, because unbind must remove its listener. unbind clears every field and throws
 * IllegalStateException if it is called twice.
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

public class ForgetPasswordNextActivity_ViewBinding implements Unbinder {
  private ForgetPasswordNextActivity target;

  private View view2131231055;

  /**
   * Uses the decor view as the search root, which works only after setContentView; loadViewLayout
   * reads the extras, sets the layout and then binds.
   */
  public ForgetPasswordNextActivity_ViewBinding(ForgetPasswordNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordNextActivity_ViewBinding(final ForgetPasswordNextActivity target,
      View source) {
    this.target = target;

    View view;
    target.forget_password_titleBar = Utils.findRequiredViewAsType(source, R.id.forget_password_titleBar, "field 'forget_password_titleBar'", EasyTitleBar.class);
    target.forget_pwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forget_pwd'", EditText.class);
    target.forget_pwd_again = Utils.findRequiredViewAsType(source, R.id.forget_pwd_again, "field 'forget_pwd_again'", EditText.class);
    // The view is kept so unbind can detach the debounced click listener installed below.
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
    ForgetPasswordNextActivity target = this.target;
    // target is nulled next, so a second unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_password_titleBar = null;
    target.forget_pwd = null;
    target.forget_pwd_again = null;
    target.forget_psd_comfire = null;

    // Removing the listener releases the listener's reference to the activity.
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
  }
}
