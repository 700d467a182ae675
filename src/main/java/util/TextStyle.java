/*
 * Mutable holder of text style settings with default values; its package-private fields are set
 * directly by code in the same package.
 */
package util;

import android.view.Gravity;

public final class TextStyle {
    float textSize = 13f;
    int textColor = 0xFF8A8F99;
    boolean bold = false;
    int gravity = Gravity.START;
    int topMarginDp = 9;
    int bottomPadDp = 0;
    String prefix = "";
}
