package com.branevex.branevex.library.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the IO threads and delivers its reply on the Android main thread. The caller
 * is only named, never touched, so a screen used as a plain object can call it too.
 */
public class ObserverUtil {

    public static <T> Observable<T> transform(Observable<T> observable, Object caller) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
