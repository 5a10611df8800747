package keyboard.neon.newboard.ime.text.smartbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.common.FlorisIMEViewFlipper;
import keyboard.neon.newboard.ime.clip.SmartbarPopupClickListener;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.neon.newboard.ime.core.KeyboardViewEditorInstance;

/**
 * The bar over the keys (smartbar.xml): the candidate strip with its quick actions, and the
 * number row. The bar's row always shows its quick-action toggle; the strip shows while the words
 * it suggests for the word being typed are some.
 */
public final class SmartbarView extends LinearLayout {
    private final List<String> candidateWords = new ArrayList<>();
    private int candidateColor = 0xFFFFFFFF;

    public SmartbarView(Context context) {
        this(context, null);
    }

    public SmartbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public List<String> getCandidateWords() {
        return candidateWords;
    }

    public void setCandidateColor(int color) {
        candidateColor = color;
    }

    /** Shows these words as the candidates; none hides the strip. */
    public void setCandidates(List<String> words) {
        candidateWords.clear();
        candidateWords.addAll(words);
        CandidateView strip = findViewById(R.id.candidates);
        strip.removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            TextView candidate = new TextView(getContext());
            candidate.setText(words.get(i));
            candidate.setTextColor(candidateColor);
            candidate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            candidate.setGravity(Gravity.CENTER);
            candidate.setOnClickListener(new SmartbarPopupClickListener(this, i));
            strip.addView(candidate, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        FlorisIMEViewFlipper mainArea = findViewById(R.id.main_area);
        mainArea.setDisplayedChild(mainArea.indexOfChild(strip));
        strip.setVisibility(words.isEmpty() ? GONE : VISIBLE);
    }

    /** A tapped candidate replaces the word being typed, followed by a space. */
    public static void onSmartbarItemClicked(SmartbarView bar, int position, View view) {
        FlorisBoardIME ime = FlorisBoardIME.getInstance();
        KeyboardViewEditorInstance editor = ime != null ? ime.getActiveKeyboardViewEditorInstance() : null;
        if (editor == null || position < 0 || position >= bar.candidateWords.size()) {
            return;
        }
        editor.replaceBeforeCursor(editor.currentWord().length(), bar.candidateWords.get(position) + " ");
        bar.setCandidates(new ArrayList<>());
    }

    /** A quick action of the bar: handled by the keyboard. */
    public static void handleClick(SmartbarView bar, View view) {
        FlorisBoardIME ime = FlorisBoardIME.getInstance();
        if (ime != null) {
            ime.onSmartbarAction(view);
        }
    }

    public static void onSmartbarClick(SmartbarView bar, View view) {
        handleClick(bar, view);
    }

    public static void onViewClicked(SmartbarView bar, View view) {
        handleClick(bar, view);
    }
}
