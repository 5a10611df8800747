/*
 * Checks the settings screens by driving each one through its own views and then reading the
 * stored value back through PreferenceManager or the screen's fields. Each test builds its
 * activity from scratch, and clickRow gives a RecyclerView a fixed size so the row at a given
 * adapter position is bound before it is clicked. The nested PhoneContacts provider serves fixed
 * rows for the contact list test, and the keyboard-language test swaps in a SecurityManager for
 * one click so the app's System.exit unwinds as an exception instead of ending the JVM.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.security.Permission;
import java.util.Locale;

import app.data.keyboard.KeyboardPrefs;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The settings screens write what the keyboard reads: each job is driven through its screen's own
 * views and listeners, and the value is read back the way the keyboard reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Read when JUnit creates the instance for a test, so it is the application Robolectric set up
     * for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void playableSounds() {
        // The sound previews play the raw audio files; the stand-in player needs their length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Measures and lays out the list at 1080 by 20000 px so enough rows are bound for
     * findViewHolderForAdapterPosition to find one; a position past the laid-out rows gives null
     * and the click throws. Idling afterwards runs whatever the click posted.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingAnAppLanguageStoresItsCodeAndAppliesIt() {
        AppLanguagesActivity activity = Robolectric.buildActivity(AppLanguagesActivity.class).setup().get();
        // Row 5 of this list is French, which the stored code "fr" below confirms.
        clickRow(activity.findViewById(R.id.recyclerView), 5);
        activity.findViewById(R.id.btnSave).performClick();

        assertEquals("fr", PreferenceManager.readString(app, "AppLanguageCode", "en"));
        // Save applies the locale to the screen's own configuration and finishes it.
        assertEquals(Locale.FRENCH.getLanguage(), activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void arabicLaysTheScreensOutRightToLeft() {
        AppLanguagesActivity activity = Robolectric.buildActivity(AppLanguagesActivity.class).setup().get();
        // Row 20 stores "ar"; a screen built afterwards reads that code and lays itself out right
        // to left.
        clickRow(activity.findViewById(R.id.recyclerView), 20);
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("ar", PreferenceManager.readString(app, "AppLanguageCode", "en"));

        MainSettingActivity next = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, next.findViewById(R.id.lyRateUs).getLayoutDirection());
    }

    @Test
    public void choosingAKeyboardLanguageStoresItsLayout() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The current layout ("qwerty", English) comes first; the next row is Arabic.
        clickRow(activity.findViewById(R.id.recy_language), 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Kept so the runner's own security manager is put back in the finally block.
        SecurityManager before = System.getSecurityManager();
        // Saving restarts the app with System.exit, which is caught here so the test runner lives.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }

            // Left empty, so every other permission check passes and only exit is blocked.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            confirm.findViewById(R.id.tx_confirm).performClick();
        } catch (SecurityException restarted) {
            // The restart is the screen's last step.
        } finally {
            System.setSecurityManager(before);
        }
        // The layout is stored before the exit, and the restart intent for the splash is already
        // queued.
        assertEquals("arabic", PreferenceManager.readString(app, "language_key", "qwerty"));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSettingsToggleFlipsItsKeyAndTheVolumeIsStored() {
        MainSettingActivity activity = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        // toggles and keys are parallel: clicking toggles[i] writes keys[i].
        int[] toggles = {R.id.autoSuggestionsToggle, R.id.vibrateToggle, R.id.doubleSpaceToggle, R.id.specialKeyToggle,
                R.id.autoCapitalToggle, R.id.numberRowToggle, R.id.settingSwitchToggle, R.id.gestureTypingToggle, R.id.soundToggle};
        String[] keys = {KeyboardPrefs.keyAutoSuggestions, KeyboardPrefs.keyVibrateOnKeyPress, KeyboardPrefs.keyDoubleSpaceApplyOn,
                KeyboardPrefs.keyShowSpecialKey, KeyboardPrefs.keyAutoCapitalization, KeyboardPrefs.keyShowNumber,
                KeyboardPrefs.keyPopupEnable, KeyboardPrefs.keyGestureTyping, KeyManageEnum.isSoundApplyOn.name()};
        for (int i = 0; i < toggles.length; i++) {
            // The number row is on until turned off; every other setting is off until turned on.
            boolean was = i == 5;
            activity.findViewById(toggles[i]).performClick();
            assertEquals(keys[i], !was, PreferenceManager.readBoolean(app, keys[i], was));
            activity.findViewById(toggles[i]).performClick();
            assertEquals(keys[i], was, PreferenceManager.readBoolean(app, keys[i], !was));
        }

        // The loop left sound off; it is switched on before the volume is set.
        activity.findViewById(R.id.soundToggle).performClick();
        SeekBar volume = activity.findViewById(R.id.soundSeekBar);
        volume.setProgress(80);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        // Stored as a percentage of maxVolume in integer arithmetic: with a maxVolume of 15, 15 *
        // 80 / 100 = 12.
        assertEquals(activity.maxVolume * 80 / 100, PreferenceManager.readInteger(app, "SoundRangeVolumeMain", -1));
    }

    @Test
    public void rateAndShareLeaveTheAppWithTheStoreLink() {
        MainSettingActivity activity = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        activity.findViewById(R.id.lyRateUs).performClick();
        Intent rate = shadowOf(app).getNextStartedActivity();
        // Rate targets the Play Store app by package with a market: link; share wraps its intent,
        // whose text holds the store web link, as EXTRA_INTENT.
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        activity.findViewById(R.id.lyShareApp).performClick();
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void choosingAKeySoundStoresItForTheKeyboard() {
        KeyboardSoundActivity activity = Robolectric.buildActivity(KeyboardSoundActivity.class).setup().get();
        // Row 3 stores raw audio3 as the key sound and 3 as the chosen position, then Apply
        // finishes the screen.
        clickRow(activity.findViewById(R.id.recyclerSelectSound), 3);
        activity.findViewById(R.id.img_applySound).performClick();

        assertEquals(R.raw.audio3, PreferenceManager.readInteger(app, KeyManageEnum.KeySoundPath.name(), 0));
        assertEquals(3, PreferenceManager.readInteger(app, "soundPos", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyboardSizeAndKeySpacingAreStored() {
        ChooseLayoutSettingActivity activity = Robolectric.buildActivity(ChooseLayoutSettingActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.keyboard_size_seekbar)).setProgress(100);
        ((SeekBar) activity.findViewById(R.id.key_vertical_margin)).setProgress(50);
        ((SeekBar) activity.findViewById(R.id.key_horizontal_margin)).setProgress(60);

        // The seek bars write as they move: size progress 100 stores 45, vertical spacing 50
        // stores 5 and horizontal 60 stores 6.
        assertEquals(45f, PreferenceManager.readFloat(app, KeyboardPrefs.keySizeSeek, 0f), 0f);
        assertEquals(5f, PreferenceManager.readFloat(app, KeyboardPrefs.keyVerticalSpacing, 0f), 0f);
        assertEquals(6f, PreferenceManager.readFloat(app, KeyboardPrefs.keyHorizontalSpacing, 0f), 0f);
    }

    /** A contacts provider with three phone entries, one contact having two numbers. */
    public static final class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns come from the caller's projection; MatrixCursor.addRow needs as many values
            // as columns, so each five-value row fits only a five-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Four rows for three contacts: id 2 appears twice, once for each of its numbers.
            Object[][] rows = {{"1", "Anna Berg", "555 0101"}, {"2", "Bruno Diaz", "555 0202"}, {"2", "Bruno Diaz", "555 0203"}, {"3", "Carla Anders", "555 0303"}};
            for (Object[] row : rows) {
                cursor.addRow(new Object[]{row[0], row[1], row[2], null, 0});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used; the other operations answer null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsAreListedAndSearched() throws InterruptedException {
        // Granted before the permission screen starts, so it goes straight on to the contact list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactPermissionActivity permission = Robolectric.buildActivity(ContactPermissionActivity.class).setup().get();
        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(KeyboardContactActivity.class.getName(), next.getComponent().getClassName());

        // Registered under the contacts authority, so the list's query reaches PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // AsyncTask work runs inline, so the contacts are loaded by the end of setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        KeyboardContactActivity activity = Robolectric.buildActivity(KeyboardContactActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Three items from four rows: the two numbers of id 2 make one item.
        assertEquals(3, activity.adapter.getItemCount());

        ((EditText) activity.findViewById(R.id.etContactSearch)).setText("ander");
        // The filter works on its own thread and hands its result to the main thread.
        for (int i = 0; i < 200 && activity.adapter.getItemCount() != 1; i++) {
            // Each pass sleeps while the filter thread works, then idles the looper to take its
            // posted result; at most 200 passes.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // "ander" matches only "Carla Anders", against its capital A, so case is ignored.
        assertEquals("Carla Anders", activity.adapter.filteredContacts.get(0).name);
        assertEquals(1, activity.adapter.getItemCount());
        // With one match the no-contact view stays hidden.
        assertFalse(activity.findViewById(R.id.lyNoContactFound).isShown());
    }
}
