package app.callbacks;

import app.ads3.AdManager;
import app.bgimage.FontFragment;
import app.billing.PurchasesQueryListener;
import app.colorpicker.ColorPickListener;
import app.metrics.RetryStatus;
import app.persistence.CursorRetryFragment;
import app.tasks.Continuation;
import app.tasks.ResultHandler;
import app.tasks.Task;

import android.content.Intent;
import android.database.Cursor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity;

import java.util.List;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class ResultHandlerAdapter implements PurchasesQueryListener, ColorPickListener, AdManager.AdCloseListener, CursorRetryFragment.CursorFunction, Continuation {

    public final Object target;

    public ResultHandlerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onAdClosed(boolean zn) {
        FontFragment fontFragment = (FontFragment) this.target;
        if (zn) {
            fontFragment.onFontApplied();
        }
    }

    @Override
    public final Object apply(Object obj) {
        CursorRetryFragment store = (CursorRetryFragment) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            store.recordDropped(cursor.getInt(0), RetryStatus.RetryReason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void onColorPicked(int color) {
        CBgColorActivity activity = (CBgColorActivity) this.target;
        activity.pickedColor = color;
    }

    @Override
    public final void onQueryPurchases(BillingResult aVar, List list) {
        BillingSetupListener setupListener = (BillingSetupListener) this.target;
        if (aVar.a == 0) {
            if (!list.isEmpty()) {
                for (Purchase purchase : (List<Purchase>) list) {
                    if (!purchase.a().isEmpty()) {
                        PreferenceManager.writeBoolean(setupListener.application.getApplicationContext(), (String) purchase.a().get(0) + KeyManageEnum._Check.name(), true);
                        PreferenceManager.writeBoolean(setupListener.application.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), true);
                    }
                }
            } else {
                PreferenceManager.writeBoolean(setupListener.application.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), false);
            }
        }
        setupListener.application.sendBroadcast(new Intent("PurchasedDone"));
    }

    @Override
    public final Object then(Task task) {
        ResultHandler resultHandler = (ResultHandler) this.target;
        if (task.isSuccessful()) {
            resultHandler.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            resultHandler.trySetException(task.getException());
        }
        return null;
    }
}
