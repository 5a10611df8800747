package app.util;

import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;

import app.dropdown.DropdownIconDelegate;

/**
 * Runs one of two UI actions chosen by kind; target must be of the type that kind expects.
 */
public final class ActionRunnable implements Runnable {

    // Selects which action run() performs.
    public final int kind;
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((NeonKeyboardPreviewActivity) this.target).dismissProgressDialog();
                ((NeonKeyboardPreviewActivity) this.target).applyAndOpen();
                return;
            // Every kind other than 0 and 1, including unknown ones, updates the dropdown icon.
            default: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.setIconChecked(popupShowing);
                // The icon and the stored flag both take the same single reading of the popup
                // state.
                delegate.wasPopupShowing = popupShowing;
                return;
            }
            case 0:
                throw null;
        }
    }

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
