package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour-picker library, which no registry serves: a wheel of swatches, hue by
 * angle and saturation by distance from the centre in density steps; a touch picks the swatch
 * under it, and the chosen colour shows as hex text below the wheel.
 */
public final class ColorPickerView extends View {
    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private ColorRenderer renderer = ColorRenderer.of(1);
    private int density = 10;
    ColorChangeListener listener;

    public ColorPickerView(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * dp);
        setMinimumHeight((int) (280 * dp));
    }

    public void setColorEditTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight() - 3 * textPaint.getTextSize()) / 2f - textPaint.getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = radius() + textPaint.getTextSize(), radius = radius();
        float step = radius / (density - 1);
        for (int ring = 0; ring < density; ring++) {
            float r = ring * step;
            int dots = Math.max(1, Math.round((float) (2 * Math.PI * r / step)));
            float size = renderer.type == 0 ? step * (0.2f + 0.3f * ring / (density - 1)) : step * 0.4f;
            for (int i = 0; i < dots; i++) {
                float angle = 360f * i / dots;
                swatchPaint.setColor(Color.HSVToColor(new float[] {angle, ring / (float) (density - 1), hsv[2]}));
                double rad = Math.toRadians(angle);
                canvas.drawCircle(cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), size, swatchPaint);
            }
        }
        double rad = Math.toRadians(hsv[0]);
        float r = hsv[1] * radius;
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), step * 0.5f, markPaint);
        canvas.drawText(String.format("#%06X", 0xFFFFFF & getColor()), cx, cy + radius + 2 * textPaint.getTextSize(), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = radius();
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - (radius + textPaint.getTextSize());
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.round(Math.min(1f, (float) Math.hypot(dx, dy) / radius) * (density - 1)) / (float) (density - 1);
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }
}
