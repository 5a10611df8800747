/*
 * Slider that picks a colour's HSV value. The track runs from black at the left to the colour at
 * full value at the right, keeping its hue and saturation. The knob shows the colour at the
 * slider's value. setColor reads the value from a colour, and changes go to the attached
 * ColorPicker through setLightness.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import m5.ColorPicker;

public final class LightnessSlider extends ColorSlider {
    public ColorPicker colorPicker;
    public Paint barPaint;
    public Paint knobPaint;
    public Paint borderPaint;
    public int color;

    public LightnessSlider(Context context) {
        super(context);
        this.barPaint = new Paint(1);
        this.knobPaint = new Paint(1);
        Paint paint = new Paint(1);
        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.borderPaint = paint;
    }

    @Override
    public final void drawKnob(Canvas canvas, float x, float y) {
        Paint paint = this.knobPaint;
        int knobColor = this.color;
        float lightness = this.value;
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(knobColor, hsv);
        // Only V is replaced, and HSVToColor returns an opaque colour, so the knob ignores the
        // colour's alpha.
        hsv[2] = lightness;
        paint.setColor(android.graphics.Color.HSVToColor(hsv));
        if (this.drawBorder) {
            canvas.drawCircle(x, y, this.radius, this.borderPaint);
        }

        canvas.drawCircle(x, y, this.radius * 0.75F, this.knobPaint);
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        // For example, pure red 0xFFFF0000 has V = 1.0, which puts the knob at the right end.
        // Without a listener, the value is stored but not notified or redrawn.
        android.graphics.Color.colorToHSV(this.color = color, hsv);
        this.value = hsv[2];
        if (this.listener != null) {
            this.notifyValueChanged();
            this.invalidate();
        }

    }

    @Override
    public final void drawBackground(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float[] hsv = new float[3];
        Color.colorToHSV(this.color, hsv);

        // For example, width 512 gives step 2, and the strip at left 256 gets V = 256 / 511 ≈
        // 0.501; the bar colours are opaque.
        int step = Math.max(2, width / 256);
        for (int left = 0; left <= width; left += step) {
            float start = (float) left;
            hsv[2] = start / (float) (width - 1);
            this.barPaint.setColor(Color.HSVToColor(hsv));
            canvas.drawRect(start, 0.0F, (float) (left + step), (float) height, this.barPaint);
        }

    }

    @Override
    public final void onValueChanged(float value) {
        if (this.colorPicker != null) {
            this.colorPicker.setLightness(value);
        }

    }

    public void setColorPicker(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
    }
}
