/*
 * Handler that runs TalkManager's talk handling when a message with what 106 arrives and ignores
 * all others.
 */
package com.manager.device.media;

import android.os.Handler;
import android.os.Message;

/**
 * @description   TalkManager中使用的消息处理
 */
public final class TalkHandler extends Handler {

    public final TalkManager manager;

    public TalkHandler(TalkManager talkManager) {
        // The no-argument constructor binds to the creating thread's Looper, so handling runs on
        // that thread.
        super();
        manager = talkManager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 106) {
            manager.handleTalkMessage();
        }
    }
}
