/*
 * Dispatches a click to one of ten behaviours chosen by an action code, casting the stored target
 * to what that branch needs: an activity, a Dialog, a fragment or the one-handed keyboard panel.
 * The branches cover the left-to-right gradient, the keyboard panel toggle, dialog dismissal, text
 * art search, back navigation, the languages screen, the premium screen, a text art detail action,
 * sending an SMS from the call-end screen and switching the one-handed side. A target that does
 * not match its action throws ClassCastException when clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Fragments.TextArtActivity;
import com.example.neonkeyboardnew.Main.MainActivities.AboutUsActivity;
import com.example.neonkeyboardnew.Main.MainActivities.AppLanguagesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.TextArt.Activities.TextArtInsideDataActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.TextArt.Model.TextArtModel;
import keyboard.neon.newboard.ime.onehanded.OneHandedPanel;

import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.databinding.SearchBinding;
import app.settings.ui.FontFragment;
import kotlin.jvm.internal.Intrinsics;
import app.screens.SecondCallEndFragment;

public final class ToolbarActionClickListener implements android.view.View.OnClickListener {

	/**
	 * Values 0 to 8 have their own branches; any other value goes to the one-handed panel.
	 */
	public final int action;
	public final Object target;

	public ToolbarActionClickListener(int i, Object obj) {
		this.action = i;
		this.target = obj;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				CBgGradientActivity cBgGradientActivity = (CBgGradientActivity) this.target;
				int i = CBgGradientActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(cBgGradientActivity, "this$0");
				LinearLayout linearLayout = cBgGradientActivity.getBinding().imgLeftRight;
				Intrinsics.checkNotNullExpressionValue(linearLayout, "gradientdfragmentLayoutBinding.imgLeftRight");
				cBgGradientActivity.selectOrientation(linearLayout);
				cBgGradientActivity.getBinding().ivLeftRight.setImageResource(R.drawable.ic_left_right_icon_select);
				// Index 2 is the left-to-right orientation, matching the ivLeftRight icon set just
				// above.
				cBgGradientActivity.orientation = cBgGradientActivity.orientations[2];
				cBgGradientActivity.updatePreview(cBgGradientActivity.selectedColors);
				return;
			case 1:
				FullyCustomKeyboardActivity this$0 = (FullyCustomKeyboardActivity) this.target;
				boolean z = FullyCustomKeyboardActivity.isInitialized;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				ImageView imageView;
				int iconRes;
				// The flag and the panel's visibility are flipped together so they stay in step; a
				// hidden panel gets the up icon and a shown panel gets the down icon.
				if (this$0.isKeyboardPanelVisible) {
					this$0.isKeyboardPanelVisible = false;
					// GONE, so the hidden panel takes no layout space.
					this$0.getBinding().keyboardPanel.setVisibility(View.GONE);
					imageView = this$0.getBinding().ivKeyboardToggle;
					iconRes = R.drawable.ic_keyboard_up;
				} else {
					this$0.isKeyboardPanelVisible = true;
					this$0.getBinding().keyboardPanel.setVisibility(View.VISIBLE);
					imageView = this$0.getBinding().ivKeyboardToggle;
					iconRes = R.drawable.ic_keyboard_down;
				}
				imageView.setImageResource(iconRes);
				return;
			case 2:
				Dialog dialog = (Dialog) this.target;
				int i3 = FontFragment.ZERO;
				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				dialog.dismiss();
				return;
			case 3:
				TextArtActivity this$02 = (TextArtActivity) this.target;
				int i4 = TextArtActivity.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				// The title bar is swapped for the search bar before the soft keyboard is raised
				// on the search field, so the field is visible when it takes input.
				this$02.getBinding().titleLayout.setVisibility(View.GONE);
				this$02.getBinding().searchLayout.setVisibility(View.VISIBLE);
				EditText editText = this$02.getBinding().etTextArtSearch;
				Intrinsics.checkNotNullExpressionValue(editText, "textartActivityBinding.etTextArtSearch");
				NeonBaseActivity.showKeyboard(this$02, editText);
				return;
			case 4:
				AboutUsActivity this$03 = (AboutUsActivity) this.target;
				int i5 = AboutUsActivity.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(this$03, "this$0");
				this$03.onBackPressed();
				return;
			case 5:
				MainActivity this$04 = (MainActivity) this.target;
				int i6 = MainActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(this$04, "this$0");
				// The drawer is closed before the interstitial or the languages screen is shown.
				this$04.getBinding().drawerLayout.closeDrawers();
				AdManager.showInterstitialOrNext(this$04, new Intent(this$04, AppLanguagesActivity.class));
				return;
			case 6:
				MainSettingActivity mainSettingActivity = (MainSettingActivity) this.target;
				int i7 = MainSettingActivity.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
				// The premium screen opens directly, with no interstitial step.
				mainSettingActivity.startActivity(new Intent(mainSettingActivity, PremiumAccessActivity.class));
				return;
			case 7:
				TextArtInsideDataActivity this$05 = (TextArtInsideDataActivity) this.target;
				ArrayList<TextArtModel> arrayList = TextArtInsideDataActivity.textArtModels;
				Intrinsics.checkNotNullParameter(this$05, "this$0");
				com.google.gson.internal.c_2.p(this$05);
				return;
			case 8:
				SecondCallEndFragment callEndFragment = (SecondCallEndFragment) this.target;
				int i8 = SecondCallEndFragment.DEFAULT_STATE;
				Intrinsics.checkNotNullParameter(callEndFragment, "this$0");
				// binding is null until the fragment assigns it; a click before then throws
				// UninitializedPropertyAccessException instead of sending.
				SearchBinding binding = callEndFragment.binding;
				if (binding != null) {
					// The field text is passed to sendSmsMessage as it stands, including when it
					// is empty.
					String obj = binding.inputField.getText().toString();
					callEndFragment.sendSmsMessage(obj);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
			default:
				OneHandedPanel.onSwitchSideClick((OneHandedPanel) this.target, view);
				return;
		}
	}
}
