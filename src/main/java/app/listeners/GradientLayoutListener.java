/*
 * Paints the premium title text with a horizontal two-color gradient once layout has given the
 * text view a width.
 */
package app.listeners;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.ViewTreeObserver;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class GradientLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PremiumAccessActivity activity;

    public GradientLayoutListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first makes this run only once. The text view's width is 0 until
        // layout, which is why the gradient is built here and not earlier.
        this.activity.mainPremiumText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The gradient runs from x 0 to the text width. Passing null positions spreads the two
        // colors evenly, and CLAMP extends the edge colors beyond that span.
        LinearGradient gradient = new LinearGradient(
                0f, 0f, activity.mainPremiumText.getWidth(), 0f,
                new int[]{
                        activity.getResources().getColor(R.color.colorStart),
                        activity.getResources().getColor(R.color.colorEnd)
                },
                null, Shader.TileMode.CLAMP
        );
        activity.mainPremiumText.getPaint().setShader(gradient);
        activity.mainPremiumText.invalidate();
    }
}
