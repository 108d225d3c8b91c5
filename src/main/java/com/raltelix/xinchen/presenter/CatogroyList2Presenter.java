package com.raltelix.xinchen.presenter;

import com.raltelix.xinchen.view.CatogroyListVew;

/**
 * 分类商品列表 (second list screen): the same request as CatogroyListPresenter.
 */
public class CatogroyList2Presenter extends CatogroyListPresenter {
    public CatogroyList2Presenter(CatogroyListVew mvpView) {
        super(mvpView);
    }
}
