/*
 * Goes through the app as a user does: each test launches the splash, which loads its config from
 * a ContentServer shared by the class, waits for home, then opens the sticker store or text-art
 * screens from home tiles or the splash's shortcuts. next runs the looper and background work
 * until the app starts a screen, and the helpers build that screen from its intent; tapCell lays a
 * screen out so list cells exist before a click. Tests needing changed data copy the bundled
 * folder, edit it and relaunchOn a second server for that copy, which the Remote Config URL
 * property points the splash at only for that launch. The ad config from before the class is put
 * back at the end, as it is process-wide.
 */
package com.example.neonkeyboardnew.Main.StickerStoreManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.Fragments.TextArtActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.example.neonkeyboardnew.Main.TextArt.Activities.TextArtInsideDataActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ads3.AdManager;
import app.data.keyboard.KeyboardPrefs;
import app.peltelix.BritenixFragment;
import app.peltelix.TextArtFragment;
import com.example.neonkeyboardnew.Main.MainActivities.AppStart;
import contentserver.ContentServer;
import keyboard.neon.newboard.GiphyStore.StickerStoreModel;
import keyboard.neon.newboard.TextArt.Model.TextArtModel;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The sticker store, a sticker pack's unlock and download, the text-art and kaomoji
 * browser and a text-art category added to the keyboard, reached from the home tiles
 * after the splash has loaded its config from the local content server (or from one serving a
 * changed copy of its data: a store without thumbnails, a sticker gone before its download).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerAndTextArtJobsTest {
    /**
     * Started once for the class and shared by every test; adConfigBefore keeps the ad config that
     * was set before the class ran.
     */
    private static ContentServer server;
    private static MainAdModel adConfigBefore;
    private Application app;
    /**
     * Set only by relaunchOn; null in tests using the shared server.
     */
    private ContentServer copyServer;

    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.forTheApp();
        adConfigBefore = AdManager.adConfig;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The splash's ad config is process-wide; the other test classes start without this one's.
        AdManager.adConfig = adConfigBefore;
    }

    /** Starts the app from its launcher (the splash writes the server addresses) and opens home. */
    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // privacyAccept is written as 1 before the splash is built, and the splash is then
        // expected to start its next screen.
        PreferenceManager.writeInteger(app, "privacyAccept", 1);
        // The package's launch intent starts the splash as the launcher would.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The started screen's intent is discarded; tests build home themselves when they need it.
        next();
    }

    @After
    public void stopCopyServer() {
        // Only tests that called relaunchOn have a copy server to stop.
        if (copyServer != null) copyServer.stop();
    }

    /** Starts the app again with its Remote Config (so all its addresses) on a server of this data. */
    private void relaunchOn(File data) throws Exception {
        copyServer = new ContentServer(data, 0);
        // The splash reads its Remote Config from this URL, so every address it writes points at
        // the copy; the finally block restores the shared server's URL even if the launch fails.
        System.setProperty("firebase.remoteconfig.url", copyServer.baseUrl() + "/remoteconfig");
        try {
            startApp();
        } finally {
            System.setProperty("firebase.remoteconfig.url", server.baseUrl() + "/remoteconfig");
        }
    }

    /** Runs the main looper (and the background work) until the app starts another screen. */
    private Intent next() throws InterruptedException {
        return AppStart.nextScreen(app);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 50 ms looper time and a 10 ms sleep: about 20 s of looper time and
        // at least 4 s of real time before the final assertion decides.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks the home tile and returns the intent the app built for the screen it opens. */
    private <T extends Activity> Intent tileIntent(int tile, Class<T> screen) throws InterruptedException {
        // A new home is built for each tile, since the one the splash started is never kept.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tile).performClick();
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T openFromHome(int tile, Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, tileIntent(tile, screen)).setup().get();
    }

    /** Opens the sticker store from its home tile and waits for the server's packs in the grid. */
    private KeyboardStickerStoreActivity openStickerStore() throws InterruptedException {
        KeyboardStickerStoreActivity store = openFromHome(R.id.imgStickerStore, KeyboardStickerStoreActivity.class);
        // The bundled store has three packs, so a count of exactly 3 means the load finished.
        await(() -> store.stickerAdapter.getItemCount() == 3);
        return store;
    }

    /** Lays the screen out and clicks the list's cell at the adapter position. */
    private static void tapCell(Activity activity, RecyclerView list, int position) {
        View root = activity.getWindow().getDecorView();
        // Measuring the decor view at exactly 1080 by 1920 lays out the whole screen so the list
        // binds its visible cells; a position off screen fails the not-null check.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder cell = list.findViewHolderForAdapterPosition(position);
        assertNotNull("the list shows the cell", cell);
        cell.itemView.performClick();
    }

    private <T extends Activity> T openPack(String name) throws InterruptedException {
        KeyboardStickerStoreActivity store = openStickerStore();
        int position = 0;
        while (!store.stickerAdapter.items.get(position).name.equals(name)) position++;
        tapCell(store, store.stickerRecycler, position);
        Intent intent = next();
        assertEquals(StickerStoreInnerDataActivity.class.getName(), intent.getComponent().getClassName());
        // Only StickerStoreInnerDataActivity is built, so callers must bind T to it.
        return (T) Robolectric.buildActivity(StickerStoreInnerDataActivity.class, intent).setup().get();
    }

    private static File packFolder(Activity pack, String name) {
        // Downloaded packs go under the app storage folder in NeonKeyboardStickerStore/<pack
        // name>.
        return new File(KeyboardPrefs.getStorageDir(pack), "NeonKeyboardStickerStore/" + name);
    }

    @Test
    public void stickerStoreListsThePacksOfTheServerAndSearchesThem() throws Exception {
        KeyboardStickerStoreActivity store = openStickerStore();

        assertEquals("Hearts", store.categories.get(0).name);
        assertTrue(store.categories.get(0).free);
        assertFalse(store.categories.get(1).free);
        // Sticker paths are full server URLs: baseUrl plus /sticker/data/Emoji/Hearts/1.png for
        // Hearts' first sticker.
        assertEquals(server.baseUrl() + "/sticker/data/Emoji/Hearts/1.png", store.categories.get(0).emojis.get(0).path);

        store.findViewById(R.id.imgSearch).performClick();
        // "wav" matches only Waves; "zzz" matches nothing and shows the empty-result layout.
        store.searchInput.setText("wav");
        await(() -> store.stickerAdapter.getItemCount() == 1);
        assertEquals("Waves", store.stickerAdapter.items.get(0).name);
        store.searchInput.setText("zzz");
        await(() -> store.noStickerLayout.getVisibility() == View.VISIBLE);
    }

    /** An answer without "Thumbs" (the store has no thumbnails) still lists the packs, all locked. */
    @Test
    public void aStoreWithoutThumbnailsListsItsPacksLocked() throws Exception {
        File data = AppStart.copyOfTheData(temp.newFolder("data"));
        // Every thumbnail is deleted first, since File.delete removes only an empty folder.
        for (File thumb : new File(data, "sticker/data/Thumbs").listFiles()) assertTrue(thumb.delete());
        assertTrue(new File(data, "sticker/data/Thumbs").delete());
        relaunchOn(data);

        KeyboardStickerStoreActivity store = openStickerStore();
        assertFalse(store.loadingDialog.isShowing());
        assertEquals("Hearts", store.categories.get(0).name);
        // Hearts, free on the unchanged server, is now locked: freeness follows the Thumbs part of
        // the answer.
        assertFalse(store.categories.get(0).free);
    }

    @Test
    public void aFreePackIsDownloadedWhereTheKeyboardReadsIt() throws Exception {
        StickerStoreInnerDataActivity pack = openPack("Waves");
        assertEquals(View.VISIBLE, pack.downloadLayout.getVisibility());
        // The banner list holds one item more than the pack's two stickers.
        assertEquals(2, pack.recy_bannerList.getAdapter().getItemCount() - 1);

        pack.downloadLayout.performClick();
        await(() -> !pack.progressDialog.isShowing());

        // One file per sticker: the folder holds exactly 2.
        assertEquals(2, packFolder(pack, "Waves").list().length);
        assertEquals(View.GONE, pack.downloadLayout.getVisibility());
        // SaveDraft in the default shared preferences holds the downloaded packs as a JSON list;
        // the last entry is the pack just saved.
        ArrayList<StickerStoreModel> packs = new Gson().fromJson(
                android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("SaveDraft", ""),
                new TypeToken<ArrayList<StickerStoreModel>>() {}.getType());
        StickerStoreModel waves = packs.get(packs.size() - 1);
        assertEquals("Waves", waves.getStrPackName());
        // Equal lengths with the served file show the sticker was written in full.
        assertEquals(new File(ContentServer.dataFolder(), "sticker/data/Emoji/Waves/1.png").length(),
                new File(packFolder(pack, "Waves"), "1.png").length());
        // The recorded files sit in the pack folder, the place the keyboard reads them from.
        assertTrue(waves.getInnerFilelist()[0].getPath().startsWith(packFolder(pack, "Waves").getPath()));
    }

    /** A sticker gone from the server (404) stops the download: nothing kept, the pack not recorded. */
    @Test
    public void aPackWithAStickerMissingOnTheServerIsNotRecordedAndCanBeDownloadedAgain() throws Exception {
        File data = AppStart.copyOfTheData(temp.newFolder("data"));
        // A separate copy is served so the deletion below touches no other test's data.
        relaunchOn(data);
        StickerStoreInnerDataActivity pack = openPack("Waves");
        // Deleted after the screen opened, so the pack still shows two stickers while one of them
        // answers 404.
        assertTrue(new File(data, "sticker/data/Emoji/Waves/2.png").delete());

        pack.downloadLayout.performClick();
        // The failure toast marks the end of the download attempt.
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(pack.progressDialog.isShowing());
        assertEquals("the stickers saved before the failure are removed", 0, packFolder(pack, "Waves").list().length);
        assertEquals(View.VISIBLE, pack.downloadLayout.getVisibility());
        // An empty SaveDraft means no pack list was ever written.
        assertEquals("no pack is recorded", "", android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("SaveDraft", ""));
        assertEquals("Sticker download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLockedPackStaysLockedWhenNoAdFills() throws Exception {
        StickerStoreInnerDataActivity pack = openPack("Stars");
        assertEquals(View.GONE, pack.downloadLayout.getVisibility());
        // The local ad config offers a rewarded video; the ad service has no fill, so no reward.
        assertEquals(View.VISIBLE, pack.lyAllViews.getVisibility());
        pack.watchVideoLayout.performClick();
        // Five seconds of looper time let the ad request settle before checking that nothing was
        // downloaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(packFolder(pack, "Stars").exists());
        assertEquals(View.GONE, pack.downloadLayout.getVisibility());

        pack.llUnlockAll.performClick();
        assertEquals(PremiumAccessActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(packFolder(pack, "Stars").exists());
    }

    /** The call-end screen's shortcuts (openAct 2 and 7) go through the splash; back then leads home. */
    @Test
    public void theCallEndShortcutsOpenTheStoresAndBackLeadsHome() throws Exception {
        // Pairs by index: openAct 2 opens the sticker store, 7 the text-art screen.
        int[] shortcuts = {2, 7};
        Class<?>[] screens = {KeyboardStickerStoreActivity.class, TextArtActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("openAct", shortcuts[i])).setup();
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // create() is enough for onBackPressed; the screen isn't resumed.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], intent).create().get();
            screen.onBackPressed();
            assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
            // fromSettingKeyboardValue stays empty after back, so home opens in its normal state.
            assertEquals("", PreferenceManager.readString(app, "fromSettingKeyboardValue", ""));
        }
    }

    @Test
    public void textArtAndKaomojiAreBrowsedSearchedAndCopied() throws Exception {
        TextArtActivity screen = openFromHome(R.id.imgTextArt, TextArtActivity.class);
        // 300 ms of looper time lets the view pager attach its fragments before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextArtFragment arts = (TextArtFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The bundled text art has four categories.
        assertEquals(4, arts.adapter.getItemCount());

        screen.findViewById(R.id.imgSearch).performClick();
        screen.getBinding().etTextArtSearch.setText("lov");
        await(() -> arts.adapter.getItemCount() == 1);
        assertEquals("Love", arts.adapter.filteredArts.get(0).getCategoryName());
        screen.findViewById(R.id.icSearchClose).performClick();
        // Closing search clears the filter, bringing back all four.
        await(() -> arts.adapter.getItemCount() == 4);

        screen.getBinding().viewpagerTextart.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        BritenixFragment kaomoji = (BritenixFragment) screen.getSupportFragmentManager().getFragments().get(1);
        assertEquals(6, kaomoji.adapter.getItemCount());
        kaomoji.britenixFragmentBinding.txArtLoadMore.performClick();
        kaomoji.britenixFragmentBinding.txArtLoadMore.performClick();
        // Six kaomoji show first and each load-more adds four: 6 + 4 + 4 = 14.
        assertEquals(14, kaomoji.adapter.getItemCount());
        screen.getBinding().etTextArtSearch.setText("dog");
        await(() -> kaomoji.adapter.getItemCount() == 1);
        assertEquals("Dog", kaomoji.adapter.filteredItems.get(0).getBritenixName());
        // Laying out the list binds the filtered cell so its copy button can be found.
        tapCell(screen, kaomoji.britenixFragmentBinding.recykaomoji, 0);
        RecyclerView.ViewHolder cell = kaomoji.britenixFragmentBinding.recykaomoji.findViewHolderForAdapterPosition(0);
        cell.itemView.findViewById(R.id.txBritenixCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the matched kaomoji's content.
        assertEquals(kaomoji.adapter.filteredItems.get(0).getContent(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTextArtCategoryIsDownloadedAndAddedToTheKeyboard() throws Exception {
        TextArtActivity screen = openFromHome(R.id.imgTextArt, TextArtActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextArtFragment arts = (TextArtFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Position 1 is the "Love" category, checked on the screen it opens.
        tapCell(screen, arts.textartFragmentBinding.recyclerView, 1);
        Intent intent = next();
        assertEquals(TextArtInsideDataActivity.class.getName(), intent.getComponent().getClassName());
        TextArtInsideDataActivity category = Robolectric.buildActivity(TextArtInsideDataActivity.class, intent).setup().get();
        assertEquals("Love", category.getBinding().txArtCatName.getText().toString());
        assertEquals(3, category.adapter.getItemCount());

        category.getBinding().txArtDataDownload.performClick();
        // Four seconds of looper time let the download finish, after which the Added label
        // replaces the download action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, category.getBinding().txArtDataAdded.getVisibility());
        category.getBinding().txArtDataAdded.performClick();

        // addedArtList in the default shared preferences holds the keyboard's added categories as
        // JSON; it is read after the Added label has been tapped.
        ArrayList<TextArtModel> added = new Gson().fromJson(
                android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("addedArtList", ""),
                new TypeToken<ArrayList<TextArtModel>>() {}.getType());
        assertEquals("Love", added.get(0).getCategoryName());
        // The first art of the added Love category is "(♥_♥)".
        assertEquals("(♥_♥)", added.get(0).getTextArtInsideModelArrayList().get(0).getInsideTextArtData());
    }
}
