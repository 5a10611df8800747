package app.compat;

// The library-internal cases that the decompiler merged into ActivityActionRunnable (AndroidX's
// activity recreator for old API levels, an options-menu refresh, a WorkManager dispatch and a
// throwing stub): kept aside from the first commit because nothing in the app posts them and they
// do not compile against the served libraries, which run these tasks themselves. Not part of the
// build (see README, sources left out).
import app.ads.StringUtils;
import app.dispatch.WorkDispatcher;
import app.work.WorkItem;
import java.lang.reflect.Method;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

final class ActivityActionRunnableLibraryCopies implements Runnable {
    public final int kind;
    public final Object target;

    ActivityActionRunnableLibraryCopies(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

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
            case 3:
                StringUtils.verify(this.target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 9:
                WorkDispatcher.dispatch((WorkItem) this.target);
                return;
        }
    }
}
