/*
 * Binds an IncomeDetailView to BasePresenter; it has only a constructor and sends no requests.
 */
package com.raltelix.xinchen.presenter;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.view.IncomeDetailView;

public class TodayFugouPresenter extends BasePresenter<IncomeDetailView>{
    public TodayFugouPresenter(IncomeDetailView mvpView) {
        super(mvpView);
    }
}
