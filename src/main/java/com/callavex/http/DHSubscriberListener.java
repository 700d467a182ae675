package com.callavex.http;

/**
 * DHSender 的请求回调：onStart 在请求开始时（主线程，仅显示进度时），onNext 收到结果，onError 收到错误
 */
public interface DHSubscriberListener<T> {

    void onStart();

    void onNext(T t);

    void onError(Throwable e);
}
