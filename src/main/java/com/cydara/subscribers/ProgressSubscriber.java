package com.cydara.subscribers;

import android.os.Handler;
import android.os.Looper;

import com.cydara.http.HttpMethods;
import com.cydara.http.ServiceHub;
import com.cydara.utils.ApiException;
import com.cydara.utils.HttpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that forwards one result or error to a SubscriberListener, and tells the listener on
 * the main thread when the request starts. When the server can't be reached, or answers with an
 * error code that asks for a resend, the hub switches to its next path and the retry listener
 * sends the request again.
 */
public class ProgressSubscriber<T> implements Observer<T> {

    private SubscriberListener<T> subscriberListener;

    private OnRetryListener onRetryListener;

    private Handler handler = new Handler(Looper.getMainLooper());

    private Disposable disposable;

    public interface OnRetryListener {
        void onRetry() throws UnsupportedEncodingException, NoSuchAlgorithmException;
    }

    public ProgressSubscriber(SubscriberListener<T> listener) {
        this.subscriberListener = listener;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    /**
     * Runs at subscription time on the io thread, so the listener is called on the main thread.
     */
    public void onSubscriberStart() {
        if (handler != null && subscriberListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (subscriberListener != null) {
                        subscriberListener.onStart();
                    }
                }
            });
        }
    }

    @Override
    public void onComplete() {
        closeSubscriber();
    }

    @Override
    public void onError(Throwable e) {
        closeSubscriber();
        boolean resend = e instanceof IOException
                || (e instanceof ApiException && HttpUtils.whetherReSend(e.getMessage()));
        if (resend && onRetryListener != null) {
            ServiceHub serviceHub = HttpMethods.getInstance().getServiceHub();
            if (serviceHub != null) {
                serviceHub.switchPath();
            }
            try {
                onRetryListener.onRetry();
                return;
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException retryError) {
                e = retryError;
            }
        }
        if (subscriberListener != null) {
            subscriberListener.onError(e.getMessage(), e);
        }
    }

    @Override
    public void onNext(T t) {
        closeSubscriber();
        if (subscriberListener != null) {
            subscriberListener.onNext(t);
        }
    }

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
