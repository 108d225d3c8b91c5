/*
 * Holds the view a subclass reports to and gathers every subscription started through
 * addSubscription into one CompositeSubscription, which detachView cancels in one step.
 */
package com.raltelix.xinchen.base;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类: requests run on an io thread and answer on the main thread; they are dropped when
 * the view goes.
 */
public class BasePresenter<V> {

    protected V mvpView;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        // When no request was ever added, the composite stays open and later requests still run.
        // Once it is unsubscribed, RxJava cancels anything added afterwards at once.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    protected void addSubscription(Observable observable, Subscriber subscriber) {
        // The composite is built lazily on the first request.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
