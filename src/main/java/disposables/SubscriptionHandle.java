package disposables;

/**
 * Handle of an Rx subscription, as AccountResultConsumer receives it.
 */
public interface SubscriptionHandle {
}
