/*
 * Binds a MineInfomationVew to the base presenter and issues no requests of its own.
 */
package com.raltelix.xinchen.presenter;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.view.MineInfomationVew;

public class MineInfomationPresenter  extends BasePresenter<MineInfomationVew> {
    public MineInfomationPresenter(MineInfomationVew mvpView) {
        super(mvpView);
    }
}
