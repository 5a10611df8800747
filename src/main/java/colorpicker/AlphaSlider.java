/*
 * Slider that picks a colour's alpha. The track paints a checkered shader, then strips of the
 * current colour whose alpha rises from 0 at the left to 255 at the right. The knob shows the
 * colour at the slider's alpha and is drawn through an offscreen bitmap while translucent.
 * setColor loads the alpha from a colour, and value changes go to the attached ColorPicker through
 * setAlphaValue.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import m5.ColorPicker;

import n5.ShaderFactory;

public final class AlphaSlider extends ColorSlider {
    public ColorPicker colorPicker;
    public Paint shaderPaint;
    public Paint colorPaint;
    public Paint knobPaint;
    public Paint borderPaint;
    public Paint strokePaint;
    public int color;
    /**
     * Offscreen buffer sized to the view in init; drawKnob builds the translucent knob here before
     * copying it onto the view canvas, so init must have run first.
     */
    public Bitmap bitmap;
    public Canvas canvas;

    public AlphaSlider(Context context) {
        super(context);
        this.shaderPaint = new Paint(1);
        this.colorPaint = new Paint(1);
        this.knobPaint = new Paint(1);
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.borderPaint = paint;
        this.strokePaint = new Paint(1);
    }

    @Override
    public final void drawKnob(Canvas canvas, float x, float y) {
        this.knobPaint.setColor(this.color);
        // For example, value 0.5 gives round(127.5) = 128.
        this.knobPaint.setAlpha(Math.round(this.value * 255.0F));
        if (this.drawBorder) {
            // borderPaint uses CLEAR, so this wipes the pixels inside radius instead of painting
            // white.
            canvas.drawCircle(x, y, this.radius, this.borderPaint);
        }

        if (this.value < 1.0F) {
            // Translucent knob: draw it over the checkered shader offscreen and clear a ring around it.
            this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.canvas.drawCircle(x, y, 4.0F + this.radius * 0.75F, this.shaderPaint);
            this.canvas.drawCircle(x, y, 4.0F + this.radius * 0.75F, this.knobPaint);
            Paint ringPaint = new Paint(1);
            ringPaint.setColor(Color.WHITE);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(6.0F);
            ringPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            this.strokePaint = ringPaint;
            // The 6 px CLEAR stroke is centred 3 px beyond radius*0.75, so it erases from
            // radius*0.75 out to radius*0.75+6. This removes the outer 4 px of the disc drawn
            // above and leaves a transparent gap around a knob of radius radius*0.75.
            this.canvas.drawCircle(x, y, this.radius * 0.75F + ringPaint.getStrokeWidth() / 2.0F, this.strokePaint);
            // The whole buffer is copied at the origin, so its coordinates must match the view
            // canvas.
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
        } else {
            canvas.drawCircle(x, y, this.radius * 0.75F, this.knobPaint);
        }

    }

    public void setColor(int color) {
        this.color = color;
        // For example, a colour with alpha 0x80 gives 128 / 255 ≈ 0.502. Without a listener, the
        // value is stored but nothing is notified or redrawn.
        this.value = (float) Color.alpha(color) / 255.0F;
        if (this.listener != null) {
            this.notifyValueChanged();
            this.invalidate();
        }

    }

    @Override
    public final void init() {
        super.init();
        this.shaderPaint.setShader(ShaderFactory.createShader(this.size * 2));
        // Bitmap.createBitmap rejects a zero width or height, so init must run after the view has
        // been measured.
        this.bitmap = Bitmap.createBitmap(this.getMeasuredWidth(), this.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
    }

    @Override
    public final void drawBackground(Canvas canvas) {
        int width = canvas.getWidth();
        float height = (float) canvas.getHeight();
        canvas.drawRect(0.0F, 0.0F, (float) width, height, this.shaderPaint);

        // Strips are at least 2 px wide, about width/256. For example, width 512 gives step 2, and
        // the strip at left 256 gets alpha round(256 / 511 * 255) = 128.
        int step = Math.max(2, width / 256);
        for (int left = 0; left <= width; left += step) {
            float start = (float) left;
            this.colorPaint.setColor(this.color);
            this.colorPaint.setAlpha(Math.round(start / (float) (width - 1) * 255.0F));
            canvas.drawRect(start, 0.0F, (float) (left + step), height, this.colorPaint);
        }

    }

    @Override
    public final void onValueChanged(float value) {
        if (this.colorPicker != null) {
            this.colorPicker.setAlphaValue(value);
        }

    }

    public void setColorPicker(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
    }
}
