/*
 * Runs one background or view action chosen by mode, casting target to the type that mode expects.
 * Mode 0 writes the install profile for a context. Mode 2 fills the font list once loading ends.
 * Every other mode advances the main screen's banner carousel by one page and updates its dot
 * indicators.
 */
package e2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.picker.FontListAdapter;

import app.settings.ui.FontFragment;

import app.databinding.FontFragmentBinding;

import java.util.ArrayList;

/**
 * Runs one of several background and view actions on the target, selected by mode.
 */
public final class ViewActionTask implements Runnable {

    public final int mode;
    public final Object target;

    public ViewActionTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Context context = (Context) target;
                androidx.profileinstaller.ProfileInstaller.writeProfile(context);
                return;
            }
            case 2: {
                FontFragment f2 = (FontFragment) target;
                Intrinsics.checkNotNullParameter(f2, "this$0");
                FontFragmentBinding fontFragmentBinding = f2.binding;
                // A null binding means the fragment view was never set up, and this throws instead
                // of touching views.
                if (fontFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
                    throw null;
                }
                fontFragmentBinding.progressBar.setVisibility(View.GONE);
                FontListAdapter fontListAdapter = f2.adapter;
                Intrinsics.checkNotNull(fontListAdapter);
                ArrayList arrayList = f2.fontList;
                Intrinsics.checkNotNull(arrayList);
                // The adapter gets its own copy of the list, so later changes to fontList do not
                // reach it until this runs again.
                fontListAdapter.itemArrayList = new ArrayList<>(arrayList);
                fontListAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                MainActivity f5 = (MainActivity) target;
                int i = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(f5, "this$0");
                int i2 = f5.pendingPosition;
                int i3 = f5.bannerCount;
                // When the position reaches bannerCount it wraps to 0 and rotation restarts; with
                // bannerCount 4 and position 4, the page shown next is 0.
                if (i2 == i3) {
                    f5.pendingPosition = 0;
                    f5.startBannerRotation();
                }
                int i4 = f5.pendingPosition;
                // Positions 0 to 3 each select one of four dots, and any higher position changes
                // no dot. Position 0 does not call startBannerRotation here; it is only restarted
                // by the wrap above.
                if (i4 == 0) {
                    ImageView imageView = f5.getBinding().dot1;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mainActivityBinding.dot1");
                    f5.updateDotIndicators(imageView);
                } else if (i4 == 1) {
                    ImageView imageView = f5.getBinding().dot2;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mainActivityBinding.dot2");
                    f5.updateDotIndicators(imageView);
                    f5.startBannerRotation();
                } else if (i4 == 2) {
                    ImageView imageView = f5.getBinding().dot3;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mainActivityBinding.dot3");
                    f5.updateDotIndicators(imageView);
                    f5.startBannerRotation();
                } else if (i4 == 3) {
                    ImageView imageView = f5.getBinding().dot4;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mainActivityBinding.dot4");
                    f5.updateDotIndicators(imageView);
                    f5.startBannerRotation();
                }
                // The page shown is the position before the increment; for example, position 2
                // shows page 2 with smooth scrolling and leaves pendingPosition at 3 for the next
                // run.
                ViewPager viewPager = f5.getBinding().viewPager;
                int i6 = f5.pendingPosition;
                f5.pendingPosition = i6 + 1;
                viewPager.setCurrentItem(i6, true);
                return;
            }
        }
    }
}
