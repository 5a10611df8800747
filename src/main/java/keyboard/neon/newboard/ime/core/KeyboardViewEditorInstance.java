package keyboard.neon.newboard.ime.core;

import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The editor the keyboard types into: the field of the current input, reached through the
 * input method's current InputConnection.
 */
public final class KeyboardViewEditorInstance {
    private final FlorisBoardIME ime;
    private final EditorInfo editorInfo;

    public KeyboardViewEditorInstance(FlorisBoardIME ime, EditorInfo editorInfo) {
        this.ime = ime;
        this.editorInfo = editorInfo != null ? editorInfo : new EditorInfo();
    }

    public final EditorInfo getEditorInfo() {
        return editorInfo;
    }

    private InputConnection ic() {
        return ime.getCurrentInputConnection();
    }

    public final boolean commitText(CharSequence text) {
        InputConnection ic = ic();
        return ic != null && ic.commitText(text, 1);
    }

    /** Deletes the selection, or else the character (or surrogate pair) before the cursor. */
    public final boolean deleteBackwards() {
        InputConnection ic = ic();
        if (ic == null) {
            return false;
        }
        CharSequence selected = ic.getSelectedText(0);
        if (!TextUtils.isEmpty(selected)) {
            return ic.commitText("", 1);
        }
        CharSequence before = ic.getTextBeforeCursor(2, 0);
        int length = before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
        if (before == null) {
            return sendKey(KeyEvent.KEYCODE_DEL);
        }
        return ic.deleteSurroundingText(length, 0);
    }

    /** The text just before the cursor, up to n characters. */
    public final CharSequence textBeforeCursor(int n) {
        InputConnection ic = ic();
        CharSequence text = ic != null ? ic.getTextBeforeCursor(n, 0) : null;
        return text != null ? text : "";
    }

    /** The letters (and apostrophes) just before the cursor: the word being typed. */
    public final String currentWord() {
        CharSequence before = textBeforeCursor(48);
        int start = before.length();
        while (start > 0 && (Character.isLetterOrDigit(before.charAt(start - 1)) || before.charAt(start - 1) == '\'')) {
            start--;
        }
        return before.subSequence(start, before.length()).toString();
    }

    /** Replaces the n characters before the cursor by text. */
    public final boolean replaceBeforeCursor(int n, CharSequence text) {
        InputConnection ic = ic();
        if (ic == null) {
            return false;
        }
        ic.beginBatchEdit();
        boolean done = ic.deleteSurroundingText(n, 0) & ic.commitText(text, 1);
        ic.endBatchEdit();
        return done;
    }

    /**
     * The enter key: runs the field's action (search, send, go, next, done, ...) unless the field
     * has none or asks for new lines (IME_FLAG_NO_ENTER_ACTION, set by multi-line fields).
     */
    public final boolean performEnter() {
        InputConnection ic = ic();
        if (ic == null) {
            return false;
        }
        int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0
                || action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED) {
            return editorInfo.inputType == InputType.TYPE_NULL ? sendKey(KeyEvent.KEYCODE_ENTER) : ic.commitText("\n", 1);
        }
        return ic.performEditorAction(action);
    }

    /** The enter key's action for its icon: an EditorInfo.IME_ACTION_* value, NONE for a new line. */
    public final int getEnterAction() {
        int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        return (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0 ? EditorInfo.IME_ACTION_NONE : action;
    }

    /** Whether the field wants a capital letter at the cursor now. */
    public final boolean isCapsModeAtCursor() {
        InputConnection ic = ic();
        return ic != null && editorInfo.inputType != InputType.TYPE_NULL
                && ic.getCursorCapsMode(editorInfo.inputType) != 0;
    }

    /** Pastes the primary clip into the field. */
    public final boolean performClipboardPaste() {
        InputConnection ic = ic();
        return ic != null && ic.performContextMenuAction(android.R.id.paste);
    }

    private boolean sendKey(int keyCode) {
        InputConnection ic = ic();
        return ic != null && ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                && ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
