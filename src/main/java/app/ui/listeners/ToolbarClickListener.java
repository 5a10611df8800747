/*
 * Runs one of eight actions on a click: the integer type picks a case and each case casts target
 * to the screen or dialog it works on. The actions switch to the second tab, start the custom
 * keyboard see-all list through AdManager, call ConstantUtilsPreference.rateApp, dismiss a dialog,
 * or load another page of JSON into BritenixFragment. The switch has no default, so a type outside
 * 0 to 7 leaves the click without effect.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.ads3.AdManager;
import app.databinding.BritenixFragmentBinding;
import app.model.BackgroundImage;
import app.peltelix.BritenixFragment;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.Main.BackgroundStore.Activity.BgInsideImageActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardItemSeeAllActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardSoundActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.ExtraKeyboadUtils;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;

import kotlin.jvm.internal.Intrinsics;

/** Click listener that runs one of several screen actions, chosen by {@code type}. */
public final class ToolbarClickListener implements android.view.View.OnClickListener {

    /**
     * Picks the case; only 0 to 7 do anything.
     */
    public final int type;
    /**
     * Object the case acts on; its class must match the cast in that case.
     */
    public final Object target;

    public ToolbarClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
            // Select the second tab
            FullyCustomKeyboardActivity fullyCustomKeyboardActivityTarget = (FullyCustomKeyboardActivity) this.target;
            boolean initialized = FullyCustomKeyboardActivity.isInitialized;
            Intrinsics.checkNotNullParameter(fullyCustomKeyboardActivityTarget, "this$0");
            // Mirror image of ScreenClickListener type 0: the second tab text turns white, the
            // first turns number_txcolor, and only secondTabLayout stays visible.
            fullyCustomKeyboardActivityTarget.getBinding().secondTabText.setTextColor(fullyCustomKeyboardActivityTarget.getResources().getColor(R.color.white));
            fullyCustomKeyboardActivityTarget.getBinding().firstTabText.setTextColor(fullyCustomKeyboardActivityTarget.getResources().getColor(R.color.number_txcolor));
            fullyCustomKeyboardActivityTarget.getBinding().firstTabLayout.setVisibility(View.GONE);
            fullyCustomKeyboardActivityTarget.getBinding().secondTabLayout.setVisibility(View.VISIBLE);
        }


            return;
            case 1: {
            MyCreationActivity myCreationActivityTarget = (MyCreationActivity) this.target;
            int defaultIndex = MyCreationActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(myCreationActivityTarget, "this$0");
            // Both the extra key and its value are enum name strings, TITLE_NAME holding
            // CUSTOM_KEYBOARD_SEEALL; the Intent and the ad call use the activity's current field
            // as context.
            Intent intent = new Intent(myCreationActivityTarget.current, KeyboardItemSeeAllActivity.class);
            intent.putExtra(KeyManageEnum.TITLE_NAME.name(), KeyManageEnum.CUSTOM_KEYBOARD_SEEALL.name());
            AdManager.showInterstitialOrNext(myCreationActivityTarget.current, intent);
    }

            return;
            case 2: {
            BgInsideImageActivity bgInsideImageActivityTarget = (BgInsideImageActivity) this.target;
            ArrayList<BackgroundImage> arrayList = BgInsideImageActivity.imageList;
            Intrinsics.checkNotNullParameter(bgInsideImageActivityTarget, "this$0");
            // Passes the activity to c_2.p; this branch does nothing else.
            com.google.gson.internal.c_2.p(bgInsideImageActivityTarget);
            }
            return;
            case 3: {
            KeyboardSoundActivity keyboardSoundActivityTarget = (KeyboardSoundActivity) this.target;
            int defaultSoundIndex = KeyboardSoundActivity.DEFAULT_SOUND_INDEX;
            Intrinsics.checkNotNullParameter(keyboardSoundActivityTarget, "this$0");
            // Passes the sound activity to c_2.p, the same call as type 2.
            com.google.gson.internal.c_2.p(keyboardSoundActivityTarget);
            }
            return;
            case 4: {
            MainActivity mainActivity = (MainActivity) this.target;
            int defaultIndex = MainActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            // Calls rateApp first, then closes the drawer; type 5 calls rateApp from the settings
            // screen with no drawer step.
            ConstantUtilsPreference.rateApp(mainActivity);
            mainActivity.getBinding().drawerLayout.closeDrawers();
        }

            return;
            case 5: {
        MainSettingActivity mainSettingActivityTarget = (MainSettingActivity) this.target;
        int defaultFlag = MainSettingActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mainSettingActivityTarget, "this$0");
        ConstantUtilsPreference.rateApp(mainSettingActivityTarget);
    }


            return;
            case 6: {
                // target is a plain Dialog here, and the click only dismisses it.
                Dialog dialog = (Dialog) this.target;
                int defaultFlag = MainSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            return;
            case 7: {
            // Load the next britenix page from the assets
            BritenixFragment britenixFragment = (BritenixFragment) this.target;
            int zeroValue = BritenixFragment.ZERO_VALUE;
            Intrinsics.checkNotNullParameter(britenixFragment, "this$0");
            BritenixFragmentBinding britenixFragmentBinding = britenixFragment.britenixFragmentBinding;
            // A null binding throws before currentPage or the adapter change.
            if (britenixFragmentBinding != null) {
                // Hides the load-more button before loading; no case in this listener shows it
                // again.
                britenixFragmentBinding.loadMoreButton.setVisibility(View.GONE);
                // Pages follow currentPage. At 1, peltelix.json loads and the counter becomes 2;
                // at 2, britenix3.json loads and it becomes 3. From 3 on nothing loads, but the
                // adapter is still repopulated and the counter keeps growing.
                int page = britenixFragment.currentPage;
                if (page == 1) {
                    String loadJSONFromAsset = ExtraKeyboadUtils.loadJSONFromAsset(britenixFragment.getContext(), "peltelix.json");
                    // Page 1 is loaded only when the asset text is neither null nor empty; page 2
                    // passes its result to loadKaomojis without that check.
                    if (!(loadJSONFromAsset == null || loadJSONFromAsset.equals(""))) {
                        britenixFragment.loadKaomojis(loadJSONFromAsset);
                    }
                } else if (page == 2) {
                    britenixFragment.loadKaomojis(ExtraKeyboadUtils.loadJSONFromAsset(britenixFragment.getContext(), "britenix3.json"));
                }
                britenixFragment.populateAdapter();
                britenixFragment.currentPage++;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("britenixFragmentBinding");
                throw null;
            }
        }

            return;
        }
    }
}
