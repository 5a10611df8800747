/*
 * Part of the device stand-in (see Device.java): opens the app's input method on a text field, as
 * the system does when the field gets focus (so it is then the enabled and selected input method),
 * and presses its keys by touching them.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.inputmethodservice.InputMethodService;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import keyboard.neon.newboard.KeyboardIMEService;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyDatas;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyLayoutView;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyboardView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

final class Keyboard {

    /** Step names of the keys that show no plain character. */
    private static final Map<String, Integer> NAMED = Map.of("shift", TextKeyDatas.SHIFT,
            "delete", TextKeyDatas.DELETE, "enter", TextKeyDatas.ENTER, "space", TextKeyDatas.SPACE,
            "?123", TextKeyDatas.VIEW_SYMBOLS, "=\\<", TextKeyDatas.VIEW_SYMBOLS2,
            "ABC", TextKeyDatas.VIEW_CHARACTERS, "123", TextKeyDatas.VIEW_NUMERIC);

    private static KeyboardIMEService ime;
    private static View view;
    private static Activity shownOn;

    private Keyboard() {
    }

    static void open(Activity activity, EditText field) {
        field.requestFocus();
        String name = KeyboardIMEService.class.getName();
        shadowOf(activity.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
                List.of(new InputMethodInfo(activity.getPackageName(), name, "Neon", null)));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, activity.getPackageName() + "/" + name);
        if (ime == null) {
            ime = Robolectric.buildService(KeyboardIMEService.class).create().get();
            view = ime.onCreateInputView();
            // The system gives the input method a window of its own: the keyboard's views are attached.
            ((WindowManager) ime.getSystemService(Context.WINDOW_SERVICE)).addView(view, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_INPUT_METHOD, 0, PixelFormat.TRANSLUCENT));
        }
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info), ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
        shownOn = activity;
        layOut(activity.getWindow().getDecorView().getWidth());
    }

    static void press(String label) {
        int code = NAMED.containsKey(label) ? NAMED.get(label) : label.codePointAt(0);
        layOut(view.getWidth());
        TextKeyboardView keys = ime.getUiBinding().text.mainKeyboardView;
        for (int i = 0; i < keys.getChildCount(); i++) {
            TextKeyLayoutView key = (TextKeyLayoutView) keys.getChildAt(i);
            if (key.getKey().data.getCode() == code) {
                float x = key.getLeft() + key.getWidth() / 2f;
                float y = key.getTop() + key.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new IllegalArgumentException("the keyboard shows no key " + label);
    }

    /** Lays the keyboard out again at its width, after what a step changed in it. */
    static void layOut() {
        layOut(view.getWidth());
    }

    /** The screen it shows over is covered: the keyboard's window hides, as the system hides it. */
    static void hide() {
        if (shownOn != null) {
            shownOn = null;
            ime.hideWindow();
        }
    }

    /** The app's process ended: its keyboard service is gone with it. */
    static void close() {
        if (ime != null) {
            ((WindowManager) ime.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
        }
        ime = null;
        view = null;
        shownOn = null;
    }

    private static void layOut(int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The keyboard shows over the screen whose field it was opened on. */
    static boolean isOpenOn(Activity screen) {
        return view != null && shownOn == screen;
    }

    static View view() {
        return view;
    }
}
