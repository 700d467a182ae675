/*
 * ProgressSubscriber passes e.getMessage() as msg, which may be null.
 */
package com.cydara.subscribers;

/**
 * 请求回调：onStart 在请求开始时（主线程），onNext 收到结果，onError 收到错误信息和原因
 */
public interface SubscriberListener<T> {

    void onStart();

    void onNext(T t);

    void onError(String msg, Throwable e);
}
