package host;

/**
 * Holds the host that its posted start and stop calls go to.
 */
public class HostCallback {

    public Object host;
}
