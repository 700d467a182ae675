/*
 * Title and content stay null here; getExtra returns the live map, which starts out empty.
 */
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the push SDK's message (MiPushMessage).
 */
public class MiPushMessage {

    private String title;
    private String content;
    private final Map<String, String> extra = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", content=" + content + ", extra=" + extra + "}";
    }
}
