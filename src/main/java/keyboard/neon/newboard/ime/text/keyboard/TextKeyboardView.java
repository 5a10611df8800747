/*
 * Places one TextKeyLayoutView child per key at the bounds TextViewKeyboard.layout computes, and
 * paints them from the active theme and the input manager's shift state. Its height comes from the
 * nearest InputLayoutView ancestor: the number-row height for a smartbar keyboard, the key area
 * otherwise. Touches go through a PointerMap of TouchPointers: a down presses the key under that
 * finger, an up types it unless held delete already repeated, and a cancel releases every key
 * without typing. setComputedKeyboard must be called before touches do anything, since both the
 * keyboard and its input manager are needed. dispatchDraw adds enlarged popups over pressed
 * character keys when the app's popup switch is on.
 */
package keyboard.neon.newboard.ime.text.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;

import java.util.List;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.common.Pointer;
import keyboard.neon.newboard.common.PointerMap;
import keyboard.neon.newboard.common.ViewUtils;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.neon.newboard.ime.core.InputLayoutView;
import keyboard.neon.newboard.ime.core.KeyboardViewEditorInstance;
import keyboard.neon.newboard.ime.keyboard.InputFeedbackHandle;
import keyboard.neon.newboard.ime.text.TextLayoutInputManager;
import keyboard.neon.newboard.ime.theme.Themes;
import keyboard.neon.newboard.ime.theme.ThemesManager;

/**
 * Shows a computed keyboard, one TextKeyLayoutView per key, drawn in the active theme, and turns
 * touches into key presses for its TextLayoutInputManager: every pointer presses the key under
 * it, lifting it types the key, and holding delete repeats it.
 */
public final class TextKeyboardView extends ViewGroup {
    /**
     * Held delete fires at 400 ms and then every 50 ms; held for 520 ms it deletes at 400, 450 and
     * 500 ms, and the lift deletes nothing more.
     */
    private static final long REPEAT_START_MS = 400L;
    private static final long REPEAT_EVERY_MS = 50L;

    /**
     * From the XML attribute; smartbar keyboards take the number-row height and don't update the
     * theme in onLayout.
     */
    private final boolean isSmartbarKeyboard;
    private TextViewKeyboard keyboard;
    private TextLayoutInputManager inputManager;
    /**
     * One paint reused for every popup's background and text.
     */
    private final Paint popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Built with 4 and a factory making TouchPointers; add may return null, which onTouchEvent
     * checks.
     */
    private final PointerMap<TouchPointer> pointers = new PointerMap<>(4, index -> new TouchPointer());

    public TextKeyboardView(Context context) {
        this(context, null);
    }

    public TextKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextKeyboardView);
        isSmartbarKeyboard = a.getBoolean(R.styleable.TextKeyboardView_isSmartbarKeyboard, false);
        a.recycle();
        // A ViewGroup skips its own drawing by default; this turns drawing back on.
        setWillNotDraw(false);
        popupPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final TextViewKeyboard getComputedKeyboard() {
        return keyboard;
    }

    /** Shows keyboard, handing its keys to inputManager; one key view per key. */
    public final void setComputedKeyboard(TextViewKeyboard keyboard, TextLayoutInputManager inputManager) {
        this.keyboard = keyboard;
        this.inputManager = inputManager;
        // Old key views go first; children are added in row order, one per key, and each keeps its
        // key.
        removeAllViews();
        for (List<TextViewKeyboardKey> row : keyboard.rows) {
            for (TextViewKeyboardKey key : row) {
                TextKeyLayoutView keyView = new TextKeyLayoutView(getContext());
                keyView.setKey(key);
                addView(keyView);
            }
        }
        // The new children have no position until onLayout places them at their key bounds.
        requestLayout();
        invalidateKeys();
    }

    /** Paints every key again in the active theme and the current shift state. */
    /** Posted once a keyboard is shown: the views that show it lay their keys out again. */
    public static void handleAttachedToWindow(TextViewKeyboard keyboard) {
        FlorisBoardIME ime = FlorisBoardIME.getInstance();
        if (ime == null || ime.getUiBinding() == null) {
            return;
        }
        // The text panel's three keyboard views; only those now showing this keyboard are laid out
        // again.
        for (TextKeyboardView view : new TextKeyboardView[] {ime.getUiBinding().text.mainKeyboardView,
                ime.getUiBinding().text.smartbar.numberRow, ime.getUiBinding().text.smartbar.clipboardCursorRow}) {
            if (view.getComputedKeyboard() == keyboard) {
                view.requestLayout();
            }
        }
    }

    public final void invalidateKeys() {
        Themes theme = ThemesManager.Companion.default_().getActiveThemes();
        float corner = ViewUtils.INSTANCE.dp2px(theme.getCornerRadiusDp());
        for (int i = 0; i < getChildCount(); i++) {
            TextKeyLayoutView keyView = (TextKeyLayoutView) getChildAt(i);
            TextViewKeyboardKey key = keyView.getKey();
            // Runs on every press and release, so a pressed key shows the theme's pressed
            // background.
            keyView.getBgDrawable().getPaint().setColor(key != null && key.isPressed
                    ? theme.getKeyBackgroundPressed().getColor() : theme.getKeyBackground().getColor());
            keyView.getBgDrawable().setCornerRadius(corner);
            keyView.setStrokeRadius(corner);
            keyView.setShouldShowBorder(theme.getShowBorder());
            keyView.getBorderPaint().setColor(theme.getKeyStroke().getColor());
            keyView.getBorderPaint().setStrokeWidth(ViewUtils.INSTANCE.dp2px(theme.getStrokeWidthDp()));
            keyView.getLabelPaint().setColor(theme.getKeyForeground().getColor());
            keyView.getLabelPaint().setTypeface(theme.getTypeface());
            keyView.invalidate();
        }
        // Also redraws this view, so the popups in dispatchDraw follow the pressed state.
        invalidate();
    }

    /** Takes a new key spacing setting (MY_KEYBOARD_VERTICALSPACING). */
    public final void changekeyboardverticalspce() {
        // onLayout reads the spacing settings again, so a new layout pass applies the new value.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Fallback height when no InputLayoutView is above this view.
        float height = getResources().getDimension(R.dimen.textKeyboardView_baseHeight);
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof InputLayoutView) {
                InputLayoutView inputView = (InputLayoutView) p;
                height = isSmartbarKeyboard ? inputView.getNumberRowHeight() : inputView.getKeyboardHeight();
                break;
            }
        }
        // resolveSize lets the parent's spec win: EXACTLY replaces the height, and AT_MOST caps
        // it.
        setMeasuredDimension(width, resolveSize(Math.round(height), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (keyboard == null) {
            return;
        }
        // Half the spacing setting on each side of a key: the default 3 dp at density 2 is 6 px,
        // so 3 px per side and 6 px between neighbours.
        int gapH = Math.round(ViewUtils.INSTANCE.dp2px(PreferenceManager.readFloat(getContext(), "MY_KEYBOARD_HORIZONTALSPACING", 3f)) / 2f);
        int gapV = Math.round(ViewUtils.INSTANCE.dp2px(PreferenceManager.readFloat(getContext(), "MY_KEYBOARD_VERTICALSPACING", 4f)) / 2f);
        // Computes every key's bounds in this view's coordinates from its width and height.
        keyboard.layout(r - l, b - t, gapH, gapV);
        if (!isSmartbarKeyboard) {
            // The app's key, font and spacing screens change the store, then only lay this view out again.
            ThemesManager.Companion.default_().update(getContext());
        }
        // The key views can't be measured (their onMeasure sets nothing): they are only placed.
        for (int i = 0; i < getChildCount(); i++) {
            TextKeyLayoutView keyView = (TextKeyLayoutView) getChildAt(i);
            TextViewKeyboardKey key = keyView.getKey();
            // Key bounds are already relative to this view, which is the frame child layout
            // expects.
            keyView.layout(key.bounds.left, key.bounds.top, key.bounds.right, key.bounds.bottom);
        }
        // Repaints with the theme just updated, before the keys draw.
        invalidateKeys();
    }

    /** Draws key's border and its label or icon; the canvas is in this view's coordinates. */
    public final void onDrawComputedKey(Canvas canvas, TextViewKeyboardKey key, TextKeyLayoutView keyView) {
        Themes theme = ThemesManager.Companion.default_().getActiveThemes();
        // A copy, so the inset below leaves key.bounds unchanged.
        RectF bounds = new RectF(key.bounds);
        if (keyView.getShouldShowBorder() && theme.getShowBorder()) {
            Paint border = keyView.getBorderPaint();
            // Insets by half the stroke so the border stays inside the key: a 2 px stroke moves
            // the rectangle in by 1 px.
            bounds.inset(border.getStrokeWidth() / 2f, border.getStrokeWidth() / 2f);
            canvas.drawRoundRect(bounds, keyView.getStrokeRadius(), keyView.getStrokeRadius(), border);
        }
        int color = theme.getKeyForeground().getColor();
        int code = key.data.getCode();
        int icon = iconOf(code);
        if (icon != 0) {
            // mutate so the tint and alpha set here don't reach other users of the same drawable.
            Drawable drawable = getContext().getDrawable(icon).mutate();
            // The icon is a square half the key's shorter side: a 100 by 80 px key gets a 40 px
            // icon centred on the key.
            int size = Math.round(Math.min(key.bounds.width(), key.bounds.height()) * 0.5f);
            int left = key.bounds.centerX() - size / 2;
            int top = key.bounds.centerY() - size / 2;
            drawable.setBounds(left, top, left + size, top + size);
            drawable.setTint(color);
            // The shift icon is half transparent while the keyboard isn't shifted.
            drawable.setAlpha(code == TextKeyDatas.SHIFT && !inputManager.isShifted() ? 128 : 255);
            drawable.draw(canvas);
            return;
        }
        String label = labelOf(key.data);
        Paint paint = keyView.getLabelPaint();
        // A positive theme font size wins; otherwise the dimension resource is used.
        float textSize = theme.getFontSizeSp() > 0f
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, theme.getFontSizeSp(), getResources().getDisplayMetrics())
                : getResources().getDimension(R.dimen.key_textSize);
        // Labels longer than one character, such as layer names, are drawn at three quarters of
        // the size.
        paint.setTextSize(label.length() > 1 ? textSize * 0.75f : textSize);
        // Moves the baseline so the text's vertical middle sits at the key's centre; ascent is
        // negative, so the sum is about minus the text height.
        canvas.drawText(label, key.bounds.exactCenterX(), key.bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2f, paint);
    }

    /**
     * With the app's key popup switch on (MY_KEYBOARD_POPUPENABLE), shows each pressed character
     * key's label enlarged over it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (keyboard == null || !PreferenceManager.readBoolean(getContext(), "MY_KEYBOARD_POPUPENABLE", false)) {
            return;
        }
        Themes theme = ThemesManager.Companion.default_().getActiveThemes();
        for (List<TextViewKeyboardKey> row : keyboard.rows) {
            for (TextViewKeyboardKey key : row) {
                // Only codes above SPACE (32) get a popup: function keys are negative, enter is 10
                // and space itself is excluded.
                if (key.isPressed && key.data.getCode() > TextKeyDatas.SPACE) {
                    float height = getResources().getDimension(R.dimen.popup_key_height);
                    // The popup sits just above the key, clamped to the top: for a key at top 30
                    // px and a popup 60 px high, it spans 0 to 60 px and overlaps the key.
                    RectF popup = new RectF(key.bounds.left, Math.max(0f, key.bounds.top - height),
                            key.bounds.right, Math.max(0f, key.bounds.top - height) + height);
                    // Setting the alpha byte to FF makes the popup opaque even when the theme's
                    // pressed colour is translucent.
                    popupPaint.setColor(theme.getKeyBackgroundPressed().getColor() | 0xFF000000);
                    canvas.drawRoundRect(popup, height / 8f, height / 8f, popupPaint);
                    popupPaint.setColor(theme.getKeyForeground().getColor());
                    popupPaint.setTextSize(getResources().getDimension(R.dimen.key_popup_textSize) * 2f);
                    // textOf, so the popup shows the case the key would type now.
                    canvas.drawText(inputManager.textOf(key.data), popup.centerX(),
                            popup.centerY() - (popupPaint.descent() + popupPaint.ascent()) / 2f, popupPaint);
                }
            }
        }
    }

    private int iconOf(int code) {
        switch (code) {
            case TextKeyDatas.SHIFT:
                // The caps-lock icon shows only while caps lock is on, not for a one-shot shift.
                return inputManager != null && inputManager.isCapsLock() ? R.drawable.ic_keyboard_capslock : R.drawable.ic_caps_normal;
            case TextKeyDatas.DELETE:
                return R.drawable.ic_backspace;
            case TextKeyDatas.ENTER:
                KeyboardViewEditorInstance editor = FlorisBoardIME.instance != null
                        ? FlorisBoardIME.instance.getActiveKeyboardViewEditorInstance() : null;
                // The enter icon follows the field's action; with no editor it falls to the return
                // icon.
                switch (editor != null ? editor.getEnterAction() : EditorInfo.IME_ACTION_NONE) {
                    case EditorInfo.IME_ACTION_SEARCH: return R.drawable.ic_search;
                    case EditorInfo.IME_ACTION_SEND: return R.drawable.ic_send;
                    case EditorInfo.IME_ACTION_NEXT: return R.drawable.ic_next;
                    case EditorInfo.IME_ACTION_PREVIOUS: return R.drawable.ic_previous;
                    case EditorInfo.IME_ACTION_DONE: return R.drawable.ic_done;
                    default: return R.drawable.ic_keyboard_return;
                }
            default:
                return 0;
        }
    }

    private String labelOf(TextKeyDatas data) {
        switch (data.getCode()) {
            case TextKeyDatas.SPACE: return "";
            case TextKeyDatas.VIEW_CHARACTERS: return getResources().getString(R.string.key__view_characters);
            case TextKeyDatas.VIEW_SYMBOLS: return getResources().getString(R.string.key__view_symbols);
            case TextKeyDatas.VIEW_SYMBOLS2: return getResources().getString(R.string.key__view_symbols2);
            case TextKeyDatas.VIEW_NUMERIC: return getResources().getString(R.string.key__view_numeric);
            case TextKeyDatas.VIEW_PHONE: return getResources().getString(R.string.key__view_phone2);
            case TextKeyDatas.VIEW_PHONE2: return getResources().getString(R.string.key__view_phone);
            // Character keys draw the text they would type now; the data's label is used only
            // without an input manager.
            default: return inputManager != null ? inputManager.textOf(data) : data.getLabel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unconsumed until a keyboard and an input manager are set.
        if (keyboard == null || inputManager == null) {
            return false;
        }
        // The index locates this event's coordinates; the id stays the same for one finger across
        // events.
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                TouchPointer pointer = pointers.add(id, index);
                if (pointer != null) {
                    // keyAt may find no key (e.g. in a gap), and press then holds nothing.
                    pointer.press(keyboard.keyAt((int) event.getX(index), (int) event.getY(index)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                TouchPointer up = pointers.findById(id);
                if (up != null) {
                    // Types the key, then frees the pointer's slot.
                    up.release(true);
                    pointers.removeById(id);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel releases every held key without typing any of them.
                for (TouchPointer p : pointers) {
                    if (p.isUsed()) {
                        p.release(false);
                    }
                }
                pointers.clear();
                return true;
            // Moves are consumed but ignored: sliding a finger keeps its first key.
            default:
                return true;
        }
    }

    private InputFeedbackHandle feedback() {
        return FlorisBoardIME.instance != null ? FlorisBoardIME.instance.getInputFeedbackHandle() : null;
    }

    /** One finger on the keyboard: the key it pressed, and whether holding it repeated the key. */
    private final class TouchPointer extends Pointer implements Runnable {
        TextViewKeyboardKey key;
        /**
         * Set once held delete has fired, so the lift doesn't delete one more time.
         */
        boolean repeated;

        void press(TextViewKeyboardKey pressed) {
            key = pressed;
            repeated = false;
            if (key == null) {
                return;
            }
            key.isPressed = true;
            // Shows the pressed background at once.
            invalidateKeys();
            InputFeedbackHandle feedback = feedback();
            if (feedback != null) {
                feedback.keyPress(key.data);
            }
            if (key.data.getCode() == TextKeyDatas.DELETE) {
                // Only delete repeats; this pointer is itself the Runnable that is posted.
                postDelayed(this, REPEAT_START_MS);
            }
        }

        /** Delete held down: deletes again, and again every REPEAT_EVERY_MS. */
        @Override
        public void run() {
            // A release clears key before removing callbacks takes effect, so a late run does
            // nothing.
            if (key == null) {
                return;
            }
            repeated = true;
            inputManager.onKeyClicked(key.data);
            InputFeedbackHandle feedback = feedback();
            if (feedback != null) {
                feedback.keyRepeatedAction(key.data);
            }
            // Reposts itself until release removes it.
            postDelayed(this, REPEAT_EVERY_MS);
        }

        void release(boolean type) {
            // Cancels any pending repeat before anything else.
            removeCallbacks(this);
            TextViewKeyboardKey released = key;
            // Cleared first, so a second release of the same pointer does nothing.
            key = null;
            if (released == null) {
                return;
            }
            released.isPressed = false;
            invalidateKeys();
            // Cancel passes false; a repeated delete already did its work.
            if (type && !repeated) {
                inputManager.onKeyClicked(released.data);
            }
        }

        @Override
        public void reset() {
            super.reset();
            // Also forgets the key, so a reused pointer starts empty.
            key = null;
        }
    }
}
