/*
 * Lets the user crop a chosen picture to the keyboard's aspect ratio and saves the crop as the
 * keyboard background. onCreate works out the keyboard height, reduces width and height by their
 * greatest common divisor and gives that ratio to the CropImageView, then loads the picture from
 * either a bitmap extra or a file path extra. Tapping apply hands control to PreviewClickListener,
 * which shows progressDialog and runs SaveImageTask. That task writes a PNG, stores its path in
 * preferences, dismisses the dialog, sets RESULT_OK and finishes.
 */
package com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.data.db.NeonBaseActivity;

import app.ads3.AdManager;

import app.data.keyboard.KeyboardPrefs;

import navigation.BackButtonClickListener;

import com.example.neonkeyboardnew.cropmodule.CropViewModule.CropImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import app.prefs.PreferenceHelper;

public class BackgroundIgPreviewActivity extends NeonBaseActivity {

    public ImageView back, apply;
    public CropImageView cropimage;
    public String imagePath;
    public Dialog progressDialog;

    @Override
    public final void applyImmersiveMode() {
        // Immersive flags are applied only when the ad config is loaded and hide_navigation_menu
        // is positive; otherwise the system bars stay as they are.
        if(AdManager.adConfig!=null&&AdManager.adConfig.getHide_navigation_menu() > 0){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // hide nav bar
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg_ig_preview_activity);
        NeonBaseActivity.setTransparentStatusBar(BackgroundIgPreviewActivity.this);
        applyImmersiveMode();
        back = (ImageView) findViewById(R.id.img_back);
        apply = (ImageView) findViewById(R.id.img_apply_bg);
        cropimage = (CropImageView) findViewById(R.id.cropimage);
        // A flag value of 1 uses the preloaded banner; any other value, or a missing config, loads
        // a new one.
        if(AdManager.adConfig!=null &&
                AdManager.adConfig.getIsPreloadBannerAds()==1){
            AdManager.showPreloadBannerAd(this, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), 60);
        }else {
            AdManager.showBannerAd(this, false, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout)findViewById(R.id.shimmerLayout), 60, false);
        }
        back.setOnClickListener(new BackButtonClickListener(this));
        int mPortraitScreenWidth = getResources().getDisplayMetrics().widthPixels;
        // A stored height of 0 means none was saved, which triggers the estimate below.
        int mPortraitKeyboardHeight = PreferenceManager.readInteger(this, "inputKeyboardHeight", 0);
        if (mPortraitKeyboardHeight == 0) {
            DisplayMetrics dm =getResources().getDisplayMetrics();
            Resources res = getResources();
            // The minimum fraction is scaled by screen width and the maximum by screen height, so
            // the two bounds come from different dimensions.
            float minHeightFrac =
                    res.getFraction(R.fraction.inputView_minHeightFraction, dm.widthPixels, dm.widthPixels);
            float maxHeightFrac =
                    res.getFraction(R.fraction.inputView_maxHeightFraction, dm.heightPixels, dm.heightPixels);
            float baseHeight = getResources().getDimension(R.dimen.inputView_baseHeight);
            // The mean of the two bounds is used unless the base dimension is larger, for example
            // bounds 500 and 900 with a base of 600 give max(700, 600) = 700.
            float baseKeyboardHeight = Math.max((maxHeightFrac + minHeightFrac) / 2, baseHeight) * 1.0f;
            float mKeyboardHeightAdjust = PreferenceManager.readFloat(this, "MY_KEYBOARD_SIZESEEK", 0);
            // Both operands are int, so the division truncates before the cast: 420 dpi over 160
            // gives 2, not 2.625.
            float mKeyboardHeightAdjustScaleForDpi = (float)
                    (Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) * 1.0f;

            // extra height for the number row
            float stretchHeight = baseKeyboardHeight;
            if (PreferenceHelper.readBoolean(this, "MY_KEYBOARD_SHOWNUMBER", true)) {
                // Adds a quarter of 83.871% of the base height: a base of 600 gives 600 + 503.2 *
                // 0.25, about 725.8.
                stretchHeight = baseKeyboardHeight + (baseKeyboardHeight - 0.16129f * baseKeyboardHeight) * 0.25f;
            }

            // The int cast truncates, so 725.8 with an adjust of 0 gives 725.
            mPortraitKeyboardHeight = (int) (mKeyboardHeightAdjust * mKeyboardHeightAdjustScaleForDpi + stretchHeight);
        }
        // Dividing by the gcd turns pixel sizes into the smallest whole ratio, for example 1080 by
        // 720 with gcd 360 gives 3:2.
        int gcd = gcd(mPortraitScreenWidth, mPortraitKeyboardHeight);
        int b_width = mPortraitScreenWidth / gcd;
        int c_height = mPortraitKeyboardHeight / gcd;
        int rotation = cropimage.rotation;
        // If the height is 0, gcd returns the width and c_height becomes 0, so the crop view keeps
        // its current mode and ratio.
        if (b_width != 0 && c_height != 0) {
            cropimage.cropMode =  CropImageView.CropMode.CUSTOM;
            cropimage.customRatio = new PointF((float) b_width, (float) c_height);
            // The rotation read before the crop mode changed is applied again afterward.
            cropimage.rotateImage(rotation);
        }
        // The key Path_KeyBg carries a Bitmap when Path_KeyBgCustom is true and a file path String
        // otherwise; a missing or undecodable image leaves the crop view empty.
        if(getIntent().getBooleanExtra("Path_KeyBgCustom", false)){
            Bitmap bitmap = getIntent().getParcelableExtra("Path_KeyBg");
            if (bitmap != null) {
                cropimage.setImageBitmap(bitmap);
            }
        }else {
            imagePath = getIntent().getStringExtra("Path_KeyBg");

            if (imagePath != null) {
                File imgFile = new File(imagePath);
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                if (bitmap != null) {
                    cropimage.setImageBitmap(bitmap);
                }
            }
        }

        apply.setOnClickListener(new PreviewClickListener(this));
    }

    /**
     * Euclid's algorithm by recursion: gcd(1080, 720) calls gcd(720, 360), then gcd(360, 0), and
     * returns 360.
     */
    public static int gcd(int a, int b)
    {
        if (b == 0)
            return a;
        return gcd(b, a % b);
    }


    /**
     * Runs the file write off the main thread; onPostExecute then closes the dialog that
     * PreviewClickListener opened and ends the activity.
     */
    public final class SaveImageTask extends AsyncTask<String, String, String> {

        public Bitmap bitmap;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final void onPreExecute() {

        }

        @Override
        public final String doInBackground(String... strings) {
            try {
                File path = KeyboardPrefs.getStorageDir(BackgroundIgPreviewActivity.this);
                if (path != null && path.getPath() != null) {
                    // Files go under Background/Unsplash inside the storage directory, which is
                    // created on first use.
                    File directory = new File(path.getPath() + File.separator + "Background" + File.separator + "Unsplash");
                    if (!directory.exists()) directory.mkdirs();

                    // The millisecond timestamp keeps names distinct between saves.
                    String imgName = "IMG" + System.currentTimeMillis() + ".png";
                    String fileName = directory.getPath() + File.separator + imgName;
                    File file = new File(fileName);
                    if (!file.exists())
                        file.createNewFile();
                    try {
                        FileOutputStream fos = new FileOutputStream(file.getPath());
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                        // The preference is written only after the stream is closed, so it points
                        // to a finished file; an IOException skips it.
                        PreferenceHelper.writeString(BackgroundIgPreviewActivity.this.current, KeyManageEnum.CMyKeyboardBackground.name(),file.getPath());
                    } catch (IOException e) {
                    }
                }
            } catch (Exception e) {
            }
            // Every path, including caught exceptions, returns the same string, so onPostExecute
            // runs the same way whether or not the file was written.
            return "Executed";
        }

        @Override
        public final void onPostExecute(String result) {
            // The null and isShowing checks cover a task started without the dialog.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            setResult(RESULT_OK);
            PreferenceManager.writeString(BackgroundIgPreviewActivity.this, KeyManageEnum.isImageOrColor.name(), "isIamge");
            finish();
        }
    }
    @Override
    public final void onBackPressed() {
        com.google.gson.internal.c_2.p(this);
    }
}
