/*
 * Forwards the outcome of an RxJava stream to a DHSubscriberListener and shuts the stream down on
 * its first event. onSubscribe keeps the Disposable. onNext, onError and onComplete each call
 * closeSubscriber, which disposes it. When the constructor was asked to show a dialog,
 * closeSubscriber also clears and drops the DHProgressHandler that onSubscriberStart sends message
 * 1 to.
 */
package com.callavex.http;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import android.os.Handler;

public class DHProgressSubscriber<T> implements Observer<T> {

    private static final String TAG = "ProgressSubscriber";

    private DHSubscriberListener subscriberListener;

    private DHProgressHandler handler;

    private Disposable disposable;

    public DHProgressSubscriber(DHSubscriberListener listener, boolean isShowDialog) {
        this.subscriberListener = listener;
        if (isShowDialog) {
            handler = new DHProgressHandler(listener);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    public void onSubscriberStart() {
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }

    @Override
    public void onComplete() {
        closeSubscriber();
    }

    @Override
    public void onError(Throwable e) {
        closeSubscriber();
        if (subscriberListener != null) {
            subscriberListener.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        // Disposing before forwarding stops the upstream here, so a multi-item source delivers
        // just its first item to the listener.
        closeSubscriber();
        if (subscriberListener != null) {
            subscriberListener.onNext(t);
        }
    }

    /**
     * The isDisposed check makes a second call a no-op, so the handler is cleared at most once.
     */
    public void closeSubscriber() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }
}
