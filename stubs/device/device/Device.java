/*
 * Stand-in for the device: the start command of README.md. It starts the app under Robolectric the
 * way Android does (the manifest's launcher intent, the Application first, the main looper
 * running, the content server of stubs/server beside it), then reads a small file of user steps
 * and, after each one, prints the top activity's class and the texts on screen and saves a PNG of
 * the screen. A screen started for a result hands its result to the one below when it finishes,
 * as Android does. It is not a test; it only drives the app's own code. Robolectric needs a JUnit
 * runner, so it runs through surefire when asked for by name (README: "Start the app"):
 *   mvn -q test -Dtest=Device -Dsurefire.failIfNoSpecifiedTests=false -Ddevice.steps=STEPS_FILE
 * Pictures go to -Ddevice.screens (default build/app/target/device). The content server listens on
 * a free port, and the settings firebase.remoteconfig.url and neon.api.base point the app at it.
 *
 * Steps, one a line ('#' starts a comment):
 *   click NAME      clicks the view whose id name or text is NAME, on the screen or in the open keyboard
 *                   ("NAME @N": the Nth view of that name)
 *   type NAME TEXT  types TEXT into the field whose id name or hint is NAME
 *   back            presses back (from another app's screen that the app opened: returns to the app,
 *                   which gets RESULT_CANCELED when it started that screen for a result)
 *   scroll NAME     swipes the list NAME (id name) up by its height, as a finger does
 *   wait MS         lets MS milliseconds pass on the main looper
 *   keyboard NAME   focuses the field NAME and opens the keyboard on it
 *   key LABEL       presses the keyboard key LABEL (shift, delete, enter, space, ?123, ABC, =\<)
 *   allow           grants the permissions of the screen's pending request, as the system dialog does
 *   deny            denies them
 *   call STATE      the phone rings (ring), is answered (answer) or hangs up (end): the system's
 *                   phone-state broadcast, which reaches the app only while it may read the phone state
 * As a phone does, it creates the manifest's content providers when the app starts, plays the app's
 * raw sounds (their length read from the file), and when the app ends its process itself
 * (System.exit), starts it again from the launcher and goes on with the next step.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class Device {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private Application app;
    private int shot;
    /** The system's permission request that waits for allow or deny. */
    private Intent permissionRequest;
    /** The app started another app's screen, which covers it until back. */
    private boolean outside;
    /** That screen, when the app started it for a result. */
    private Intent outsideRequest;

    @Test
    public void run() throws Exception {
        if (System.getProperty("device.steps") == null) {
            return;
        }
        ContentServer server = ContentServer.forTheApp();
        System.out.println("content server: " + server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        createProviders();
        makeSoundsPlayable();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new ProcessEnd());
        try {
            start(launcher(), -1);
            settle(Duration.ofMillis(500));
            report("launch");
            for (String line : Files.readAllLines(Paths.get(System.getProperty("device.steps")))) {
                line = line.replaceAll("#.*", "").trim();
                if (line.isEmpty()) {
                    continue;
                }
                try {
                    step(line);
                    settle(Duration.ofMillis(100));
                } catch (SecurityException exit) {
                    if (!ProcessEnd.ended) {
                        throw exit;
                    }
                }
                if (ProcessEnd.ended) {
                    ProcessEnd.ended = false;
                    restartProcess();
                }
                report(line);
            }
        } finally {
            System.setSecurityManager(before);
        }
    }

    private void step(String line) throws Exception {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "click":
                click(line.substring(6).trim());
                break;
            case "type":
                field(words[1]).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                if (outside) {
                    outside = false;
                    stack.peek().restart();
                    if (outsideRequest != null) {
                        shadowOf(top()).receiveResult(outsideRequest, Activity.RESULT_CANCELED, null);
                    }
                    stack.peek().resume();
                } else {
                    top().onBackPressed();
                }
                break;
            case "scroll":
                skip = 0;
                View list = find(screen(), words[1], false);
                list.scrollBy(0, list.getHeight());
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
            case "allow":
            case "deny":
                answerPermissions(words[0].equals("allow"));
                break;
            case "call":
                call(words[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** A phone plays the app's raw sounds: each gets the length that its WAV header gives. */
    private void makeSoundsPlayable() throws Exception {
        for (Field field : Class.forName(app.getPackageName() + ".R$raw").getFields()) {
            int id = field.getInt(null);
            ByteBuffer wav;
            try (InputStream in = app.getResources().openRawResource(id)) {
                wav = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
            }
            int byteRate = 0;
            int length = 0;
            for (int chunk = 12; chunk + 8 <= wav.limit(); chunk += 8 + wav.getInt(chunk + 4)) {
                String name = new String(wav.array(), chunk, 4, StandardCharsets.US_ASCII);
                if (name.equals("fmt ")) {
                    byteRate = wav.getInt(chunk + 16);
                } else if (name.equals("data")) {
                    length = (int) (wav.getInt(chunk + 4) * 1000L / byteRate);
                }
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(length, 0));
        }
    }

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** A process start creates the manifest's content providers (the libraries' start-up among them). */
    private void createProviders() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    /** The app ended its process: its screens and keyboard are gone, and the launcher starts it again. */
    private void restartProcess() throws Exception {
        System.out.println("  (the app ended its process; the launcher starts it again)");
        if (!stack.isEmpty() && !outside) {
            stack.peek().pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.pop().destroy();
        }
        // Starts the ended process asked for are lost with it, and so is its permission request.
        shadowOf(app).clearNextStartedActivities();
        permissionRequest = null;
        Keyboard.close();
        start(launcher(), -1);
        settle(Duration.ofMillis(500));
    }

    /** The system's answer goes back as the result of its request, so the screen may ask again. */
    private void answerPermissions(boolean allow) {
        if (permissionRequest == null) {
            throw new IllegalStateException("no permission request is pending");
        }
        String[] permissions = permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        if (allow) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            shadowOf(app).denyPermissions(permissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent request = permissionRequest;
        permissionRequest = null;
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private void call(String state) {
        Map<String, String> states = Map.of("ring", TelephonyManager.EXTRA_STATE_RINGING,
                "answer", TelephonyManager.EXTRA_STATE_OFFHOOK, "end", TelephonyManager.EXTRA_STATE_IDLE);
        if (!states.containsKey(state)) {
            throw new IllegalArgumentException("a call can ring, answer or end, not " + state);
        }
        if (app.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            System.out.println("  (the app may not read the phone state: it hears nothing)");
            return;
        }
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, states.get(state)));
    }

    private void start(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty() && !outside) {
            stack.peek().pause().stop();
        }
        outside = false;
        Keyboard.hide();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        requestCodes.put(stack.peek().get(), requestCode);
    }

    /** Runs the main looper and the app's own navigation until nothing more happens. */
    private void settle(Duration time) throws Exception {
        long end = System.currentTimeMillis() + time.toMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                int requestCode = shadowOf(app).getNextStartedActivityForResult().requestCode;
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next, requestCode);
                } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    permissionRequest = next;
                    System.out.println("  (the system asks for " + Arrays.toString(next.getStringArrayExtra(
                            PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + ": allow or deny)");
                } else {
                    System.out.println("  (leaves the app: " + next + "; back returns)");
                    if (!stack.isEmpty() && !outside) {
                        stack.peek().pause().stop();
                    }
                    outside = true;
                    outsideRequest = requestCode >= 0 ? next : null;
                    Keyboard.hide();
                }
            }
            Activity finishedTop = !stack.isEmpty() && stack.peek().get().isFinishing() ? stack.peek().get() : null;
            for (ActivityController<? extends Activity> finished : new ArrayList<>(stack)) {
                if (finished.get().isFinishing()) {
                    (finished == stack.peek() ? finished.pause().stop() : finished).destroy();
                    stack.remove(finished);
                }
            }
            if (finishedTop != null && !stack.isEmpty()) {
                stack.peek().restart();
                if (requestCodes.remove(finishedTop) >= 0) {
                    shadowOf(top()).receiveResult(finishedTop.getIntent(), shadowOf(finishedTop).getResultCode(),
                            shadowOf(finishedTop).getResultIntent());
                }
                stack.peek().resume();
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private boolean keyboardShown() {
        return !stack.isEmpty() && Keyboard.isOpenOn(top());
    }

    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity is open");
        }
        return stack.peek().get();
    }

    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return dialog != null && dialog.isShowing() && (stack.isEmpty() || owner == top())
                ? dialog.getWindow().getDecorView()
                : top().getWindow().getDecorView();
    }

    private void click(String name) {
        String[] nth = name.split(" @(?=\\d+$)");
        skip = nth.length > 1 ? Integer.parseInt(nth[1]) - 1 : 0;
        name = nth[0];
        View view = find(screen(), name, false);
        if (view == null && keyboardShown()) {
            Keyboard.layOut();
            view = find(Keyboard.view(), name, false);
        }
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
        if (keyboardShown()) {
            Keyboard.layOut();
        }
        List<String> texts = new ArrayList<>();
        texts(screen, texts);
        if (keyboardShown()) {
            texts(Keyboard.view(), texts);
        }
        System.out.println("> " + step);
        System.out.println("  screen: " + (stack.isEmpty() ? "(none)" : top().getClass().getName())
                + (outside ? " (under another app's screen)" : ""));
        System.out.println("  texts: " + texts);
        File dir = new File(System.getProperty("device.screens", "target/device"));
        dir.mkdirs();
        File png = new File(dir, String.format(Locale.ROOT, "step-%02d.png", shot++));
        // An open keyboard is drawn under the screen, as its window sits at the bottom.
        View keyboard = keyboardShown() ? Keyboard.view() : null;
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

    /** Stands for the end of the process: System.exit ends this step instead of the test runner. */
    private static final class ProcessEnd extends SecurityManager {
        static boolean ended;

        @Override
        public void checkExit(int status) {
            ended = true;
            throw new SecurityException("the app ended its process");
        }

        @Override
        public void checkPermission(Permission permission) {
        }
    }
}
