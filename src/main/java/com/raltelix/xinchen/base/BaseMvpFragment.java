/*
 * Gives each fragment screen a presenter and a fixed setup order. onAttach stores the host
 * context. onCreateView builds the presenter and inflates through the subclass. onViewCreated then
 * binds views, runs the screen logic and attaches listeners. onDestroyView detaches the presenter
 * so its pending requests stop.
 */
package com.raltelix.xinchen.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * MVP Fragment基类: onCreateView inflates through loadViewLayout; the other hooks run once the
 * subclass has bound the returned view.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    protected P mvpPresenter;
    /**
     * mContext and context hold the same Context passed to onAttach, and both stay null until the
     * fragment is attached.
     */
    protected Context mContext;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is built here rather than in onCreate, so a fragment whose view is rebuilt
        // gets a fresh presenter after onDestroyView detached the old one.
        mvpPresenter = createPresenter();
        return loadViewLayout(inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews runs first so that processLogic and setListener find their views already
        // bound.
        bindViews(view);
        processLogic();
        setListener();
    }

    protected abstract P createPresenter();

    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void bindViews(View view);

    protected abstract void processLogic();

    protected abstract void setListener();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
