/*
 * Renders one keyboard key by handing its drawing to the enclosing TextKeyboardView, while holding
 * the per-key drawing state: a rounded background drawable, label, hinted-label and border paints,
 * a stroke radius and a border flag. The constructor sets this state up, and the getters and
 * setters expose it. onDraw shifts the canvas into the parent's coordinates and passes the key and
 * this view to the parent's onDrawComputedKey. Nothing is drawn unless a key has been set and the
 * parent is a TextKeyboardView. Touch and hover events are left unconsumed.
 */
package keyboard.neon.newboard.ime.text.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import keyboard.neon.newboard.common.ViewUtils;

public final class TextKeyLayoutView extends View {
    private final Paint labelPaint;
    private final Paint hintedLabelPaint;
    private final Paint borderPaint;

    private final PaintDrawable bgDrawable;
    private TextViewKeyboardKey key;
    private float strokeRadius;
    private boolean shouldShowBorder;

    /**
     * Yields null when the view is detached or sits under any other parent, and onDraw then draws
     * nothing.
     */
    private final TextKeyboardView getParentKeyboardView() {
        ViewParent parent = getParent();

        return parent instanceof TextKeyboardView ? (TextKeyboardView) parent : null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it goes back up to the parent view.
        return false;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Hover events are likewise left to the parent.
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TextViewKeyboardKey currentKey = this.key;
        // A view with no key assigned stays blank apart from its background.
        if (currentKey == null) {
            return;
        }

        // The parent keyboard draws in its own coordinates, so shift the canvas back to them
        canvas.save();
        canvas.translate(-this.getX(), -this.getY());
        TextKeyboardView parentKeyboardView = this.getParentKeyboardView();
        if (parentKeyboardView != null) {
            parentKeyboardView.onDrawComputedKey(canvas, currentKey, this);
        }
        // Pairs with save() so the translation does not leak into later drawing on this canvas.
        canvas.restore();
    }

    public final TextViewKeyboardKey getKey() {
        return this.key;
    }

    public final void setKey(TextViewKeyboardKey field) {
        this.key = field;
    }

    public final PaintDrawable getBgDrawable() {
        return bgDrawable;
    }

    public final Paint getLabelPaint() {
        return labelPaint;
    }

    public final Paint getHintedLabelPaint() {
        return hintedLabelPaint;
    }

    public final Paint getBorderPaint() {
        return borderPaint;
    }

    public final float getStrokeRadius() {
        return strokeRadius;
    }

    public final void setStrokeRadius(float strokeRadius) {
        this.strokeRadius = strokeRadius;
    }

    public final boolean getShouldShowBorder() {
        return shouldShowBorder;
    }

    public final void setShouldShowBorder(boolean b) {
        this.shouldShowBorder = b;
    }

    public TextKeyLayoutView(Context context) {
        this(context, null);
    }

    public TextKeyLayoutView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TextKeyLayoutView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // This default is a raw 7.0, while the background's corner radius below is 7 dp converted
        // to pixels.
        this.strokeRadius = 7.0F;
        this.shouldShowBorder = true;

        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setCornerRadius(ViewUtils.INSTANCE.dp2px(7.0F));
        this.bgDrawable = paintDrawable;

        Paint labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setAntiAlias(true);
        labelPaint.setFakeBoldText(false);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = labelPaint;

        Paint hintedLabelPaint = new Paint();
        hintedLabelPaint.setAntiAlias(true);
        hintedLabelPaint.setFakeBoldText(false);
        hintedLabelPaint.setTextAlign(Paint.Align.CENTER);
        this.hintedLabelPaint = hintedLabelPaint;

        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A color of 0 is fully transparent, so the border is invisible until a color is assigned.
        borderPaint.setColor(0);
        this.borderPaint = borderPaint;

        // The View draws this background before onDraw runs, so the delegated key drawing lands on
        // top of it.
        this.setBackground(this.bgDrawable);
        // Makes sure onDraw is called, since that is the only place the parent's key drawing is
        // triggered.
        this.setWillNotDraw(false);
    }
}
