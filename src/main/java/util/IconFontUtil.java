package util;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Shows glyphs of the icon font that the app ships in its assets.
 */
public final class IconFontUtil {

    private IconFontUtil() {
    }

    private static final String FONT_PATH = "fonts/iconfont.ttf";
    private static Typeface typeface;

    public static void setIcon(TextView textView, String glyph) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), FONT_PATH);
        }
        textView.setTypeface(typeface);
        textView.setText(glyph);
    }
}
