package util;

import android.view.View;

/**
 * Once the release notes are laid out at a new height, the capped scroll area starts again at the
 * top of the text.
 */
public final class NewVersionLayoutListener implements View.OnLayoutChangeListener {

    final NewVersionDialog dialog;

    public NewVersionLayoutListener(NewVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop) {
            NewVersionDialog.getContentScrollView(dialog).scrollTo(0, 0);
        }
    }
}
