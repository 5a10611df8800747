/*
 * Shows a preview of one keyboard theme and lets the user apply it, download it, unlock it with a
 * rewarded ad, or edit or delete it. onCreate reads the theme type passed in the intent and takes
 * one of three paths: a neon theme model, a server theme picked by index from the shared
 * keyboardTempList, or a user-made custom theme. It sets the buttons from the subscription flags,
 * the downloaded-hash list and the applied-theme preferences, and records the next step in
 * actionState. applyPendingTheme acts on that state when the input method changes. The apply paths
 * write the keyboard preferences, broadcast "ThemeIsApplied" and move on to KeyboardApplyActivity
 * through AdManager.showInterstitialOrNext.
 */
package com.example.neonkeyboardnew.Main.MainActivities

import app.ui.listeners.ActionClickListener
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.ImagePreviewRunnable
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ScreenClickListener
import app.ui.listeners.RunnableDispatcher
import app.ui.listeners.ActionClickListener3
import app.ui.listeners.ViewClickDispatcher
import app.themes.SeeAllAdapter
import app.ads.config.AdUtils
import app.ads3.AdManager
import app.ads3.AppManageUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.data.db.ClickDispatcher
import app.data.db.NeonBaseActivity
import app.bgimage.MainMenuClickListener
import app.bgimage.SettingsClickListener
import app.bgimage.ThemeCallbackHandler
import com.bumptech.glide.Glide
import com.example.neonkeyboardnew.AdManage.model.AdSize
import com.example.neonkeyboardnew.AdManage.model.AdType
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import databinding.KeyboardPreviewBinding
import app.ads.ActivityHelper
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager
import app.theme.download.ThemeLoader
import model.ThemeItem
import app.listeners.KeyboardThemePreviewRunnable
import app.listeners.ThemePreviewCallback
import app.data.keyboard.KeyboardPrefs
import repository.ThemesRepository
import e2.UiActionTask
import app.util.EventRunnable
import model.KeyboardTheme
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Holds the preview state that onCreate fills in and that the apply, edit and delete handlers read
 * later, mainly passedThemeType, themesModel, selectedItem and actionState.
 */
class KeyboardThemePreviewActivity : NeonBaseActivity() {

    companion object {
        /**
         * Shared across instances. The simple/downloaded path reads it only at themePosition, and
         * only after checking that the index is within its bounds.
         */
        @JvmField
        var keyboardTempList: ArrayList<ThemeItem> = ArrayList()
    }

    /**
     * After setupThemeGrid runs, this refers to the same list object as keyboardTempList, not to a
     * copy.
     */
    var shuffledList: ArrayList<ThemeItem> = ArrayList()
    /**
     * Created only on the simple/downloaded path with a valid position, so it stays null for neon
     * and custom themes. The receiver checks for null before refreshing it.
     */
    var themeAdapter: SeeAllAdapter? = null
    /**
     * Read from the intent. When true, a theme that is not yet downloaded is gated behind a
     * rewarded ad (showRewardButton) instead of the download button.
     */
    var isWatchVideo: Boolean = false
    /**
     * -1 means no position was passed. Both intent reads use -1 as the default.
     */
    @JvmField var themePosition: Int = -1

    var downloadDialog: Dialog? = null
    var downloadProgressText: TextView? = null
    /**
     * Holds one of "watchVideo", "downloadTheme" or "applied", or stays empty. applyPendingTheme
     * uses it to choose what the apply button does on the simple/downloaded path.
     */
    var actionState: String = ""
    /**
     * Ads are hidden only when this flag and isPurchased are both true. Either one alone still
     * shows the ad container.
     */
    var isCheckEnabled = false
    var isPurchased = false
    /**
     * Used only as the first part of log ids such as "57_Love", made from a post id of 57 and a
     * category of Love.
     */
    var postId : String =""
    /**
     * The theme at themePosition. It is read before the shared list is shuffled, so it stays the
     * item the user opened.
     */
    var selectedItem: ThemeItem = ThemeItem()
    /**
     * With a single thread, submitted tasks run one at a time in the order they were submitted.
     */
    // One worker thread, which ends once it has been idle for a second.
    val executor: ExecutorService = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
        .apply { allowCoreThreadTimeOut(true) }
    /**
     * A Handler on the main looper, so anything posted through it runs on the UI thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Filled by applyThemeToKeyboard for server themes. Only its first element is used.
     */
    @JvmField var keyboardItemList : ArrayList<ThemeItem> = ArrayList()
    var keyboardThemeList: ArrayList<KeyboardTheme> = ArrayList()
    /**
     * Reset to empty in onCreate. Set to the first loaded item's theme data before UiActionTask is
     * queued on the executor.
     */
    @JvmField var templateThemeValues: ArrayList<KeyboardTheme> = ArrayList()
    /**
     * Assigned in onCreate on each of the recognised theme-type paths. Reading it when the passed
     * type matched none of them throws UninitializedPropertyAccessException.
     */
    lateinit var themesModel: ThemesModel
    var passedThemeType : String = ""
    /**
     * Maps a post id to itself. A theme counts as downloaded when the entry for its id equals the
     * id. markKeyboardDownloaded adds entries and saves the map as JSON under "hashlist".
     */
    var downloadedHashes: HashMap<String, String>? = HashMap()

    /**
     * Read once in onCreate. It is added as a suffix to log ids and to the stored
     * current_keyboardId.
     */
    var categoryName = ""
    /**
     * Names an action ("applyKeyboard", "editKeyboard", "deleteKeyboard", "createNeonKeyboard")
     * that is held back until the next input-method change. Each handler clears it first, so it
     * runs at most once for each value set.
     */
    var pendingAction = ""

    /**
     * Listens for two broadcasts: the system input-method change, which runs the action held in
     * pendingAction, and "ThemeIsApplied", which this activity sends itself after applying a
     * theme.
     */
    val themeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Both the intent and its action are asserted non-null. The string is the value of
            // Intent.ACTION_INPUT_METHOD_CHANGED, the same action the first registration filters
            // on. An empty or unknown pendingAction matches no branch, so nothing happens.
            if (intent!!.action!! == "android.intent.action.INPUT_METHOD_CHANGED") {
                when (pendingAction) {
                    "applyKeyboard" -> {
                        applyPendingTheme()
                    }

                    "editKeyboard" -> {
                        editCustomKeyboard()
                    }

                    "deleteKeyboard" -> {
                        deleteCreatedKeyboard()
                    }

                    "createNeonKeyboard" -> {
                        createNeonKeyboard()
                    }
                }
            }

            // Redraws the theme grid so that each cell can show the newly applied theme. For neon
            // and custom themes there is no adapter, and nothing happens.
            if ("ThemeIsApplied" == intent.action) {
                if (themeAdapter != null) {
                    themeAdapter!!.notifyDataSetChanged()
                }

            }
        }
    }



    /**
     * Inflated on first use, the first time onCreate reads binding.root. Any earlier read of
     * binding would inflate it from the same layoutInflater.
     */
    val bindingLazy: Lazy<KeyboardPreviewBinding> = lazy { KeyboardPreviewBinding.inflate(layoutInflater) }

    val binding get() = bindingLazy.value

    /**
     * show goes to the premium apply button, which only subscribers see, and hide goes to the ad
     * container, which only non-subscribers see. For example, (GONE, VISIBLE) shows the ads and no
     * premium button for a non-subscriber, and hides both for a subscriber.
     */
    fun setButtonVisibility(show: Int, hide: Int) {
        if (isCheckEnabled && isPurchased) {
            binding.adsContainer.visibility = View.GONE
            binding.btnPremiumApply.visibility = show
        } else {
            binding.adsContainer.visibility = hide
            binding.btnPremiumApply.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val adModel = AdManager.adConfig
        // A value of exactly 1 uses a preloaded native ad. Any other value, or a missing config,
        // loads a fresh one into the same layout and shimmer views.
        if (adModel != null && adModel.isPreloadNativeAds == 1) {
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

        // The no-argument Handler uses the looper of the calling thread, here the main thread, so
        // runnable 0 runs on the UI thread about 100 ms after onCreate.
        Handler().postDelayed(KeyboardThemePreviewRunnable(this, 0), 100)
        // The key is the yearly subscription id followed by the name "_Check". Both flags default
        // to false, so a fresh install is treated as not subscribed.
        isCheckEnabled = PreferenceManager.readBoolean(this, KeyboardPrefs.yearlySubscriptionId + KeyManageEnum._Check.name, false)
        isPurchased = PreferenceManager.readBoolean(this, KeyManageEnum.IS_PURCHASED.name, false)

        // Same outcome as setButtonVisibility(VISIBLE, VISIBLE), with both flags just read from
        // preferences.
        if (isCheckEnabled && isPurchased) {
            binding.adsContainer.visibility = View.GONE
            binding.btnPremiumApply.visibility = View.VISIBLE
        } else {
            binding.adsContainer.visibility = View.VISIBLE
            binding.btnPremiumApply.visibility = View.GONE
        }

        templateThemeValues  = arrayListOf()

                // The non-null assertion relies on the default "", so a missing key gives an empty
                // category.
                categoryName = PreferenceManager.readString(this, "Keyboard_categoryName", "")!!


        if (intent != null) {
                // The theme-type extra is required. Without it the assertion throws and the screen
                // never loads.
                passedThemeType = intent.getStringExtra(KeyManageEnum.passThemeType.name)!!

                if (passedThemeType == KeyManageEnum.themeTypeNeon.name) {
                    themesModel = intent.getSerializableExtra(KeyManageEnum.mainThemeModel.name) as ThemesModel
                    isWatchVideo = intent.getBooleanExtra(KeyManageEnum.themeWatchVideo.name, false)

                    binding.btnCustomizeNeon.visibility = View.VISIBLE
                    binding.mImageView.visibility = View.VISIBLE
                    binding.layoutMoreThemes.visibility = View.VISIBLE
                    binding.layoutCustomOptions.visibility = View.GONE

                    // Normalises the case of the JSON name, so "FIRE" or "fIRE" is shown as
                    // "Fire". The name must have at least one character, or substring(0, 1)
                    // throws.
                    val firstLetter = themesModel.themeJsonName!!.substring(0, 1).uppercase(Locale.getDefault())
                    val remainingLetters = themesModel.themeJsonName!!.substring(1).lowercase(Locale.getDefault())
                    binding.tvThemeName.text = "$firstLetter$remainingLetters"
                    setupNeonPreview(themesModel)

                } else if (passedThemeType == KeyManageEnum.themeTypeSimple.name
                    || passedThemeType == KeyManageEnum.themeTypeDownloaded.name
                ) {
                    // Server themes carry no model in the intent, so an empty one is made. It can
                    // then be passed to applyThemeToKeyboard, which branches on its isNeon field.
                    themesModel = ThemesModel()
                    themePosition = intent.getIntExtra(KeyManageEnum.themePosition.name, -1)
                    isWatchVideo = intent.getBooleanExtra(KeyManageEnum.themeWatchVideo.name, false)

                    binding.mImageView.visibility = View.VISIBLE
                    binding.layoutMoreThemes.visibility = View.VISIBLE
                    binding.btnCustomizeNeon.visibility = View.GONE
                    binding.layoutCustomOptions.visibility = View.GONE

                    // An out-of-range position (including the default -1) skips the whole setup:
                    // no adapter, no preview, and the buttons keep their layout defaults.
                    if (themePosition in 0 until keyboardTempList.size) {
                        // Queued on the single-thread executor, so it runs off the main thread and
                        // before any task queued later, such as UiActionTask in
                        // applyThemeToKeyboard.
                        executor.execute(RunnableDispatcher(2, this))
                        postId = keyboardTempList[themePosition].post_id

                        themeAdapter = SeeAllAdapter()
                        selectedItem = keyboardTempList[themePosition]
                        // The "isShuffled" extra is required on this path. Both branches read from
                        // the same list object, because setupThemeGrid makes shuffledList refer to
                        // keyboardTempList. The branches differ only in whether the grid is set up
                        // before or after the preview is bound.
                        val isShuffled = intent.getStringExtra("isShuffled")!!
                            if (isShuffled=="shuffledItem") {
                                setupThemeGrid()
                                bindKeyboardPreview(shuffledList, themePosition)
                            }else{
                                bindKeyboardPreview(keyboardTempList, themePosition)
                                setupThemeGrid()
                            }

                        // Reorders the shared list in place, and with it keyboardTempList.
                        // selectedItem and postId were taken before this line, so they still name
                        // the item the user opened.
                        shuffledList.shuffle()

                        downloadedHashes = KeyboardPrefs.loadHashList(current)
                        val hashes = downloadedHashes

                        val hash = selectedItem.post_id
                        // Chooses the button state. For example, with the reward gate on, a hash
                        // map of {"57":"57"}, a selected id of 57 and a KEYBOARD_NAME of 57, only
                        // Applied shows. If KEYBOARD_NAME is 12, Apply shows. If the map lacks 57,
                        // showRewardButton decides.
                        if (isWatchVideo) {
                            if (hashes != null && hashes.size > 0) {
                                if (hash != null) {
                                    // A missing key gives a null receiver, and the nullable equals
                                    // returns false for it, so an id that is not in the map counts
                                    // as not downloaded.
                                    if (hashes[hash].equals(hash, false)) {
                                        // Theme already downloaded
                                        actionState = "applied"

                                        // KEYBOARD_NAME holds the post id of the server theme in
                                        // use. applyThemeToKeyboard writes it, and the neon and
                                        // custom apply paths clear it.
                                        if (selectedItem.post_id == PreferenceManager.readString(current,
                                                "KEYBOARD_NAME",
                                                ""
                                            )
                                        ) {

                                            binding.btnApply.visibility = View.GONE
                                            setButtonVisibility(
                                                TextView.GONE,
                                                TextView.GONE
                                            )
                                            binding.btnApplied.visibility = View.VISIBLE
                                        } else {
                                            setButtonVisibility(
                                                TextView.GONE,
                                                TextView.VISIBLE
                                            )
                                            binding.adsContainer.visibility = TextView.VISIBLE
                                            binding.btnApply.visibility = View.VISIBLE
                                            binding.btnApplied.visibility =
                                                View.GONE
                                            binding.ivApplyIcon.visibility = View.GONE
                                            binding.tvApply.text =
                                                getResources().getString(R.string.apply_theme)
                                            binding.btnApply.setBackgroundResource(R.drawable.apply_theme)
                                        }
                                        binding.btnUnlockPremium.visibility = TextView.GONE
                                        binding.btnUnlockAll.visibility = View.GONE
                                    } else {
                                        showRewardButton()
                                    }
                                } else {
                                    showRewardButton()
                                }
                            } else {
                                showRewardButton()
                                actionState = "watchVideo"
                                updateWatchVideoButton()

                                binding.btnApplied.visibility = View.GONE
                                setButtonVisibility(TextView.VISIBLE, TextView.VISIBLE)

                                binding.btnUnlockPremium.visibility =
                                    TextView.VISIBLE
                                binding.btnUnlockAll.visibility = View.GONE
                            }
                        } else {
                            // Without the reward gate, a missing or empty hash list, or a null
                            // post id, leads straight to the download-and-apply state.
                            if (hashes == null || hashes.size <= 0 || hash == null) {
                                actionState = "downloadTheme"
                                setButtonVisibility(TextView.VISIBLE, TextView.VISIBLE)
                                binding.ivApplyIcon.visibility = View.VISIBLE
                                binding.ivApplyIcon.setImageResource(R.drawable.icon_download_keyboard)
                                binding.tvApply.text =
                                    getResources().getString(R.string.download_amp_apply)
                                binding.btnApply.setBackgroundResource(R.drawable.apply_theme)
                                binding.btnApplied.visibility = View.GONE
                                binding.btnUnlockAll.visibility = View.GONE
                                binding.btnUnlockPremium.visibility =
                                    TextView.VISIBLE
                            } else if (hashes[hash].equals(hash, false)) {
                                // Theme already downloaded
                                actionState = "applied"

                                if (selectedItem.post_id != null && selectedItem.post_id==PreferenceManager.readString(current,
                                        "KEYBOARD_NAME",
                                        ""
                                    )
                                ) {

                                    binding.btnApply.visibility = View.GONE
                                    setButtonVisibility(TextView.GONE, TextView.GONE)
                                    binding.btnApplied.visibility = View.VISIBLE
                                } else {
                                    binding.btnApply.visibility = View.VISIBLE
                                    binding.btnApplied.visibility = View.GONE
                                    setButtonVisibility(TextView.GONE, TextView.VISIBLE)
                                    binding.adsContainer.visibility = TextView.VISIBLE
                                    binding.ivApplyIcon.visibility = View.GONE
                                    binding.tvApply.text = resources.getString(R.string.apply_theme)
                                    binding.btnApply.setBackgroundResource(R.drawable.apply_theme)

                                }
                                binding.btnUnlockAll.visibility = View.GONE
                                binding.btnUnlockPremium.visibility =
                                    TextView.GONE
                            } else{
                                actionState = "downloadTheme"
                                setButtonVisibility(TextView.VISIBLE, TextView.VISIBLE)
                                binding.ivApplyIcon.visibility = View.VISIBLE
                                binding.ivApplyIcon.setImageResource(R.drawable.icon_download_keyboard)
                                binding.tvApply.text =
                                    getResources().getString(R.string.download_amp_apply)
                                binding.btnApply.setBackgroundResource(R.drawable.apply_theme)
                                binding.btnApplied.visibility = View.GONE
                                binding.btnUnlockAll.visibility = View.GONE
                                binding.btnUnlockPremium.visibility =
                                    TextView.VISIBLE
                            }
                        }
                    }

            }else if (passedThemeType == KeyManageEnum.themeTypeCustom.name) {
                    themesModel = intent.getSerializableExtra(KeyManageEnum.mainThemeModel.name) as ThemesModel
                    themePosition = intent.getIntExtra(KeyManageEnum.themePosition.name, -1)
                    binding.btnCustomizeNeon.visibility = View.GONE
                    binding.layoutMoreThemes.visibility = View.GONE
                    binding.btnUnlockPremium.visibility = View.GONE
                    binding.btnUnlockAll.visibility = View.GONE
                    binding.layoutCustomOptions.visibility = View.VISIBLE
                    // Holds the systemTime of the custom theme applied last. applyThemeToKeyboard
                    // writes 0 here, so after a server or neon theme is applied, no custom theme
                    // matches unless its systemTime is 0. For example, a model time of 42 against
                    // a stored 42 shows Applied.
                    val themeCreatedTimeStamp = PreferenceManager.readLong(
                        this,
                        KeyManageEnum.CThemeCreatedTime.name,
                        0L
                    )

                    if (themesModel.systemTime == themeCreatedTimeStamp) {
                        binding.btnApply.visibility = View.GONE
                        setButtonVisibility(TextView.GONE, TextView.GONE)
                        binding.btnApplied.visibility = View.VISIBLE
                    } else {
                        setButtonVisibility(TextView.GONE, TextView.VISIBLE)
                        binding.adsContainer.visibility = View.VISIBLE
                        binding.btnApply.visibility = View.VISIBLE
                        binding.btnApplied.visibility = View.GONE
                        binding.ivApplyIcon.visibility = View.GONE
                        binding.tvApply.text = resources.getString(R.string.apply_theme)
                        binding.btnApply.setBackgroundResource(R.drawable.apply_theme)
                    }

                    val model = themesModel
                    val themeNamee = model.themeCustomName
                    // Stores the name under customEditThemeName so that other screens can read
                    // which custom theme is being previewed.
                    PreferenceManager.writeString(
                        current,
                        KeyManageEnum.customEditThemeName.name,
                        themeNamee
                    )
                    binding.tvThemeName.text = themeNamee

                    // isNeon is asserted non-null. Neon custom themes reuse the animated preview,
                    // while the others show a saved bitmap.
                    if (model.isNeon!!) {
                        setupNeonPreview(model)
                    } else {
                        if (model.customView != null) {
                            // The preview image lives at <external
                            // files>/CustomBitmap/<customView>.png, so customView "abc" gives
                            // CustomBitmap/abc.png. A model with a null customView leaves the
                            // preview unchanged.
                            val folder = File(this.getExternalFilesDir(""), "CustomBitmap")
                            val imgFile = File(folder, "${model.customView!!}.png")
                            if (imgFile.exists()) {
                                // null when the file can't be decoded; the preview is then left
                                // as it is.
                                val drawableFromPath = Drawable.createFromPath(imgFile.path)
                                if (drawableFromPath != null) binding.mImageView.setImageDrawable(drawableFromPath)
                            } else {
                                // A missing file falls back to the bundled dark default image.
                                binding.mImageView.setImageResource(R.drawable.ic_default_dark)
                            }
                        }
                    }
                }
        }

        // Each button gets a listener object built with an index and this activity. The listener
        // classes hold the click behaviour.
        binding.ivBack.setOnClickListener(ActivityClickListener(3, this))

        binding.btnUnlockPremium.setOnClickListener(ClickDispatcher(6, this))

        binding.btnUnlockAll.setOnClickListener(ActionClickListener3(this, 5))

        binding.btnApply.setOnClickListener(SettingsClickListener(3, this))


        binding.btnPremiumApply.setOnClickListener(ActionClickListener2(3, this))
        binding.btnApplied.setOnClickListener(MainMenuClickListener(4, this))


        binding.btnEditTheme.setOnClickListener(ActionClickListener(3, this))


        // Written with its full package name because ClickDispatcher from app.data.db is already
        // imported under the same simple name.
        binding.btnDeleteTheme.setOnClickListener(app.bgimage.ClickDispatcher(3, this))


        binding.btnCustomThemeMenu.setOnClickListener(ViewClickDispatcher(2, this))



        binding.btnCustomizeNeon.setOnClickListener(ScreenClickListener(4, this))


        // The same receiver object is registered with two filters, one for input-method changes
        // and one for this activity's own "ThemeIsApplied" broadcast.
        registerReceiverCompat(
            themeReceiver,
            IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)
        )

        registerReceiverCompat(themeReceiver, IntentFilter("ThemeIsApplied"))
    }

    /**
     * Runs the apply step for the current theme type. It first clears pendingAction so a later
     * input-method change does not repeat it. Without a network connection it only shows the
     * no-internet dialog and writes nothing.
     */
    fun applyPendingTheme() {
        pendingAction = ""
        if (AppManageUtils.isNetworkConnected(current)) {
            when (passedThemeType) {

                KeyManageEnum.themeTypeNeon.name -> {
                    // The dialog counts to 100% over 3000 ms, and runnable 1 is posted with the
                    // same 3000 ms delay, so it runs as the count ends.
                    showDownloadDialog(this@KeyboardThemePreviewActivity)
                    val handler = Handler()
                    val runnable = KeyboardThemePreviewRunnable(this, 1)
                    handler.postDelayed(runnable, 3000)
                }


                KeyManageEnum.themeTypeSimple.name,KeyManageEnum.themeTypeDownloaded.name -> {
                    // The "watchVideo" path loads an ad rather than applying. Sequence "0" picks a
                    // rewarded ad and "1" a rewarded interstitial. Within each, type g or gs picks
                    // the ad unit id. Any other value loads nothing.
                    if (actionState == "watchVideo") {

                        if (AppManageUtils.isNetworkConnected(current)) {
                            val adModel = AdManager.adConfig
                            if (adModel != null
                                && adModel.showReward != null
                                && adModel.showRewardInterstitial != null) {
                                when (AdUtils.getNextRewardOrInterstitialSequenceId(current)) {

                                    "0" -> {
                                        when (AdUtils.getNextRewardSequenceId(current)) {
                                            AdType.g.name -> {
                                                // The close listener is set before the load starts,
                                                // so the callback is already in place when the ad
                                                // closes.
                                                AdManager.closeListener =
                                                    ThemePreviewCallback(this@KeyboardThemePreviewActivity)
                                                AdManager.loadRewardedAd(
                                                    current,
                                                    AdUtils.getGoogleRewardAdId(
                                                        current,
                                                        AdType.g.name
                                                    )
                                                )
                                            }

                                            AdType.gs.name -> {
                                                AdManager.closeListener =
                                                    ThemePreviewCallback(this@KeyboardThemePreviewActivity)
                                                AdManager.loadRewardedAd(
                                                    current,
                                                    AdUtils.getGoogleRewardAdId(
                                                        current,
                                                        AdType.gs.name
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    "1" -> {
                                        when (AdUtils.getNextRewardInterstitialSequenceId(current)) {
                                            AdType.g.name -> {
                                                AdManager.closeListener =
                                                    ThemePreviewCallback(this@KeyboardThemePreviewActivity)
                                                AdManager.loadRewardedInterstitialAd(
                                                    current,
                                                    AdUtils.getRewardInterstitialAdId(
                                                        current,
                                                        AdType.g.name
                                                    )
                                                )
                                            }

                                            AdType.gs.name -> {
                                                AdManager.closeListener =
                                                    ThemePreviewCallback(this@KeyboardThemePreviewActivity)
                                                AdManager.loadRewardedInterstitialAd(
                                                    current,
                                                    AdUtils.getRewardInterstitialAdId(
                                                        current,
                                                        AdType.gs.name
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(
                                current,
                                "No Internet Connection!!!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (actionState == "downloadTheme") {
                        // Same 3000 ms pairing of dialog and runnable as the neon path, here with
                        // EventRunnable 4.
                        showDownloadDialog(this@KeyboardThemePreviewActivity)
                        val handler = Handler()
                        val runnable = EventRunnable(4, this)
                        handler.postDelayed(runnable, 3000)
                    } else if (actionState == "applied") {
                        // Only a theme that ThemeLoader marked valid is recorded and applied.
                        // Otherwise a toast is shown and a Json_Issue event is logged with an id
                        // such as "57_Love".
                        if (ThemeLoader.themeValid) {
                            markKeyboardDownloaded()
                            applyThemeToKeyboard(themesModel, themePosition)
                            AdManager.showInterstitialOrNext(current,
                                Intent(this, KeyboardApplyActivity::class.java)
                            )
                        } else {
                            Toast.makeText(this, "Something went to wrong use another keyboard", Toast.LENGTH_SHORT).show()
                            KeyboardPrefs.logEvent(current,"Json_Issue", "keyboard_Json", "${postId}_$categoryName")
                        }

                    }
                }

                KeyManageEnum.themeTypeCustom.name -> {

                    // The custom path needs no download. It saves the model as the selected theme
                    // and as the only entry of the custom theme list before writing the
                    // type-specific preferences.
                    val model = themesModel

                    ActivityHelper.saveSelectedTheme(current!!, model)

                    val modelList = ArrayList<ThemesModel>().apply {
                        add(model)
                    }

                    KeyboardPrefs.saveCustomThemeList(
                        modelList,
                        current
                    )

                    // Each branch assigns both values exactly once, so they can be declared
                    // without initial values.
                    val keyboardName: String
                    val keyboardTheme: String

                    if (model.isNeon!!) {
                        saveNeonThemePrefs(model)
                        // Clearing NeonThemeName keeps a catalogue neon theme from still being
                        // recorded as the one in use.
                        PreferenceManager.writeString(
                            current,
                            "NeonThemeName",
                            ""
                        )
                        PreferenceManager.writeBoolean(
                            current,
                            KeyManageEnum.neonCustom.name,
                            true
                        )
                        PreferenceManager.writeString(
                            current,
                            KeyManageEnum.FINAL_APPLIED_THEME.name,
                            KeyManageEnum.customNeonthemeApply.name
                        )

                        // For a custom theme named "Blue", this gives "custom_Blue". Both branches
                        // build the same name and differ only in the keyboard type that is logged.
                        keyboardName = "custom_${model.themeCustomName}"
                        keyboardTheme = "custom_neon_keyboard"
                    } else {
                        PreferenceManager.writeString(
                            current,
                            KeyManageEnum.KEYBOARD_THEME_TYPE.name,
                            KeyManageEnum.customTheme.name
                        )
                        PreferenceManager.writeString(
                            current,
                            KeyManageEnum.FINAL_APPLIED_THEME.name,
                            KeyManageEnum.customKeyboardThemeApply.name
                        )

                        keyboardName = "custom_${model.themeCustomName}"
                        keyboardTheme = "fully_custom_keyboard"
                    }
                    logKeyboardApply(keyboardName, keyboardTheme)
                    setButtonVisibility(TextView.GONE, TextView.GONE)
                    binding.btnApplied.visibility = View.VISIBLE

                    // Clearing KEYBOARD_NAME and storing this model's systemTime makes onCreate
                    // show Applied for this custom theme, and Apply for every server theme, on the
                    // next visit.
                    PreferenceManager.writeString(current, "KEYBOARD_NAME", "")
                    PreferenceManager.writeLong(current,
                        KeyManageEnum.CThemeCreatedTime.name,model.systemTime
                    )
                    PreferenceManager.writeString(current,
                        "current_keyboardId",keyboardName)
                    // Received by this activity's own receiver, which refreshes the grid, and by
                    // any other registered receiver.
                    this@KeyboardThemePreviewActivity.sendBroadcast(
                        Intent("ThemeIsApplied")
                    )

                    AdManager.showInterstitialOrNext(
                        current,
                        Intent(this@KeyboardThemePreviewActivity, KeyboardApplyActivity::class.java)
                    )

                }
            }
            // These spacing values are written after every theme type in this method. They are the
            // same values createNeonKeyboard and editCustomKeyboard write.
            PreferenceManager.writeFloat(this@KeyboardThemePreviewActivity, KeyboardPrefs.keyVerticalSpacing, 4.0f)
            PreferenceManager.writeFloat(this@KeyboardThemePreviewActivity, KeyboardPrefs.keyHorizontalSpacing, 3.0f)
        } else {
            showNoInternetDialog(current!!)
        }
    }

    /**
     * Records selectedItem as downloaded once. A null post id returns early, and an id already in
     * the map does nothing, so repeated applies do not add duplicate entries. downloadedHashes
     * must not be null here.
     */
    fun markKeyboardDownloaded() {
        val item = selectedItem
        val hash = item.post_id ?: return
        if (!downloadedHashes!!.containsKey(hash)) {
            downloadedHashes!![hash] = hash
            val hashList = downloadedHashes!!
            // Uses the platform default preferences, written with its full name because another
            // PreferenceManager is imported. The whole map is saved as JSON under "hashlist".
            android.preference.PreferenceManager.getDefaultSharedPreferences(current).edit{
                putString("hashlist", Gson().toJson(hashList))
            }

            // Inserts at index 0, so the newest download comes first in the saved list. The loaded
            // list is asserted non-null.
            val list = KeyboardPrefs.loadDownloadedList(current)!!.apply {
                add(0, item)
            }
            KeyboardPrefs.saveDownloadedList(list,current)
            // Sent after both lists are saved, so receivers see the updated data.
            sendBroadcast(Intent(KeyManageEnum.isDownloaded.name))
        }
    }

    /**
     * Stores the animation name twice, under NeonAnimPath and "selected_theme". It also stores the
     * JSON name as "selected_theme_Id" and marks the keyboard type as neon.
     */
    fun saveNeonThemePrefs(model: ThemesModel) {
        PreferenceManager.writeString(
            current, KeyManageEnum.NeonAnimPath.name, model.themeAnimationName
        )
        PreferenceManager.writeString(
            current,"selected_theme", model.themeAnimationName
        )
        PreferenceManager.writeString(
            current, "selected_theme_Id", "${model.themeJsonName}"
        )
        PreferenceManager.writeString(
            current,KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.neonTheme.name
        )
    }

    /**
     * Unlike saveNeonThemePrefs, this writes no "selected_theme" keys and sets neonCustom to true,
     * so the neon theme is treated as a custom one.
     */
    fun saveNeonCustomPrefs(model: ThemesModel) {
        PreferenceManager.writeString(
            current,
            KeyManageEnum.NeonAnimPath.name,
            model.themeAnimationName
        )
        PreferenceManager.writeString(
            current,
            KeyManageEnum.KEYBOARD_THEME_TYPE.name,
            KeyManageEnum.neonTheme.name
        )
        PreferenceManager.writeBoolean(
            current,
            KeyManageEnum.neonCustom.name,
            true
        )
    }

    /**
     * Prepares the neon editor to start from the previewed neon theme. It resets the theme and
     * keyboard preferences, copies the model's names and ids, then opens
     * CustomNeonKeyboardActivity, possibly after an interstitial.
     */
    fun createNeonKeyboard() {
        pendingAction = ""
        ActivityHelper.resetThemePrefs(this)
        ActivityHelper.resetKeyboardPrefs(this)
        saveNeonCustomPrefs(themesModel)
        PreferenceManager.writeString(current, "themeJsonName", themesModel.themeJsonName)
        PreferenceManager.writeString(current, "themeDrawableName", themesModel.themeDrawableName)
        PreferenceManager.writeString(current, "themeKeysBgName", themesModel.keysBgName)
        PreferenceManager.writeString(current, "themeId", themesModel.themeId)
        PreferenceManager.writeFloat(this, KeyboardPrefs.keyVerticalSpacing, 4.0f)
        PreferenceManager.writeFloat(this, KeyboardPrefs.keyHorizontalSpacing, 3.0f)
        val intent = Intent(current, CustomNeonKeyboardActivity::class.java)
        PreferenceManager.writeString(current, "createdthemeName", themesModel.themeJsonName)
        AdManager.showInterstitialOrNext(current, intent)
    }

    /**
     * Copies the custom theme into the editor's preferences and opens the matching editor with
     * editTheme=true and the theme's position, then finishes this screen.
     */
    fun editCustomKeyboard() {
        pendingAction = ""
        val model = themesModel
        ActivityHelper.saveSelectedTheme(current!!, model)

        if (themesModel.isNeon!!) {
            PreferenceManager.writeString(
                current,
                KeyManageEnum.KEYBOARD_THEME_TYPE.name,
                KeyManageEnum.neonTheme.name
            )
            saveNeonCustomPrefs(themesModel)
            AdManager.showInterstitialOrNext(current,Intent(current, CustomNeonKeyboardActivity::class.java)
                        .putExtra("editTheme", true)
                        .putExtra("editThemesPosition", themePosition))
            // Written after the editor launch has been requested, so the neon editor is left with
            // an empty createdthemeName.
            PreferenceManager.writeString(current, "createdthemeName", "")
        } else {
            val context = current!!
            // Every Int field used below is asserted non-null, so a model missing any of them
            // throws before the editor is opened.
            themesModel.run {
                PreferenceManager.writeInteger(
                    context,
                    KeyManageEnum.CKeyboardBgColor.name,
                    keyboardBackgroundColor!!
                )
                PreferenceManager.writeString(
                    context,
                    KeyManageEnum.CMyKeyboardBackground.name,
                    unsplashImageBg
                )
                PreferenceManager.writeInteger(
                    context,
                    KeyManageEnum.CGradientSelect.name,
                    gradientSlectPos!!
                )
                PreferenceManager.writeInteger(
                    context,
                    KeyManageEnum.CColorSelect.name,
                    colorSelectPos!!
                )
                PreferenceManager.writeString(
                    context,
                    KeyManageEnum.CGradientOrientation.name,
                    gOrientation
                )// Gradient Orientation//
                PreferenceManager.writeString(
                    context,
                    KeyManageEnum.CCustomGColors.name, gColorList
                )//Custom Gradient Color List//
                PreferenceManager.writeInteger(
                    context,
                    KeyManageEnum.CBackgroundBlur.name, blurValue!!
                )
                PreferenceManager.writeInteger(
                    context,
                    KeyManageEnum.CBackgroundDim.name, dimValue!!
                )
                PreferenceManager.writeString(
                    context,
                    KeyManageEnum.isImageOrColor.name, imageOrColor
                )//Is Image CoLor OR Not//
                AdManager.showInterstitialOrNext(current,Intent(
                        current,
                        FullyCustomKeyboardActivity::class.java
                    )
                        .putExtra("editTheme", true)
                        .putExtra("editThemesPosition", themePosition))
            }
        }
        PreferenceManager.writeFloat(this@KeyboardThemePreviewActivity, KeyboardPrefs.keyVerticalSpacing, 4.0f)
        PreferenceManager.writeFloat(this@KeyboardThemePreviewActivity, KeyboardPrefs.keyHorizontalSpacing, 3.0f)
        finish()
    }


    /**
     * Reads the created neon themes saved as JSON under "createdNeonList". An empty string, or
     * JSON that fails to parse, leaves an empty list. The list is then handed to
     * ThemeCallbackHandler and saved through ThemesRepository before the screen finishes.
     */
    fun deleteCreatedKeyboard() {
        pendingAction = ""
        val context = current
        var neonList: List<ThemesModel> = ArrayList()
        if (context != null) {
            val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
            val gson = Gson()

            val json = prefs.getString("createdNeonList", "")
            if (json != null) {
                try {
                    if (json.length > 0) {
                        val type = object : TypeToken<ArrayList<ThemesModel>>() {}.type
                        neonList = gson.fromJson(json, type)
                    }
                } catch (e: com.google.gson.JsonSyntaxException) {
                } catch (e: NumberFormatException) {
                }
            }
        }

        // A MutableLiveData made with a value delivers it to the observer as soon as this activity
        // is at least started, so the handler receives the list that was just read.
        MutableLiveData(neonList).observe(this@KeyboardThemePreviewActivity, ThemeCallbackHandler(this))

        ThemesRepository.saveThemes(neonList,current)
        finish()
    }

    /**
     * Does the same as the "applied" branch of applyPendingTheme. It also sets actionState and the
     * button state to Applied before moving on.
     */
    fun applyCurrentTheme() {
        if (ThemeLoader.themeValid) {
            markKeyboardDownloaded()
            applyThemeToKeyboard(themesModel, themePosition)
            actionState = "applied"
            setButtonVisibility(View.GONE, View.GONE)
            binding.btnApplied.visibility = View.VISIBLE
            AdManager.showInterstitialOrNext(current, Intent(this, KeyboardApplyActivity::class.java))
        } else {
            Toast.makeText(this, "Something went to wrong use another keyboard", Toast.LENGTH_SHORT).show()
            KeyboardPrefs.logEvent(current, "Json_Issue", "keyboard_Json", "${postId}_$categoryName")
        }
    }

    /**
     * Writes the preferences that make the keyboard use this theme. A neon model stores the neon
     * keys. A server theme stores the first loaded item's theme data and its post id. Both
     * broadcasts are sent whether or not the network check passed.
     */
    fun applyThemeToKeyboard(model: ThemesModel, position: Int) {
        if (AppManageUtils.isNetworkConnected(current)) {
            if (model.isNeon!!) {
                ActivityHelper.resetThemePrefs(current!!)
                ActivityHelper.resetKeyboardPrefs(current!!)
                saveNeonThemePrefs(model)
                actionState = "applied"
                setButtonVisibility(View.GONE, View.GONE)
                binding.btnApplied.visibility = View.VISIBLE
                PreferenceManager.writeString(current, "KEYBOARD_NAME", "")
                PreferenceManager.writeString(current, "NeonThemeName", model.themeJsonName)
                PreferenceManager.writeBoolean(current, KeyManageEnum.neonCustom.name, false)
                PreferenceManager.writeString(current, KeyManageEnum.FINAL_APPLIED_THEME.name,
                    KeyManageEnum.themeNeonApply.name)
                // For a themeId of 12 in category Love, the logged id and the stored
                // current_keyboardId are both "12_Love".
                logKeyboardApply("${model.themeId}_$categoryName", "neon_keyboard")
                PreferenceManager.writeString(current, "current_keyboardId", "${model.themeId}_$categoryName")
            } else {
                ActivityHelper.resetThemePrefs(current!!)
                ActivityHelper.resetKeyboardPrefs(current!!)
                keyboardItemList = KeyboardPrefs.loadKeyboardItemListTheme(current!!)
                // With an empty item list, nothing specific to the theme is written. Only the
                // category and the reset timestamp below are stored.
                if (keyboardItemList.size > 0) {
                    selectedItem.keyboardThemeDataModelArrayList =
                        keyboardItemList[0].keyboardThemeDataModelArrayList
                    templateThemeValues = keyboardItemList[0].keyboardThemeDataModelArrayList
                    // Queued after any task already waiting on the single-thread executor, and it
                    // runs off the main thread.
                    executor.execute(UiActionTask(4, this))
                    PreferenceManager.writeString(current, "NeonThemeName", "")
                    PreferenceManager.writeString(current, "KEYBOARD_NAME", selectedItem.post_id)
                    logKeyboardApply("${selectedItem.post_id}_$categoryName", "server_keyboard")
                    PreferenceManager.writeString(current, "current_keyboardId", "${selectedItem.post_id}_$categoryName")
                    PreferenceManager.writeString(current, "server_keyboardId", selectedItem.post_id)
                }
            }
            PreferenceManager.writeString(current, "keyboard_appied_categoryName", categoryName)
            // Writing 0 means the stored custom-theme time no longer matches a custom theme unless
            // its systemTime is 0, so custom previews show Apply again.
            PreferenceManager.writeLong(current, KeyManageEnum.CThemeCreatedTime.name, 0L)
        } else {
            showNoInternetDialog(current!!)
        }
        sendBroadcast(Intent("ThemeIsSaved"))
        sendBroadcast(Intent("ThemeIsApplied"))
    }

    /**
     * Logs two KEYBOARD_APPLY events, one carrying the keyboard id and one carrying the keyboard
     * type, under different parameter keys.
     */
    fun logKeyboardApply(dKeyboardId: String, keyboardType: String) {
        KeyboardPrefs.logEvent(current, "KEYBOARD_APPLY", "download_keyboardID", dKeyboardId)
        KeyboardPrefs.logEvent(current, "KEYBOARD_APPLY", "keyboard_type", keyboardType)
    }

    /**
     * Does nothing for non-neon models. For neon models it plays the theme animation behind the
     * preview and resizes the overlay once the preview has a real height.
     */
    fun setupNeonPreview(themesModel: ThemesModel) {
        if (themesModel.isNeon!!) {
            binding.keyboardBgAnim.visibility = View.VISIBLE
            binding.mImageView.visibility = View.VISIBLE
            binding.mAnimeView.visibility = View.GONE
            val theme = themesModel.themeAnimationName!!

            ActivityHelper.loadNeonAnimation(this@KeyboardThemePreviewActivity,theme,binding.keyboardBgAnim)
            // Stretch the overlay to the preview's height and twice its width once it has been laid out
            binding.mImageView.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val height = binding.mImageView.height
                        // Layout passes can run before the view has a size. The listener waits for
                        // a height above zero, then removes itself so the resize happens only
                        // once.
                        if (height > 0) {
                            binding.mImageView.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                            // The overlay keeps the preview's height and gets twice its width. A
                            // 540×300 preview gives a 1080×300 overlay. The cast needs the
                            // overlay's parent to be a RelativeLayout.
                            val layoutParams = binding.ivCustomKeyboard.layoutParams as RelativeLayout.LayoutParams
                            layoutParams.height = height
                            layoutParams.width =
                                binding.mImageView.width + binding.mImageView.width
                            binding.ivCustomKeyboard.invalidate()
                            binding.ivCustomKeyboard.requestLayout()
                        }
                    }
                }
            )
        }
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled and counts from 0% to 100% over three
     * seconds. Each call replaces the stored dialog. The dialog is shown only while the activity
     * is neither finishing nor destroyed.
     */
    fun showDownloadDialog(activity: Activity) {
        downloadDialog = Dialog(activity).apply {
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setContentView(R.layout.apicalling_dialog)
            setCancelable(false)
            downloadProgressText = findViewById(R.id.txDownloadProgress)
            findViewById<TextView>(R.id.txProgress)!!.text = getString(R.string.downloading)
            downloadProgressText!!.visibility = View.VISIBLE
            if (!isFinishing && !isDestroyed) show()
        }
        object : CountDownTimer(3000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // The percentage is the elapsed share of 3000 ms. With 2100 ms left, 900/3000×100
                // gives "30%". onFinish is empty, so the text stays at the last tick's value.
                downloadProgressText!!.text = ((3000 - millisUntilFinished).toFloat() / 3000 * 100).toInt().toString() + "%"
            }
            override fun onFinish() {}
        }.start()
    }

    /**
     * Dismisses only a dialog that is showing. The IllegalArgumentException thrown when the
     * dialog's window is no longer attached is ignored.
     */
    fun dismissDownloadDialog() {
        try {
            downloadDialog?.takeIf { it.isShowing }?.dismiss()
        } catch (_: IllegalArgumentException) {}
    }

    /**
     * Shows the theme list in a two-column grid. themeAdapter must already exist, since it is
     * asserted non-null. onCreate creates it just before calling this.
     */
    fun setupThemeGrid() {
        shuffledList = keyboardTempList

        val layoutManager = GridLayoutManager(this, 2)

        binding.rvThemes.layoutManager = layoutManager
        binding.rvThemes.adapter = themeAdapter
        themeAdapter!!.let {
            it.activity = current!!
            it.items = shuffledList
        }

        keyboardThemeList = KeyboardPrefs.loadThemeList(current)
        // Grid taps go to ThemePreviewCallback with this activity, the same callback type used as
        // AdManager's close listener.
        themeAdapter!!.clickCallback = ThemePreviewCallback(this@KeyboardThemePreviewActivity)
        themeAdapter!!.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    fun bindKeyboardPreview(keyboardTempList:ArrayList<ThemeItem>, position: Int) {
        binding.keyboardBgAnim.visibility = View.GONE
        binding.mAnimeView.visibility = View.GONE

        val posterUrl = PreferenceManager.readString(this, KeyManageEnum.MAIN_STICKER_API.name, "")
        // Loads the thumbnail only when both the base URL and the file name are set. The address
        // is <base>Data_Api/<thumb>, so a thumb of k1.png gives <base>Data_Api/k1.png.
        if (!posterUrl.isNullOrEmpty() && !keyboardTempList[position].keyboard_thumb.isNullOrEmpty()) {
            val fullUrl = posterUrl + "Data_Api/" + keyboardTempList[position].keyboard_thumb
            // Uses the application context, so the image load follows the app's lifecycle rather
            // than this activity's.
            Glide.with(current!!.applicationContext).load(fullUrl)
                .placeholder(R.drawable.ic_preview_placeholder).into(binding.mImageView)
        }

        // An empty name keeps the layout's text. A null name passes the first check and then fails
        // at the non-null assertion.
        if (keyboardTempList[position].keyboard_name != ""  && keyboardTempList[position].keyboard_name!!.isNotEmpty()) {
            binding.tvThemeName.text = keyboardTempList[position].keyboard_name
        }
    }

    /**
     * A config with changeThemeButton equal to 0 labels the button "watch video". Any other value,
     * or no config at all, labels it "download now". The icon and background are the same either
     * way.
     */
    fun updateWatchVideoButton() {
        val adModel = AdManager.adConfig
        if (adModel != null && adModel.changeThemeButton == 0) {
            binding.ivApplyIcon.visibility = View.VISIBLE
            binding.ivApplyIcon.setImageResource(R.drawable.ic_icon_watch_video)
            binding.tvApply.text = getResources().getString(R.string.watch_video)
        } else {
            binding.ivApplyIcon.visibility = View.VISIBLE
            binding.ivApplyIcon.setImageResource(R.drawable.ic_icon_watch_video)
            binding.tvApply.text = getResources().getString(R.string.download_now)
        }
        binding.btnApply.setBackgroundResource(R.drawable.ic_watch_video_bg_full)
    }

    @SuppressLint("SetTextI18n")
    fun showRewardButton() {
        val adModel = AdManager.adConfig
        if (adModel != null
            && adModel.showReward != null
            && adModel.showRewardInterstitial != null
        ) {
            when (AdUtils.getNextRewardOrInterstitialSequenceId(current)) {
                "0" -> {
                    when (AdUtils.getNextRewardSequenceId(
                        current
                    )
                    ) {
                        AdType.g.name, AdType.gs.name -> {
                            actionState = "watchVideo"
                            binding.btnApply.visibility = View.VISIBLE
                            updateWatchVideoButton()
                            binding.btnApplied.visibility = View.GONE
                            setButtonVisibility(TextView.VISIBLE, TextView.VISIBLE)
                            binding.btnUnlockAll.visibility = View.GONE
                            binding.btnUnlockPremium.visibility = TextView.VISIBLE
                            return
                        }
                    }
                }

                "1" -> {
                    when (AdUtils.getNextRewardInterstitialSequenceId(current)) {
                        AdType.g.name, AdType.gs.name ->{
                            actionState = "watchVideo"
                            binding.btnApply.visibility = View.VISIBLE
                            updateWatchVideoButton()
                            binding.btnApplied.visibility = View.GONE
                            setButtonVisibility(TextView.VISIBLE, TextView.VISIBLE)

                            binding.btnUnlockPremium.visibility = TextView.VISIBLE

                            binding.btnUnlockAll.visibility = View.GONE
                            return
                        }
                    }
                }
            }
        }
        // The fallback when no rewarded ad can be chosen: Apply, Applied and Unlock Premium are
        // hidden, and only the Unlock All button is shown.
        binding.btnApply.visibility = View.GONE
        binding.btnApplied.visibility = View.GONE
        binding.btnUnlockPremium.visibility = TextView.GONE

        binding.btnUnlockAll.visibility = View.VISIBLE
        binding.btnUnlockAll.setBackgroundResource(R.drawable.ic_unlock_all_keyboard)
        setButtonVisibility(TextView.VISIBLE, TextView.VISIBLE)
    }

    override fun onBackPressed() {
        // Set by the new-arrivals screen. When it is present, back closes this screen and opens
        // MainActivity, possibly after an interstitial, then clears the flag so later back presses
        // take the other path.
        val isFromNB = PreferenceManager.readString(this, "fromNewArrivalKeyboardValue","")
        if (isFromNB == "NewArrivalKeyboardAct") {
            finish()
            AdManager.showInterstitialOrNext(this@KeyboardThemePreviewActivity,
                Intent(
                    this@KeyboardThemePreviewActivity,
                    MainActivity::class.java
                )
            )
            PreferenceManager.writeString(this,"fromNewArrivalKeyboardValue","")
        } else {
            com.google.gson.internal.c_2.p(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that is not registered throws IllegalArgumentException. It is
        // caught and logged so destroy can finish.
        try {
            if (themeReceiver != null)
                this.unregisterReceiver(themeReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e("TAG", "onDestroy: ")
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only custom previews, so changes saved in the editors appear when the user
        // returns.
        if (passedThemeType == KeyManageEnum.themeTypeCustom.name) {
            if (themesModel.isNeon!!) {
                setupNeonPreview(themesModel)
            } else {
                if (themesModel.customView != null) {
                    val folder = File(
                        getExternalFilesDir(""),
                        "CustomBitmap"
                    )

                    val imgFile = File(folder, "${themesModel.customView!!}.png")
                    if (imgFile.exists()) {
                        val myBitmap: String = imgFile.path
                        // The saved image path is handed to ImagePreviewRunnable, which is posted
                        // on the main looper with a 500 ms delay.
                        Handler(Looper.getMainLooper()).postDelayed(
                            ImagePreviewRunnable(1, myBitmap, this), 500)
                    } else {
                        binding.mImageView.setImageResource(R.drawable.ic_default_dark)
                    }
                }
            }
        }
    }
}
