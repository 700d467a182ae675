package util;

import android.view.View;

/**
 * The close icon of the update dialog: closes the dialog.
 */
public final class NewVersionCloseListener implements View.OnClickListener {

    final NewVersionDialog dialog;

    public NewVersionCloseListener(NewVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
