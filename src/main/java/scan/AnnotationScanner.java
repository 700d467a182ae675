/*
 * Collects an object's annotated handler methods by walking from its runtime class up the
 * superclass chain, stopping before Object, so a subclass's declarations are seen before those of
 * its ancestors. Producers must take no parameters and return a value; they are keyed by return
 * type, and only one is allowed per type. Subscribers must take one parameter; they are keyed by
 * its type, and any number may share a key. Each call builds fresh maps and its own
 * name-and-parameters set, so an override found first hides the ancestor's method of the same
 * signature.
 */
package scan;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

import entity.EventKey;
import entity.ProducerMethod;
import entity.SubscriberMethod;

/**
 * Finds an object's producer methods (@Produce, no parameters, keyed by return type) and its
 * subscriber methods (@Subscribe, one parameter, keyed by parameter type), in its class and
 * superclasses.
 */
public final class AnnotationScanner {

    /**
     * Marks a method that gives the current value of the event type it returns.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Produce {
    }

    /**
     * A null target fails at getClass. For example, if subclass B and its parent A both declare an
     * annotated String latest(), only B's is kept. Two differently named annotated methods that
     * both return String throw instead.
     */
    public Map<EventKey, ProducerMethod> findProducers(Object target) {
        Map<EventKey, ProducerMethod> found = new HashMap<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // The annotation is checked before the signature is recorded. An unannotated
                // override therefore does not hide an annotated method in a superclass.
                if (method.isBridge() || !method.isAnnotationPresent(Produce.class)
                        || method.getParameterTypes().length != 0 || method.getReturnType() == void.class) {
                    continue;
                }
                // The signature leaves out the return type, so an override with a narrower return
                // type still matches its parent's method and is skipped.
                if (!seen.add(signature(method))) {
                    continue;
                }
                EventKey key = new EventKey(method.getReturnType());
                if (found.containsKey(key)) {
                    throw new IllegalArgumentException("Producer for type " + key + " has already been registered.");
                }
                found.put(key, new ProducerMethod(target, method));
            }
        }
        return found;
    }

    /**
     * Methods are grouped into a set per parameter type rather than rejected as duplicates. Two
     * handlers of String in one class both end up under the String key.
     */
    public Map<EventKey, Set<SubscriberMethod>> findSubscribers(Object target) {
        Map<EventKey, Set<SubscriberMethod>> found = new HashMap<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || !method.isAnnotationPresent(Subscribe.class)
                        || method.getParameterTypes().length != 1) {
                    continue;
                }
                if (!seen.add(signature(method))) {
                    continue;
                }
                EventKey key = new EventKey(method.getParameterTypes()[0]);
                Set<SubscriberMethod> methods = found.get(key);
                if (methods == null) {
                    methods = new HashSet<>();
                    found.put(key, methods);
                }
                methods.add(new SubscriberMethod(target, method));
            }
        }
        return found;
    }

    /**
     * Builds the method name followed by its parameter classes, for example "onEvent[class
     * java.lang.String]" for onEvent(String).
     */
    private static String signature(Method method) {
        return method.getName() + Arrays.toString(method.getParameterTypes());
    }
}
