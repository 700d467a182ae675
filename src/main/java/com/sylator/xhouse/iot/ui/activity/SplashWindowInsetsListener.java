/*
 * Lets the splash view apply window insets as usual, then returns a copy with the top system inset
 * set to zero and the left, right and bottom insets kept.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.view.WindowInsets;

public final class SplashWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    final SplashActivity activity;

    public SplashWindowInsetsListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsets onApplyWindowInsets = view.onApplyWindowInsets(windowInsets);
        // For example, insets of (0, 72, 0, 48) become (0, 0, 0, 48), so no top padding is
        // reserved for the status bar.
        return onApplyWindowInsets.replaceSystemWindowInsets(onApplyWindowInsets.getSystemWindowInsetLeft(), 0, onApplyWindowInsets.getSystemWindowInsetRight(), onApplyWindowInsets.getSystemWindowInsetBottom());
    }
}
