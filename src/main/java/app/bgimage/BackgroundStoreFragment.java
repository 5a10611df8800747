/*
 * Drives a background picker screen for a custom keyboard: it inflates the picker layout, gives
 * each tile its own click listener and, when online, loads store categories into a RecyclerView. A
 * camera capture is written to a timestamped JPEG whose path is kept in photoPath, so the result
 * handler for request 100 can downsample it, rotate it by EXIF and rewrite that same file before
 * opening a preview. The saved background settings are read and pushed to
 * FullyCustomKeyboardActivity.saveCallback in u(), B() and z(). Permission results for codes 101
 * and 104 either go ahead or count denials.
 */
package app.bgimage;

import app.ads3.AppManageUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CGalleryImageDataActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity.BackgroundIgPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import app.ui.listeners.KeyboardConfigCallback;
import app.settings.ui.ThemeBaseFragment;
import app.ads3.AdManager;
import app.data.keyboard.KeyboardPrefs;
import app.britenix.BgStoreAdapter;
import app.model.BackgroundCategory;
import androidx.core.content.ContextCompat;
import permissions.GalleryPermissionHelper;

public class BackgroundStoreFragment extends ThemeBaseFragment {

    /**
     * Bound in u() only after q() passes, so they stay null when u() returns its blank View early.
     */
    public LinearLayout cameraLayout, galleryLayout, colorLayout, gradientLayout, galaxyLayout, animalLayout, backgroundLayout, waterLayout,
            skyLayout, seeAllLayout;
    public ImageView unsplashSearchImage;
    /**
     * Shared default for the blur level and for the denial counters read back in A(), so changing
     * it shifts both.
     */
    public static final int defaultValue = 0;

    /**
     * Absolute path of the last file made by createImageFile; r() decodes and overwrites this file
     * for request 100, so it must still hold that path when the camera returns.
     */
    public String photoPath;

    public RecyclerView storeRecyclerView;
    public ProgressBar storeProgressBar;
    /**
     * Created empty in u() and passed to KeyboardPrefs.saveBgStoreImageList before the loader is
     * started.
     */
    public ArrayList<BackgroundCategory> bgStoreList;
    public BgStoreAdapter bgStoreAdapter;

    /**
     * Sets V and republishes the saved settings. When the ad config says app_open_on_settings is
     * 0, it also schedules ResetAdFlagTask on the main looper 100 ms later.
     */
    @Override
    public final void B() {
        this.V = true;
        loadBackgroundPrefs();
        MainAdModel adConfig = AdManager.adConfig;
        // With no ad config at all the reset is skipped and the flag is left as it is.
        if (adConfig != null && adConfig.getApp_open_on_settings() == 0) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(new ResetAdFlagTask(), 100);
        }

    }

    /**
     * Denial counters for the camera and gallery permission requests; they start at 0 for each
     * fragment instance and are written to preferences on every denial in A().
     */
    public int galleryDeniedCount = 0, cameraDeniedCount = 0;

    /**
     * Builds, but does not create, a file named JPEG_<yyyyMMdd_HHmmss>_.jpg in Background/Unsplash
     * under KeyboardPrefs.getStorageDir. It makes the folders if needed and records the path in
     * photoPath. It returns null without touching photoPath when the storage directory is null, so
     * callers must check. Two calls within the same second give the same name.
     */
    public final File createImageFile() throws IOException {
        File image = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File directory = KeyboardPrefs.getStorageDir(g());
        if (directory != null && directory.getPath() != null) {
            @SuppressLint("SdCardPath") File file = new File(directory, "Background/Unsplash");
            if (!file.exists()) {
                file.mkdirs();
            }
            image = new File(file, imageFileName + ".jpg");
            photoPath = image.getPath();
        }
        return image;
    }

    /**
     * Starts the image-capture intent with request code 100 only when some activity resolves it
     * and a target file could be prepared. The file is exposed through the FileProvider authority
     * <package>.provider and passed as EXTRA_OUTPUT, so the camera writes to the path that r()
     * later reads from photoPath.
     */
    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (g().getPackageName() != null && takePictureIntent.resolveActivity(g().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(g(), g().getPackageName() + ".provider", photoFile);
                Context context = i();
                File targetFile = new File(photoFile.getPath());
                // Any failure in this copy is only logged, so the capture intent below still
                // starts.
                try {
                    targetFile.getParentFile().mkdirs();
                    InputStream inputStream = context.getContentResolver().openInputStream(photoURI);
                    if (inputStream == null) {
                        throw new Exception("InputStream is null");
                    }
                    OutputStream outputStream = new FileOutputStream(targetFile);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // read returns -1 at the end of the stream; a 0 is also treated as the end
                        // here.
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    inputStream.close();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                W(takePictureIntent, 100);
            }
        }
    }

    /**
     * Reads nine background settings, each with its own default when unset: orientation
     * top_bottom, palette #EEEEEF, colour id 1, gradient id -1, blur defaultValue, dim 1, and
     * empty strings for the custom background and the image-or-colour flag. It hands them to
     * FullyCustomKeyboardActivity.saveCallback in an order that differs from the reading order.
     * Several arguments share a type, so a swapped argument would still compile. Nothing happens
     * when the callback is null.
     */
    public final void loadBackgroundPrefs() {
        int colorKeyboardBackground = PreferenceManager.readInteger(
                Q(), KeyManageEnum.CKeyboardBgColor.name(),
                -303108370);

        String customKeyboardBackground = PreferenceManager.readString(
                Q(), KeyManageEnum.CMyKeyboardBackground.name(), "");

        String gradientOrientation = PreferenceManager.readString(
                Q(), KeyManageEnum.CGradientOrientation.name(), "top_bottom");

        String gradientCustomPaletteColor = PreferenceManager
                .readString(Q(),
                        KeyManageEnum.CCustomGColors.name(),
                        "#EEEEEF");

        int colorSelectedId = PreferenceManager.readInteger(
                Q(), KeyManageEnum.CColorSelect.name(), 1);

        int gradientSelectedId = PreferenceManager
                .readInteger(
                        Q(),
                        KeyManageEnum.CGradientSelect.name(),
                        -1);

        int keyboardBgBlurLevel = PreferenceManager
                .readInteger(
                        Q(),
                        KeyManageEnum.CBackgroundBlur.name(),
                        defaultValue);


        int keyboardBgDimLevel = PreferenceManager
                .readInteger(
                        Q(),
                        KeyManageEnum.CBackgroundDim.name(),
                        1);

        String bgIsImageOrColor = PreferenceManager
                .readString(
                        Q(),
                        KeyManageEnum.isImageOrColor.name(),
                        "");

        KeyboardConfigCallback<Integer, String, String, Integer, Integer, String, Integer, Integer, String> callback =
                FullyCustomKeyboardActivity.saveCallback;
        if (callback != null) {
            callback.apply(
                    colorKeyboardBackground,
                    customKeyboardBackground,
                    gradientOrientation,
                    keyboardBgBlurLevel,
                    keyboardBgDimLevel,
                    gradientCustomPaletteColor,
                    colorSelectedId,
                    gradientSelectedId,
                    bgIsImageOrColor
            );
        }
    }

    /**
     * Replaces the adapter's list with the loaded categories, refreshes the whole list and then
     * attaches a fresh BgStoreListenerImpl. It does nothing unless q() is true and g() is
     * non-null, so a call made while either check fails is dropped.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showStoreImages(ArrayList<BackgroundCategory> bgStoreMainList) {
        if (q() && g() != null) {
            bgStoreAdapter.activity = P();
            bgStoreAdapter.bgStoreMainList = bgStoreMainList;
            bgStoreAdapter.notifyDataSetChanged();

            bgStoreAdapter.listener = new BgStoreListenerImpl(this);
        }
    }

    /**
     * Request 222 marks an image as the current background and clears both the gradient and colour
     * selections to -1. Request 100 acts only on result -1 (RESULT_OK): it shrinks and rotates the
     * captured photo in place, then opens the preview, which is given 222 as its result code. On
     * an IOException the preview still opens, but with a null path.
     */
    @Override
    public final void r(final int requestCode, final int resultCode, final Intent intent) {
        super.r(requestCode, resultCode, intent);

        if (requestCode == 222) {
            PreferenceManager.writeString(Q(), KeyManageEnum.isImageOrColor.name(), "isIamge");
            PreferenceManager.writeInteger(Q(), KeyManageEnum.CGradientSelect.name(), -1);
            PreferenceManager.writeInteger(Q(), KeyManageEnum.CColorSelect.name(), -1);

        } else if (requestCode == 100) {
            g();
            if (resultCode == -1) {
                Intent intent1 = new Intent(Q(), BackgroundIgPreviewActivity.class);
                String uri = photoPath;
                try {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    // This first pass reads only the dimensions, so no pixel memory is allocated.
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(uri, o);

                    final int REQUIRED_SIZE = 300;

                    int width_tmp = o.outWidth, height_tmp = o.outHeight;
                    // Doubles scale while both half-dimensions divided by it stay at 300 or more,
                    // so inSampleSize is a power of two. Example: a 4000x3000 photo gives halves
                    // of 2000x1500; scale goes 2, 4, 8 and stops when 1500/8 = 187 drops below
                    // 300, so it decodes at 500x375. A photo no larger than 300 on either side
                    // keeps scale 1.
                    int scale = 1;
                    if (height_tmp > REQUIRED_SIZE || width_tmp > REQUIRED_SIZE) {
                        int halfHeight = height_tmp / 2;
                        int halfWidth = width_tmp / 2;
                        while (halfHeight / scale >= REQUIRED_SIZE
                                && halfWidth / scale >= REQUIRED_SIZE) {
                            scale *= 2;
                        }
                    }

                    o.inSampleSize = scale;
                    o.inJustDecodeBounds = false;
                    Bitmap ImageRotated = BitmapFactory.decodeFile(uri, o);
                    // Bitmap.compress writes no EXIF, so the EXIF rotation has to be applied to
                    // the pixels before the file is rewritten.
                    ExifInterface ei = new ExifInterface(uri);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    Bitmap rotatedBitmap = null;
                    // Mirrored and transposed orientations fall to the default and stay unrotated.
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = rotateBitmap(ImageRotated, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = rotateBitmap(ImageRotated, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = rotateBitmap(ImageRotated, 270);
                            break;

                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            rotatedBitmap = ImageRotated;
                            break;
                    }

                    // Overwrites the original capture at quality 100 with the downsampled, rotated
                    // image.
                    try (FileOutputStream os = new FileOutputStream(uri)) {
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    uri = null;
                }

                // The code 222 passed here is the one handled at the top of r().
                intent1.putExtra("Path_KeyBg", uri);
                intent1.putExtra("Path_KeyBgCustom", false);
                intent1.putExtra("onactivityresult", true);
                intent1.putExtra("onactivityresultcode", 222);
                AdManager.showInterstitialOrNext(g(), intent1);
            }
        }
    }

    /**
     * Inflates the layout, binds the views, sets up the store list and the listeners, then
     * republishes the saved settings. When q() is false it returns a blank View before any field
     * is bound.
     */
    @SuppressLint("CutPasteId")
    @Override
    public final View u(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.layout.tempcustom_bgimage_fragment, viewGroup, false);

        if (!q()) {
            return new View(inflater.getContext());
        }

        cameraLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.imgBgCamera);
        galleryLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.imgBgGallery);
        colorLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.imgBgColor);
        gradientLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.imgBgGradient);
        galaxyLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.btnGalaxy);
        animalLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.btnAnimal);
        backgroundLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.btnBackground);
        waterLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.btnWater);
        skyLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.btnSky);
        seeAllLayout = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.btnSeeAll);

        unsplashSearchImage = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.imgUnsplashSearch);

        // For store background
        storeRecyclerView = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.recyBgStoreImages);
        storeProgressBar = inflate.findViewById(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.bgStoreProgress);

        ArrayList<Integer> storeList = new ArrayList<>();
        bgStoreList = new ArrayList<>();
        bgStoreAdapter = new BgStoreAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(g());
        storeRecyclerView.setLayoutManager(linearLayoutManager);
        storeRecyclerView.setAdapter(bgStoreAdapter);
        // Store loading is tried only with a network connection; offline, the progress bar and
        // list stay as laid out. If FullyCustomKeyboardActivity.isInitialized is set,
        // BackgroundStoreLoader runs on a one-shot single-thread executor. That executor is shut
        // down right after the task is submitted, so its thread ends when the task does. Otherwise
        // DataLoadRunnable is posted 200 ms later on the current thread's looper.
        if (AppManageUtils.isNetworkConnected(g())) {
            if (FullyCustomKeyboardActivity.isInitialized) {
                KeyboardPrefs.saveBgStoreImageList(bgStoreList, g());
                storeProgressBar.setVisibility(View.VISIBLE);
                ExecutorService executorService = java.util.concurrent.Executors.newSingleThreadExecutor();
                executorService.execute(new BackgroundStoreLoader(this));
                executorService.shutdown();
            } else {
                new Handler().postDelayed(new DataLoadRunnable(this), 200);
            }
        }

        // Each listener holds this fragment so it can reach its fields and methods.
        cameraLayout.setOnClickListener(new CameraPermissionClickListener(this));

        galleryLayout.setOnClickListener(new GalleryOpenClickListener(this));

        colorLayout.setOnClickListener(new BgColorClickListener(this));

        gradientLayout.setOnClickListener(new BgGradientClickListener(this));

        unsplashSearchImage.setOnClickListener(new UnsplashSearchClickListener(this));

        galaxyLayout.setOnClickListener(new UnsplashGalaxyClickListener(this));

        animalLayout.setOnClickListener(new UnsplashAnimalClickListener(this));

        backgroundLayout.setOnClickListener(new OpenBackgroundListener(this));

        waterLayout.setOnClickListener(new UnsplashWaterClickListener(this));

        skyLayout.setOnClickListener(new UnsplashSkyClickListener(this));

        seeAllLayout.setOnClickListener(new BackgroundSeeAllClickListener(this));

        // Runs after all views are bound, so settings are republished each time the view is built.
        loadBackgroundPrefs();

        return inflate;
    }

    /**
     * Sets V and republishes the saved settings, like B() but without the ad-flag reset.
     */
    @Override
    public final void z() {
        this.V = true;
        loadBackgroundPrefs();
    }

    /**
     * Returns a new bitmap rotated by angle degrees. createBitmap with the matrix shifts the
     * result back to start at 0,0. For 90 or 270 the width and height swap, e.g. a 500x375 bitmap
     * becomes 375x500. The filter flag smooths the resampled pixels.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Checks each permission again instead of reading grantResults. 101 opens the camera once
     * CAMERA is granted; 104 opens CGalleryImageDataActivity through
     * AdManager.showInterstitialOrNext when GalleryPermissionHelper reports nothing missing. Each
     * denial bumps the matching counter and stores it. Once the stored value exceeds 2, i.e. on
     * the third denial in this instance, GalleryPermissionHelper.openPermissionSettings is called.
     */
    @Override
    public final void A(final int requestCode, String[] permissions,
                        int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (ContextCompat.checkSelfPermission(Q(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                    return;
                }
                cameraDeniedCount = cameraDeniedCount + 1;
                PreferenceManager.writeInteger(Q(),
                        "isCameraPermissionDenied", cameraDeniedCount);
                if (PreferenceManager.readInteger(Q(),
                        "isCameraPermissionDenied", defaultValue) > 2) {
                    GalleryPermissionHelper.openPermissionSettings(g());
                }
                return;
            case 104:
                if (GalleryPermissionHelper.getMissingPermissions(Q()).length == 0) {
                    Intent intent = new Intent(Q(),
                            CGalleryImageDataActivity.class);
                    AdManager.showInterstitialOrNext(g(), intent);
                    return;
                }
                galleryDeniedCount = galleryDeniedCount + 1;
                PreferenceManager.writeInteger(Q(),
                        "isPDenied", galleryDeniedCount);
                if (PreferenceManager.readInteger(Q(),
                        "isPDenied", defaultValue) > 2) {
                    GalleryPermissionHelper.openPermissionSettings(g());
                }
                return;
            // Other request codes are ignored.
            default:
        }
    }

    /**
     * Runs its body through g().runOnUiThread, so it can be called off the UI thread: it hides the
     * progress bar and logs the URL and the message as two API_CALL_UNSPLASH events. It is skipped
     * entirely when g() is null.
     */
    public final void reportUnsplashError(String errorUrl, String errorMessage) {
        final String issueUrl = errorUrl;
        final String issueMsg = errorMessage;
        if (g() != null) {
            g().runOnUiThread(new Runnable() {
                public final void run() {
                    storeProgressBar.setVisibility(View.GONE);
                    KeyboardPrefs.logEvent(Q(),
                            "API_CALL_UNSPLASH", "api_issue_url", issueUrl);
                    KeyboardPrefs.logEvent(Q(),
                            "API_CALL_UNSPLASH", "api_issue_msg", issueMsg);
                }
            });
        }

    }

}
