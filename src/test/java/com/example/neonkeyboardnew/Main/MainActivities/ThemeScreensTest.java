package com.example.neonkeyboardnew.Main.MainActivities;

import static com.example.neonkeyboardnew.Main.MainActivities.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The theme screens against the local content server, the preferences pointed at it as the splash
 * writes them: categories and templates listed (J09), my creations listed (J19).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest {
    private ContentServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(ContentServer.dataFolder(), 0);
        app = RuntimeEnvironment.getApplication();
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

        assertEquals("Neon", activity.categoryList.get(0).name);
        assertEquals(activity.categoryList.size(), activity.getBinding().recyKeyboardCategory.getAdapter().getItemCount());
        assertFalse(activity.templateItems.isEmpty());
        assertTrue(activity.templateItems.get(0).postName.startsWith("Neon"));
        assertTrue(activity.getBinding().recyKeyboardItems.getAdapter().getItemCount() >= activity.templateItems.size());
    }

    @Test
    public void myCreationsListed() {
        ThemesModel mine = new ThemesModel();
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
        KeyboardPrefs.saveDownloadedList(list, Robolectric.buildActivity(MainActivity.class).get());

        KeyboardItemSeeAllActivity seeAll = Robolectric.buildActivity(KeyboardItemSeeAllActivity.class, new Intent(app, KeyboardItemSeeAllActivity.class)
                .putExtra(KeyManageEnum.TITLE_NAME.name(), KeyManageEnum.DOWNLOAD_KEYBOARD_SEEALL.name())).setup().get();
        RecyclerView grid = seeAll.findViewById(R.id.recytheme_seeall);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_vipaccess).getVisibility());
    }
}
