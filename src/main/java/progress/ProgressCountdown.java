package progress;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts a download dialog's percentage from 0 to 100 over the three seconds the download takes. */
public final class ProgressCountdown extends CountDownTimer {
    private static final long DURATION = 3000L;
    private final TextView progressText;

    public ProgressCountdown(TextView progressText) {
        super(DURATION, 100L);
        this.progressText = progressText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        progressText.setText((int) ((DURATION - millisUntilFinished) * 100 / DURATION) + "%");
    }

    @Override
    public void onFinish() {
        progressText.setText("100%");
    }
}
