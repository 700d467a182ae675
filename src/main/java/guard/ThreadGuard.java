package guard;

import android.os.Looper;

/**
 * Lets the message bus be used from the main thread only.
 */
public final class ThreadGuard {

    public void enforce(Object bus) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread "
                    + Looper.myLooper());
        }
    }
}
