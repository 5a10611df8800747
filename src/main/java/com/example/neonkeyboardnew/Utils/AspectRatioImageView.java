/*
 * An image view whose measured height follows its measured width scaled by heightRatio over
 * widthRatio. Ratios come from XML attributes, defaulting to 1:1, or from the setters, and both
 * reject zero or negative values.
 */
package com.example.neonkeyboardnew.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import res.AspectRatioStyleable;

public class AspectRatioImageView extends AppCompatImageView {
    public int heightRatio;
    public int widthRatio;

    public AspectRatioImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AspectRatioStyleable.attrs, 0, 0);
            // Styleable index 1 is the width ratio and index 0 the height ratio; a missing
            // attribute gives 1.
            this.widthRatio = obtainStyledAttributes.getInteger(1, 1);
            this.heightRatio = obtainStyledAttributes.getInteger(0, 1);
            // The TypedArray is recycled before validation, so a throw below cannot leak it.
            obtainStyledAttributes.recycle();
            if (this.widthRatio <= 0) {
                throw new IllegalArgumentException("ratio > 0");
            } else if (this.heightRatio <= 0) {
                throw new IllegalArgumentException("ratio > 0");
            }
        }
    }

    public int getHeightRatio() {
        return this.heightRatio;
    }

    public int getWidthRatio() {
        return this.widthRatio;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = getMeasuredWidth();
        // The height measure spec is ignored. Example: width 300 at 16:9 gives 300 / 16 = 18.75,
        // times 9 = 168.75, rounded to 169.
        setMeasuredDimension(measuredWidth, Math.round((float) measuredWidth / this.widthRatio * this.heightRatio));
    }

    /**
     * Does not request a new layout; the new ratio takes effect at the next measure pass.
     */
    public void setHeightRatio(int i) {
        if (i > 0) {
            this.heightRatio = i;
            return;
        }
        throw new IllegalArgumentException("ratio > 0");
    }

    public void setWidthRatio(int i) {
        if (i > 0) {
            this.widthRatio = i;
            return;
        }
        throw new IllegalArgumentException("ratio > 0");
    }
}
