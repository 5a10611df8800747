/*
 * Ends the rate prompt for good. Whichever path runs for the rating, one press stores RATE_MY_APP
 * as 1, which makes showMyAppRateDialog stop offering the prompt, and then closes the dialog.
 */
package app.ads3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/**
 * Handles the rate dialog's action button. 4 stars or more opens the store listing; below 4 opens
 * an email draft to the support address.
 */
public final class RateSubmitClickListener implements View.OnClickListener {

    public final RatingBar ratingBar;
    public final Activity activity;


    public final Dialog dialog;

    public RateSubmitClickListener(RatingBar ratingBar, Activity activity, Dialog dialog) {
        this.ratingBar = ratingBar;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // The split is at 4.0, so a 3.5-star rating goes to the email path.
        if (this.ratingBar.getRating() >= 4.0F) {
            AppManageUtils.openPlayStore(this.activity, this.activity.getPackageName());
        } else if (this.ratingBar.getRating() < 4.0F) {
            // The recipient and subject come from string resources.
            String emailString = this.activity.getResources().getString(R.string.emailSupportID);
            String emailSubject = this.activity.getResources().getString(R.string.emailSubjectText);
            if (this.activity != null) {
                // ACTION_SENDTO with a bare mailto: URI lets only mail apps answer. The recipient
                // and subject are passed as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                String[] emailAddresses = new String[]{emailString};
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);

                // If no mail app handles the intent, startActivity throws. A short toast is shown
                // instead and the click still completes below.
                try {
                    this.activity.startActivity(emailIntent);
                } catch (Exception e) {
                    Toast.makeText(this.activity, R.string.emailAppNotFountText, Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Written even when the mail app was missing, so the user is not prompted again.
        PrefsHelper.putPrefInt(this.activity, "RATE_MY_APP", 1);
        this.dialog.dismiss();
    }
}
