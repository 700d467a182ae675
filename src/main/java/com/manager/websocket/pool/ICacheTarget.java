package com.manager.websocket.pool;

/**
 * 可反复使用的对象：取出前先复位
 */
public interface ICacheTarget<T> {

    /**
     * 清空内容，返回自身
     */
    T reset();
}
