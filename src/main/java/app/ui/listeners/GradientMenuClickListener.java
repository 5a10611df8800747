/*
 * Dispatches a click to one of five behaviours chosen by an action code, with the target held as a
 * ContextWrapper and cast to the activity or input method service that the branch needs. The
 * branches select the top-to-bottom gradient, leave the fully custom keyboard editor, share the
 * app from the main screen, open the privacy screen and handle a toolbar button in the keyboard
 * service. A target of the wrong type for its action throws ClassCastException on click.
 */
package app.ui.listeners;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PrivacyActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import kotlin.jvm.internal.Intrinsics;

public final class GradientMenuClickListener implements android.view.View.OnClickListener {

	public final int action;
	public final ContextWrapper target;

	/**
	 * Argument order is (target, action), the reverse of GradientDirectionClickListener and
	 * ToolbarActionClickListener, so calls must not be copied between them unchanged.
	 */
	public GradientMenuClickListener(ContextWrapper contextWrapper, int i) {
		this.action = i;
		this.target = contextWrapper;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				CBgGradientActivity cBgGradientActivity = (CBgGradientActivity) this.target;
				int i = CBgGradientActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(cBgGradientActivity, "this$0");
				LinearLayout linearLayout = cBgGradientActivity.getBinding().imgTopBottom;
				Intrinsics.checkNotNullExpressionValue(linearLayout, "gradientdfragmentLayoutBinding.imgTopBottom");
				cBgGradientActivity.selectOrientation(linearLayout);
				cBgGradientActivity.getBinding().ivTopBottom.setImageResource(R.drawable.ic_top_botton_icon_select);
				// Index 0 is the top-to-bottom orientation, which matches the ivTopBottom icon
				// selected just above.
				cBgGradientActivity.orientation = cBgGradientActivity.orientations[0];
				cBgGradientActivity.updatePreview(cBgGradientActivity.selectedColors);
				return;
			case 1:
				FullyCustomKeyboardActivity this$0 = (FullyCustomKeyboardActivity) this.target;
				boolean z = FullyCustomKeyboardActivity.isInitialized;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				this$0.onBackPressed();
				return;
			case 2:
				MainActivity this$0_ = (MainActivity) this.target;
				int i2 = MainActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(this$0_, "this$0");
				// The drawer is closed after the share request is issued, so it is already shut
				// when the user returns to the main screen.
				ConstantUtilsPreference.shareApp(this$0_);
				this$0_.getBinding().drawerLayout.closeDrawers();
				return;
			case 3:
				MainSettingActivity mainSettingActivity = (MainSettingActivity) this.target;
				int i3 = MainSettingActivity.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
				mainSettingActivity.startActivity(new Intent(mainSettingActivity, PrivacyActivity.class));
				return;
			default:
				// Every action above 3 lands here, so the target must then be a FlorisBoardIME.
				FlorisBoardIME.onToolbarButtonClick((FlorisBoardIME) this.target, view);
				return;
		}
	}
}
