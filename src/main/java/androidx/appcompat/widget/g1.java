package androidx.appcompat.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;

import app.tasks.ActionRunnable;

/**
 * The posted tasks that the custom-keyboard, effect and theme-preview screens hand on by kind; the
 * target must have the type that kind expects.
 */
public final class g1 implements Runnable {
    public final int kind;
    public final Object target;

    public g1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // On the background executor: the image background is decoded off the main thread,
                // then shown under the dim overlay.
                FullyCustomKeyboardActivity activity = (FullyCustomKeyboardActivity) target;
                Bitmap bitmap = BitmapFactory.decodeFile(activity.keyboardBackground);
                activity.getMainHandler().post(() -> {
                    if (bitmap != null) {
                        activity.getBinding().backgroundView.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
                    }
                    activity.applyDimAlpha();
                });
                return;
            }
            case 5:
                ((KeyboardThemePreviewActivity) target).dismissDownloadDialog();
                return;
            default:
                // Kind 4: the effect screen's background animation takes the stored speed.
                new ActionRunnable(2, target).run();
        }
    }
}
