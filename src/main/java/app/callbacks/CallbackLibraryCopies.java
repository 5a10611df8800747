/*
 * Holds task callbacks, each of which casts a target object to the type it works on. The
 * then(Task) methods either move a finished task's result or exception into a ResultHandler or,
 * after a successful task, clear the activated Remote Config cache and its stored file and replace
 * the A/B experiments with those in the result. onFirebaseFetched schedules an FCM topic sync when
 * auto-init is on and a topic operation is pending, and apply records every cursor row as dropped
 * for being too old.
 */
package app.callbacks;

// The library-internal code that the decompiler copied into CallbackAdapter and ResultHandlerAdapter (Remote Config activation, FCM topic sync, Tasks continuations, a retry cursor): kept aside from the first
// commit because it does not compile against the served libraries' public API, which does this
// work. Not part of the build (see README, sources left out).
import app.abt.AbtException;
import app.ads3.AdManager;
import app.bgimage.FontFragment;
import app.bgimage.KeyPressCustomFragment;
import app.billing.AckRequest;
import app.billing.BillingConnection;
import app.billing.PurchasesUpdatedListener;
import app.colorpicker.ColorPickListener;
import app.gradient.GradientColor;
import app.messaging.TopicSyncer;
import app.prefs.PreferenceHelper;
import app.remoteconfig.RemoteConfigInstance;
import app.remoteconfig.cache.ConfigCacheClient;
import app.remoteconfig.cache.ConfigContainer;
import app.remoteconfig.cache.ConfigStorageClient;
import app.tasks.Continuation;
import app.tasks.ResultHandler;
import app.tasks.SuccessContinuation;
import app.tasks.SuccessListener;
import app.tasks.Task;
import app.tasks.Tasks;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.neonkeyboardnew.AdManage.MyApplication;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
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

final class CallbackLibraryCopies {
    // From CallbackAdapter
    public final Object then(Task task) {
        // id picks the behaviour: 1 copies the task outcome into a ResultHandler, and any other
        // value runs the Remote Config branch.
        switch (id) {
            case 1:
            {
                ResultHandler resultHandler = (ResultHandler) this.target;
                // A task that ends without success and without an exception, such as a cancelled
                // one, leaves the handler untouched.
                if (task.isSuccessful()) {
                    resultHandler.setResult(task.getResult());
                } else if (task.getException() != null) {
                    resultHandler.setException(task.getException());
                }
                return null;
            }
            default:
            {
                RemoteConfigInstance remoteConfig = (RemoteConfigInstance) this.target;
                // Becomes true whenever the task succeeded, even if the result was null or the
                // experiments could not be parsed or stored.
                boolean z = false;
                if (task.isSuccessful()) {
                    ConfigCacheClient eVar = remoteConfig.activatedConfigsCache;
                    // containerTask is swapped under the cache's own lock, so readers synchronized
                    // on the cache see either the old task or the empty one.
                    synchronized (eVar) {
                        eVar.containerTask = Tasks.forResult(null);
                    }
                    ConfigStorageClient storageClient = eVar.storageClient;
                    synchronized (storageClient) {
                        // Deleted under the storage client's lock, so this does not interleave
                        // with other work synchronized on the same client.
                        storageClient.context.deleteFile(storageClient.fileName);
                    }
                    if (task.getResult() != null) {
                        JSONArray jSONArray = ((ConfigContainer) task.getResult()).abtExperiments;
                        // With no A/B testing component, the experiments are skipped but the
                        // branch still reports success.
                        if (remoteConfig.abTesting != null) {
                            try {
                                ArrayList arrayList = RemoteConfigInstance.parseExperiments(jSONArray);
                                remoteConfig.abTesting.replaceAllExperiments(arrayList);
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    z = true;
                }
                return z;
            }
        }
    }

    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        ConfigContainer configContainer = (ConfigContainer) obj;

        return Tasks.forResult(fetchResponse);
    }

    public final void onFirebaseFetched(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSyncer topicSyncer = (TopicSyncer) obj;
        FirebaseMessaging.AutoInit autoInit = firebaseMessaging.g;
        boolean autoInitEnabled;
        // Read under the AutoInit lock: the holder's Boolean decides if it is set, otherwise
        // firebaseMessaging.a.h() does.
        synchronized (autoInit) {
            autoInit.a();
            Boolean bool = autoInit.c;
            autoInitEnabled = bool != null ? bool.booleanValue() : firebaseMessaging.a.h();
        }
        // A sync is considered only when auto-init is on and the topic store has an operation
        // waiting.
        if (autoInitEnabled && topicSyncer.topicStore.nextOperation() != null) {
            boolean syncScheduled;
            // Read under the syncer's own lock; when a sync is already scheduled, nothing more is
            // queued.
            synchronized (topicSyncer) {
                syncScheduled = topicSyncer.syncScheduled;
            }
            if (!syncScheduled) {
                // A delay of 0L lets the sync start without waiting.
                topicSyncer.scheduleSync(0L);
            }
        }
    }

    // From ResultHandlerAdapter
    public final Object apply(Object obj) {
        CursorRetryFragment store = (CursorRetryFragment) this.target;
        Cursor cursor = (Cursor) obj;
        // For each row, column 0 (an int) and column 1 (a string) go to recordDropped with
        // MESSAGE_TOO_OLD; an empty cursor records nothing.
        while (cursor.moveToNext()) {
            store.recordDropped(cursor.getInt(0), RetryStatus.RetryReason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    /**
     * Same routing as case 1 of the first then(Task), but through the try-variants of the
     * handler's setters.
     */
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
