/*
 * Recycles scratch objects for subscriber scanning through a four-slot array locked on itself.
 * obtainFindState empties the first filled slot, or builds a fresh object with an empty list, two
 * empty maps and a 128-char builder. releaseFindState returns a copy of the collected methods,
 * wipes the object and parks it in the first empty slot.
 */
package app.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class FindStatePool {
    public static final ConcurrentHashMap stickyEvents = new ConcurrentHashMap();
    public static final FindState[] pool = new FindState[4];

    public static ArrayList releaseFindState(FindState findState) {
        // The copy is taken before the clear, so the caller keeps the results while the object is
        // reset.
        ArrayList methods = new ArrayList((ArrayList) findState.subscriberMethods);
        ((ArrayList) findState.subscriberMethods).clear();
        ((HashMap) findState.anyMethodByEventType).clear();
        ((HashMap) findState.subscriberClassByMethodKey).clear();
        ((StringBuilder) findState.methodKeyBuilder).setLength(0);
        findState.subscriberInfo = null;
        findState.initialized = false;
        synchronized (pool) {
            // With all four slots taken, the object is simply not kept.
            for (int i = 0; i < 4; i++) {
                FindState[] states = pool;
                if (states[i] == null) {
                    states[i] = findState;
                    break;
                }
            }
        }
        return methods;
    }

    public static FindState obtainFindState() {
        synchronized (pool) {
            for (int i = 0; i < 4; i++) {
                FindState[] states = pool;
                FindState findState = states[i];
                if (findState != null) {
                    states[i] = null;
                    return findState;
                }
            }
        }
        FindState newState = new FindState();
        newState.subscriberMethods = new ArrayList();
        newState.anyMethodByEventType = new HashMap();
        newState.subscriberClassByMethodKey = new HashMap();
        newState.methodKeyBuilder = new StringBuilder(128);
        return newState;
    }
}
