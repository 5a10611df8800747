/*
 * Stand-in for the device: the start command of README.md. It starts the app under Robolectric the
 * way Android does (the manifest's launcher intent, the Application first, the main looper
 * running, the content server of stubs/server beside it), then reads a small file of user steps
 * and, after each one, prints the top activity's class and the texts on screen and saves a PNG of
 * the screen. It is not a test; it only drives the app's own code. Robolectric needs a JUnit
 * runner, so it runs through surefire when asked for by name (README: "Start the app"):
 *   mvn -q test -Dtest=Device -Dsurefire.failIfNoSpecifiedTests=false -Ddevice.steps=STEPS_FILE
 * Pictures go to -Ddevice.screens (default build/app/target/device). The content server listens on
 * a free port, and the settings firebase.remoteconfig.url and neon.api.base point the app at it.
 *
 * Steps, one a line ('#' starts a comment):
 *   click NAME      clicks the view whose id name or text is NAME ("NAME @N": the Nth of them)
 *   type NAME TEXT  types TEXT into the field whose id name or hint is NAME
 *   back            presses back
 *   wait MS         lets MS milliseconds pass on the main looper
 *   keyboard NAME   focuses the field NAME and opens the keyboard on it
 *   key LABEL       presses the keyboard key LABEL (shift, delete, enter, space, ?123, ABC, =\<)
 *   enable keyboard what the user does in the system's keyboard settings: the app's keyboard on and chosen
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private int shot;

    @Test
    public void run() throws Exception {
        if (System.getProperty("device.steps") == null) {
            return;
        }
        ContentServer server = ContentServer.forTheApp();
        System.out.println("content server: " + server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        settle(Duration.ofMillis(500));
        report("launch");
        for (String line : Files.readAllLines(Paths.get(System.getProperty("device.steps")))) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] words = line.split(" ", 3);
            switch (words[0]) {
                case "click":
                    click(line.substring(6).trim());
                    break;
                case "type":
                    field(words[1]).setText(words.length > 2 ? words[2] : "");
                    break;
                case "back":
                    top().onBackPressed();
                    break;
                case "wait":
                    settle(Duration.ofMillis(Long.parseLong(words[1])));
                    break;
                case "keyboard":
                    Keyboard.open(top(), field(words[1]));
                    break;
                case "key":
                    Keyboard.press(line.substring(4).trim());
                    break;
                case "enable":
                    enableKeyboard();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            settle(Duration.ofMillis(100));
            report(line);
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper and the app's own navigation until nothing more happens. */
    private void settle(Duration time) throws Exception {
        long end = System.currentTimeMillis() + time.toMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                } else {
                    System.out.println("  (leaves the app: " + next + ")");
                }
            }
            boolean topFinished = !stack.isEmpty() && stack.peek().get().isFinishing();
            for (ActivityController<? extends Activity> finished : new ArrayList<>(stack)) {
                if (finished.get().isFinishing()) {
                    (finished == stack.peek() ? finished.pause().stop() : finished).destroy();
                    stack.remove(finished);
                }
            }
            if (topFinished && !stack.isEmpty()) {
                stack.peek().restart().start().resume();
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity is open");
        }
        return stack.peek().get();
    }

    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : top().getWindow().getDecorView();
    }

    private void click(String name) {
        String[] nth = name.split(" @(?=\\d+$)");
        skip = nth.length > 1 ? Integer.parseInt(nth[1]) - 1 : 0;
        View view = find(screen(), nth[0], false);
        if (view == null) {
            throw new IllegalArgumentException("nothing to click is called " + name);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private EditText field(String name) {
        skip = 0;
        View view = find(screen(), name, true);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no field is called " + name);
        }
        return (EditText) view;
    }

    /** The views of that name that find passes over before the one it gives. */
    private int skip;

    /** The system's keyboard settings, as the user leaves them: this app's keyboard enabled and chosen. */
    private void enableKeyboard() {
        String service = "keyboard.neon.newboard.KeyboardIMEService";
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(app.getPackageName(), service, "Neon", null)));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, app.getPackageName() + "/" + service);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, app.getPackageName() + "/" + service);
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
    }

    private View find(View view, String name, boolean hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        boolean called = view.getId() != View.NO_ID && name.equals(idName(view));
        if (view instanceof TextView) {
            CharSequence text = hint ? ((TextView) view).getHint() : ((TextView) view).getText();
            called |= text != null && name.contentEquals(text);
        }
        if (called && skip-- == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException notAResource) {
            return "";
        }
    }

    private void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void report(String step) throws Exception {
        View screen = screen();
        List<String> texts = new ArrayList<>();
        texts(screen, texts);
        if (Keyboard.isOpen()) {
            texts(Keyboard.view(), texts);
        }
        System.out.println("> " + step);
        System.out.println("  screen: " + (stack.isEmpty() ? "(none)" : top().getClass().getName()));
        System.out.println("  texts: " + texts);
        File dir = new File(System.getProperty("device.screens", "target/device"));
        dir.mkdirs();
        File png = new File(dir, String.format("step-%02d.png", shot++));
        // An open keyboard is drawn under the screen, as its window sits at the bottom.
        View keyboard = Keyboard.isOpen() ? Keyboard.view() : null;
        int below = keyboard == null ? 0 : keyboard.getHeight() * screen.getWidth() / Math.max(keyboard.getWidth(), 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1),
                Math.max(screen.getHeight() + below, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (keyboard != null) {
            canvas.translate(0, screen.getHeight());
            canvas.scale(screen.getWidth() / (float) Math.max(keyboard.getWidth(), 1), screen.getWidth() / (float) Math.max(keyboard.getWidth(), 1));
            keyboard.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }
}
