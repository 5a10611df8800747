/*
 * Checks the theme grid's category and template lists, the retry dialog shown after an error
 * answer, and the My creations and Downloaded see-all screens. Each test gets a fresh server on
 * the bundled data; serve both starts it on a given folder and resets the static ad config and the
 * API preferences, so a test can restart it on an empty folder to get error answers. Tests of the
 * local lists write their data through ThemesRepository or KeyboardPrefs before building the
 * screen, and the server is stopped after each test.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import static com.example.neonkeyboardnew.Main.MainActivities.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.ads3.AdManager;
import app.data.keyboard.KeyboardPrefs;
import contentserver.ContentServer;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import model.ThemeItem;
import repository.ThemesRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The theme screens against the local content server, the preferences pointed at it as the splash
 * writes them: categories and templates listed, also by the retry offered when the server
 * first answers an error; my creations listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ContentServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        serve(ContentServer.dataFolder());
    }

    private void serve(File data) throws Exception {
        server = new ContentServer(data, 0);
        // As in a fresh process that opens the list before any config arrives.
        AdManager.adConfig = null;
        PreferenceManager.writeString(app, KeyManageEnum.MAIN_KEYBOARD_API.name(), server.baseUrl() + "/keyboard/app_services_v3.php");
        PreferenceManager.writeString(app, KeyManageEnum.MAIN_STICKER_API.name(), server.baseUrl() + "/sticker/");
    }

    @After
    public void stopServer() {
        server.stop();
    }


    @Test
    public void categoriesAndTemplatesListedFromTheServer() throws Exception {
        MainKeyboardThemesActivity activity = Robolectric.buildActivity(MainKeyboardThemesActivity.class).setup().get();
        await(() -> !activity.categoryList.isEmpty());

        // The bundled data's first category is "Neon", and the category adapter shows exactly the
        // loaded list.
        assertEquals("Neon", activity.categoryList.get(0).name);
        assertEquals(activity.categoryList.size(), activity.getBinding().recyKeyboardCategory.getAdapter().getItemCount());
        assertFalse(activity.templateItems.isEmpty());
        assertTrue(activity.templateItems.get(0).postName.startsWith("Neon"));
        assertTrue(activity.getBinding().recyKeyboardItems.getAdapter().getItemCount() >= activity.templateItems.size());
    }

    /** The server has no themes yet and answers an error: the loading closes and its retry lists them once they are there. */
    @Test
    public void serverErrorOffersARetryThatListsTheCategories() throws Exception {
        // The default server is stopped and a new one serves an empty folder, so no themes.json
        // exists and the requests fail.
        server.stop();
        File data = temp.newFolder("data");
        serve(data);
        MainKeyboardThemesActivity activity = Robolectric.buildActivity(MainKeyboardThemesActivity.class).setup().get();
        assertTrue(activity.apiDialog.isShowing());
        // The client asks again ten times, three seconds apart, before it hands the error answer on.
        for (long end = System.currentTimeMillis() + 45_000; activity.apiDialog.isShowing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertFalse("the loading dialog is still up", activity.apiDialog.isShowing());
        // Once the loading dialog closes, the latest dialog shown is the retry.
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());

        File themes = new File(data, "keyboard/themes.json");
        assertTrue(themes.getParentFile().mkdir());
        // With the bundled themes.json copied into the served folder, the retry's request finds
        // the file without restarting the server.
        Files.copy(new File(ContentServer.dataFolder(), "keyboard/themes.json").toPath(), themes.toPath());
        retry.findViewById(R.id.txRetry).performClick();
        // The retry dialog closes on the click, before the categories arrive.
        assertFalse(retry.isShowing());
        await(() -> !activity.categoryList.isEmpty());
        assertEquals("Neon", activity.categoryList.get(0).name);
    }

    @Test
    public void myCreationsListed() {
        ThemesModel mine = new ThemesModel();
        // One saved neon creation: the screen lists one item and shows the My creations section,
        // while the Downloaded section stays hidden since nothing was downloaded.
        mine.setNeon(true);
        mine.setThemeCustomName("Glow");
        ArrayList<ThemesModel> themes = new ArrayList<>();
        themes.add(mine);
        ThemesRepository.saveThemes(themes, app);

        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(1, activity.getBinding().recyMyCreationKeyboard.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, activity.getBinding().lyMyCreationCategory.getVisibility());
        assertEquals(android.view.View.GONE, activity.getBinding().lyDownloadedCategory.getVisibility());
    }

    /** The Downloaded see-all list: a downloaded theme's cell carries no VIP badge. */
    @Test
    public void downloadedSeeAllShowsNoVipBadge() {
        ThemeItem downloaded = new ThemeItem();
        downloaded.postName = "Pink";
        ArrayList<ThemeItem> list = new ArrayList<>();
        list.add(downloaded);
        // KeyboardPrefs takes a context; an unstarted MainActivity serves for the write.
        KeyboardPrefs.saveDownloadedList(list, Robolectric.buildActivity(MainActivity.class).get());

        KeyboardItemSeeAllActivity seeAll = Robolectric.buildActivity(KeyboardItemSeeAllActivity.class, new Intent(app, KeyboardItemSeeAllActivity.class)
                .putExtra(KeyManageEnum.TITLE_NAME.name(), KeyManageEnum.DOWNLOAD_KEYBOARD_SEEALL.name())).setup().get();
        RecyclerView grid = seeAll.findViewById(R.id.recytheme_seeall);
        grid.measure(0, 0);
        // Gives the grid a fixed size so it binds the first cell before its badge is read.
        grid.layout(0, 0, 1080, 1000);
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_vipaccess).getVisibility());
    }
}
