/*
 * Connects the nine view fields of AccountSecurityActivity to the views with matching ids and
 * clears them again when unbound. The one-argument constructor searches the activity window's
 * decor view, while the two-argument form searches any given root. Each lookup fails at once if
 * the id is missing or the view has another type, and the error message names the field.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // Each field is looked up and cast in turn. A missing id or a wrong view type throws, and
    // nothing later in the list is bound.
    target.privacy_permission_titleBar = Utils.findRequiredViewAsType(source, R.id.privacy_permission_titleBar, "field 'privacy_permission_titleBar'", EasyTitleBar.class);
    target.update_phone = Utils.findRequiredViewAsType(source, R.id.update_phone, "field 'update_phone'", LinearLayout.class);
    target.account_phone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'account_phone'", TextView.class);
    target.llo_weixin = Utils.findRequiredViewAsType(source, R.id.llo_weixin, "field 'llo_weixin'", LinearLayout.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.llo_weixin_login = Utils.findRequiredViewAsType(source, R.id.llo_weixin_login, "field 'llo_weixin_login'", LinearLayout.class);
    target.tv_weixin_login = Utils.findRequiredViewAsType(source, R.id.tv_weixin_login, "field 'tv_weixin_login'", TextView.class);
    target.change_pass = Utils.findRequiredViewAsType(source, R.id.change_pass, "field 'change_pass'", LinearLayout.class);
    target.tv_change_pass = Utils.findRequiredViewAsType(source, R.id.tv_change_pass, "field 'tv_change_pass'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // unbind may run only once. The target is nulled before the fields are cleared, so a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases this activity's views. After this, any code that touches the
    // fields gets a NullPointerException.
    target.privacy_permission_titleBar = null;
    target.update_phone = null;
    target.account_phone = null;
    target.llo_weixin = null;
    target.tv_weixin = null;
    target.llo_weixin_login = null;
    target.tv_weixin_login = null;
    target.change_pass = null;
    target.tv_change_pass = null;
  }
}
