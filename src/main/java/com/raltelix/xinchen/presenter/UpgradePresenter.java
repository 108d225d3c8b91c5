/*
 * Binds an UpgradeView to BasePresenter; it has only a constructor and sends no requests.
 */
package com.raltelix.xinchen.presenter;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.view.UpgradeView;

public class UpgradePresenter extends BasePresenter<UpgradeView>{
    public UpgradePresenter(UpgradeView mvpView) {
        super(mvpView);
    }
}
