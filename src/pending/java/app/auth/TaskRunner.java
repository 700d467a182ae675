/*
 * Presents a stored IBinder as a RemoteInterface; asBinder returns whatever was assigned to
 * remote, or null before any assignment.
 */
package app.auth;

import android.os.IBinder;

public final class TaskRunner implements RemoteInterface {
    public IBinder remote;
    public static RemoteInterface defaultImpl;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
