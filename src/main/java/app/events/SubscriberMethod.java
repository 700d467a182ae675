/*
 * Describes one subscriber method: its event type, thread mode, priority and sticky flag, with
 * equality based on a lazily built text key.
 */
package app.events;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Class eventType;
    public final Method method;
    public String methodString;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public SubscriberMethod(Method method, Class cls, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = cls;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Builds the key once, as declaring class, '#', method name, '(' and event type, e.g.
     * com.a.B#onEvent(java.lang.String. The lock keeps two threads from racing on it.
     */
    public final synchronized void initMethodString() {
        if (this.methodString == null) {
            this.methodString = this.method.getDeclaringClass().getName() + '#' + this.method.getName() + '(' + this.eventType.getName();
        }
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof SubscriberMethod)) {
                return false;
            }
            initMethodString();
            SubscriberMethod subscriberMethod = (SubscriberMethod) obj;
            subscriberMethod.initMethodString();
            return this.methodString.equals(subscriberMethod.methodString);
        }
        return true;
    }

    /**
     * Method.hashCode combines declaring class and method name, so methods with equal keys also
     * hash alike.
     */
    public final int hashCode() {
        return this.method.hashCode();
    }
}
