package colorpicker;

/**
 * Receives the colour confirmed in the colour picker dialog.
 */
public abstract class ColorCallback {

    public abstract void onColorSelected(int color);
}
