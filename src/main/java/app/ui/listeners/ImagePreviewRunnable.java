/*
 * Runs one of two UI updates that show an image once it is ready. In branch 0 the target is the
 * fully custom keyboard editor and the extra is a Drawable set as the keyboard background. In the
 * default branch the roles swap, so the target is a file path String and the extra is the theme
 * preview activity, whose preview image is replaced by the decoded file. The caller must fill
 * target and extra in the order that the chosen action expects.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;

import java.util.ArrayList;

import model.ThemeItem;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewRunnable implements java.lang.Runnable {
	public final int action;
	public final Object target;
	public final Object extra;

	public ImagePreviewRunnable(int i, Object obj, Object obj2) {
		this.action = i;
		this.target = obj;
		this.extra = obj2;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0:
				FullyCustomKeyboardActivity fullyCustomKeyboardActivity = (FullyCustomKeyboardActivity) this.target;
				Drawable drawable = (Drawable) this.extra;
				boolean z = FullyCustomKeyboardActivity.isInitialized;
				Intrinsics.checkNotNullParameter(fullyCustomKeyboardActivity, "this$0");
				Intrinsics.checkNotNullParameter(drawable, "$finalImage");
				fullyCustomKeyboardActivity.getBinding().keyboardBackground.setBackground(drawable);
				return;
			default:
				// In this branch the target is the path and the extra is the activity, the reverse
				// of branch 0.
				String path = (String) this.target;
				KeyboardThemePreviewActivity this$0 = (KeyboardThemePreviewActivity) this.extra;
				ArrayList<ThemeItem> arrayList = KeyboardThemePreviewActivity.keyboardTempList;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				// createFromPath returns null when the file cannot be decoded; the preview is then
				// left unchanged.
				Drawable createFromPath = Drawable.createFromPath(path);
				if (createFromPath != null) {
					this$0.getBinding().ivThemePreview.setImageDrawable(createFromPath);
				}
				return;
		}
	}
}
