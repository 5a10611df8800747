/*
 * Runs one of two UI updates. Branch 0 sets a Drawable, passed as the extra, as the background of
 * the fully custom keyboard editor. The default branch takes a text art list as the target and its
 * fragment as the extra, and shows either the list or the no-data view depending on the list size
 * at run time. The target and extra roles differ between the two branches, so the poster must
 * order them to match the action.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;

import java.util.ArrayList;

import app.ads.TextArtFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import app.peltelix.TextArtFragment;

public final class UiUpdateRunnable implements java.lang.Runnable {
	public final int action;
	/**
	 * Holds the activity in branch 0 and the text art list in the default branch.
	 */
	public final Object target;
	/**
	 * Holds the Drawable in branch 0 and the TextArtFragment in the default branch.
	 */
	public final Object extra;

	public UiUpdateRunnable(int i, Object obj, Object obj2) {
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
				// Same update as branch 0 of ImagePreviewRunnable: the Drawable becomes the
				// background unchanged.
				fullyCustomKeyboardActivity.getBinding().keyboardBackground.setBackground(drawable);
				return;
			default:
				// The size is read when run() executes, not when the runnable was created, so
				// changes to the list made in between are counted.
				ArrayList arrayList = (ArrayList) this.target;
				TextArtFragment textArtFragment = (TextArtFragment) this.extra;
				int i2 = TextArtFragment.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(arrayList, "$textArtList");
				Intrinsics.checkNotNullParameter(textArtFragment, "this$0");
				// A non-empty list shows the RecyclerView and hides the no-data view, and an empty
				// list does the reverse.
				if (arrayList.size() > 0) {
					// The binding is re-read and null-checked before each access; if the fragment
					// has not set it, the method throws UninitializedPropertyAccessException and
					// leaves both views unchanged.
					TextArtFragmentBinding textArtFragmentBinding = textArtFragment.textartFragmentBinding;
					if (textArtFragmentBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("textartFragmentBinding");
						throw null;
					}
					textArtFragmentBinding.rvTextArt.setVisibility(View.VISIBLE);
					TextArtFragmentBinding textArtFragmentBinding2 = textArtFragment.textartFragmentBinding;
					if (textArtFragmentBinding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("textartFragmentBinding");
						throw null;
					}
					textArtFragmentBinding2.llNoData.setVisibility(View.GONE);
					return;
				}
				TextArtFragmentBinding textArtFragmentBinding3 = textArtFragment.textartFragmentBinding;
				if (textArtFragmentBinding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("textartFragmentBinding");
					throw null;
				}
				// With an empty list, for example size 0 after a search with no matches, the
				// RecyclerView is removed from layout with GONE and the no-data view is shown.
				textArtFragmentBinding3.rvTextArt.setVisibility(View.GONE);
				TextArtFragmentBinding textArtFragmentBinding4 = textArtFragment.textartFragmentBinding;
				if (textArtFragmentBinding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("textartFragmentBinding");
					throw null;
				}
				textArtFragmentBinding4.llNoData.setVisibility(View.VISIBLE);
				return;
		}
	}
}
