package a6;

/**
 * Stand-in for the push SDK's logger holder; it keeps the installed logger.
 */
public class d_2 {

    public static b_2 e;
}
