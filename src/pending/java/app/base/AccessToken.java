/*
 * Extends g, passing mode to its constructor and adding a mutable long offset field.
 */
package app.base;

import i0.g;

public final class AccessToken extends g {
    public long offset;

    public AccessToken(int mode) {
        super(mode);
    }
}
