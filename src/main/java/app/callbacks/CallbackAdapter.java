/*
 * Adapts three unrelated callbacks (colour picking, purchase updates and ad closing) onto whatever
 * object is passed as target. Each method casts target to the type it expects: CBgGradientActivity
 * or KeyPressCustomFragment for colours, MyApplication for purchases, and FontFragment for ad
 * close. Purchase updates trigger acknowledgement requests whose results arrive in
 * PurchaseAckListener, and they always end with a "PurchasedDone" broadcast.
 */
package app.callbacks;

import app.ads3.AdManager;
import app.bgimage.FontFragment;
import app.bgimage.KeyPressCustomFragment;
import app.billing.AckRequest;
import app.billing.BillingConnection;
import app.colorpicker.ColorPickListener;
import app.language.SelectionItem;
import app.prefs.PreferenceHelper;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.neonkeyboardnew.AdManage.MyApplication;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;


/* Shared callback; id selects the behaviour where one interface serves several callers. */
public final class CallbackAdapter implements PurchasesUpdatedListener, ColorPickListener, AdManager.AdCloseListener {

    /**
     * Only onColorPicked reads this: 1 picks the gradient activity branch and any other value
     * picks the key-press fragment branch.
     */
    public final int id;
    /**
     * Must be of the type the invoked method casts to; otherwise the cast throws
     * ClassCastException.
     */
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
                ArrayList<SelectionItem> gradientColors = cBgGradientActivity.colorItems;
                // The activity's list and adapter must already exist; a null one throws
                // NullPointerException before anything is changed.
                Objects.requireNonNull(gradientColors);
                gradientColors.add(new SelectionItem("", color));
                RecyclerView.Adapter colorAdapter = cBgGradientActivity.colorAdapter;
                Objects.requireNonNull(colorAdapter);
                colorAdapter.notifyDataSetChanged();
                int[] colors = cBgGradientActivity.selectedColors;
                // The array grows by one slot per pick. For example, selectedColors {red, blue}
                // becomes a length-3 copy with the new colour at index 2, and the preview is
                // redrawn with all three.
                int[] newColors = Arrays.copyOf(colors, colors.length + 1);
                newColors[colors.length] = color;
                cBgGradientActivity.selectedColors = newColors;
                cBgGradientActivity.updatePreview(newColors);
                // The color controls are only shown while at least one color is selected
                int visibility = cBgGradientActivity.selectedColors.length != 0 ? View.VISIBLE : View.GONE;
                cBgGradientActivity.getBinding().colorsPanel.setVisibility(visibility);
                cBgGradientActivity.getBinding().colorsActions.setVisibility(visibility);
            }
            break;

            default:
                // The picked colour tints the preview image and is saved under the
                // CKeyBgPressColor key before the fragment re-applies its key preferences, so that
                // the applied preferences include the new value.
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
        // Only response code 0 with at least one purchase leads to acknowledgements. Any failure,
        // and also an OK result with an empty or null list, clears IS_PURCHASED.
        if (aVar.getResponseCode() == 0 && list != null && list.size() > 0) {
            for (Purchase purchase : (List<Purchase>) list) {
                // Already-acknowledged purchases are skipped, so they cause no new preference
                // writes here.
                if (!purchase.isAcknowledged()) {
                    BillingConnection billingConnection = myApplication.adLoader;
                    new AckRequest.Builder();
                    String optString = purchase.getPurchaseToken();
                    // A null token throws, which stops the loop for the remaining purchases and
                    // skips the broadcast below.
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
        // This broadcast goes out before any acknowledgement result arrives; PurchaseAckListener
        // sends a second one when an acknowledgement succeeds.
        myApplication.sendBroadcast(new Intent("PurchasedDone"));
    }

    @Override
    public final void onAdClosed(boolean z) {
        FontFragment fontFragment = (FontFragment) this.target;
        // The font is applied only when the flag passed to onAdClosed is true.
        if (z) {
            fontFragment.onFontApplied();
        }
    }
}
