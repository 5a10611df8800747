package app.callbacks;

import com.example.neonkeyboardnew.Main.MainActivities.AppLanguagesActivity;

import keyboard.theme.adapters.LanguageListAdapter;
import lambdas.BoundLambda;

/** The app-language list's selection listener, bound to its AppLanguagesActivity. */
public final class LanguageSelectListener extends BoundLambda implements LanguageListAdapter.SelectListener {

    public LanguageSelectListener(AppLanguagesActivity activity) {
        super(activity);
    }
}
