/*
 * Immutable record of what a subscriber threw, with the event being handled and the subscriber
 * itself.
 */
package app.events;

/**
 * 订阅者异常事件
 */
public final class SubscriberExceptionEvent {
    public final Object causingEvent;
    public final Object causingSubscriber;
    public final Throwable throwable;

    /**
     * Argument order differs from field order: the throwable comes first.
     */
    public SubscriberExceptionEvent(Throwable throwable, Object causingEvent, Object causingSubscriber) {
        this.throwable = throwable;
        this.causingEvent = causingEvent;
        this.causingSubscriber = causingSubscriber;
    }
}
