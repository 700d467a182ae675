/*
 * Shows icon glyphs by giving a TextView an icon font and then setting the glyph text. The font is
 * loaded from the app assets on first use and cached in a static field.
 */
package util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public abstract class FontIconHelper {

    private static Typeface faTypeface;

    public static void setIconText(TextView iconView, String iconText) {
        Context context = iconView.getContext();
        if (faTypeface == null) {
            faTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/fa_solid_900.ttf");
        }
        iconView.setTypeface(faTypeface);
        iconView.setText(iconText);

    }
}
