package com.facebook.appevents.cloudbridge;

import android.animation.ObjectAnimator;
import android.util.Patterns;
import android.view.View;

/**
 * Account-kind and icon-slide steps shared by the account and device screens.
 */
public final class AccountAndSlideSteps {

    /**
     * Whether the text is an e-mail address.
     */
    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * Moves the view up from the start distance to the end distance (in pixels) over the duration
     * in milliseconds; 0 places it at once.
     */
    public static void slideUp(View view, float start, float end, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -start, -end);
        animator.setDuration(duration > 0 ? duration : 0);
        animator.start();
    }

    /**
     * The kind of an account for the server: "email" when it holds an @, else "phone".
     */
    public static String accountKind(String account) {
        return account != null && account.contains("@") ? "email" : "phone";
    }
}
