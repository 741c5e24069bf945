package com.obvitec.wefunbbs.utils.net;

import android.content.Context;

import rx.Subscriber;

/**
 * Routes an answer of the forum server: code 200 goes to onSuccess, any other code to onCodeError,
 * and a failed request (no answer or an unreadable one) to onFailure, which is told whether the
 * device has a network connection.
 */
public abstract class BaseObserver<T> extends Subscriber<BaseReponse<T>> {
    protected Context mContext;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onNext(BaseReponse<T> reponse) {
        if (reponse.getCode() == 200) {
            onSuccess(reponse);
        } else {
            onCodeError(reponse);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            onFailure(e, NetworkUtils.isNetworkAvailable());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
    }

    public abstract void onSuccess(BaseReponse<T> reponse);

    public abstract void onCodeError(BaseReponse reponse);

    /**
     * @param networkAvailable false when the device has no network connection
     */
    public abstract void onFailure(Throwable e, boolean networkAvailable) throws Exception;
}
