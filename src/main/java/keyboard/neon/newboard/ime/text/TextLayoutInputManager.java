/*
 * Holds one built TextViewKeyboard per layer in an EnumMap, each built lazily from string-array
 * resources, plus the shift, caps-lock and last-key state that every key action reads.
 * onStartInputView runs per field: it chooses the layer from the field's input class, drops the
 * cached letter layer when the language's layout changed, and resets shift. onKeyClicked
 * dispatches on the key code: function codes edit the field or change state, and any other code
 * commits textOf, upper-cased while shifted. Layer changes go through showActive, which hands a
 * keyboard to the attached view, while shift changes only repaint through refresh. updateCapsState
 * makes shift follow the field's caps mode when the app's auto-capitalisation is on.
 */
package keyboard.neon.newboard.ime.text;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import java.util.EnumMap;

import keyboard.neon.newboard.common.StringsKt;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.neon.newboard.ime.core.KeyboardViewEditorInstance;
import keyboard.neon.newboard.ime.core.Subtype;
import keyboard.neon.newboard.ime.core.SubtypeManager;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyDatas;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyboardView;
import keyboard.neon.newboard.ime.text.keyboard.TextViewKeyboard;
import keyboard.neon.newboard.ime.text.layout.TextLayoutType;

/**
 * The text keyboard's state and its keys' work: which layer shows (characters, symbols, numbers,
 * phone), shift and caps lock, and what each key does in the editor.
 */
public final class TextLayoutInputManager {
    /**
     * Two shift taps closer than this many uptime milliseconds turn caps lock on.
     */
    private static final long DOUBLE_TAP_MS = 300L;

    private final FlorisBoardIME ime;
    /**
     * Cache of built keyboards; only the CHARACTERS entry is ever removed, so other layers are
     * built once per manager.
     */
    private final EnumMap<TextLayoutType, TextViewKeyboard> keyboards = new EnumMap<>(TextLayoutType.class);
    private TextKeyboardView keyboardView;
    private Subtype subtype;
    private TextLayoutType activeType = TextLayoutType.CHARACTERS;
    /**
     * One-shot shift: cleared after the next character key unless capsLock is also set.
     */
    private boolean shift;
    private boolean capsLock;
    /**
     * Uptime of the last shift tap, compared with the next one for the double tap.
     */
    private long lastShiftTime;
    /**
     * Code of the last handled key; only compared with SPACE, for the double-space period.
     */
    private int lastCode;

    public TextLayoutInputManager(FlorisBoardIME ime) {
        this.ime = ime;
    }

    public final void setKeyboardView(TextKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
        // If no keyboard is built yet, showActive builds the one for activeType, using qwerty
        // while no subtype is known.
        showActive();
    }

    public final Subtype getSubtype() {
        return subtype;
    }

    public final TextLayoutType getActiveType() {
        return activeType;
    }

    public final boolean isShifted() {
        return shift || capsLock;
    }

    public final boolean isCapsLock() {
        return capsLock;
    }

    /** A new field: the layer its input type asks for, the language the app has set, shift reset. */
    public final void onStartInputView(KeyboardViewEditorInstance editor) {
        // Read on every new field, so a language changed in the app takes effect at the next
        // field.
        Subtype active = SubtypeManager.Companion.default_(ime).getActiveSubtype();
        // Only the letter layer depends on the language; removing it makes keyboard() rebuild it
        // with the new layout.
        if (subtype == null || !subtype.getLayout().equals(active.getLayout())) {
            keyboards.remove(TextLayoutType.CHARACTERS);
        }
        subtype = active;
        // Masking keeps only the class, so TYPE_CLASS_NUMBER with TYPE_NUMBER_FLAG_DECIMAL still
        // maps to NUMERIC, and text or unknown classes fall to CHARACTERS.
        switch (editor.getEditorInfo().inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
                activeType = TextLayoutType.NUMERIC;
                break;
            case InputType.TYPE_CLASS_PHONE:
                activeType = TextLayoutType.PHONE;
                break;
            default:
                activeType = TextLayoutType.CHARACTERS;
        }
        shift = false;
        capsLock = false;
        lastCode = 0;
        // The view gets the layer first, so updateCapsState's repaint shows the shift state on the
        // right keys.
        showActive();
        updateCapsState();
    }

    public final TextViewKeyboard getActiveKeyboard() {
        return keyboard(activeType);
    }

    /** The keyboard of a layer, built once from its layout rows (res/values/keyboard_layouts_ime.xml). */
    private TextViewKeyboard keyboard(TextLayoutType type) {
        TextViewKeyboard keyboard = keyboards.get(type);
        if (keyboard == null) {
            String[] rows;
            if (type == TextLayoutType.CHARACTERS) {
                // The resource name follows the layout, e.g. "keyboard_layout_german" for the
                // german layout.
                String[] letters = layoutRows(ime, "keyboard_layout_" + (subtype != null ? subtype.getLayout() : "qwerty"));
                if (letters == null) {
                    // An unknown layout falls back to the qwerty rows.
                    letters = layoutRows(ime, "keyboard_layout_qwerty");
                }
                // One row more than the letter rows, for the bottom function row.
                rows = new String[letters.length + 1];
                for (int i = 0; i < letters.length; i++) {
                    // split("") yields one string per char, so the row "zxc" becomes "z x c", one
                    // key per letter.
                    String keys = String.join(" ", letters[i].split(""));
                    // The last letter row gets shift before it and delete after it: "zxc" becomes
                    // "~shift z x c ~delete".
                    rows[i] = i == letters.length - 1 ? "~shift " + keys + " ~delete" : keys;
                }
                rows[letters.length] = "~symbols , ~space . ~enter";
            } else {
                // The other layers read the array named after the layer's string form.
                rows = layoutRows(ime, "keyboard_layout_" + type);
            }
            keyboard = new TextViewKeyboard(type, rows);
            keyboards.put(type, keyboard);
        }
        return keyboard;
    }

    /** The rows of a layout array, or null when there is none under that name. */
    public static String[] layoutRows(Context context, String name) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no resource has that name and type.
        int id = res.getIdentifier(name, "array", context.getPackageName());
        return id == 0 ? null : res.getStringArray(id);
    }

    private void showActive() {
        if (keyboardView != null) {
            keyboardView.setComputedKeyboard(getActiveKeyboard(), this);
        }
    }

    /** The text a character key types now: upper case while shifted. */
    public final String textOf(TextKeyDatas data) {
        // The key code is a code point; toChars gives one char, or a surrogate pair above U+FFFF.
        String text = new String(Character.toChars(data.getCode()));
        // Before any field has set a subtype, text is typed as it is, even while shifted.
        return isShifted() && subtype != null ? StringsKt.uppercase(text, subtype.getLocale()) : text;
    }

    /** Does what the key stands for, in the current editor. */
    public final void onKeyClicked(TextKeyDatas data) {
        KeyboardViewEditorInstance editor = ime.getActiveKeyboardViewEditorInstance();
        // Without an editor the key is ignored and lastCode is left as it was.
        if (editor == null) {
            return;
        }
        int code = data.getCode();
        switch (code) {
            case TextKeyDatas.SHIFT:
                long now = SystemClock.uptimeMillis();
                // Shift cycle: under caps lock, a tap clears both flags; a second tap under 300 ms
                // after the one that set shift (e.g. at 0 and 200 ms) locks caps; any other tap
                // toggles shift.
                if (capsLock) {
                    capsLock = false;
                    shift = false;
                } else if (shift && now - lastShiftTime < DOUBLE_TAP_MS) {
                    capsLock = true;
                } else {
                    shift = !shift;
                }
                // Stored on every shift tap, including the one that clears caps lock.
                lastShiftTime = now;
                refresh();
                break;
            case TextKeyDatas.DELETE:
                editor.deleteBackwards();
                // The cursor's context has changed, so the field may now want a capital (or no
                // longer want one).
                updateCapsState();
                break;
            case TextKeyDatas.ENTER:
                editor.performEnter();
                updateCapsState();
                break;
            case TextKeyDatas.SPACE:
                // Double space: the previous key was space, the setting is on, and the text ends
                // in a letter or digit and one space; "hi " then becomes "hi. " by replacing that
                // space.
                if (lastCode == TextKeyDatas.SPACE
                        && PreferenceManager.readBoolean(ime, "MY_KEYBOARD_DOUBLESPACE_APPLYON", false)
                        && editor.textBeforeCursor(2).toString().matches("[\\p{L}\\p{N}] ")) {
                    editor.replaceBeforeCursor(1, ". ");
                } else {
                    editor.commitText(" ");
                }
                updateCapsState();
                break;
            case TextKeyDatas.VIEW_CHARACTERS:
                switchTo(TextLayoutType.CHARACTERS);
                break;
            case TextKeyDatas.VIEW_SYMBOLS:
                switchTo(TextLayoutType.SYMBOLS);
                break;
            case TextKeyDatas.VIEW_SYMBOLS2:
                switchTo(TextLayoutType.SYMBOLS2);
                break;
            case TextKeyDatas.VIEW_NUMERIC:
                switchTo(TextLayoutType.NUMERIC);
                break;
            case TextKeyDatas.VIEW_PHONE:
                switchTo(TextLayoutType.PHONE);
                break;
            case TextKeyDatas.VIEW_PHONE2:
                switchTo(TextLayoutType.PHONE2);
                break;
            default:
                editor.commitText(textOf(data));
                // A one-shot shift is released after one character; caps lock keeps the keyboard
                // shifted.
                if (shift && !capsLock) {
                    shift = false;
                    refresh();
                }
        }
        // Set for every handled key, shift included, so space, shift, space doesn't add a period.
        lastCode = code;
    }

    private void switchTo(TextLayoutType type) {
        // Every layer switch drops shift and caps lock; updateCapsState only shifts again on
        // CHARACTERS.
        activeType = type;
        shift = false;
        capsLock = false;
        showActive();
        updateCapsState();
    }

    /** With the app's auto-capitalisation on, shifts when the field wants a capital at the cursor. */
    public final void updateCapsState() {
        KeyboardViewEditorInstance editor = ime.getActiveKeyboardViewEditorInstance();
        // Under caps lock the shift state stays as the user left it; auto-capitalisation is off
        // unless the setting was stored as true.
        if (capsLock || editor == null || activeType != TextLayoutType.CHARACTERS
                || !PreferenceManager.readBoolean(ime, "MY_KEYBOARD_AUTOCAPITALIZATION", false)) {
            return;
        }
        boolean wanted = editor.isCapsModeAtCursor();
        // Only repaints when the wanted state differs from the current one.
        if (wanted != shift) {
            shift = wanted;
            refresh();
        }
    }

    private void refresh() {
        if (keyboardView != null) {
            // Repaints the keys in place; the keyboard and its layout stay.
            keyboardView.invalidateKeys();
        }
    }

    /** Runs a posted caps update, after the editor's selection has moved. */
    public static void handlePostedUpdate(TextLayoutInputManager manager) {
        // Static entry point so the update can be posted and run later.
        manager.updateCapsState();
    }
}
