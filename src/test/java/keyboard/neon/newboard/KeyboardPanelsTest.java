/*
 * Robolectric tests that build the keyboard's input method service and its input view, start it on
 * an EditText through a wrapped InputConnection, then click through the panels next to the keys.
 * Each test stores its data where the keyboard reads it: preferences saved as JSON, the system
 * clipboard, a database, or a registered contacts provider. It then opens a panel and taps a cell.
 * It checks what reaches the field's text, the list of committed content, or the panel's own
 * views. createKeyboard must run first and showOn must come before any tap; list cells exist only
 * after layOut.
 */
package keyboard.neon.newboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.ClipboardManager;
import android.content.Context;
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

import contentserver.ContentServer;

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
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.GiphyStore.GIPHYpackAdapter;
import keyboard.neon.newboard.GiphyStore.StickerStoreModel;
import keyboard.neon.newboard.TextArt.Model.TextArtInsideModel;
import keyboard.neon.newboard.TextArt.Model.TextArtModel;
import keyboard.neon.newboard.autosuggestion.AutoSuggestionDatabaseHelper;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.ime.clip.FlorisClipboardHistoryManager;
import keyboard.neon.newboard.ime.text.smartbar.SmartbarView;

/**
 * The keyboard's panels beside the keys (media, clipboard, smartbar), used as the system runs the
 * keyboard: created, its window built, started on a field, its views tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    /**
     * The Robolectric application, used as the context for preferences, the clipboard, files and
     * the new views.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled only by the commitContent override in showOn; JUnit creates a new test instance for
     * each test method, so every test starts with an empty list.
     */
    private final List<InputContentInfo> committed = new ArrayList<>();
    private KeyboardIMEService ime;
    /**
     * The root view returned by onCreateInputView; tests measure it, lay it out, or place it in an
     * activity.
     */
    private View window;
    private EditText field;

    @Before
    public void createKeyboard() {
        // FileProvider keeps the app's folders of the first test that used it; each test has its own.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // create() runs the service's onCreate, so the input view is built afterwards, in the same
        // order the system uses.
        ime = Robolectric.buildService(KeyboardIMEService.class).create().get();
        window = ime.onCreateInputView();
        field = new EditText(app);
    }

    /** Starts the keyboard on the field; the field takes PNG content as a messenger's does. */
    private void showOn(EditText target) {
        EditorInfo info = new EditorInfo();
        // The wrapper forwards every call to the field's own connection, so committed text lands
        // in the field; only commitContent is intercepted, recorded and answered with true.
        InputConnection connection = new InputConnectionWrapper(target.onCreateInputConnection(info), false) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        };
        // The accepted MIME types are stored in the EditorInfo, which the keyboard receives when
        // input starts.
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/png"});
        // doStartInput is hidden in InputMethodService and is called reflectively so the service
        // holds this wrapper as its current connection; the false is the restarting flag, as is
        // the one passed to onStartInputView.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
    }

    /** Lays the window out, as the next frame would. */
    private void layOut() {
        // The width is exactly 1080 px and the height at most 1500 px; layout then uses whatever
        // size the measure produced.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }

    /** Lays the window out, then taps the list's first cell. */
    private void tapFirstCell(ViewGroup list) {
        layOut();
        // A list that has never been laid out has no child cells, so tapping index 0 would fail
        // with a less clear error.
        assertTrue("the list shows cells", list.getChildCount() > 0);
        list.getChildAt(0).performClick();
    }

    private FlorisboardBinding ui() {
        return ime.getUiBinding();
    }

    @Test
    public void stickerOfADownloadedPackIsCommittedAsContent() throws IOException {
        // The sticker goes into a pack1 folder under the directory that GetFileDir returns, and
        // its File is placed in the pack model.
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
        // commit() writes synchronously, so the saved pack list is already in preferences when the
        // keyboard opens the sticker tab.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SaveDraft", new Gson().toJson(packs)).commit();
        showOn(field);

        // The emoji button opens the media panel; the sticker tab and its list are reached from
        // there.
        ui().text.imgMainEmoji.performClick();
        ui().media.imgSticker.performClick();
        tapFirstCell(ui().media.recyclerSticker);

        assertEquals(1, committed.size());
        assertEquals("image/png", committed.get(0).getDescription().getMimeType(0));
        // Exactly one commit must occur, with the declared MIME type and a content URI that ends
        // with the sticker's file name.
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
        // The category list is saved as JSON under the key the text art tab reads, before input
        // starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("addedArtList", new Gson().toJson(categories)).commit();
        showOn(field);

        ui().text.imgMainEmoji.performClick();
        ui().media.imgTextArt.performClick();
        tapFirstCell(ui().media.recyTextArtData);

        // Text art is typed through the connection rather than committed as content, so it appears
        // in the field itself.
        assertEquals("(=^.^=)", field.getText().toString());
    }

    @Test
    public void copiedTextIsPastedFromTheClipboardHistory() {
        showOn(field);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "copied elsewhere"));
        // Putting the window into an activity attaches it, which the clipboard panel needs before
        // its views can report themselves as shown.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(window);

        ui().text.imgMainClipboard.performClick();
        tapFirstCell(ui().clipboard.clipboardHistoryItems);

        assertEquals("copied elsewhere", field.getText().toString());
    }

    /** Two clips copied elsewhere, then the keyboard's clipboard panel opened on a laid-out window. */
    private void openClipboardWithTwoClips() {
        showOn(field);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The two clips are set one after the other; the history must keep both, which is why the
        // later tests expect a selection count of 2.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "first"));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "second"));
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(window);
        ui().text.imgMainClipboard.performClick();
        layOut();
    }

    @Test
    public void severalClipsAreSelectedAndDeletedAtOnce() {
        openClipboardWithTwoClips();

        // isShown is true only if the view and all of its ancestors are visible and the view is
        // attached.
        assertTrue(ui().clipboard.deleteClipboardItem.isShown());
        ui().clipboard.deleteClipboardItem.performClick();
        ui().clipboard.imgPinDeleteSelectAll.performClick();
        assertEquals("2", ui().clipboard.txSelectedNo.getText().toString());
        ui().clipboard.txDoneDelete.performClick();

        // The history manager itself must be empty, not just the list on screen, and the panel
        // must return from delete mode to its pin view.
        assertTrue(FlorisClipboardHistoryManager.getInstance().getMainClipItems().isEmpty());
        assertTrue(ui().clipboard.pinclipboardItem.isShown());
    }

    @Test
    public void selectAllSelectsEveryClipAgainAfterASelectionWasLeftByBack() {
        // Select all is used in delete mode, the mode is left with back, and then select all is
        // tried again in pin mode and in delete mode; each time both clips must be counted, not
        // deselected because of the earlier selection.
        openClipboardWithTwoClips();

        ui().clipboard.deleteClipboardItem.performClick();
        ui().clipboard.imgPinDeleteSelectAll.performClick();
        ui().clipboard.pinDeleteBack.performClick();
        ui().clipboard.pinclipboardItem.performClick();
        ui().clipboard.imgPinDeleteSelectAll.performClick();
        assertEquals("2", ui().clipboard.txSelectedNo.getText().toString());

        ui().clipboard.pinDeleteBack.performClick();
        ui().clipboard.deleteClipboardItem.performClick();
        ui().clipboard.imgPinDeleteSelectAll.performClick();
        assertEquals("2", ui().clipboard.txSelectedNo.getText().toString());
    }

    @Test
    public void gifsOfTheGifPageReachTheListOnTheMainThread() throws Exception {
        ContentServer server = new ContentServer(ContentServer.dataFolder(), 0);
        // What the splash saves from Remote Config.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("GIF_URL", server.baseUrl() + "/giphy/v1/")
                .putString("GIPHY_KEYS", "local-giphy-key-1").commit();
        showOn(field);
        ui().text.imgMainEmoji.performClick();
        ui().media.imgGIF.performClick();

        // The adapter is taken from the service itself, so the count reflects the items the GIF
        // page actually received.
        GIPHYpackAdapter gifs = ime.getGifpacknewAdapter();
        // Up to 200 rounds of 10 ms, about 2 seconds. Each round first asserts the count is still
        // 0 before idling the main looper, so items that arrive without a main-looper run fail the
        // test.
        for (int i = 0; i < 200 && gifs.getItemCount() == 0; i++) {
            Thread.sleep(10);
            assertEquals("GIFs reached the list off the main thread", 0, gifs.getItemCount());
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The server is stopped before the final check so it does not outlive the test, even when
        // no GIF arrived.
        server.stop();
        assertTrue(gifs.getItemCount() > 0);
    }

    @Test
    public void aCandidateOfTheSuggestionListCompletesTheWord() {
        // Suggestions are switched on and the word database is filled from its file before input
        // starts, so candidates can be found.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("MY_KEYBOARD_AUTOSUGGESTIONS", true).commit();
        new AutoSuggestionDatabaseHelper(app).insertDataFromFile();
        showOn(field);

        ime.getActiveKeyboardViewEditorInstance().commitText("Hel");
        // This is the selection update the system sends after a commit: the cursor moves from 0 to
        // 3, and -1, -1 means there is no composing region.
        ime.onUpdateSelection(0, 0, 3, 3, -1, -1);
        SmartbarView bar = ui().text.smartbar.getRoot();
        // The candidate's index in the list is reused as a child index in the candidates
        // container, which assumes the views follow the list's order.
        int hello = bar.getCandidateWords().indexOf("Hello");
        assertTrue(bar.getCandidateWords().toString(), hello >= 0);
        ((ViewGroup) bar.findViewById(R.id.candidates)).getChildAt(hello).performClick();

        // Tapping the candidate replaces the three typed letters and adds one space.
        assertEquals("Hello ", field.getText().toString());
    }

    @Test
    public void anEmojiOfTheEmojiPageIsTyped() {
        showOn(field);

        ui().text.imgMainEmoji.performClick();
        // The emoji page is the flipper's current view; its first child is the grid, and the
        // grid's first cell is tapped.
        ViewGroup grid = (ViewGroup) ((ViewGroup) ui().media.mediaInputViewFlipper.getCurrentView()).getChildAt(0);
        grid.getChildAt(0).performClick();

        // The expected text is the surrogate pair of the grid's first emoji, typed once.
        assertEquals("\uD83D\uDE00", field.getText().toString());
    }

    @Test
    public void oneHandedModeNarrowsTheKeysUntilItsPanelClosesIt() {
        showOn(field);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(window);
        // Suggestions are off by default: a typed word brings no candidates, and the toggle stays.
        ime.getActiveKeyboardViewEditorInstance().commitText("Hel");
        ime.onUpdateSelection(0, 0, 3, 3, -1, -1);
        assertTrue(ui().text.smartbar.quickActionToggle.isShown());

        ui().text.smartbar.quickActionToggle.performClick();
        assertTrue(ui().text.smartbar.quickActionOneHandedToggle.isShown());
        ui().text.smartbar.quickActionOneHandedToggle.performClick();
        // Measuring alone is enough here because only the measured width is checked, not
        // positions.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        assertEquals(View.VISIBLE, ui().oneHandedCtrlPanelStart.getVisibility());
        // In one-handed mode the keys are narrower than the full 1080 px, and the side panel is
        // visible.
        assertTrue(ui().mainViewFlipper.getMeasuredWidth() < 1080);

        // The panel's first child closes one-handed mode, which hides the panel again.
        ui().oneHandedCtrlPanelStart.getChildAt(0).performClick();
        assertEquals(View.GONE, ui().oneHandedCtrlPanelStart.getVisibility());
    }

    /** The phone's contacts, as the contacts app's provider answers. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"Johanna Miller"});
            cursor.addRow(new Object[] {"Peter Smith"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aContactNameMatchingTheWordIsOfferedAndTyped() throws InterruptedException {
        // Registered under the contacts authority, with READ_CONTACTS granted, so the keyboard's
        // contact lookup reaches this provider.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        showOn(field);

        ime.getActiveKeyboardViewEditorInstance().commitText("Joh");
        ime.onUpdateSelection(0, 0, 3, 3, -1, -1);
        // The names are filtered on a thread of their own, then shown on the main thread.
        for (int i = 0; i < 100 && ui().text.lyCapsContact.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        tapFirstCell(ui().text.suggestedContactname);

        // The tapped name must be the one that starts with the typed letters, typed in full with a
        // trailing space.
        assertEquals("Johanna Miller ", field.getText().toString());
    }
}
