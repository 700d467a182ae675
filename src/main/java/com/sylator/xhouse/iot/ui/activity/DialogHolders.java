/*
 * Holds settings for dialogs that screens fill in before showing them. For PickerDialogHolder, the
 * caller sets the fields and then calls show. show builds a vertical layout with a ColorPickerView
 * and, optionally, a preview strip, and wraps it in an AlertDialog. Confirm passes the picker's
 * current colour to the callback; cancel has no listener, so it only closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import colorpicker.ColorCallback;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Settings holders for the dialogs the screens build.
 */
final class DialogHolders {

    /**
     * Settings of the colour picker dialog: a colour wheel, optionally a swatch previewing the
     * picked colour, and confirm and cancel buttons; confirm hands the colour to the callback.
     */
    static final class PickerDialogHolder {
        /**
         * Used to build the picker, the preview and the dialog, and as the source of the screen
         * width.
         */
        Activity activity;
        int initialColor;
        /**
         * Passed to setEnabledAlpha, so the picker offers transparency only when this is true.
         */
        boolean showAlpha;
        boolean showPreview;
        String positiveText;
        String negativeText;
        boolean cancelable;
        boolean dismissOnTouchOutside;

        /**
         * Opens the dialog over the anchor's screen.
         */
        void show(View anchor, final ColorCallback callback) {
            LinearLayout content = new LinearLayout(anchor.getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            final ColorPickerView picker = new ColorPickerView(activity);
            picker.setInitialColor(initialColor);
            picker.setEnabledAlpha(showAlpha);
            // The wheel's height is two thirds of the screen width; for example, a 1080 px wide
            // screen gives 720 px.
            content.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    activity.getResources().getDisplayMetrics().widthPixels * 2 / 3));
            if (showPreview) {
                final View preview = new View(activity);
                preview.setBackgroundColor(initialColor);
                // The preview's height is a tenth of the screen width, 108 px on a 1080 px screen.
                content.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        activity.getResources().getDisplayMetrics().widthPixels / 10));
                // The picker takes the touch first; the swatch follows once it has.
                picker.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Posting defers the colour read until the picker has handled this event.
                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                preview.setBackgroundColor(picker.getColor());
                            }
                        });
                        // Returning false leaves the event unconsumed, so the picker still
                        // receives it.
                        return false;
                    }
                });
            }
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setView(content)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // The colour is read when the button is tapped, not taken from
                            // initialColor.
                            callback.onColorSelected(picker.getColor());
                        }
                    })
                    .setNegativeButton(negativeText, null)
                    .create();
            // Set separately from setCancelable; this only controls taps outside the dialog.
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.show();
        }
    }
}
