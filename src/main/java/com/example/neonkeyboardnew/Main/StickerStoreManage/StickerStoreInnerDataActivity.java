/*
 * Shows one sticker category from the store, chooses which unlock or download button to show, and
 * downloads the category's stickers into a folder named after the category. onCreate reads the
 * category name, banner URL and free flag from the Intent, copies KeyboardPrefs.imageItems into
 * stickerList and binds that list to a five-column grid. startDownload opens the progress dialog
 * and calls downloadStickerAt(0), which starts one StickerDownloadTask for that index; the task's
 * onPostExecute moves the index on and calls downloadStickerAt again. Downloads therefore run one
 * after another. Once the index passes the end, the pack is saved as a StickerStoreModel in two
 * draft lists kept in preferences.
 */
package com.example.neonkeyboardnew.Main.StickerStoreManage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.google.gson.Gson;
import com.google.gson.internal.c_2;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import keyboard.neon.newboard.GiphyStore.StickerStoreModel;
import keyboard.neon.newboard.KeyManageEnum;

import sticker.store.InnerDataBackClickListener;
import sticker.store.InnerDataDownloadClickListener;
import sticker.store.InnerDataUnlockClickListener;
import sticker.store.PremiumAccessClickListener;
import sticker.store.PremiumBannerClickListener;
import sticker.store.StickerEmojiItem;
import sticker.store.StickerInnerAdapter;
import sticker.store.StickerSpanSizeLookup;

public class StickerStoreInnerDataActivity extends NeonBaseActivity{
    public ImageView backButton,ivDownloadIcon;
    public LinearLayout downloadLayout,lyAllViews,watchVideoLayout,llUnlockAll,stickerVip,lyNoStickerFound;
    public RecyclerView recy_bannerList;
    public TextView txStickerName,txApplythemeText;
    /**
     * catName is also the folder name under NeonKeyboardStickerStore, so it decides where files
     * are written and whether the pack counts as already downloaded.
     */
    public String catName,bannerImage;
    /**
     * Both fields stay null until showDownloadDialog runs, because downloadProgress is looked up
     * inside the dialog's own layout.
     */
    public Dialog progressDialog;
    public TextView downloadProgress;
    public StickerInnerAdapter adapter;
    /**
     * onCreate replaces this with a copy of KeyboardPrefs.imageItems; downloadStickerAt indexes
     * into it, and the progress percentage divides by its size.
     */
    public ArrayList<StickerEmojiItem> stickerList = new ArrayList<>();
    public boolean isFree;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.stickerstore_inner_dataactivity);

        backButton=findViewById(R.id.img_back);
        ImageView stickerBannerImage = findViewById(R.id.stickerBannerImage);
        txStickerName=findViewById(R.id.txStickerName);
        downloadLayout = findViewById(R.id.img_download);
        stickerVip = findViewById(R.id.img_stickerVip);
        llUnlockAll = findViewById(R.id.tvUnlockAll);
        recy_bannerList=findViewById(R.id.recy_bannerList);
        watchVideoLayout=findViewById(R.id.igStickerWatchvideo);
        ivDownloadIcon=findViewById(R.id.ivDownloadIcon);
        txApplythemeText=findViewById(R.id.txApplythemeText);
        lyAllViews=findViewById(R.id.lyAllViews);
        lyNoStickerFound=findViewById(R.id.lyNoStickerFound);

        AppManageUtils.showMyAppRateDialog(this);

        // Preloaded banners are used only when an ad config exists and its preload flag is exactly
        // 1. In every other case, including a missing config, a regular banner goes into the same
        // containers.
        if(AdManager.adConfig!=null && AdManager.adConfig.getIsPreloadBannerAds()==1) {
            AdManager.showPreloadBannerAd(this,
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), 60);
        }
        else {
            AdManager.showBannerAd(this, false, findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), 60, false);
        }


        // A missing isStickerFree extra defaults to false, so the pack is then treated as locked.
        isFree=getIntent().getBooleanExtra("isStickerFree",false);
        catName=getIntent().getStringExtra("stickerCatName");
        bannerImage=getIntent().getStringExtra("stickerBannerImage");
        txStickerName.setText(catName);

        // Free packs, and users with the purchased flag, get only the download button. Locked
        // packs go through the ad branch below, which chooses between a watch-video button and the
        // VIP button.
        if (isFree||keyboard.neon.newboard.ime.PreferenceManager.readBoolean(this, KeyManageEnum.IS_PURCHASED.name(), false)) {
            lyAllViews.setVisibility(View.GONE);
            stickerVip.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.VISIBLE);

            // A category folder that already holds files means the pack was downloaded before, so
            // every action button is hidden. An empty or missing folder keeps the buttons set just
            // above.
            File storageDir = KeyboardPrefs.getStorageDir(current);
            if (storageDir!= null && storageDir.getPath() != null) {
                File capturedPath = new File(storageDir.getPath() + File.separator + "NeonKeyboardStickerStore" + File.separator + catName);
                if (capturedPath.exists()) {
                    File[] list = capturedPath.listFiles();
                    Objects.requireNonNull(list);
                    if (list.length > 0) {
                        lyAllViews.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.GONE);
                        stickerVip.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // The watch-video button is offered only when the config has both reward settings;
            // otherwise the VIP button is shown.
            if(AdManager.adConfig!=null && AdManager.adConfig.getShowReward()!=null && AdManager.adConfig.getShowRewardInterstitial()!=null) {
                // A sequence id of "0" looks up the next reward ad type, "1" looks up the next
                // reward-interstitial type, and any other value goes straight to the VIP button.
                String seqID = AdUtils.getNextRewardOrInterstitialSequenceId(StickerStoreInnerDataActivity.this);
                if(seqID.equals("0")) {
                    String adTypeName = AdUtils.getNextRewardSequenceId(StickerStoreInnerDataActivity.this);
                    // Only the g and gs ad types get the watch-video layout; any other type shows
                    // the VIP button.
                    if(adTypeName.equals(AdType.g.name()) || adTypeName.equals(AdType.gs.name())){
                        lyAllViews.setVisibility(View.VISIBLE);
                        stickerVip.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.GONE);
                        // changeThemeButton 0 labels the button "watch video" and any other value
                        // labels it "download now". The icon and background are the same either
                        // way.
                        if(AdManager.adConfig!=null && AdManager.adConfig.getChangeThemeButton()==0) {
                            ivDownloadIcon.setImageResource(R.drawable.ic_icon_watch_video);
                            txApplythemeText.setText(getResources().getString(R.string.watch_video));
                        }
                        else {
                            ivDownloadIcon.setImageResource(R.drawable.ic_icon_watch_video);
                            txApplythemeText.setText(getResources().getString(R.string.download_now));
                        }
                        watchVideoLayout.setBackgroundResource(R.drawable.ic_watch_video_bg);
                    }
                    else {
                        lyAllViews.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.GONE);
                        stickerVip.setVisibility(View.VISIBLE);
                    }
                }
                else if(seqID.equals("1")) {
                    // Makes the same layout choice as the reward branch above, but from the next
                    // reward-interstitial type.
                    String nextInterstitialSequenceId = AdUtils.getNextRewardInterstitialSequenceId(StickerStoreInnerDataActivity.this);
                    if(nextInterstitialSequenceId.equals(AdType.g.name()) || nextInterstitialSequenceId.equals(AdType.gs.name())){
                        lyAllViews.setVisibility(View.VISIBLE);
                        stickerVip.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.GONE);
                        if(AdManager.adConfig!=null && AdManager.adConfig.getChangeThemeButton()==0) {
                            ivDownloadIcon.setImageResource(R.drawable.ic_icon_watch_video);
                            txApplythemeText.setText(getResources().getString(R.string.watch_video));
                        }
                        else {
                            ivDownloadIcon.setImageResource(R.drawable.ic_icon_watch_video);
                            txApplythemeText.setText(getResources().getString(R.string.download_now));
                        }
                        watchVideoLayout.setBackgroundResource(R.drawable.ic_watch_video_bg);
                    }
                    else {
                        lyAllViews.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.GONE);
                        stickerVip.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    lyAllViews.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.GONE);
                    stickerVip.setVisibility(View.VISIBLE);
                }
            }
            else {
                lyAllViews.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.GONE);
                stickerVip.setVisibility(View.VISIBLE);
            }

            // This runs after the ad choice, so an already downloaded pack hides every button even
            // if a watch-video button was just set up.
            File storageDir = KeyboardPrefs.getStorageDir(current);
            if (storageDir!= null && storageDir.getPath() != null) {
                File capturedPath = new File(storageDir.getPath() + File.separator + "NeonKeyboardStickerStore" + File.separator + catName);
                if (capturedPath.exists()) {
                    File[] list = capturedPath.listFiles();
                    Objects.requireNonNull(list);
                    if (list.length > 0) {
                        lyAllViews.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.GONE);
                        stickerVip.setVisibility(View.GONE);
                    }
                }
            }
        }

        backButton.setOnClickListener(new InnerDataBackClickListener(this));
        downloadLayout.setOnClickListener(new InnerDataDownloadClickListener(this));
        watchVideoLayout.setOnClickListener(new InnerDataUnlockClickListener(this));
        llUnlockAll.setOnClickListener(new PremiumAccessClickListener(this));
        stickerVip.setOnClickListener(new PremiumBannerClickListener(this));
        // Copying gives this screen its own list, so the download indexes and the progress divisor
        // no longer change if the shared imageItems list does.
        stickerList = new ArrayList<>(KeyboardPrefs.imageItems);
        // An empty list shows the no-sticker view and never creates the adapter.
        if(stickerList.size() > 0) {
            lyNoStickerFound.setVisibility(View.GONE);
            recy_bannerList.setVisibility(View.VISIBLE);
            adapter = new StickerInnerAdapter(current);
            // The grid has five columns; the span size lookup tells the layout how many of them
            // each position takes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
            recy_bannerList.setLayoutManager(gridLayoutManager);
            gridLayoutManager.setSpanSizeLookup(new StickerSpanSizeLookup());
            recy_bannerList.setAdapter(adapter);

            // Items and the banner URL are set after setAdapter, so they only appear because of
            // the notifyDataSetChanged call that follows.
            adapter.items = stickerList;
            adapter.bannerUrl = bannerImage;
            adapter.notifyDataSetChanged();
        }
        else {
            lyNoStickerFound.setVisibility(View.VISIBLE);
            recy_bannerList.setVisibility(View.GONE);
        }


    }

    /**
     * Opens the dialog before anything else, because downloadProgress exists only once the dialog
     * is built. It then starts the download chain at index 0 for the current category.
     */
    public static void startDownload(StickerStoreInnerDataActivity activity) {
        activity.showDownloadDialog(activity);
        activity.downloadProgress.setText("0%");
        // Start downloading the stickers
        activity.downloadStickerAt(0, activity.catName);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public final void downloadStickerAt(int index, String catName) {
        if(AppManageUtils.isNetworkConnected(StickerStoreInnerDataActivity.this)) {
            if (index < stickerList.size()) {
                // Start download task for current sticker
                String path = stickerList.get(index).path;
                String name = stickerList.get(index).name;

                File storageDir = KeyboardPrefs.getStorageDir(current);
                // Without a storage directory, no task is started for this index.
                if (storageDir != null && storageDir.getPath() != null) {
                    File storeDir = new File(storageDir.getPath() + File.separator + "NeonKeyboardStickerStore");
                    File capturedPath = new File(storageDir.getPath() + File.separator + "NeonKeyboardStickerStore" + File.separator + catName);
                    String outFile = capturedPath.toString() + File.separator + name;
                    // Canonical paths are compared so that a name or category holding ".." or
                    // separators cannot write outside its folder. For example, a name of
                    // "../x.png" resolves into NeonKeyboardStickerStore itself rather than the
                    // category folder, so that sticker is skipped and the chain goes on to index +
                    // 1 without a task.
                    if (!isInsideDir(storeDir, capturedPath) || !isInsideDir(capturedPath, new File(outFile))) {
                        downloadStickerAt(index + 1, catName);
                        return;
                    }
                    // mkdirs also creates NeonKeyboardStickerStore if it is missing.
                    if (!capturedPath.exists())
                        capturedPath.mkdirs();
                    // execute queues the task on the AsyncTask serial executor, and the chain also
                    // waits for each task to finish before calling back, so files are written one
                    // at a time.
                    new StickerDownloadTask(path, outFile, index, catName).execute();
                }
            } else {
                // All stickers have been downloaded
                KeyboardPrefs.logEvent(current, "Sticker_Download","Sticker_Name",catName);
                adapter.notifyDataSetChanged();
                progressDialog.dismiss();
                Toast.makeText(this, "Sticker has been added in keyboard", Toast.LENGTH_SHORT).show();

                File storageDir = KeyboardPrefs.getStorageDir(current);
                // blankarrayList holds at most one model, the pack just downloaded. If the folder
                // is missing the list stays empty, and that empty list still goes through the
                // merges below.
                ArrayList<StickerStoreModel> blankarrayList=new ArrayList<>();
                File capturedPath1 = null;
                if (storageDir != null && storageDir.getPath() != null) {
                    capturedPath1 = new File(storageDir.getPath() + File.separator + "NeonKeyboardStickerStore" + File.separator + catName);
                }
                if (capturedPath1 != null && capturedPath1.exists()) {
                    StickerStoreModel model = new StickerStoreModel();
                    model.setStrPackName(capturedPath1.getName());
                    model.setStrId(UUID.randomUUID().toString());
                    // Masking with Long.MAX_VALUE clears the sign bit so the id is never negative;
                    // for example, the bits of -5 become 9223372036854775803.
                    model.setUniqeId(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
                    File[] list1 = capturedPath1.listFiles();
                    // The first file listed becomes the pack icon. listFiles does not promise any
                    // order, so which file that is can vary between devices.
                    if (list1 != null && list1.length > 0) {
                        model.setPackInnerIconpath(list1[0].getPath());
                        model.setInnerFilelist(list1);
                    }
                    File[] listFiles = capturedPath1.listFiles();
                    Objects.requireNonNull(listFiles);
                    // A folder with files hides every button, as onCreate does; an empty folder
                    // brings back the download and VIP buttons.
                    if (listFiles.length > 0) {
                        lyAllViews.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.GONE);
                        stickerVip.setVisibility(View.GONE);
                    } else {
                        downloadLayout.setVisibility(View.VISIBLE);
                        stickerVip.setVisibility(View.VISIBLE);
                    }
                    model.setChecked(true);
                    blankarrayList.add(model);
                } else {
                    downloadLayout.setVisibility(View.VISIBLE);
                    stickerVip.setVisibility(View.VISIBLE);
                }

                ArrayList<StickerStoreModel> saveDraftList = KeyboardPrefs.loadSaveDraftList(current);
                ArrayList<StickerStoreModel> saveDraftYourList = KeyboardPrefs.loadSaveDraftYourList(current);
                // SaveDraftYour is rebuilt as checked entries, then the new pack, then unchecked
                // entries, so the new pack sits right after the packs already checked. For
                // example, [A checked, B unchecked, C checked] becomes [A, C, new, B].
                if (saveDraftYourList != null && saveDraftYourList.size() > 0) {
                    ArrayList<StickerStoreModel> arrayList = new ArrayList<>();
                    ArrayList<StickerStoreModel> arrayList1 = new ArrayList<>();
                    for (int i = 0; i < saveDraftYourList.size(); i++) {
                        if (saveDraftYourList.get(i).isChecked()) {
                            arrayList.add(saveDraftYourList.get(i));
                        } else {
                            arrayList1.add(saveDraftYourList.get(i));
                        }
                    }
                    arrayList.addAll(blankarrayList);
                    arrayList.addAll(arrayList1);
                    if (current != null) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(current);
                        // apply writes in the background, so this method does not wait for the
                        // disk write before going on.
                        SharedPreferences.Editor editor = preferences.edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(arrayList);
                        editor.putString("SaveDraftYour", json);
                        editor.apply();
                    }
                } else {
                    // With no saved list, the stored value is just the new pack, or an empty JSON
                    // array if the folder was missing.
                    if (current != null) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(current);
                        SharedPreferences.Editor editor = preferences.edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(blankarrayList);
                        editor.putString("SaveDraftYour", json);
                        editor.apply();
                    }
                }

                // SaveDraft keeps its existing order, and the new pack is added at the end.
                if (saveDraftList != null && saveDraftList.size() > 0) {
                    ArrayList<StickerStoreModel> arrayList = new ArrayList<>();
                    for (int i = 0; i < saveDraftList.size(); i++) {
                        arrayList.add(saveDraftList.get(i));
                    }
                    arrayList.addAll(blankarrayList);
                    if (current != null) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(current);
                        SharedPreferences.Editor editor = preferences.edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(arrayList);
                        editor.putString("SaveDraft", json);
                        editor.apply();
                    }
                } else {
                    if (current != null) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(current);
                        SharedPreferences.Editor editor = preferences.edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(blankarrayList);
                        editor.putString("SaveDraft", json);
                        editor.apply();
                    }
                }
            }
            // This sits outside the index check, so it is sent on every step that has a network
            // connection, skipped stickers included. A pack of 3 stickers sends 4 broadcasts.
            sendBroadcast(new Intent("refreshSticker"));
        }
        else {
            // Both checks are there because this public method can run before showDownloadDialog
            // has created a dialog.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            showNoInternetDialog(this);
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links. Adding the separator stops a
     * sibling such as "Stickers2" from passing as inside "Stickers". A path equal to base itself
     * is rejected, and an IOException counts as outside.
     */
    private static boolean isInsideDir(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class StickerDownloadTask extends AsyncTask<String, String, String> {
        // Enclosing activity, used by ProgressDismissRunnable
        public final StickerStoreInnerDataActivity outer = StickerStoreInnerDataActivity.this;
        public int index;
        public String url, destPath, categoryName;

        public StickerDownloadTask(String url, String destPath, int index, String categoryName) {
            this.index = index;
            this.destPath = destPath;
            this.url = url;
            this.categoryName = categoryName;

        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public final String doInBackground(String... param) {
            try {
                // This local URL hides the url field. Calling connect first makes an unreachable
                // host fail before the output file is created; the bytes themselves are read from
                // the stream returned by openStream.
                java.net.URL url = new URL(this.url);
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                // try-with-resources closes both streams even when a read or write throws, and
                // that happens before the catch deletes the file. Bytes are copied through a
                // 1024-byte buffer until read returns -1.
                try (InputStream in = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream out = new FileOutputStream(this.destPath)) {
                    byte data[] = new byte[1024];
                    int count;
                    while ((count = in.read(data)) != -1) {
                        out.write(data, 0, count);
                    }
                    out.flush();
                }
            } catch (Exception exp) {
                // On any failure the partial file is removed and the dialog is closed on the UI
                // thread. A non-null result tells onPostExecute to stop the chain.
                new File(this.destPath).delete();
                runOnUiThread(new ProgressDismissRunnable(this));
                return "failed";
            }
            // A null result tells onPostExecute that the file was written.
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onPostExecute(String result) {
            if (result != null) {
                // Stickers saved before the failure go too: a folder with files counts as a
                // downloaded pack here and in the store grid, and this pack was never recorded.
                File[] saved = new File(destPath).getParentFile().listFiles();
                if (saved != null)
                    for (File file : saved) file.delete();
                Toast.makeText(StickerStoreInnerDataActivity.this, "Sticker download failed", Toast.LENGTH_SHORT).show();
                // Returning here ends the chain, so the draft lists are not updated and no further
                // steps run.
                return;
            }
            int progress = (++index * 100) / stickerList.size();
            downloadProgress.setText(progress + "%");
            downloadStickerAt(index, categoryName);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showDownloadDialog(final Activity activity) {
        progressDialog = new Dialog(activity);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressDialog.setContentView(R.layout.apicalling_dialog);
        progressDialog.setCancelable(false);
        progressDialog.findViewById(R.id.txDownloadProgress).setVisibility(View.VISIBLE);
        downloadProgress = progressDialog.findViewById(R.id.txDownloadProgress);
        TextView txProgress = progressDialog.findViewById(R.id.txProgress);
        txProgress.setText(getString(R.string.downloading));
        progressDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen in this method.
        c_2.p(this);
    }

}
