package click;

import java.util.HashMap;

/**
 * Remembers, per clicked view, the last accepted click; ListSelectItem creates the one shared instance.
 */
public final class ClickTracker {

    public static ClickTracker instance;
    public HashMap clickRecords;
}
