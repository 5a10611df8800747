package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.ads3.PrefsHelper;
import app.settings.ui.SoundFragment;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.newArrivalKeyboard.KeyboardTemplateThemeValue;
import model.ThemeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens and the keyboard share one preference store: what a screen writes through
 * PreferenceHelper, the keyboard reads through PreferenceManager and the JSON lists through the
 * default SharedPreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void whatAScreenWritesTheKeyboardReads() {
        // The layout picker saves the language; the keyboard's language screen reads it back.
        PreferenceHelper.putString(context, "language_key", "german");
        assertEquals("german", PreferenceManager.readString(context, "language_key", "qwerty"));
        // The settings toggles write through the helper; the JSON lists share the default file.
        PreferenceHelper.putBoolean(context, "MY_KEYBOARD_VIBRATEONKEYPRESS", true);
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("MY_KEYBOARD_VIBRATEONKEYPRESS", false));
        // The ad counters' helper reads the same store too.
        PreferenceManager.writeInteger(context, "premiumScreenRequestPosition", 3);
        assertEquals(3, PrefsHelper.getPrefInt(context, "premiumScreenRequestPosition"));
    }

    @Test
    public void theNewArrivalListTheAppSavesIsReadByTheKeyboard() {
        ThemeItem item = new ThemeItem();
        item.postId = "41";
        item.postName = "Galaxy";
        item.keyboardThumb = "thumbs/41.png";
        item.isPaid = "0";
        ArrayList<ThemeItem> list = new ArrayList<>();
        list.add(item);
        // As NewArrivalResponseCallback saves it ...
        PreferenceManager.writeString(context, "NewArrival_KeyboardList", new Gson().toJson(list));

        // ... and as the keyboard reads it back, as KeyboardTemplateThemeValue.
        ArrayList<KeyboardTemplateThemeValue> read = new Gson().fromJson(
                PreferenceManager.readString(context, "NewArrival_KeyboardList", ""),
                new TypeToken<ArrayList<KeyboardTemplateThemeValue>>() { }.getType());
        assertEquals("41", read.get(0).getPost_id());
        assertEquals("Galaxy", read.get(0).getPost_name());
        assertEquals("thumbs/41.png", read.get(0).getKeyboard_thumb());
        assertEquals("0", read.get(0).getIs_paid());
    }

    @Test
    public void soundOffInTheEditorKeepsTheSoundThePickerSaved() {
        // The key-sound screen saves its choice under KeySoundPath as the raw sound's id.
        int chosen = R.raw.audio5;
        PreferenceHelper.writeInt(context, KeyManageEnum.KeySoundPath.name(), chosen);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SoundFragment fragment = new SoundFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // The editor's first sound cell turns the key sound off.
        fragment.soundAdapter.itemClick.onSelected(null, 0, "", activity);

        assertFalse(PreferenceManager.readBoolean(context, "MY_KEYBOARD_SOUNDAPPLYON", true));
        // The keyboard reads the neon theme's sound as an int under audiopath.
        assertEquals(chosen, PreferenceManager.readInteger(context, KeyManageEnum.audiopath.name(), 0));
    }
}
