/*
 * Drives the theme grid, the previews it opens and the theme zip loader against a local
 * ContentServer, and checks the preferences the app writes and the screens it starts. Before each
 * test a fresh server is started on the bundled data folder, and the app's keyboard and sticker
 * API preferences are pointed at it. When a test must change the served files, serveCopy swaps in
 * a server on a temporary copy. The helpers chain grid to preview: themesLoaded builds the grid, a
 * call to an adapter callback at the found index queues an intent, and next builds the screen from
 * that intent. After each test the static ad config is cleared and the current server stopped, so
 * no test inherits another's.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import static com.example.neonkeyboardnew.Main.MainActivities.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.ads3.AdManager;
import app.theme.download.ThemeLoader;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;
import contentserver.ContentServer;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import model.ThemeItem;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import templates.KeyboardTemplateTheme;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Themes from the theme grid against the local content server: a server theme previewed,
 * downloaded and applied, or kept locked when paid; a neon animated pack downloaded,
 * previewed and applied, or kept locked when pro, then listed as downloaded; a pack
 * whose zip isn't on the server is left out of the list, or its failed download ends the loading.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeJobsTest {
    /**
     * JUnit gives each test its own directory and deletes it afterwards; serveCopy places the
     * editable data copy there.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Holds the current test's server; serveCopy replaces it, so stopServer stops whichever
     * instance is running last.
     */
    private ContentServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        serve(ContentServer.dataFolder());
    }

    private void serve(File data) throws Exception {
        server = new ContentServer(data, 0);
        // Both API addresses are built from baseUrl(), so the app's requests reach this server
        // instance.
        PreferenceManager.writeString(app, KeyManageEnum.MAIN_KEYBOARD_API.name(), server.baseUrl() + "/keyboard/app_services_v3.php");
        PreferenceManager.writeString(app, KeyManageEnum.MAIN_STICKER_API.name(), server.baseUrl() + "/sticker/");
    }

    /** The server moved onto a copy of its data folder, which the test may then change; the neon packs' folder is returned. */
    private File serveCopy() throws Exception {
        // The old server is stopped before the new one starts, so only one serves at a time; the
        // returned NeonAnimated folder is where tests add or delete packs.
        File data = AppStart.copyOfTheData(temp.newFolder("data"));
        server.stop();
        serve(data);
        return new File(data, "sticker/data/NeonAnimated");
    }

    @After
    public void stopServer() {
        // adConfig is static: a config set by previewNeonPack would otherwise carry over and
        // change which list the next test's grid opens on.
        AdManager.adConfig = null;
        server.stop();
    }


    /**
     * Missing keys read as "", so checks that nothing was applied compare against the empty
     * string.
     */
    private String pref(String key) {
        return PreferenceManager.readString(app, key, "");
    }

    /**
     * setup() takes the activity through create, start and resume, so loading has begun when it
     * returns; callers still await the lists.
     */
    private MainKeyboardThemesActivity themesLoaded() {
        return Robolectric.buildActivity(MainKeyboardThemesActivity.class).setup().get();
    }

    /**
     * Linear search by postId; an unknown id fails the test with that id instead of passing -1 to
     * the click callback.
     */
    private static int indexOf(java.util.List<ThemeItem> items, String postId) {
        for (int i = 0; i < items.size(); i++) if (postId.equals(items.get(i).postId)) return i;
        throw new AssertionError("no theme " + postId);
    }

    /**
     * Same search for neon packs, matched on categoryId.
     */
    private static int neonIndexOf(java.util.List<KeyboardTemplateTheme> items, String id) {
        for (int i = 0; i < items.size(); i++) if (id.equals(items.get(i).categoryId)) return i;
        throw new AssertionError("no neon pack " + id);
    }

    /** The screen the previous one started, built from the intent it started it with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken once; the class check catches a click that opened a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private KeyboardThemePreviewActivity previewServerTheme(String postId) throws InterruptedException {
        MainKeyboardThemesActivity grid = themesLoaded();
        await(() -> !grid.templateItems.isEmpty());
        // Calls the adapter's listener directly with the item's index, so the grid needn't be laid
        // out for its cells to exist.
        grid.templateAdapter.onThemeItemClickListener.onSelected(null, indexOf(grid.templateItems, postId), null, grid);
        return next(grid, KeyboardThemePreviewActivity.class);
    }

    private NeonKeyboardPreviewActivity previewNeonPack(String id) throws InterruptedException {
        // With an ad config (here the model's defaults) the grid opens on the neon animated packs.
        AdManager.setAdConfig(new MainAdModel(), app);
        MainKeyboardThemesActivity grid = themesLoaded();
        await(() -> !grid.neonAnimatedList.isEmpty());
        grid.themesAdapter.themeClickCallback.onSelected(null, neonIndexOf(grid.neonAnimatedList, id), null, grid);
        // A neon pack's preview starts only after its zip has downloaded (see the 404 test), so
        // the intent is awaited before next takes it.
        await(() -> shadowOf(grid).peekNextStartedActivity() != null);
        return next(grid, NeonKeyboardPreviewActivity.class);
    }

    @Test
    public void freeThemeDownloadedUnzippedAndApplied() throws Exception {
        KeyboardThemePreviewActivity preview = previewServerTheme("101");
        // The zip is fetched and unzipped when the preview opens.
        await(() -> new File(pref(KeyManageEnum.ZIP_PATH.name()), "json.json").isFile());
        // The background's name is already stored when the theme is unzipped, before Apply is
        // pressed.
        assertEquals("bg.png", pref(KeyManageEnum.keyboard_bgImage.name()));
        assertEquals(View.VISIBLE, preview.getBinding().btnApply.getVisibility());

        preview.getBinding().btnApply.performClick();
        // Advances the main looper's clock by 3 s so delayed posts from the apply run; the await
        // that follows covers work on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> KeyManageEnum.themeSimpleApply.name().equals(pref(KeyManageEnum.FINAL_APPLIED_THEME.name())));
        assertEquals(KeyManageEnum.simpleTheme.name(), pref(KeyManageEnum.KEYBOARD_THEME_TYPE.name()));
        assertEquals("101", pref("KEYBOARD_NAME"));
        // Joins the unzip folder with the stored background name, proving the preference names a
        // real file.
        assertTrue(new File(pref(KeyManageEnum.ZIP_PATH.name()), pref(KeyManageEnum.keyboard_bgImage.name())).isFile());
        assertTrue(pref("apply_themelist").contains("fontSize"));
        // Applying hands on to KeyboardApplyActivity.
        assertEquals(KeyboardApplyActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidThemeStaysLockedForTheUnpaidUser() throws Exception {
        KeyboardThemePreviewActivity preview = previewServerTheme("102");
        assertEquals(View.VISIBLE, preview.getBinding().btnUnlockPremium.getVisibility());

        // The video answers no fill: nothing is applied.
        preview.getBinding().btnApply.performClick();
        // Four seconds of looper time let the video request settle; FINAL_APPLIED_THEME still ""
        // proves the click applied nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("", pref(KeyManageEnum.FINAL_APPLIED_THEME.name()));

        preview.getBinding().btnUnlockPremium.performClick();
        assertEquals(PremiumAccessActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void neonPackDownloadedPreviewedAndApplied() throws Exception {
        NeonKeyboardPreviewActivity preview = previewNeonPack("1");
        // TempNeonAnimPath names the animation file taken from the downloaded pack, which must
        // exist before anything is applied.
        File anim = new File(pref(KeyManageEnum.TempNeonAnimPath.name()));
        assertTrue(anim.getName().contains("anim") && anim.isFile());
        // A hidden premiumBadge marks pack 1 as free for this user.
        assertEquals(View.GONE, preview.getBinding().premiumBadge.getVisibility());

        preview.getBinding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> KeyManageEnum.themeNeonApply.name().equals(pref(KeyManageEnum.FINAL_APPLIED_THEME.name())));
        // Applying copies the temporary path into NeonAnimPath unchanged, so the keyboard reads
        // the very file the preview showed.
        assertEquals(anim.getPath(), pref(KeyManageEnum.NeonAnimPath.name()));
        assertEquals(KeyManageEnum.neonTheme.name(), pref(KeyManageEnum.KEYBOARD_THEME_TYPE.name()));
        assertEquals(KeyboardApplyActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    /** The applied pack in My creations' Downloaded see-all list: its cell shows its name and art, and opens its preview. */
    @Test
    public void appliedNeonPackListedAsDownloaded() throws Exception {
        NeonKeyboardPreviewActivity preview = previewNeonPack("2");
        preview.getBinding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The apply screen starts after a delay, so it is awaited; next then takes its intent,
        // showing the apply finished before My creations opens.
        await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        next(preview, KeyboardApplyActivity.class);

        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        creations.getBinding().txDownloadedSeeall.performClick();
        KeyboardItemSeeAllActivity seeAll = next(creations, KeyboardItemSeeAllActivity.class);
        RecyclerView grid = seeAll.findViewById(R.id.recytheme_seeall);
        // measure and a fixed 1080 by 1000 layout give the RecyclerView a size, so it binds its
        // first cell; unlaid, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        // The cell shows "2", the same id used to pick the pack in the grid.
        assertEquals("2", ((TextView) cell.findViewById(R.id.text_themename)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.themeIv)).getDrawable());
        cell.performClick();
        // Opened from this list, the preview gets the downloaded theme type instead of the grid's.
        assertEquals(KeyManageEnum.themeTypeDownloaded.name(), next(seeAll, NeonKeyboardPreviewActivity.class).getThemeType());
    }

    /** A pack uploaded without its zip yet (only the preview) is left out, and the others are listed. */
    @Test
    public void neonPackWithoutZipLeftOutOfTheList() throws Exception {
        // A new pack folder gets only a preview image copied from pack 1, so the server lists a
        // pack without any zip.
        File gold = new File(serveCopy(), "4_Gold_free");
        assertTrue(gold.mkdir());
        Files.copy(new File(gold.getParentFile(), "1_Pink_free/1_preview.png").toPath(), new File(gold, "1_preview.png").toPath());
        AdManager.setAdConfig(new MainAdModel(), app);
        MainKeyboardThemesActivity grid = themesLoaded();
        // The grid's item list switching to themesAdapter marks the end of the neon load, after
        // which the source list is complete.
        await(() -> grid.getBinding().recyKeyboardItems.getAdapter() == grid.themesAdapter);
        // Only the three packs with zips remain, the third having categoryId "3"; the zipless
        // fourth folder is dropped.
        assertEquals(3, grid.neonAnimatedSource.size());
        assertEquals("3", grid.neonAnimatedSource.get(2).categoryId);
        assertTrue(grid.themesAdapter.getItemCount() >= 3);
    }

    /** The zip of a listed pack is gone from the server when it is tapped: the 404 ends the loading, and no preview opens. */
    @Test
    public void neonPackDownloadFailureHidesTheLoading() throws Exception {
        File packs = serveCopy();
        AdManager.setAdConfig(new MainAdModel(), app);
        MainKeyboardThemesActivity grid = themesLoaded();
        await(() -> !grid.neonAnimatedList.isEmpty());
        // The zip is deleted after the list has loaded, so pack 1 is still listed but its download
        // answers 404.
        assertTrue(new File(packs, "1_Pink_free/Pink.zip").delete());

        grid.themesAdapter.themeClickCallback.onSelected(null, neonIndexOf(grid.neonAnimatedList, "1"), null, grid);
        // The loading view appears on the click itself, before any answer arrives.
        assertEquals(View.VISIBLE, grid.getBinding().loadingView.getVisibility());
        await(() -> grid.getBinding().loadingView.getVisibility() == View.GONE);
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void proNeonPackStaysLockedForTheUnpaidUser() throws Exception {
        NeonKeyboardPreviewActivity preview = previewNeonPack("3");
        assertEquals(View.VISIBLE, preview.getBinding().premiumBadge.getVisibility());
        // applyState "watchVideo" means the action button asks for a rewarded video instead of
        // applying.
        assertEquals("watchVideo", preview.applyState);
        // No button without a listener here shows: the custom themes' Edit/Delete row, the server themes' premium apply.
        assertEquals(View.GONE, preview.getBinding().layoutCustomOptions.getVisibility());
        assertEquals(View.GONE, preview.getBinding().btnPremiumApply.getVisibility());

        preview.getBinding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("", pref(KeyManageEnum.FINAL_APPLIED_THEME.name()));

        assertEquals(View.VISIBLE, preview.getBinding().watchVideoButton.getVisibility());
        preview.getBinding().watchVideoButton.performClick();
        assertEquals(PremiumAccessActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    /** Theme archives: one with an entry leaving the theme folder is refused, and an encrypted one while no password is stored. */
    @Test
    public void unzipRefusesEscapingEntriesAndLockedArchivesWithoutAPassword() throws Exception {
        // The template folder the loader unzips into; both archives are written there.
        File templates = ThemeLoader.getTemplatesDir(app);
        File escaping = new File(templates, "escaping.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(escaping))) {
            // "../json.json" resolves one level above the theme's folder, straight into templates,
            // which is where the second assertion looks.
            zip.putNextEntry(new ZipEntry("../json.json"));
            zip.write("{}".getBytes());
        }
        assertFalse(ThemeLoader.unzipTheme(app, escaping.getPath(), "escaping"));
        assertFalse(new File(templates, "json.json").exists());

        File locked = new File(templates, "locked.zip");
        // zip4j encrypts json.json with ZIP_STANDARD under a password; the loader must refuse it
        // and create no "locked" folder.
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        parameters.setFileNameInZip("json.json");
        new net.lingala.zip4j.ZipFile(locked, "secret".toCharArray()).addStream(new ByteArrayInputStream("{}".getBytes()), parameters);
        assertFalse(ThemeLoader.unzipTheme(app, locked.getPath(), "locked"));
        assertFalse(new File(templates, "locked").exists());
    }
}
