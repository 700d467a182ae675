/*
 * With no setter or constructor here, each getter gives null or zero.
 */
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Stand-in for the push SDK's command result (MiPushCommandMessage).
 */
public class MiPushCommandMessage {

    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
