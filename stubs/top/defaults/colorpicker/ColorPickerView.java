package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour picker library's view (ColorPickerView): a hue and saturation wheel; a
 * touch picks the colour under the finger (at full brightness and opacity).
 */
public class ColorPickerView extends View {

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private boolean enabledBrightness;
    private boolean enabledAlpha;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(4f);
        markerPaint.setColor(Color.BLACK);
    }

    public int getColor() {
        return color;
    }

    public void setInitialColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Stored but never read, so no brightness slider appears and a touch always gives full
     * brightness; the library adds a brightness slider when this is on.
     */
    public void setEnabledBrightness(boolean enabled) {
        this.enabledBrightness = enabled;
    }

    /**
     * Stored but never read, so a picked colour is always fully opaque and no alpha slider
     * appears, unlike the library.
     */
    public void setEnabledAlpha(boolean enabled) {
        this.enabledAlpha = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - markerPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[] {(i * 30) % 360, 1f, 1f});
        }
        wheelPaint.setShader(new SweepGradient(cx, cy, hues, null));
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        saturationPaint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, saturationPaint);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        double angle = Math.toRadians(hsv[0]);
        canvas.drawCircle(cx + (float) (Math.cos(angle) * hsv[1] * radius),
                cy + (float) (Math.sin(angle) * hsv[1] * radius), 12f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - markerPaint.getStrokeWidth();
        if (radius <= 0) {
            return false;
        }
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = (float) Math.min(1.0, Math.hypot(dx, dy) / radius);
        color = Color.HSVToColor(new float[] {hue, saturation, 1f});
        invalidate();
        return true;
    }
}
