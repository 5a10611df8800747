package res;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/** The attributes AspectRatioImageView reads: heightRatio (index 0), then widthRatio (index 1). */
public final class AspectRatioStyleable {
    public static final int[] attrs = R.styleable.AspectRatioImageView;

    private AspectRatioStyleable() {
    }
}
