package alertdialog;

import android.content.DialogInterface;

/**
 * Settings of an item-list alert: the listener told which item was tapped, and whether the
 * dialog stays open after a tap.
 */
public class AlertController {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepOpen;
}
