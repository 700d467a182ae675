/*
 * Handles the result of binding to a service, with behaviour picked by a mode number fixed at
 * construction. In mode 0 it checks the binder's interface descriptor. On a match it copies the
 * wrapped service, a connection and an intent into a shared binding object reached through the
 * target. On a mismatch it clears that binding. Either way it counts down a latch, so a thread
 * waiting on that latch always wakes and can check whether the service is null. Other modes hand
 * the binder to a new thread running a BinderTask, and disconnects are only logged in mode 0.
 */
package com.amazon.identity.auth.device.authorization;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.compat.BinderTask;
import firmware.update.PasswordErrorListener;
import com.amazon.identity.auth.device.AuthError;

import java.util.concurrent.CountDownLatch;

public final class AuthServiceConnection implements ServiceConnection {
    // Selects which connection behaviour this instance implements.
    public final int mode;
    /**
     * Each mode casts this to a different type, so the object stored here must match the mode, or
     * onServiceConnected fails with a ClassCastException.
     */
    public Object target;

    /**
     * Leaves target null, so target must be assigned before a mode-0 connection arrives, because
     * that path dereferences it.
     */
    public AuthServiceConnection() {
        this.mode = 0;
        Log.i("com.amazon.identity.auth.device.authorization.n", "ThirdPartyAuthorizationServiceInterface created");
    }

    private final void onBound(ComponentName componentName) {
    }

    private final void onUnbound(ComponentName componentName) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = this.mode;
        // Stays false if reading the descriptor throws, so a failed lookup is handled like a
        // mismatched interface.
        boolean z = false;
        boolean z2 = false;
        switch (i) {
            case 0:
                Log.i("com.amazon.identity.auth.device.authorization.n", "onServiceConnected called");
                try {
                    // The service counts as the expected one only if its descriptor equals the
                    // fully qualified name of ReceiverRegistrar2.
                    z = iBinder.getInterfaceDescriptor().equals(ReceiverRegistrar2.class.getName());
                } catch (Exception e) {
                    Log.e("com.amazon.identity.auth.device.authorization.n", cn.jiguang.a.LogAndViewSteps.appendErrorMessage(e, new StringBuilder("")), e);
                }
                if (z) {
                    ReceiverRegistrar2 asInterface = AmazonAuthorizationServiceInterface$Stub.asInterface(iBinder);
                    com.xiaomi.push.g gVar = (com.xiaomi.push.g) this.target;
                    ServiceBinding serviceBinding = (ServiceBinding) gVar.b;
                    serviceBinding.service = asInterface;
                    serviceBinding.connection = (AuthServiceConnection) gVar.c;
                    serviceBinding.intent = (Intent) gVar.d;
                    ((CountDownLatch) gVar.e).countDown();
                    return;
                }
                // The mismatch path clears the binding before releasing the latch, so the waiter
                // sees a null service rather than stale values.
                com.xiaomi.push.g gVar2 = (com.xiaomi.push.g) this.target;
                AuthError authError = new AuthError("Returned service's interface doesn't match authorization service", AuthError.ERROR_TYPE.ERROR_UNKNOWN);
                ServiceBinding serviceBinding2 = (ServiceBinding) gVar2.b;
                serviceBinding2.service = null;
                serviceBinding2.connection = null;
                serviceBinding2.intent = null;
                Log.i("com.amazon.identity.auth.device.authorization.p", "Bind - error");
                ((CountDownLatch) gVar2.e).countDown();
                return;
            case 1:
                // The binder work runs on a fresh thread, so this callback returns at once.
                new Thread(new BinderTask(18, this, iBinder, z2)).start();
                return;
            default:
                // A new worker thread is started only while this listener field of the target is
                // null; otherwise the connection is ignored.
                if (((PasswordErrorListener) ((com.xiaomi.push.j_2) this.target).f) == null) {
                    new Thread(new BinderTask(19, this, iBinder, z2)).start();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only mode 0 reacts to a disconnect, and only by logging.
        if (this.mode != 0) {
            return;
        }
        Log.i("com.amazon.identity.auth.device.authorization.n", "onServiceDisconnected called");
    }

    public AuthServiceConnection(com.xiaomi.push.k_2 owner, int mode) {
        this.mode = mode;
        this.target = owner;
    }
}
