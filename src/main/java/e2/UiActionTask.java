/*
 * Runs one UI or startup action chosen by mode, casting target to the type that mode expects. Mode
 * 0 moves profile writing onto a background executor. Modes 2 to 4 act on a font fragment, the
 * apply screen or the theme preview screen. Every other mode refreshes the keyboard view. A
 * mismatched target type fails with ClassCastException.
 */
package e2;

import app.ads.ActivityHelper;
import app.ads3.AppManageUtils;

import android.content.Context;

import androidx.appcompat.widget.g1;

import app.data.db.NeonBaseActivity;

import com.example.neonkeyboardnew.Main.MainActivities.KeyboardApplyActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.data.keyboard.KeyboardPrefs;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import keyboard.neon.newboard.GifRetrofit.AllRetrofitInterface;
import keyboard.neon.newboard.GifRetrofit.RetrofitClientUnsplash;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

import app.bgimage.FontApiCallback;
import app.bgimage.FontFragment;

import model.ThemeItem;

/**
 * Runs one of several startup and UI actions on the target, selected by mode.
 */
public final class UiActionTask implements Runnable {

    public final int mode;
    public final Object target;

    public UiActionTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Context context = (Context) target;
                // The pool has 0 core threads and 1 maximum, so this write runs on one worker
                // thread off the main looper, and that thread can exit once idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ViewActionTask(0, context));
                return;
            }
            case 2: {
                FontFragment f2 = (FontFragment) target;
                int i = FontFragment.NO_ACTION;
                Intrinsics.checkNotNullParameter(f2, "this$0");
                // The default value is empty, so a missing preference follows the empty branch
                // below.
                String fontApi = PreferenceManager.readString(f2.g(), KeyManageEnum.MAIN_STICKER_API.name(), "");
                // Without a network connection nothing happens, and neither the request nor the
                // fallback runs.
                if (AppManageUtils.isNetworkConnected(f2.g())) {
                    if (!(fontApi == null || fontApi.length() == 0)) {
                        // The request runs asynchronously, and FontApiCallback receives both the
                        // stored value and the fragment to handle the response.
                        RetrofitClientUnsplash.getStickerClient(f2.g()).create(AllRetrofitInterface.class).getStickerStoreData().enqueue(new FontApiCallback(fontApi, f2));
                    } else {
                        // If the stored value is null this check throws NullPointerException; only
                        // an empty string goes on to onFontSelected.
                        Intrinsics.checkNotNullExpressionValue(fontApi, "fontApi");
                        f2.onFontSelected(fontApi, "Font Api response is null");
                    }
                }
                return;
            }
            case 3: {
                NeonBaseActivity f3 = (KeyboardApplyActivity) target;
                int i2 = KeyboardApplyActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(f3, "this$0");
                // The same activity is passed as both arguments, and the toast shows only when the
                // check reports the keyboard is not enabled.
                if (!f3.checkKeyboardEnabled(f3, f3)) {
                    KeyboardPrefs.showToast(f3);
                }
                return;
            }
            case 4: {
                KeyboardThemePreviewActivity f5 = (KeyboardThemePreviewActivity) target;
                ArrayList<ThemeItem> keyboardTempList = KeyboardThemePreviewActivity.keyboardTempList;
                Intrinsics.checkNotNullParameter(f5, "this$0");
                NeonBaseActivity current = f5.current;
                // The current screen must already be set, otherwise this throws
                // NullPointerException before ads start.
                Intrinsics.checkNotNull(current);
                ActivityHelper.initAds(current, f5.templateThemeValues);
                // The follow-up step is posted rather than run inline, so it executes after this
                // task returns on the handler's thread.
                f5.mainHandler.post(new g1(5, f5));
                return;
            }
            default: {
                // Every other mode falls through to refreshing the input view.
                FlorisBoardIME.refreshInputView((FlorisBoardIME) target);
                return;
            }
        }
    }
}
