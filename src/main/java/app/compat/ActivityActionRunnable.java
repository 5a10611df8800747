package app.compat;

import app.ads3.AppManageUtils;
import app.ads.StringUtils;

import app.callbacks.BillingSetupListener;
import bindings.ActivityTipsBinding;
import app.dispatch.WorkDispatcher;
import app.keyboard.InputMethodUtils;
import app.settings.ui.FontApiCallback;
import app.settings.ui.FontFragment;
import app.work.WorkItem;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cj.Intrinsics;

import com.example.neonkeyboardnew.AdManage.MyApplication;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.ChooseLayoutSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.TipsActivityNew;

import java.lang.reflect.Method;

import keyboard.neon.newboard.GifRetrofit.AllRetrofitInterface;
import keyboard.neon.newboard.GifRetrofit.RetrofitClientUnsplash;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.databinding.TextInputviewLayoutBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.neon.newboard.ime.media.emoji.EmojiKeyView;

/**
 * One Runnable type serves many posted actions. kind picks the branch, and target must be the type
 * that branch casts to, or run throws ClassCastException.
 */
public final class ActivityActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ActivityBase) this.target).invalidateOptionsMenu();
                return;
            case 1:
                Activity getKeyboardLocation = (Activity) this.target;
                int compatState = l0.a_2.c;
                // Nothing is done once the activity is finishing.
                if (getKeyboardLocation.isFinishing()) {
                    return;
                }
                int i = Build.VERSION.SDK_INT;
                boolean z = false;
                Class<?> recreatorClass = l0.e_2.a;
                // From API 28 the plain recreate is used and counts as success.
                if (i >= 28) {
                    getKeyboardLocation.recreate();
                    z = true;
                } else {
                    // API 26 and 27 invoke the reflected method. Other older levels call recreate
                    // between the posted tasks.
                    boolean z3 = i == 26 || i == 27;
                    // Older API levels go through the recreator's reflective path; any failure falls back to a plain recreate
                    if (!(z3 && l0.e_2.f == null || l0.e_2.e == null && l0.e_2.d == null)) {
                        try {
                            // Both looked-up values must be non-null for this path. A null leaves
                            // z false, so the plain recreate below runs.
                            Object obj = l0.e_2.c.get(getKeyboardLocation);
                            if (obj != null) {
                                Object obj2 = l0.e_2.b.get(getKeyboardLocation);
                                if (obj2 != null) {
                                    Application application = getKeyboardLocation.getApplication();
                                    l0.e_2.a_2 aVar2 = new l0.e_2.a_2(getKeyboardLocation);
                                    // The callback is registered before recreating. The same
                                    // follow-up task is posted on success and on failure.
                                    application.registerActivityLifecycleCallbacks(aVar2);
                                    Handler handler = l0.e_2.g;
                                    handler.post(new l0.b_2(aVar2, obj));
                                    try {
                                        if (z3) {
                                            Method method = l0.e_2.f;
                                            method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            getKeyboardLocation.recreate();
                                        }
                                    } catch (Throwable th) {
                                        l0.e_2.g.post(new l0.c_2(application, aVar2));
                                        // The rethrow lands in the outer catch, so a failure ends
                                        // with z false and a plain recreate.
                                        throw th;
                                    }
                                    handler.post(new l0.c_2(application, aVar2));
                                    z = true;
                                }
                            }
                        } catch (Throwable th) {
                            z = false;
                        }
                    }
                }
                // Any failed or skipped older-API path ends here, so a non-finishing activity is
                // always recreated.
                if (!z) {
                    getKeyboardLocation.recreate();
                }
                return;
            case 2:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 3:
                StringUtils.verify(this.target);
                Intrinsics.f(null, "this$0");
                throw null;
            case 4:
                BillingSetupListener billingSetupListener = (BillingSetupListener) this.target;
                // Nothing happens while K0() is true. Otherwise a new BillingSetupListener for the
                // same application is handed to N0.
                if (billingSetupListener.application.adLoader.K0()) {
                    return;
                }
                MyApplication myApplication = billingSetupListener.application;
                if (myApplication.adLoader != null && !myApplication.adLoader.K0()) {
                    myApplication.adLoader.N0(new BillingSetupListener(myApplication));
                    return;
                }
                return;
            case 5:
                FullyCustomKeyboardActivity fullyCustomKeyboardActivity = (FullyCustomKeyboardActivity) this.target;
                boolean z4 = FullyCustomKeyboardActivity.isInitialized;
                Intrinsics.f(fullyCustomKeyboardActivity, "this$0");
                fullyCustomKeyboardActivity.getBinding().backgroundView.invalidate();
                fullyCustomKeyboardActivity.getBinding().backgroundView.setBackgroundDrawable(fullyCustomKeyboardActivity.backgroundDrawable);
                return;
            case 6:
                FontFragment fontFragment = (FontFragment) this.target;
                int i2 = FontFragment.ZERO;
                Intrinsics.f(fontFragment, "this$0");
                String fontApi = PreferenceManager.readString(fontFragment.g(), KeyManageEnum.MAIN_STICKER_API.name(), "");
                boolean isConnected = AppManageUtils.isNetworkConnected(fontFragment.g());
                // When online, a null or empty stored API value is reported as an error and no
                // request is sent. Offline, nothing happens.
                if (isConnected) {
                    boolean isEmpty = fontApi == null || fontApi.length() == 0;
                    if (isEmpty) {
                        Intrinsics.e(fontApi, "fontApi");
                        fontFragment.reportError(fontApi, "Font Api response is null");
                        return;
                    }
                }
                if (isConnected) {
                    ((AllRetrofitInterface) RetrofitClientUnsplash.getStickerClient(fontFragment.g()).create(AllRetrofitInterface.class)).getStickerStoreData().enqueue(new FontApiCallback(fontFragment, fontApi));
                    return;
                }
                return;
            case 7:
                ChooseLayoutSettingActivity chooseLayoutSettingActivity = (ChooseLayoutSettingActivity) this.target;
                int i3 = ChooseLayoutSettingActivity.DEFAULT_VALUE;
                Intrinsics.f(chooseLayoutSettingActivity, "this$0");
                // Spacing changes only when this keyboard is enabled and selected and the IME
                // instance, its UI binding and its text layout all exist. Any missing piece makes
                // this a no-op.
                if (InputMethodUtils.isKeyboardEnabled(chooseLayoutSettingActivity.current) && InputMethodUtils.isKeyboardSelected(chooseLayoutSettingActivity.current)) {
                    FlorisBoardIME.Companion companion = FlorisBoardIME.Companion_2;
                    if (companion != null && companion.getInstance() != null && companion.getInstance().getUiBinding() != null) {
                        FlorisboardBinding uiBinding = companion.getInstance().getUiBinding();
                        Intrinsics.c(uiBinding);
                        if (uiBinding.text != null) {
                            FlorisboardBinding uiBinding2 = companion.getInstance().getUiBinding();
                            if (uiBinding2 != null) {
                                TextInputviewLayoutBinding textInputviewLayoutBinding = uiBinding2.text;
                                if (textInputviewLayoutBinding != null) {
                                    textInputviewLayoutBinding.mainKeyboardView.changekeyboardverticalspce();
                                }
                            }
                        }
                    }
                }
                return;
            case 8:
                TipsActivityNew tipsActivityNew = (TipsActivityNew) this.target;
                int i4 = TipsActivityNew.INITIAL_PAGE;
                Intrinsics.f(tipsActivityNew, "this$0");
                ActivityTipsBinding binding = tipsActivityNew.binding;
                Intrinsics.c(binding);
                // Keeps two pages on each side of the current one alive off screen.
                binding.viewPager.setOffscreenPageLimit(2);
                return;
            case 9:
                WorkDispatcher.dispatch((WorkItem) this.target);
                return;
            // Any kind not listed above, including negative values, lands here and needs an
            // EmojiKeyView target.
            default:
                EmojiKeyView.handlePostedAction((EmojiKeyView) this.target);
                return;
        }
    }

    /**
     * Nothing here checks that obj matches the type the chosen kind expects.
     */
    public ActivityActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
