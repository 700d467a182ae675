package listener;

/**
 * Stand-in for the sign-in SDK's result listener: a request ends in onSuccess or onError.
 */
public interface ResultListener {

    void onSuccess(Object result);

    void onError(Object error);
}
