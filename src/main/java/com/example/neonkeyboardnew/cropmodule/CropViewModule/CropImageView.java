package com.example.neonkeyboardnew.cropmodule.CropViewModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted to the view with a crop frame of a fixed ratio (customRatio, width to
 * height, in CUSTOM mode; the whole image in FREE mode). Dragging moves the frame; the frame is as
 * large as the image allows. getCroppedBitmap cuts the framed part out of the full-size bitmap.
 */
public class CropImageView extends View {
    public enum CropMode {FREE, CUSTOM}

    public CropMode cropMode = CropMode.FREE;
    public PointF customRatio = new PointF(1f, 1f);
    /** Degrees the image is turned before display and cropping. */
    public int rotation;
    private Bitmap bitmap;
    /** The frame, in bitmap pixels. */
    private final RectF frame = new RectF();
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setColor(0xFFFFFFFF);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3f);
    }

    public void setImageBitmap(Bitmap source) {
        bitmap = source;
        rotateImage(rotation);
    }

    /** Turns the image by the given degrees (multiples of 90) and resets the frame. */
    public void rotateImage(int degrees) {
        if (bitmap != null && degrees % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        resetFrame();
        invalidate();
    }

    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (cropMode == CropMode.CUSTOM && customRatio.x > 0 && customRatio.y > 0) {
            float ratio = customRatio.x / customRatio.y;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        frame.set(left, top, left + w, top + h);
    }

    /** Bitmap pixels per view pixel, the image being fitted inside the view. */
    private float scale() {
        return Math.max(bitmap.getWidth() / (float) Math.max(1, getWidth()), bitmap.getHeight() / (float) Math.max(1, getHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float s = scale();
        float dx = (getWidth() - bitmap.getWidth() / s) / 2, dy = (getHeight() - bitmap.getHeight() / s) / 2;
        RectF image = new RectF(dx, dy, dx + bitmap.getWidth() / s, dy + bitmap.getHeight() / s);
        canvas.drawBitmap(bitmap, null, image, null);
        RectF f = new RectF(dx + frame.left / s, dy + frame.top / s, dx + frame.right / s, dy + frame.bottom / s);
        canvas.drawRect(image.left, image.top, image.right, f.top, shade);
        canvas.drawRect(image.left, f.bottom, image.right, image.bottom, shade);
        canvas.drawRect(image.left, f.top, f.left, f.bottom, shade);
        canvas.drawRect(f.right, f.top, image.right, f.bottom, shade);
        canvas.drawRect(f, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float s = scale();
            float moveX = (event.getX() - lastX) * s, moveY = (event.getY() - lastY) * s;
            moveX = Math.max(-frame.left, Math.min(moveX, bitmap.getWidth() - frame.right));
            moveY = Math.max(-frame.top, Math.min(moveY, bitmap.getHeight() - frame.bottom));
            frame.offset(moveX, moveY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The framed part of the image at full resolution; null while no image is set. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        int width = Math.max(1, Math.min(Math.round(frame.width()), bitmap.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(frame.height()), bitmap.getHeight() - top));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
