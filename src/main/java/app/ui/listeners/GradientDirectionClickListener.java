/*
 * Routes a click to one of six unrelated behaviours chosen by the action code given at
 * construction. Each branch casts the shared target to the type it needs, so the action and target
 * must be paired correctly or the click throws ClassCastException. Three branches use the gradient
 * editor, the fully custom keyboard editor and the text art screen, and three others use a plain
 * Dialog, the settings screen and the one-handed keyboard panel. Each branch checks its target for
 * null through Intrinsics, which throws NullPointerException, before using it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Fragments.TextArtActivity;
import com.example.neonkeyboardnew.Main.MainActivities.CustomNeonKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.AboutUsActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import keyboard.neon.newboard.ime.onehanded.OneHandedPanel;
import kotlin.jvm.internal.Intrinsics;
import app.data.keyboard.KeyboardPrefs;
import app.util.EventRunnable;

public final class GradientDirectionClickListener implements android.view.View.OnClickListener {

	/**
	 * Selects the branch in onClick: 0 to 4 are handled explicitly, and every other value falls to
	 * the default branch.
	 */
	public final int action;
	/**
	 * Typed as Object because each action casts it to a different type: an activity, a Dialog or a
	 * OneHandedPanel.
	 */
	public final Object target;

	/**
	 * Neither value is validated here, so a mismatched pair fails only when the view is clicked.
	 */
	public GradientDirectionClickListener(int i, Object obj) {
		this.action = i;
		this.target = obj;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				// Selects the bottom-to-top gradient: orientations[1], whereas the sibling
				// listeners use index 0 for top-to-bottom and index 2 for left-to-right.
				CBgGradientActivity cBgGradientActivity = (CBgGradientActivity) this.target;
				int i = CBgGradientActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(cBgGradientActivity, "this$0");
				LinearLayout linearLayout = cBgGradientActivity.getBinding().imgBottomTop;
				Intrinsics.checkNotNullExpressionValue(linearLayout, "gradientdfragmentLayoutBinding.imgBottomTop");
				cBgGradientActivity.selectOrientation(linearLayout);
				cBgGradientActivity.getBinding().ivBottomTop.setImageResource(R.drawable.ic_bottom_top_icon_select);
				// The orientation is set before updatePreview so that the preview is redrawn with
				// the new direction and the current selectedColors.
				cBgGradientActivity.orientation = cBgGradientActivity.orientations[1];
				cBgGradientActivity.updatePreview(cBgGradientActivity.selectedColors);
				return;
			case 1:
				FullyCustomKeyboardActivity this$0 = (FullyCustomKeyboardActivity) this.target;
				boolean z = FullyCustomKeyboardActivity.isInitialized;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				// The flag is cleared at once, so repeated taps do nothing until something sets it
				// true again; EventRunnable action 3 is posted on this thread's Handler 500 ms
				// later.
				if (this$0.canShowLeaveDialog) {
					this$0.canShowLeaveDialog = false;
					if (this$0.checkKeyboardEnabled(this$0, this$0)) {
						this$0.showSaveDialog();
					} else {
						this$0.pendingAction = "saveKeyboard";
						this$0.isWaitingForImeEnable = true;
						KeyboardPrefs.showToast(this$0);
					}
					new Handler().postDelayed(new EventRunnable(3, this$0), 500L);
					return;
				}
				return;
			case 2:
				TextArtActivity this$02 = (TextArtActivity) this.target;
				int i3 = TextArtActivity.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				this$02.onBackPressed();
				return;
			case 3:
				Dialog dialog = (Dialog) this.target;
				int i4 = CustomNeonKeyboardActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				dialog.dismiss();
				return;
			case 4:
				MainSettingActivity mainSettingActivity = (MainSettingActivity) this.target;
				int i5 = MainSettingActivity.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
				// Opens the about screen directly, with no interstitial step.
				mainSettingActivity.startActivity(new Intent(mainSettingActivity, AboutUsActivity.class));
				return;
			default:
				// Any action above 4 goes to the one-handed panel close handler.
				OneHandedPanel.onCloseClick((OneHandedPanel) this.target, view);
				return;
		}
	}
}
