package bus;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import entity.EventKey;
import entity.ProducerMethod;
import entity.SubscriberMethod;
import guard.ThreadGuard;
import scan.AnnotationScanner;

/**
 * Message bus whose tables are filled by the registering code itself (BaseActivity.onCreate):
 * one producer per event key, and a set of subscriber methods per event key.
 */
public final class MessageBus {
    public final Object threadGuard = new ThreadGuard();
    public final Object scanner = new AnnotationScanner();
    public final Object producersByKey = new ConcurrentHashMap<EventKey, ProducerMethod>();
    public final Object subscribersByKey = new ConcurrentHashMap<EventKey, Set<SubscriberMethod>>();

    /**
     * Hands an event to every valid subscriber of its class.
     */
    public void post(Object event) {
        ((ThreadGuard) threadGuard).enforce(this);
        Set<SubscriberMethod> subscribers = ((ConcurrentHashMap<EventKey, Set<SubscriberMethod>>) subscribersByKey)
                .get(new EventKey(event.getClass()));
        if (subscribers == null) {
            return;
        }
        for (SubscriberMethod subscriber : subscribers) {
            if (subscriber.valid) {
                dispatch(event, subscriber);
            }
        }
    }

    /**
     * Asks the producer for its current value and hands it to the subscriber; a null value is
     * not delivered.
     */
    public void dispatchProducerResult(SubscriberMethod subscriber, ProducerMethod producer) {
        Object event;
        try {
            event = producer.produceEvent();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Producer " + producer + " threw an exception.", e.getCause());
        }
        if (event != null) {
            dispatch(event, subscriber);
        }
    }

    private void dispatch(Object event, SubscriberMethod subscriber) {
        try {
            subscriber.handleEvent(event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Could not dispatch event: " + event.getClass() + " to subscriber "
                    + subscriber, e.getCause());
        }
    }
}
