package a6;

/**
 * Stand-in for the push SDK's logger interface.
 */
public interface b_2 {
}
