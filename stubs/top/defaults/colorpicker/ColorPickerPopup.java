/*
 * Here the picker opens in a dialog with OK and Cancel buttons, where the library shows it as a
 * popup window over the parent's window.
 */
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the colour picker library's popup: a dialog holding a ColorPickerView, whose OK
 * button hands the picked colour to the observer.
 */
public class ColorPickerPopup {

    private final Builder builder;

    private ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows the picker; parent only anchors it to its window.
     */
    public void show(View parent, ColorPickerObserver observer) {
        ColorPickerView pickerView = new ColorPickerView(builder.context);
        pickerView.setInitialColor(builder.initialColor);
        pickerView.setEnabledBrightness(builder.enableBrightness);
        pickerView.setEnabledAlpha(builder.enableAlpha);
        // parent is never read in this stub, whereas the library anchors its popup to it.
        new AlertDialog.Builder(builder.context)
                .setView(pickerView)
                .setPositiveButton(builder.okTitle, (dialog, which) -> {
                    if (observer != null) {
                        observer.onColorPicked(pickerView.getColor());
                    }
                })
                .setNegativeButton(builder.cancelTitle, null)
                .show();
    }

    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor;
        private boolean enableBrightness;
        private boolean enableAlpha;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            this.initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            this.enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            this.enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            this.okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            this.cancelTitle = title;
            return this;
        }

        /**
         * The stand-in draws no indicator.
         */
        public Builder showIndicator(boolean show) {
            return this;
        }

        /**
         * The stand-in shows no value text.
         */
        public Builder showValue(boolean show) {
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
