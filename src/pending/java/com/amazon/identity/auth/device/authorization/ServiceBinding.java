/*
 * Holds the state of one service binding: a fixed config and resolved service info, plus the
 * intent, connection and bound interface, which AuthServiceConnection fills in on a match and sets
 * to null on a mismatch.
 */
package com.amazon.identity.auth.device.authorization;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IInterface;

import app.core.BindingConfig;

public final class ServiceBinding {
    public final BindingConfig config;
    public Intent intent;
    public AuthServiceConnection connection;
    public IInterface service;
    public final ResolveInfo resolveInfo;

    public ServiceBinding(BindingConfig config, AuthServiceConnection authServiceConnection, ResolveInfo resolveInfo, Intent intent) {
        this.config = config;
        this.service = null;
        this.connection = authServiceConnection;
        this.resolveInfo = resolveInfo;
        this.intent = intent;
    }
}
