package keyboard.neon.newboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.inputmethodservice.InputMethodService;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.GiphyStore.StickerStoreModel;
import keyboard.neon.newboard.TextArt.Model.TextArtInsideModel;
import keyboard.neon.newboard.TextArt.Model.TextArtModel;
import keyboard.neon.newboard.databinding.FlorisboardBinding;

/**
 * The keyboard's panels beside the keys (media, clipboard, smartbar), used as the system runs the
 * keyboard: created, its window built, started on a field, its views tapped.
 */
@RunWith(RobolectricTestRunner.class)
// The manifest's MyApplication is still in build/left-out.txt; a plain Application hosts this test.
@Config(application = Application.class)
public class KeyboardPanelsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<InputContentInfo> committed = new ArrayList<>();
    private KeyboardIMEService ime;
    private View window;
    private EditText field;

    @Before
    public void createKeyboard() {
        // FileProvider keeps the app's folders of the first test that used it; each test has its own.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ime = Robolectric.buildService(KeyboardIMEService.class).create().get();
        window = ime.onCreateInputView();
        field = new EditText(app);
    }

    /** Starts the keyboard on the field; the field takes PNG content as a messenger's does. */
    private void showOn(EditText target) {
        EditorInfo info = new EditorInfo();
        InputConnection connection = new InputConnectionWrapper(target.onCreateInputConnection(info), false) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        };
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/png"});
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
    }

    /** Lays the window out, as the next frame would, then taps the list's first cell. */
    private void tapFirstCell(ViewGroup list) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        assertTrue("the list shows cells", list.getChildCount() > 0);
        list.getChildAt(0).performClick();
    }

    private FlorisboardBinding ui() {
        return ime.getUiBinding();
    }

    @Test
    public void stickerOfADownloadedPackIsCommittedAsContent() throws IOException {
        File sticker = new File(ConstantUtilsPreference.GetFileDir(app), "pack1/sticker0.png");
        sticker.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        StickerStoreModel pack = new StickerStoreModel();
        pack.setStrPackName("Pack");
        pack.setInnerFilelist(new File[] {sticker});
        ArrayList<StickerStoreModel> packs = new ArrayList<>();
        packs.add(pack);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SaveDraft", new Gson().toJson(packs)).commit();
        showOn(field);

        ui().text.imgMainEmoji.performClick();
        ui().media.imgSticker.performClick();
        tapFirstCell(ui().media.recyclerSticker);

        assertEquals(1, committed.size());
        assertEquals("image/png", committed.get(0).getDescription().getMimeType(0));
        assertTrue(committed.get(0).getContentUri().toString().endsWith("sticker0.png"));
    }

    @Test
    public void textArtTheAppAddedIsTypedIntoTheField() {
        TextArtInsideModel art = new TextArtInsideModel();
        art.setInsideTextArtData("(=^.^=)");
        ArrayList<TextArtInsideModel> arts = new ArrayList<>();
        arts.add(art);
        TextArtModel category = new TextArtModel();
        category.setCategoryName("Cats");
        category.setTextArtInsideModelArrayList(arts);
        ArrayList<TextArtModel> categories = new ArrayList<>();
        categories.add(category);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("addedArtList", new Gson().toJson(categories)).commit();
        showOn(field);

        ui().text.imgMainEmoji.performClick();
        ui().media.imgTextArt.performClick();
        tapFirstCell(ui().media.recyTextArtData);

        assertEquals("(=^.^=)", field.getText().toString());
    }
}
