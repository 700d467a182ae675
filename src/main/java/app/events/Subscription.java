/*
 * Pairs a subscriber object with one of its methods; active starts true.
 */
package app.events;

/**
 * 事件订阅
 */
public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Subscription) {
            Subscription subscription = (Subscription) obj;
            // The subscriber must be the very same object, while methods compare by their text
            // key.
            return this.subscriber == subscription.subscriber && this.subscriberMethod.equals(subscription.subscriberMethod);
        }
        return false;
    }

    public final int hashCode() {
        // Reads methodString without building it, so initMethodString must already have run on the
        // method.
        return this.subscriber.hashCode() + this.subscriberMethod.methodString.hashCode();
    }
}
