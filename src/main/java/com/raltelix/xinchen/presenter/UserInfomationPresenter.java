/*
 * Binds a UserInfomationVew to BasePresenter; only a constructor exists, and no requests are sent.
 */
package com.raltelix.xinchen.presenter;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.view.UserInfomationVew;

public class UserInfomationPresenter extends BasePresenter<UserInfomationVew>{
    public UserInfomationPresenter(UserInfomationVew mvpView) {
        super(mvpView);
    }
}
