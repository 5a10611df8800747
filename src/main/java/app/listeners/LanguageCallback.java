/*
 * Keeps the LanguageActivity it is built with, so a LanguageAdapter can report language selection
 * through this object; it declares no methods of its own.
 */
package app.listeners;

import com.example.neonkeyboardnew.Main.MainActivities.LanguageActivity;

import app.language.LanguageAdapter;

public final class LanguageCallback implements LanguageAdapter.LanguageSelectListener {
    public final LanguageActivity activity;

    public LanguageCallback(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }
}
