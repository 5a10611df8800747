/*
 * Runs one of several deferred jobs, chosen by kind, on a target whose type depends on that kind.
 * The jobs are: refreshing messaging auto-init, starting the billing connection, allowing a leave
 * dialog, finishing a theme download, showing a native ad, and attaching the keyboard view. Each
 * case casts target itself, so the kind and the target must match.
 */
package app.util;

import android.widget.LinearLayout;

import com.example.neonkeyboardnew.AdManage.MyApplication;
import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SetupLanguageActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads3.AdManager;
import app.billing.BillingConnection;
import app.callbacks.BillingSetupListener;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyboardView;
import keyboard.neon.newboard.ime.text.keyboard.TextViewKeyboard;

public final class EventRunnable implements Runnable {
	
	// Selects which action run() performs.
	public final int kind;
	public final Object target; 

	@Override
	public void run() {
		switch(kind){
			case 6: {
				FirebaseMessaging message = ((FirebaseMessaging)target);
				// Turning auto-init on again starts the token sync when it is needed.
				if (message.isAutoInitEnabled()) {
					message.setAutoInitEnabled(true);
				}
				return;
			}
			case 2:
				BillingConnection adLoader = ((MyApplication)target).adLoader;
                // A connection is started only when a billing client exists and is not already
                // ready, and its setup listener is bound to the same application.
                if (adLoader != null) {
                    if (!adLoader.isReady()) {
                        ((MyApplication)target).adLoader.startConnection(new BillingSetupListener(((MyApplication)target)));
                    }
                }
				return;
			case 3:
				((FullyCustomKeyboardActivity)target).canShowLeaveDialog = true;
				return;
			case 0:
				throw null;
			case 4: {
				// The download dialog is dismissed first, and the theme is applied afterwards.
				KeyboardThemePreviewActivity activity = (KeyboardThemePreviewActivity)target;
				activity.dismissDownloadDialog();
				activity.applyCurrentTheme();
				return;
			}
			case 5: {
				SetupLanguageActivity activity = (SetupLanguageActivity)target;
				// Fills the activity's adsLayout container with a big native ad, passing the
				// shimmer layout that sits alongside it.
				AdManager.showNativeAd(activity, AdSize.BIG.name(), (LinearLayout) activity.findViewById(R.id.adsLayout),
						(ShimmerFrameLayout) activity.findViewById(R.id.shimmerLayout), false, true);
				return;
			}
			// Every other kind, 1 among them, attaches the keyboard view.
			default:
				TextKeyboardView.handleAttachedToWindow((TextViewKeyboard)target);
				return;
		}
	}

	public EventRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

}
