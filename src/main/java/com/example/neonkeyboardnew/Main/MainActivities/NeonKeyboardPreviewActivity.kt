/*
 * Previews one keyboard theme, either a bundled neon pack or a downloaded theme chosen by the
 * passThemeType extra, and runs the unlock, download and apply flow for it. onCreate reads the
 * purchase flags, the stored unlock map and the intent extras. It then plays the theme's
 * background animation, fills a two-column grid of other themes and settles applyState on
 * watchVideo, downloadTheme or applied. applyKeyboard branches on that state to a rewarded ad, a
 * timed progress dialog, or saveKeyboardToList plus applyTheme, which persist the choice through
 * PreferenceManager and broadcasts, while themeReceiver replays a pending action when the input
 * method changes.
 */
package com.example.neonkeyboardnew.Main.MainActivities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import app.themes.SeeAllAdapter
import app.themes.ThemesAdapter
import app.ads.config.AdUtils
import app.ads3.AdManager
import app.ads3.AppManageUtils as NetworkUtils
import app.data.db.ClickDispatcher
import app.data.db.NeonBaseActivity
import app.bgimage.MainMenuClickListener
import app.bgimage.SettingsClickListener
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ActionClickListener3
import app.ui.listeners.ViewClickDispatcher
import databinding.KeyboardPreviewBinding
import app.theme.download.ThemeLoader
import app.ads.ActivityHelper
import app.keyboard.InputMethodUtils
import app.listeners.ScrollToBottomListener
import app.listeners.DelayedPreviewCallback
import app.util.ActionRunnable
import app.listeners.NeonPreviewSelectCallback
import app.listeners.ThemeSelectHandler
import model.ThemeItem
import app.data.keyboard.KeyboardPrefs
import templates.KeyboardTemplateTheme

import com.example.neonkeyboardnew.AdManage.model.AdSize
import com.example.neonkeyboardnew.AdManage.model.AdType
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager

class NeonKeyboardPreviewActivity : NeonBaseActivity() {
    companion object {
        @JvmField
        var neonThemes = ArrayList<KeyboardTemplateTheme>()
        @JvmField
        var downloadedThemes = ArrayList<ThemeItem>()
    }
    /**
     * Set from the themeWatchVideo extra. When false, onCreate uses the ad-gated layout; when
     * true, it uses the download-and-apply layout.
     */
    var watchVideo = false
    lateinit var themesModel: ThemesModel

    /**
     * Both stay null until showProgressDialog builds the dialog; the countdown rewrites the label
     * on every tick.
     */
    var downloadDialog: Dialog? = null
    var downloadProgressText: TextView? = null

    /**
     * Both are read in onCreate. Only when both are true does updateButtonVisibility hide the
     * apply layout and show the main-menu button instead.
     */
    var checkPassed = false
    var isPurchased = false
    /**
     * onResume reacts only while this is true.
     */
    @JvmField var awaitingReturn = false
    /**
     * Compared with the themeTypeNeon and themeTypeDownloaded names; any other value skips both
     * setup branches and the button-state block in onCreate.
     */
    var themeType = ""
    var categoryName: String = ""
    /**
     * zipName and animFileName locate the animation under the templates directory. themeJsonName
     * doubles as the unlock key in downloadData and as the value written to KEYBOARD_NAME.
     */
    var zipName = ""
    var animFileName = ""
    var themeJsonName = ""
    var themeDrawableName = ""
    var keysBgName = ""
    var themeId: String? = ""
    var themePosition = -1
    /**
     * Unlock record loaded from the hashlist preference. saveKeyboardToList stores each name as
     * both key and value, so an unlocked theme "aqua" appears as aqua -> aqua and the contains
     * checks in onCreate pass.
     */
    var downloadData: HashMap<String, String> = HashMap()
    var themesList: ArrayList<ThemesModel> = ArrayList()
    var downloadedAdapter: SeeAllAdapter = SeeAllAdapter()
    /**
     * Holds "watchVideo", "downloadTheme" or "applied"; applyKeyboard takes no theme action for
     * any other value, including the initial empty string.
     */
    @JvmField var applyState = ""
    var adapterIndex = -1
    /**
     * themeReceiver compares this with "applyKeyboard" and "createNeonKeyboard". Both of those
     * methods clear it on entry, so later broadcasts do not replay the same action.
     */
    @JvmField var pendingAction = ""
    /**
     * Filled in the neon branch of onCreate; this is the entry saveKeyboardToList puts at the
     * front of the stored downloaded list.
     */
    val currentThemeData: ThemeItem = ThemeItem()
    var downloadedThemeData: ThemeItem = ThemeItem()
    /**
     * Both adapters exist from construction, so themeReceiver can refresh either one even though
     * only one is attached to the grid.
     */
    var neonAdapter: ThemesAdapter = ThemesAdapter()
    var downloadedList: ArrayList<ThemeItem> = ArrayList()

    /**
     * Records the theme as unlocked only once: if themeJsonName is already a key, nothing is
     * written, so repeated apply calls add no duplicate entry. Otherwise it adds name -> name to
     * downloadData, saves the whole map as JSON under "hashlist", inserts currentThemeData at
     * index 0 of the stored downloaded list and broadcasts isDownloaded.
     */
    fun saveKeyboardToList() {
        if (themeJsonName != null && !downloadData.containsKey(themeJsonName)) {
            downloadData[themeJsonName] = themeJsonName
            val edit = android.preference.PreferenceManager.getDefaultSharedPreferences(current).edit()
            edit.putString("hashlist", Gson().toJson(downloadData))
            edit.apply()
            val arrayList = KeyboardPrefs.loadDownloadedList(current)!!
            // Index 0 keeps the most recently unlocked theme first in the stored list.
            arrayList.add(0, currentThemeData)
            KeyboardPrefs.saveDownloadedList(arrayList, current)
            // The action string is the isDownloaded enum name, so receivers must filter on that
            // exact name.
            sendBroadcast(Intent(KeyManageEnum.isDownloaded.name))
        }
    }

    /**
     * Runs the step that applyState calls for, but only while a network connection exists; offline
     * it only shows the no-internet dialog. Theme actions happen only for the neon or downloaded
     * type. The key spacing (4.0 vertical, 3.0 horizontal) is written on every online call.
     */
    fun applyKeyboard() {
        // Cleared first so a later INPUT_METHOD_CHANGED broadcast does not call back into this
        // method.
        pendingAction = ""
        if (NetworkUtils.isNetworkConnected(current)) {
            if ((themeType == KeyManageEnum.themeTypeNeon.name) || (themeType == KeyManageEnum.themeTypeDownloaded.name)) {
                if (applyState == "watchVideo") {
                    // showRewardAd passes 1 to the DelayedPreviewCallback it installs as the ad
                    // close listener.
                    showRewardAd(1)
                } else if (applyState == "downloadTheme") {
                    showProgressDialog(this)
                    // The 3000 ms delay matches the 3000 ms countdown in showProgressDialog, so
                    // ActionRunnable runs as the label nears 100%.
                    val handler = Handler()
                    handler.postDelayed(ActionRunnable(1, this), 3000)
                } else if (applyState == "applied") {
                    // Saving comes before applying, so the unlock record and downloaded list exist
                    // before the keyboard activity opens.
                    saveKeyboardToList()
                    applyTheme()
                    AdManager.showInterstitialOrNext(current, Intent(this, KeyboardApplyActivity::class.java))

                }
            }
            PreferenceManager.writeFloat(this, KeyboardPrefs.keyVerticalSpacing, 4.0f)
            PreferenceManager.writeFloat(this, KeyboardPrefs.keyHorizontalSpacing, 3.0f)
        } else {
            showNoInternetDialog(current!!)
        }
    }

    /**
     * Marks the theme unlocked and applied, stores it as a customisable neon theme and opens
     * CustomNeonKeyboardActivity after an interstitial. Unlike applyTheme, it has no network
     * check. It writes neonCustom as true and stores the json, drawable and keys-background names
     * under their own keys.
     */
    fun createNeonKeyboard() {
        pendingAction = ""
        saveKeyboardToList()
        applyState = "applied"
        // 8 is View.GONE, so both the main-menu button and the apply layout are hidden and only
        // the Applied button remains.
        updateButtonVisibility(8, 8)
        binding.appliedButton.visibility = View.VISIBLE
        binding.premiumBadge.visibility = View.GONE
        ActivityHelper.resetPreview(this)
        ActivityHelper.refreshPreview(this)
        PreferenceManager.writeString(current, "themeJsonName", themeJsonName)
        PreferenceManager.writeString(current, "themeDrawableName", themeDrawableName)
        PreferenceManager.writeString(current, "themeKeysBgName", keysBgName)
        // Reads the animation path that loadBackgroundAnimation saved as TempNeonAnimPath and
        // copies it into tempNeonAnimFile and NeonAnimPath; the result is empty if no preview
        // stored one.
        val readString = PreferenceManager.readString(current, KeyManageEnum.TempNeonAnimPath.name, "")
        PreferenceManager.writeString(current, "tempNeonAnimFile", readString)
        PreferenceManager.writeString(current, KeyManageEnum.NeonAnimPath.name, readString)
        PreferenceManager.writeString(current, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.neonTheme.name)
        PreferenceManager.writeBoolean(current, KeyManageEnum.neonCustom.name, true)
        PreferenceManager.writeFloat(this, KeyboardPrefs.keyVerticalSpacing, 4.0f)
        PreferenceManager.writeFloat(this, KeyboardPrefs.keyHorizontalSpacing, 3.0f)
        PreferenceManager.writeString(current, "themeId", themeId)
        val intent = Intent(current, CustomNeonKeyboardActivity::class.java)
        PreferenceManager.writeString(current, "createdthemeName", themeJsonName)
        AdManager.showInterstitialOrNext(current, intent)
    }

    /**
     * Makes this theme the active keyboard theme. It copies the previewed animation path into
     * NeonAnimPath, records the json name under several keys, switches the buttons to Applied,
     * logs two KEYBOARD_APPLY events and resets CThemeCreatedTime to 0. Offline, only the dialog
     * shows. The two broadcasts at the end go out in both cases, and themeReceiver answers
     * ThemeIsApplied by refreshing both grids.
     */
    fun applyTheme() {
        if (NetworkUtils.isNetworkConnected(current)) {
            ActivityHelper.resetPreview(current!!)
            ActivityHelper.refreshPreview(current!!)
            val readString = PreferenceManager.readString(current, KeyManageEnum.TempNeonAnimPath.name, "")
            PreferenceManager.writeString(current, KeyManageEnum.NeonAnimPath.name, readString)
            PreferenceManager.writeString(current, "selected_theme", readString)
            PreferenceManager.writeString(current, "selected_theme_Id", themeJsonName)
            PreferenceManager.writeString(current, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.neonTheme.name)
            applyState = "applied"
            updateButtonVisibility(8, 8)
            binding.appliedButton.visibility = View.VISIBLE
            binding.appliedButton.visibility = View.VISIBLE
            binding.premiumBadge.visibility = View.GONE
            // onCreate compares KEYBOARD_NAME with the opened theme to decide whether Applied
            // replaces the action buttons.
            PreferenceManager.writeString(current, "KEYBOARD_NAME", themeJsonName)
            PreferenceManager.writeString(current, "NeonThemeName", themeJsonName)
            // False marks a plain apply; createNeonKeyboard writes true for a customised one.
            PreferenceManager.writeBoolean(current, KeyManageEnum.neonCustom.name, false)
            PreferenceManager.writeString(
                current,
                KeyManageEnum.FINAL_APPLIED_THEME.name,
                KeyManageEnum.themeNeonApply.name
            )
            // The logged id joins name and category with an underscore: "fire" in category "Love"
            // gives "fire_Love", the same value stored as current_keyboardId below.
            KeyboardPrefs.logEvent(
                current,
                "KEYBOARD_APPLY",
                "download_keyboardID",
                themeJsonName + "_" + categoryName
            )
            KeyboardPrefs.logEvent(
                current,
                "KEYBOARD_APPLY",
                "keyboard_type",
                "neon_keyboard"
            )
            PreferenceManager.writeString(
                current,
                "current_keyboardId",
                "${themeJsonName}_${categoryName}"
            )
            PreferenceManager.writeString(current, "keyboard_appied_categoryName", categoryName
            )
            PreferenceManager.writeLong(current, KeyManageEnum.CThemeCreatedTime.name, 0L)
        } else {
            showNoInternetDialog(current!!)
        }
        sendBroadcast(Intent("ThemeIsSaved"))
        sendBroadcast(Intent("ThemeIsApplied"))
    }

    /**
     * Builds the animation path as templates dir / zipName / animFileName, so zip "pack1" and file
     * "a.json" give <templates>/pack1/a.json. It stores the path as TempNeonAnimPath for the later
     * apply calls and plays it behind the preview.
     */
    fun loadBackgroundAnimation() {
        binding.keyboardBgAnim.visibility = View.VISIBLE
        binding.keyboardPreview.visibility = View.VISIBLE
        binding.previewImage.visibility = View.GONE
        val path = ThemeLoader.getTemplatesDir(this).path
        val filePath = File(path, zipName).path
        val animFilePath = File(filePath, animFileName).path
        PreferenceManager.writeString(this, KeyManageEnum.TempNeonAnimPath.name, animFilePath)
        ActivityHelper.playBackgroundAnimation(this, animFilePath, binding.keyboardBgAnim)
        // Sizes are only known after layout. The listener waits until the preview has a non-zero
        // height, then removes itself so the resize runs once rather than on every later layout
        // pass.
        binding.keyboardPreview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.keyboardPreview.height
                if (height > 0) {
                    binding.keyboardPreview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Size the background to the preview's height and twice its width
                    val layoutParams = binding.previewBackground.layoutParams
                    val layoutParams2 = layoutParams as RelativeLayout.LayoutParams
                    // For a preview 300 px high and 540 px wide, the background becomes 300 px
                    // high and 1080 px wide.
                    layoutParams2.height = height
                    layoutParams2.width = binding.keyboardPreview.width + binding.keyboardPreview.width
                    binding.previewBackground.invalidate()
                    // The new layout params take effect only after requestLayout; invalidate
                    // redraws the view.
                    binding.previewBackground.requestLayout()
                }
            }
        })
    }

    /**
     * Chooses between the watch-video layout and the unlock-all layout from the ad sequence.
     * Sequence "0" with a g or gs reward type, or sequence "1" with a g or gs
     * rewarded-interstitial type, sets applyState to watchVideo. Every other case, including a
     * missing config or missing reward flags, ends in the unlock-all layout with the customize
     * button hidden and applyState unchanged.
     */
    fun updateAdVisibility() {
        val adConfig = AdManager.adConfig
        if (adConfig != null && adConfig.showReward != null && adConfig.showRewardInterstitial != null) {
            val sequenceId = AdUtils.getNextRewardOrInterstitialSequenceId(current)
            if (sequenceId == "0") {
                val rewardAdType = AdUtils.getNextRewardSequenceId(current)
                if (rewardAdType != AdType.g.name && rewardAdType != AdType.gs.name) {
                    binding.actionButton.visibility = View.GONE
                    binding.appliedButton.visibility = View.GONE
                    binding.watchVideoButton.visibility = View.GONE
                    binding.unlockAllButton.visibility = View.VISIBLE
                    binding.unlockAllButton.setBackgroundResource(R.drawable.ic_unlock_all_keyboard)
                    updateButtonVisibility(View.VISIBLE, View.VISIBLE)
                    // updateButtonVisibility has just made customizeButton visible, so the
                    // unlock-all layout hides it again.
                    binding.customizeButton.visibility = View.GONE
                    return
                }
                applyState = "watchVideo"
                binding.actionButton.visibility = View.VISIBLE
                updateWatchButton()
                binding.appliedButton.visibility = View.GONE
                updateButtonVisibility(View.VISIBLE, View.VISIBLE)
                binding.unlockAllButton.visibility = View.GONE
                binding.watchVideoButton.visibility = View.VISIBLE
                binding.unlockAllButton.setBackgroundResource(R.drawable.ic_unlock_all_bg)
                return
            }
            if (sequenceId == "1") {
                val interstitialAdType = AdUtils.getNextRewardInterstitialSequenceId(current)
                if (interstitialAdType == AdType.g.name || interstitialAdType == AdType.gs.name) {
                    applyState = "watchVideo"
                    binding.actionButton.visibility = View.VISIBLE
                    updateWatchButton()
                    binding.appliedButton.visibility = View.GONE
                    updateButtonVisibility(View.VISIBLE, View.VISIBLE)
                    binding.unlockAllButton.visibility = View.GONE
                    binding.unlockAllButton.setBackgroundResource(R.drawable.ic_unlock_all_bg)
                    binding.watchVideoButton.visibility = View.VISIBLE
                    return
                }
            }
        }
        binding.actionButton.visibility = View.GONE
        binding.appliedButton.visibility = View.GONE
        binding.unlockAllButton.visibility = View.VISIBLE
        binding.unlockAllButton.setBackgroundResource(R.drawable.ic_unlock_all_keyboard)
        binding.watchVideoButton.visibility = View.GONE
        updateButtonVisibility(View.VISIBLE, View.VISIBLE)
        binding.customizeButton.visibility = View.GONE
    }

    /**
     * The label reads watch_video only when the config's change-theme value is 0. A missing config
     * compares null with 0 and falls to download_now. The icon and background are the same in both
     * cases.
     */
    fun updateWatchButton() {
        if (AdManager.adConfig?.getChangeThemeButton() == 0) {
            binding.actionIcon.visibility = View.VISIBLE
            binding.actionIcon.setImageResource(R.drawable.ic_icon_watch_video)
            binding.actionText.text = resources.getString(R.string.watch_video)
        } else {
            binding.actionIcon.visibility = View.VISIBLE
            binding.actionIcon.setImageResource(R.drawable.ic_icon_watch_video)
            binding.actionText.text = resources.getString(R.string.download_now)
        }
        binding.actionButton.setBackgroundResource(R.drawable.ic_watch_video_bg_full)
    }

    /**
     * Loads a rewarded ad for sequence "0" or a rewarded interstitial for sequence "1", using the
     * g or gs ad id, after installing DelayedPreviewCallback with code i as the close listener.
     * Any other type or sequence, or a missing ad config, returns without loading anything.
     * Offline, it only shows a toast.
     */
    fun showRewardAd(i: Int) {
        val googleRewardAdId: String?
        if (NetworkUtils.isNetworkConnected(current)) {
            val adConfig = AdManager.adConfig
            if (adConfig == null || adConfig.showReward == null || adConfig.showRewardInterstitial == null) {
                return
            }
            val nextRewardOrInterstitialSequenceId = AdUtils.getNextRewardOrInterstitialSequenceId(current)
            if (nextRewardOrInterstitialSequenceId == "0") {
                val rewardAdType = AdUtils.getNextRewardSequenceId(current)
                if (rewardAdType == AdType.g.name) {
                    AdManager.closeListener = DelayedPreviewCallback(i, this)
                    val googleRewardAdId2 = AdUtils.getGoogleRewardAdId(current, AdType.g.name)
                    AdManager.loadRewardedAd(current, googleRewardAdId2)
                    return
                } else if (rewardAdType == AdType.gs.name) {
                    AdManager.closeListener = DelayedPreviewCallback(i, this)
                    val googleRewardAdId3 = AdUtils.getGoogleRewardAdId(current, AdType.gs.name)
                    AdManager.loadRewardedAd(current, googleRewardAdId3)
                    return
                } else {
                    return
                }
            } else if (nextRewardOrInterstitialSequenceId == "1") {
                val nextRewardInterstitialSequenceId = AdUtils.getNextRewardInterstitialSequenceId(current)
                if (nextRewardInterstitialSequenceId == AdType.g.name) {
                    AdManager.closeListener = DelayedPreviewCallback(i, this)
                    googleRewardAdId = AdUtils.getRewardInterstitialAdId(current, AdType.g.name)
                } else if (nextRewardInterstitialSequenceId == AdType.gs.name) {
                    AdManager.closeListener = DelayedPreviewCallback(i, this)
                    googleRewardAdId = AdUtils.getRewardInterstitialAdId(current, AdType.gs.name)
                } else {
                    return
                }
                // Reached only after one of the two branches above assigned googleRewardAdId; the
                // else branch returns first.
                AdManager.loadRewardedInterstitialAd(current, googleRewardAdId)
            }
        } else {
            Toast.makeText(current, "No Internet Connection!!!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Performs the same steps as the applied branch of applyKeyboard but has no network check of
     * its own. applyTheme still checks and shows the dialog offline, while the interstitial and
     * the KeyboardApplyActivity launch happen regardless.
     */
    fun applyAndOpen() {
        saveKeyboardToList()
        applyTheme()
        applyState = "applied"
        updateButtonVisibility(8, 8)
        binding.appliedButton.visibility = View.VISIBLE
        binding.premiumBadge.visibility = View.GONE
        AdManager.showInterstitialOrNext(current, Intent(this, KeyboardApplyActivity::class.java))
    }


    /**
     * Runs in this order: show a native ad, read the subscription flags, load the theme data for
     * the intent's type, choose the button state, then wire the click listeners and register
     * themeReceiver.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This first touch of binding inflates the layout through the lazy delegate declared
        // further down.
        setContentView(binding.root)

        // A value of 1 picks the preloaded native ad; any other value, or a missing config, loads
        // one through showNativeAd.
        if (AdManager.adConfig?.isPreloadNativeAds == 1) {
            AdManager.showPreloadNativeAd(
                this,
                AdSize.BIG.name,
                findViewById<LinearLayout>(R.id.adsLayout),
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                false,
                false
            )
        } else {
            AdManager.showNativeAd(
                this,
                AdSize.BIG.name,
                findViewById<LinearLayout>(R.id.adsLayout),
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                false,
                false
            )
        }

        val handler = Handler()
        handler.postDelayed({ binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(ScrollToBottomListener(this)) }, 100)
        checkPassed = PreferenceManager.readBoolean(
            this,
            KeyboardPrefs.yearlySubscriptionId + KeyManageEnum._Check.name,
            false
        )
        isPurchased = PreferenceManager.readBoolean(this, KeyManageEnum.IS_PURCHASED.name, false)
        // The subscription view needs both the yearly-check flag and IS_PURCHASED; if either is
        // false, the apply layout stays.
        if (checkPassed && isPurchased) {
            binding.applyThemeLayout.visibility = View.GONE
            binding.mainMenuButton.visibility = View.VISIBLE
        } else {
            binding.applyThemeLayout.visibility = View.VISIBLE
            binding.mainMenuButton.visibility = View.GONE
        }
        val loadNeonKeyboardList = KeyboardPrefs.loadNeonKeyboardList(this)
        themesList = loadNeonKeyboardList
        val readString = PreferenceManager.readString(this, "Keyboard_categoryName", "")
        categoryName = readString
        if (intent != null) {
            // Precondition: the launching intent must carry passThemeType, and both branches also
            // need NeonZipName and NeonAnimFileName; each !! throws if its extra is missing.
            val stringExtra = intent.getStringExtra(KeyManageEnum.passThemeType.name)!!
            themeType = stringExtra
            if (stringExtra == KeyManageEnum.themeTypeNeon.name) {
                themePosition = intent.getIntExtra(KeyManageEnum.themePosition.name, 0)
                themesModel = themesList[0]
                watchVideo = intent.getBooleanExtra(KeyManageEnum.themeWatchVideo.name, false)
                zipName = intent.getStringExtra(KeyManageEnum.NeonZipName.name)!!
                animFileName = intent.getStringExtra(KeyManageEnum.NeonAnimFileName.name)!!
                binding.customizeButton.visibility = View.VISIBLE
                binding.keyboardPreview.visibility = View.VISIBLE
                binding.previewLayout.visibility = View.VISIBLE
                binding.placeholderLayout.visibility = View.GONE
                if (watchVideo) {
                    binding.premiumBadge.visibility = View.GONE
                } else {
                    binding.premiumBadge.visibility = View.VISIBLE
                }
                themesModel.let { model ->
                    themeJsonName = model.themeJsonName!!
                    themeDrawableName = model.themeDrawableName!!
                    keysBgName = model.keysBgName!!
                    themeId = model.themeId
                    if (themeJsonName != null) {
                        // Only the first letter is upper-cased and the rest lower-cased, so "bLUE"
                        // becomes "Blue".
                        val capitalize = themeJsonName.substring(0, 1)
                            .uppercase(Locale.getDefault()) + themeJsonName.substring(1).lowercase(
                            Locale.getDefault()
                        )
                        binding.themeName.text = capitalize
                        if (themeJsonName == PreferenceManager.readString(
                                this,
                                "KEYBOARD_NAME",
                                ""
                            )
                        ) {
                            binding.appliedButton.visibility = View.VISIBLE
                            updateButtonVisibility(View.GONE, View.GONE)
                        } else {
                            binding.appliedButton.visibility = View.GONE
                            updateButtonVisibility(View.VISIBLE, View.VISIBLE)
                        }
                    }
                    loadBackgroundAnimation()
                    val themes = neonThemes
                    binding.themesRecycler.setLayoutManager(GridLayoutManager(this, 2))
                    binding.themesRecycler.setAdapter(neonAdapter)
                    neonAdapter.setData(this, neonThemes, adapterIndex, false, false)
                    neonAdapter.notifyDataSetChanged()
                    neonAdapter.themeClickCallback = NeonPreviewSelectCallback(this, themes)
                    // themes is the same ArrayList object as neonThemes, so this reorders the
                    // shared companion list in place after it was handed to the adapter.
                    Collections.shuffle(themes)
                    currentThemeData.isNeon = model.isNeon!!
                    currentThemeData.zipName = zipName
                    currentThemeData.animFileName = animFileName
                    currentThemeData.themeId = model.themeId
                    // String.valueOf turns a null model field into the text "null" instead of
                    // throwing.
                    currentThemeData.drawableName = java.lang.String.valueOf(model.themeDrawableName)
                    currentThemeData.jsonName = java.lang.String.valueOf(model.themeJsonName)
                    currentThemeData.keysBgName = java.lang.String.valueOf(model.keysBgName)
                    // The downloaded lists show the opened pack as its grid cell does: its name, and
                    // its image over the bundled theme art.
                    neonThemes.find { it.categoryId == themeJsonName }?.let { pack ->
                        currentThemeData.postName = pack.categoryId
                        currentThemeData.premium = true
                        currentThemeData.imageUrl = pack.videoOne
                    }
                }
            } else if (themeType == KeyManageEnum.themeTypeDownloaded.name) {
                themesModel = ThemesModel()
                themePosition = intent.getIntExtra(KeyManageEnum.themePosition.name, -1)
                watchVideo = intent.getBooleanExtra(KeyManageEnum.themeWatchVideo.name, false)
                animFileName = intent.getStringExtra(KeyManageEnum.NeonAnimFileName.name)!!
                zipName = intent.getStringExtra(KeyManageEnum.NeonZipName.name)!!
                // Precondition: themePosition must be a valid index into downloadedThemes; the -1
                // default from a missing extra throws here.
                downloadedThemeData = downloadedThemes[themePosition]
                // Downloaded themes show their zip name as the title rather than a capitalised
                // json name.
                binding.themeName.text = zipName
                binding.keyboardPreview.visibility = View.VISIBLE
                binding.previewLayout.visibility = View.VISIBLE
                binding.customizeButton.visibility = View.VISIBLE
                binding.placeholderLayout.visibility = View.GONE
                if (downloadedThemeData != null) {
                    themeJsonName = downloadedThemeData.jsonName!!
                    themeDrawableName = downloadedThemeData.drawableName!!
                    keysBgName = downloadedThemeData.keysBgName!!
                    themeId = downloadedThemeData.themeId!!
                    if (downloadedThemeData.themeId!! == PreferenceManager.readString(
                            this,
                            "KEYBOARD_NAME",
                            ""
                        )
                    ) {
                        binding.appliedButton.visibility = View.VISIBLE
                        updateButtonVisibility(View.GONE, View.GONE)
                    } else {
                        binding.appliedButton.visibility = View.GONE
                        updateButtonVisibility(View.VISIBLE, View.VISIBLE)
                    }
                }
                downloadedAdapter = SeeAllAdapter()
                loadBackgroundAnimation()
                downloadedList = downloadedThemes
                binding.themesRecycler.setLayoutManager(GridLayoutManager(this, 2))
                binding.themesRecycler.setAdapter(downloadedAdapter)
                current?.let { activity ->
                    downloadedAdapter.activity = activity
                    downloadedAdapter.items = downloadedThemes
                }
                downloadedAdapter.clickCallback = ThemeSelectHandler(
                    this,
                    1
                )
                downloadedAdapter.notifyDataSetChanged()
                // downloadedList is the same object as downloadedThemes, so this reorders the
                // shared list in place; downloadedThemeData was already read at themePosition
                // above.
                Collections.shuffle(downloadedList)
            }
            // Button state is only set up for the two known theme types
            if (themeType == KeyManageEnum.themeTypeNeon.name || themeType == KeyManageEnum.themeTypeDownloaded.name) {
                // Loaded fresh here so the unlock checks below see what earlier saveKeyboardToList
                // calls stored.
                downloadData = KeyboardPrefs.loadHashList(current)
                val unlockFlag = themeJsonName
                // Without watchVideo: an empty unlock map forces the watch-video layout, and a
                // theme missing from the map lets updateAdVisibility decide. An unlocked theme
                // shows Apply, or Applied if it is the theme stored as KEYBOARD_NAME.
                if (!watchVideo) {
                    if (downloadData.size <= 0) {
                        // updateAdVisibility runs first, then the lines below override its result
                        // with the watch-video state and layout, whatever ad sequence comes next.
                        updateAdVisibility()
                        applyState = "watchVideo"
                        updateWatchButton()
                        binding.appliedButton.visibility = View.GONE
                        updateButtonVisibility(View.VISIBLE, View.VISIBLE)
                        binding.unlockAllButton.visibility = View.GONE
                        binding.watchVideoButton.visibility = View.VISIBLE
                    } else if (unlockFlag == null || downloadData[unlockFlag] == null || !downloadData[unlockFlag]!!.contains(
                            unlockFlag,
                            false
                        )
                    ) {
                        updateAdVisibility()
                    } else {
                        applyState = "applied"
                        if (themeJsonName == PreferenceManager.readString(
                                current,
                                "KEYBOARD_NAME",
                                ""
                            )
                        ) {
                            binding.actionButton.visibility = View.GONE
                            updateButtonVisibility(View.GONE, View.GONE)
                            binding.appliedButton.visibility = View.VISIBLE
                        } else {
                            // Main menu hidden and apply layout shown: the theme is unlocked but
                            // not yet the active one, so the user can apply it.
                            updateButtonVisibility(View.GONE, View.VISIBLE)
                            binding.applyThemeLayout.visibility = View.VISIBLE
                            binding.actionButton.visibility = View.VISIBLE
                            binding.appliedButton.visibility = View.GONE
                            binding.actionIcon.visibility = View.GONE
                            binding.actionText.text = resources.getString(R.string.apply_theme)
                            binding.actionButton.setBackgroundResource(R.drawable.apply_theme)
                        }
                        binding.watchVideoButton.visibility = View.GONE
                        binding.unlockAllButton.visibility = View.GONE
                        binding.premiumBadge.visibility = View.GONE
                    }
                } else {
                    // With watchVideo, an unlocked theme gets the same Apply or Applied choice as
                    // above. Otherwise applyState becomes downloadTheme, and applyKeyboard then
                    // shows the 3-second progress dialog instead of an ad.
                    if (downloadData.size > 0 && unlockFlag != null && downloadData[unlockFlag]?.contains(
                            unlockFlag,
                            false
                        ) == true
                    ) {
                        applyState = "applied"
                        if (themeJsonName == PreferenceManager.readString(
                                current,
                                "KEYBOARD_NAME",
                                ""
                            )
                        ) {
                            binding.actionButton.visibility = View.GONE
                            updateButtonVisibility(View.GONE, View.GONE)
                            binding.appliedButton.visibility = View.VISIBLE
                        } else {
                            binding.actionButton.visibility = View.VISIBLE
                            binding.appliedButton.visibility = View.GONE
                            updateButtonVisibility(View.GONE, View.VISIBLE)
                            binding.applyThemeLayout.visibility = View.VISIBLE
                            binding.actionIcon.visibility = View.GONE
                            binding.actionText.text = resources.getString(R.string.apply_theme)
                            binding.actionButton.setBackgroundResource(R.drawable.apply_theme)
                        }
                        binding.unlockAllButton.visibility = View.GONE
                        binding.watchVideoButton.visibility = View.GONE
                    } else {
                        applyState = "downloadTheme"
                        updateButtonVisibility(View.VISIBLE, View.VISIBLE)
                        binding.actionIcon.visibility = View.VISIBLE
                        binding.actionIcon.setImageResource(R.drawable.icon_download_keyboard)
                        binding.actionText.text = resources.getString(R.string.download_amp_apply)
                        binding.actionButton.setBackgroundResource(R.drawable.apply_theme)
                        binding.appliedButton.visibility = View.GONE
                        binding.unlockAllButton.visibility = View.GONE
                        binding.watchVideoButton.visibility = View.VISIBLE
                    }
                    // updateButtonVisibility may have shown the premium badge for non-subscribers,
                    // so it is hidden here for every watchVideo case.
                    binding.premiumBadge.visibility = View.GONE
                }
            }
        }
        binding.backButton.setOnClickListener(ClickDispatcher(8, this))
        binding.watchVideoButton.setOnClickListener(ActionClickListener3(this, 8))
        binding.unlockAllButton.setOnClickListener(SettingsClickListener(5, this))
        binding.actionButton.setOnClickListener(ActionClickListener2(4, this))
        binding.mainMenuButton.setOnClickListener(MainMenuClickListener(6, this))
        binding.appliedButton.setOnClickListener(ActionClickListener(5, this))
        binding.customizeButton.setOnClickListener(ViewClickDispatcher(4, this))
        // One receiver serves both actions; onDestroy unregisters it once, covering both filters.
        registerReceiverCompat(themeReceiver, IntentFilter("android.intent.action.INPUT_METHOD_CHANGED"))
        registerReceiverCompat(themeReceiver, IntentFilter("ThemeIsApplied"))
    }

    /**
     * Acts only while awaitingReturn is true: if this keyboard is enabled as an input method but
     * is not yet the default one, runDelayed is called.
     */
    override fun onResume() {
        super.onResume()
        if (awaitingReturn && InputMethodUtils.isInputMethodEnabled(current) && !InputMethodUtils.isDefaultInputMethod(
                current
            )
        ) {
            runDelayed()
        }
    }

    /**
     * On an input-method change, replays whichever action pendingAction names. On ThemeIsApplied,
     * which applyTheme sends, it redraws both grids so they rebind against the newly applied
     * theme.
     */
    val themeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context?, intent: Intent?) {
            // The !! calls assume a non-null intent and action.
            val action = intent!!.action!!
            if (action == "android.intent.action.INPUT_METHOD_CHANGED") {
                if (pendingAction == "applyKeyboard") {
                    applyKeyboard()
                } else if (pendingAction == "createNeonKeyboard") {
                    createNeonKeyboard()
                }
            }
            if ("ThemeIsApplied" == intent.action) {
                if (neonAdapter != null) {
                    neonAdapter!!.notifyDataSetChanged()
                }
                if (downloadedAdapter != null) {
                    downloadedAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Created on first access, which setContentView in onCreate triggers. Every method that
     * touches binding depends on that having happened.
     */
    val binding: KeyboardPreviewBinding by lazy {
        KeyboardPreviewBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing when no dialog was created or when it is already hidden.
     */
    fun dismissProgressDialog() {
        if (downloadDialog != null && downloadDialog!!.isShowing) {
            downloadDialog!!.dismiss()
        }
    }

    /**
     * Takes View visibility constants (0 is View.VISIBLE, 8 is View.GONE). Subscribers get the
     * main-menu button set to the first argument and the apply layout hidden; everyone else gets
     * the apply layout set to the second argument. Customize is always shown, and the premium
     * badge shows only for non-subscribers, so callers that want it gone hide it afterwards.
     */
    fun updateButtonVisibility(mainMenuVisibility: Int, applyThemeVisibility: Int) {
        if (checkPassed && isPurchased) {
            binding.applyThemeLayout.visibility = View.GONE
            binding.mainMenuButton.visibility = mainMenuVisibility
            binding.customizeButton.visibility = View.VISIBLE
            binding.premiumBadge.visibility = View.GONE
        } else {
            binding.applyThemeLayout.visibility = applyThemeVisibility
            binding.mainMenuButton.visibility = View.GONE
            binding.customizeButton.visibility = View.VISIBLE
            binding.premiumBadge.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a non-cancelable dialog with a transparent window filling the screen (-1 is
     * MATCH_PARENT). It shows the dialog unless the activity is finishing or destroyed, then
     * starts a 3-second countdown that writes a percentage into txDownloadProgress every 100 ms.
     */
    @SuppressLint("SetTextI18n")
    fun showProgressDialog(activity: Activity) {
        downloadDialog = Dialog(activity)
        downloadDialog!!.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        downloadDialog!!.window!!.setLayout(-1, -1)
        downloadDialog!!.setContentView(R.layout.apicalling_dialog)
        // Because it cannot be cancelled, the dialog stays until dismissProgressDialog runs.
        downloadDialog!!.setCancelable(false)
        downloadProgressText = downloadDialog!!.findViewById(R.id.txDownloadProgress)
        downloadDialog!!.findViewById<TextView>(R.id.txProgress)!!.setText(R.string.downloading)
        downloadProgressText!!.visibility = View.VISIBLE

        if (!isFinishing && !isDestroyed) {
            downloadDialog!!.show()
        }
        // The timer starts even when the dialog was not shown, since it only updates the label
        // text.
        val countDownTimer: CountDownTimer = object : CountDownTimer(3000, 100) {
            override fun onTick(l: Long) {
                // l is the milliseconds left: with l = 1800, (3000 - 1800) / 3000 * 100 = 40, so
                // the label reads 40%. onFinish writes nothing, so the last tick's value stays on
                // screen.
                downloadProgressText!!.text =
                    (((3000 - l).toFloat() / 3000).toFloat() * 100).toInt().toString() + "%"
            }

            override fun onFinish() {}
        }
        countDownTimer.start()
    }

    override fun onBackPressed() {
        com.google.gson.internal.c_2.p(this)
    }

    /**
     * Unregisters the shared receiver. The IllegalArgumentException thrown when it was never
     * registered is caught and logged, so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            if (themeReceiver != null) {
                unregisterReceiver(themeReceiver)
            }
        } catch (unused: IllegalArgumentException) {
            Log.e("TAG", "onDestroy: ")
        }
        super.onDestroy()
    }
}
