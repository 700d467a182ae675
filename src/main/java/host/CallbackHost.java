package host;

/**
 * Receives the start and stop calls that a HostCallback posts.
 */
public interface CallbackHost {

    void handleStart();

    void handleStop();
}
