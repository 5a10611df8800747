/* Stand-in (stubs/): part of the colour-picker library the app calls under this name (the tree
 * holds only two of its sliders, in colorpicker/); the library is not served. One working picker
 * stands behind all its names: a grid of swatches and an ok button that hands on the colour. */
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.renderer.ColorRenderer;

/**
 * A square of density x density swatches, hue across and lightness down; a tap picks a swatch.
 * The picked colour is drawn as hex text along the bottom in the edit-text colour.
 */
public class ColorPickerView extends View {
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public int editTextColor = Color.BLACK;
    public int editTextBackground = Color.LTGRAY;
    public o5.a_2 renderer = new ColorRenderer(0);
    /** Run after each pick by touch. */
    public Runnable onColorChanged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight((int) (260 * context.getResources().getDisplayMetrics().density));
    }

    public void setColorEditTextColor(int color) {
        editTextColor = color;
        invalidate();
    }

    public void setRenderer(o5.a_2 renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Colour of the swatch in column x, row y. */
    public int colorAt(int x, int y) {
        float lightness = 1f - (y + 0.5f) / density;
        return Color.HSVToColor(new float[]{360f * x / density, lightness > 0.5f ? 2f * (1f - lightness) : 1f, lightness > 0.5f ? 1f : 2f * lightness});
    }

    private float cell() {
        return Math.min(getWidth(), getHeight() - textBand()) / (float) density;
    }

    private float textBand() {
        return 40f * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        float radius = renderer instanceof ColorRenderer && ((ColorRenderer) renderer).type == 1 ? cell / 4 : 0;
        for (int x = 0; x < density; x++) {
            for (int y = 0; y < density; y++) {
                paint.setColor(colorAt(x, y));
                canvas.drawRoundRect(x * cell + 1, y * cell + 1, (x + 1) * cell - 1, (y + 1) * cell - 1, radius, radius, paint);
            }
        }
        float top = density * cell;
        paint.setColor(editTextBackground);
        canvas.drawRect(0, top, getWidth(), top + textBand(), paint);
        paint.setColor(selectedColor);
        canvas.drawRect(0, top, textBand(), top + textBand(), paint);
        paint.setColor(editTextColor);
        paint.setTextSize(textBand() / 2);
        canvas.drawText(String.format("#%08X", selectedColor), textBand() * 1.25f, top + textBand() * 0.65f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = cell();
        int x = (int) (event.getX() / cell), y = (int) (event.getY() / cell);
        if (cell > 0 && x >= 0 && x < density && y >= 0 && y < density) {
            selectedColor = colorAt(x, y);
            invalidate();
            if (onColorChanged != null) {
                onColorChanged.run();
            }
        }
        return true;
    }
}
