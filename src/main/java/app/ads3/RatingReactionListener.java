/*
 * Gives live feedback on the rate dialog as the stars change. Each change sets the face image,
 * title, description and action label from the current rating, in three bands. The band edge at
 * 4.0 matches RateSubmitClickListener, so the label reads as the store button exactly when a
 * submit would open the store.
 */
package app.ads3;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class RatingReactionListener implements RatingBar.OnRatingBarChangeListener {

    public final ImageView reactionImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView actionText;

    public RatingReactionListener(ImageView reactionImage, TextView titleText, TextView descriptionText, TextView actionText) {
        this.reactionImage = reactionImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // Bands: below 3 shows an angry face, and 3 up to just under 4 (for example 3.5) shows a
        // happy face. Both use the feedback texts and the "rate" label. The third branch is
        // reached only for 4 and above, and it shows the excited face, thanks texts and the store
        // label.
        if (ratingBar.getRating() < 3.0F) {
            this.reactionImage.setImageResource(R.drawable.angry_rate_img);
            this.titleText.setText(R.string.oh_no);
            this.descriptionText.setText(R.string.please_leave_us_some_feedback);
            this.actionText.setText(R.string.rate);
        } else if (ratingBar.getRating() < 4.0F) {
            this.reactionImage.setImageResource(R.drawable.happy_rate_img);
            this.titleText.setText(R.string.oh_no);
            this.descriptionText.setText(R.string.please_leave_us_some_feedback);
            this.actionText.setText(R.string.rate);
        } else if (ratingBar.getRating() > 3.0F) {
            this.reactionImage.setImageResource(R.drawable.excited_rate_img);
            this.titleText.setText(R.string.we_like_you_too);
            this.descriptionText.setText(R.string.thanks_for_your_feedback);
            this.actionText.setText(R.string.rate_on_google_play);
        }

    }
}
