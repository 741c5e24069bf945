package com.obvitec.wefunbbs.base;

/**
 * Base of a screen's presenter, the type createPresenter() returns. Every screen so far returns
 * null from createPresenter() and calls the API itself.
 */
public class BasePresenter<V> {
}
