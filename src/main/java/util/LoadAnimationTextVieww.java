/*
 * Adds nothing to AppCompatTextView. The three standard view constructors only forward their
 * arguments, which lets layouts inflate it like any text view.
 */
package util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Status text of a lock detail screen.
 */
public class LoadAnimationTextVieww extends AppCompatTextView {

    public LoadAnimationTextVieww(Context context) {
        super(context);
    }

    public LoadAnimationTextVieww(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadAnimationTextVieww(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
