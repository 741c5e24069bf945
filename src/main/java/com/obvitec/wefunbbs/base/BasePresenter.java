package com.obvitec.wefunbbs.base;

/**
 * Base of a screen's presenter. BaseActivity and BaseFragment attach the screen after
 * createPresenter() and detach it when the screen is destroyed. Every screen so far returns null
 * from createPresenter() and calls the API itself.
 */
public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
