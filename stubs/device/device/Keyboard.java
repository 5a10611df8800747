/*
 * Part of the device stand-in (see Device.java): opens the app's input method on a text field and
 * presses its keys.
 */
package device;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

final class Keyboard {

    private static View view;

    private Keyboard() {
    }

    static void open(Activity activity, EditText field) {
        throw new UnsupportedOperationException("the keyboard service is not in the build yet");
    }

    static void press(String label) {
        throw new UnsupportedOperationException("the keyboard service is not in the build yet");
    }

    static boolean isOpen() {
        return view != null;
    }

    static View view() {
        return view;
    }
}
