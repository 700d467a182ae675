/*
 * Keeps one WebSocketInfo per key. obtain creates it on first use and returns that same instance,
 * reset, on each later call, under the pool's lock.
 */
package com.manager.websocket.pool;

import com.manager.websocket.WebSocketInfo;

import java.util.HashMap;

/**
 * 每个连接（key）复用一个状态对象，取出时先复位
 */
public class WebSocketInfoPool {

    public final HashMap<String, WebSocketInfo> infos = new HashMap<>();

    public synchronized WebSocketInfo obtain(String key) {
        WebSocketInfo info = infos.get(key);
        if (info == null) {
            info = new WebSocketInfo();
            infos.put(key, info);
        }
        // The reset acts on the shared instance, so it also clears what an earlier caller of
        // obtain still holds.
        return info.reset();
    }
}
