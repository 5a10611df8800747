package app.callbacks;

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

/* Shared callback; id selects the behaviour where one interface serves several callers. */
public final class CallbackAdapter implements PurchasesUpdatedListener, ColorPickListener, SuccessListener, AdManager.AdCloseListener, Continuation, SuccessContinuation {

    public final int id;
    public final Object target;

    public CallbackAdapter(int id, Object obj)
    {
        this.id = id;
        this.target=obj;
    }

    @Override
    public final void onColorPicked(int color) {
        switch (id)
        {
            case 1:
            {
                CBgGradientActivity cBgGradientActivity= (CBgGradientActivity) this.target;
                ArrayList<GradientColor> gradientColors = cBgGradientActivity.gradientColors;
                Objects.requireNonNull(gradientColors);
                gradientColors.add(new GradientColor("", color));
                RecyclerView.Adapter colorAdapter = cBgGradientActivity.colorAdapter;
                Objects.requireNonNull(colorAdapter);
                colorAdapter.notifyDataSetChanged();
                cBgGradientActivity.updatePreview();
                int[] colors = cBgGradientActivity.colors;
                int[] newColors = Arrays.copyOf(colors, colors.length + 1);
                newColors[colors.length] = color;
                cBgGradientActivity.colors = newColors;
                cBgGradientActivity.applyGradient(newColors);
                // The color controls are only shown while at least one color is selected
                int visibility = cBgGradientActivity.colors.length != 0 ? View.VISIBLE : View.GONE;
                cBgGradientActivity.getBinding().colorsPanel.setVisibility(visibility);
                cBgGradientActivity.getBinding().colorsActions.setVisibility(visibility);
            }
            break;

            default:
                KeyPressCustomFragment fragment = (KeyPressCustomFragment) this.target;
                fragment.binding.keyPressPreview.getDrawable().setTint(color);
                PreferenceHelper.writeInt(fragment.P(), KeyManageEnum.CKeyBgPressColor.name(), color);
                fragment.applyKeyPreferences();
                break;
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult aVar, List list) {
        MyApplication myApplication = (MyApplication) this.target;
        if (aVar.a == 0 && list != null && list.size() > 0) {
            for (Purchase purchase : (List<Purchase>) list) {
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    BillingConnection billingConnection = myApplication.adLoader;
                    new AckRequest.Builder();
                    JSONObject jSONObject = purchase.c;
                    String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                    if (optString == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AckRequest ackRequest = new AckRequest();
                    ackRequest.purchaseToken = optString;
                    billingConnection.acknowledge(ackRequest, new PurchaseAckListener(myApplication, purchase));
                }
            }
        } else {
            PreferenceManager.writeBoolean(myApplication.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), false);
        }
        myApplication.sendBroadcast(new Intent("PurchasedDone"));
    }

    @Override
    public final Object then(Task task) {
        switch (id) {
            case 1:
            {
                ResultHandler resultHandler = (ResultHandler) this.target;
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
                boolean z = false;
                if (task.isSuccessful()) {
                    ConfigCacheClient eVar = remoteConfig.activatedConfigsCache;
                    synchronized (eVar) {
                        eVar.containerTask = Tasks.forResult(null);
                    }
                    ConfigStorageClient storageClient = eVar.storageClient;
                    synchronized (storageClient) {
                        storageClient.context.deleteFile(storageClient.fileName);
                    }
                    if (task.getResult() != null) {
                        JSONArray jSONArray = ((ConfigContainer) task.getResult()).abtExperiments;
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

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        ConfigContainer configContainer = (ConfigContainer) obj;

        return Tasks.forResult(fetchResponse);
    }

    @Override
    public final void onFirebaseFetched(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSyncer topicSyncer = (TopicSyncer) obj;
        FirebaseMessaging.AutoInit autoInit = firebaseMessaging.g;
        boolean autoInitEnabled;
        synchronized (autoInit) {
            autoInit.a();
            Boolean bool = autoInit.c;
            autoInitEnabled = bool != null ? bool.booleanValue() : firebaseMessaging.a.h();
        }
        if (autoInitEnabled && topicSyncer.topicStore.nextOperation() != null) {
            boolean syncScheduled;
            synchronized (topicSyncer) {
                syncScheduled = topicSyncer.syncScheduled;
            }
            if (!syncScheduled) {
                topicSyncer.scheduleSync(0L);
            }
        }
    }

    @Override
    public final void onAdClosed(boolean z) {
        FontFragment fontFragment = (FontFragment) this.target;
        if (z) {
            fontFragment.onFontApplied();
        }
    }
}
