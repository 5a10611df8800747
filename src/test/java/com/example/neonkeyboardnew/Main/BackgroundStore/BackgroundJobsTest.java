package com.example.neonkeyboardnew.Main.BackgroundStore;

import static com.example.neonkeyboardnew.Main.MainActivities.AppStart.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CGalleryImageDataActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashBackgroundImageActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashFixedCatActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.BackgroundStore.Activity.BgInsideImageActivity;
import com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity.BackgroundIgPreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;

import app.ads3.AdManager;
import app.bgimage.BackgroundStoreFragment;
import contentserver.ContentServer;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The keyboard background picked from the custom-keyboard screen's Background tab, with the local
 * content server behind it: a store image, a gallery or camera photo, an Unsplash photo
 * found by search or a fixed category. Each ends cropped in the preview and stored where the
 * custom-keyboard screen and the keyboard read it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private ContentServer server;
    private Application app;
    private ActivityController<FullyCustomKeyboardActivity> editor;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(ContentServer.dataFolder(), 0);
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.writeString(app, KeyManageEnum.MAIN_STICKER_API.name(), server.baseUrl() + "/sticker/");
        PreferenceManager.writeString(app, KeyManageEnum.UNSPLASH_URL.name(), server.baseUrl() + "/unsplash/");
        PreferenceManager.writeString(app, KeyManageEnum.UNSPLASH_CLIENT_ID.name(), "local-unsplash-client-1");
        AdManager.adConfig = null; // as in a fresh process before the splash: the ad config is static
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /** Lays out the screen and clicks cell i of the recycler view. */
    private static void clickCell(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        if (i >= 0) list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The preview screen opened with the intent the job built: its crop is applied, it saves and finishes. */
    private void applyPreview(Intent intent) throws Exception {
        assertEquals(BackgroundIgPreviewActivity.class.getName(), intent.getComponent().getClassName());
        BackgroundIgPreviewActivity preview = Robolectric.buildActivity(BackgroundIgPreviewActivity.class, intent).setup().get();
        preview.apply.performClick();
        await(preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        String saved = PreferenceManager.readString(app, KeyManageEnum.CMyKeyboardBackground.name(), "");
        assertTrue(saved, saved.endsWith(".png") && new File(saved).length() > 0);
        assertEquals("isIamge", PreferenceManager.readString(app, KeyManageEnum.isImageOrColor.name(), ""));
    }

    /** The picture preview that the screen asked for (request 222) is applied, and the screen closes on its result. */
    private void applyPreviewOf(Activity screen) throws Exception {
        ShadowActivity.IntentForResult preview = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(222, preview.requestCode);
        applyPreview(preview.intent);
        shadowOf(screen).receiveResult(preview.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }

    /** The custom-keyboard screen the app opens, on its Background tab, the store list loaded from the server. */
    private BackgroundStoreFragment openBackgroundTab() throws Exception {
        editor = Robolectric.buildActivity(FullyCustomKeyboardActivity.class, new Intent(app, FullyCustomKeyboardActivity.class)).setup();
        editor.get().getBinding().tablayoutCustomkeyboard.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        BackgroundStoreFragment fragment = (BackgroundStoreFragment) editor.get().getSupportFragmentManager().findFragmentById(R.id.customFramelayout);
        await(() -> !fragment.bgStoreList.isEmpty() && fragment.storeRecyclerView.getAdapter().getItemCount() > 0);
        return fragment;
    }

    /** The image strip of the store's category row. */
    private static RecyclerView categoryStrip(BackgroundStoreFragment fragment, String category) {
        int row = 0;
        while (!fragment.bgStoreList.get(row).name.equals(category)) row++;
        clickCell(fragment.storeRecyclerView, -1);
        return fragment.storeRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recyBgCatImages);
    }

    /** Neon's free_1.png, then Dark's image of the same name: each is cropped from its own download. */
    @Test
    public void storeBackgroundChosen() throws Exception {
        BackgroundStoreFragment fragment = openBackgroundTab();
        ShadowActivity host = shadowOf(fragment.requireActivity());
        for (String category : new String[]{"Neon", "Dark"}) {
            clickCell(categoryStrip(fragment, category), 0);
            await(() -> host.peekNextStartedActivityForResult() != null);
            Intent preview = host.getNextStartedActivityForResult().intent;
            assertArrayEquals(Files.readAllBytes(new File(ContentServer.dataFolder(), "sticker/data/Backgrounds/" + category + "/free_1.png").toPath()),
                    Files.readAllBytes(new File(preview.getStringExtra("Path_KeyBg")).toPath()));
            applyPreview(preview);
        }
        editor.pause().resume();
        assertEquals(PreferenceManager.readString(app, KeyManageEnum.CMyKeyboardBackground.name(), ""), editor.get().keyboardBackground);
        assertEquals("isIamge", editor.get().imageOrColor);
    }

    /** "See all" opens the category's grid; a locked image sends an unpaid user to premium, a free one is applied. */
    @Test
    public void storeCategorySeeAllLockedAndFree() throws Exception {
        BackgroundStoreFragment fragment = openBackgroundTab();
        RecyclerView strip = categoryStrip(fragment, "Dark");
        clickCell(strip, strip.getAdapter().getItemCount() - 1);
        Intent seeAll = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals("Dark", seeAll.getStringExtra("ImageCatName"));
        BgInsideImageActivity inside = Robolectric.buildActivity(BgInsideImageActivity.class, seeAll).setup().get();
        RecyclerView grid = inside.getBinding().recyBgInsideData;
        assertEquals(3, grid.getAdapter().getItemCount());

        clickCell(grid, 1);
        assertEquals(PremiumAccessActivity.class.getName(), shadowOf(inside).getNextStartedActivityForResult().intent.getComponent().getClassName());

        clickCell(grid, 0);
        await(() -> shadowOf(inside).peekNextStartedActivityForResult() != null);
        applyPreviewOf(inside);
    }

    /** The device's media store: the one photo the test put on the device. */
    public static class DeviceMedia extends ContentProvider {
        static File photo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor media = new MatrixCursor(projection);
            media.addRow(new Object[]{photo.getPath(), "Camera", photo.getPath(), 1765000000000L, 80f, 60f, photo.length(), "camera-id"});
            return media;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A photo on the device, listed by the media store as the gallery screen queries it. */
    private void devicePhoto() throws Exception {
        File photo = new File(app.getExternalFilesDir(null), "DCIM/photo_1.png");
        photo.getParentFile().mkdirs();
        Files.copy(new File(ContentServer.dataFolder(), "unsplash/images/mountain-lake.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        DeviceMedia.photo = photo;
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    @Test
    public void galleryPhotoCroppedAsBackground() throws Exception {
        devicePhoto();
        BackgroundStoreFragment fragment = openBackgroundTab();
        ShadowActivity host = shadowOf(fragment.requireActivity());
        fragment.galleryLayout.performClick();
        assertTrue(Arrays.asList(host.getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        fragment.galleryLayout.performClick();
        Intent galleryIntent = host.getNextStartedActivityForResult().intent;
        assertEquals(CGalleryImageDataActivity.class.getName(), galleryIntent.getComponent().getClassName());
        CGalleryImageDataActivity gallery = Robolectric.buildActivity(CGalleryImageDataActivity.class, galleryIntent).setup().get();
        await(() -> gallery.albumNameText.getText().toString().equals("All Images"));
        clickCell(gallery.imageRecycler, 0);
        applyPreviewOf(gallery);
    }

    /** The camera tile: permission asked, the device's camera fills the given file, its photo cropped in the preview. */
    @Test
    public void cameraPhotoCroppedAsBackground() throws Exception {
        BackgroundStoreFragment fragment = openBackgroundTab();
        ShadowActivity host = shadowOf(fragment.requireActivity());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        fragment.cameraLayout.performClick();
        ShadowActivity.IntentForResult ask = host.getNextStartedActivityForResult();
        assertEquals(Manifest.permission.CAMERA, host.getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        host.receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, new String[]{Manifest.permission.CAMERA})
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        ShadowActivity.IntentForResult capture = host.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(new File(ContentServer.dataFolder(), "unsplash/images/desert-dunes.png").toPath(), out);
        }
        host.receiveResult(capture.intent, Activity.RESULT_OK, null);

        applyPreview(host.getNextStartedActivityForResult().intent);
    }

    /** Lets the screen run a while as the user waits, then checks that no "Please wait..." dialog is left up. */
    private static void noDialogLeft() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Types a search into the screen's search field and sends it as the keyboard's search key does. */
    private static void search(CUnsplashBackgroundImageActivity unsplash, String query) throws InterruptedException {
        unsplash.searchEdit.setText(query);
        unsplash.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        noDialogLeft();
    }

    /**
     * The Unsplash screen from the tab's search icon: the feed, a search with no match ("No data"), an
     * empty one, then "city", its first photo applied; no dialog stays up over the results.
     */
    @Test
    public void unsplashSearchPhotoApplied() throws Exception {
        BackgroundStoreFragment fragment = openBackgroundTab();
        fragment.unsplashSearchImage.performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        CUnsplashBackgroundImageActivity unsplash = Robolectric.buildActivity(CUnsplashBackgroundImageActivity.class, intent).setup().get();
        await(() -> unsplash.photosAdapter.getItemCount() == 7);
        assertEquals("night-sky-stars", unsplash.unsplashPhotos.get(0).name);
        noDialogLeft();

        search(unsplash, "zebra");
        assertEquals(View.VISIBLE, unsplash.noDataView.getVisibility());
        search(unsplash, "");
        search(unsplash, "city");
        assertEquals(2, unsplash.photosAdapter.getItemCount());
        assertEquals(View.VISIBLE, unsplash.mainImageLayout.getVisibility());
        clickCell(unsplash.photosRecycler, 0);
        await(() -> shadowOf(unsplash).peekNextStartedActivityForResult() != null);
        applyPreviewOf(unsplash);
    }

    /** A fixed category tile searches its name; a photo of it is applied. */
    @Test
    public void unsplashFixedCategoryPhotoApplied() throws Exception {
        BackgroundStoreFragment fragment = openBackgroundTab();
        fragment.skyLayout.performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals("Sky", intent.getStringExtra("UnsplashcatName"));
        CUnsplashFixedCatActivity category = Robolectric.buildActivity(CUnsplashFixedCatActivity.class, intent).setup().get();
        await(() -> category.adapter.getItemCount() == 1);
        clickCell(category.recyclerView, 0);
        await(() -> shadowOf(category).peekNextStartedActivityForResult() != null);
        applyPreview(shadowOf(category).getNextStartedActivityForResult().intent);
    }
}
