/*
 * A FrameLayout that adds two setters; both have empty bodies, so calling them leaves the view
 * unchanged.
 */
package app.ads.parcel;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

@Deprecated
public final class MediaContentView extends FrameLayout {
    public MediaContentView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(MediaContent mediaContent) {
    }
}
