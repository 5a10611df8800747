/*
 * An Android screen where the user builds a keyboard theme and watches it on a live preview
 * keyboard. onCreate either resets the C-prefixed preference keys to defaults for a new theme, or
 * loads a saved theme's values from other keys into the activity's fields. It then builds four
 * tabs, loads a KeyPressCustomFragment into customFramelayout, sizes the preview with
 * applyKeyboardHeight and styles every key through applyKeyStyles, which calls setKeyView,
 * setTouchFeedback and applyFont for each key. Listener classes and the static companion callbacks
 * are given this activity and work on its public fields. applyKeyboardHeight must run before
 * applyKeyStyles, because setKeyView takes key sizes from the preview height that it sets.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.example.neonkeyboardnew.AdManage.model.AdSize
import com.example.neonkeyboardnew.AdManage.model.MainAdModel
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel
import com.example.neonkeyboardnew.Main.TabLayouts.CustomFontTabLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import app.ads3.AdManager
import app.ads3.AppManageUtils
import app.bgimage.BackgroundStoreFragment
import app.bgimage.FontFragment
import app.bgimage.KeyPressCustomFragment
import app.bgimage.SoundSettingsFragment
import app.compat.TaskRunnable
import app.data.db.NeonBaseActivity
import app.keyboard.InputMethodUtils
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ApplyDialogClickListener
import app.ui.listeners.BlurSeekBarListener
import app.ui.listeners.DimSeekBarListener
import app.ui.listeners.FullyCustomKeyboardTabListener
import app.ui.listeners.GradientDirectionClickListener
import app.ui.listeners.GradientMenuClickListener
import app.ui.listeners.IntTripleCallback
import app.ui.listeners.KeyboardConfigCallback
import app.ui.listeners.KeyboardStateUpdater
import app.ui.listeners.MediaResetListener
import app.ui.listeners.OctetCallback
import app.ui.listeners.RunnableDispatcher
import app.ui.listeners.SaveThemeClickListener
import app.ui.listeners.ScreenClickListener
import app.ui.listeners.SettingsCallback
import app.ui.listeners.ThemeApplyClickListener
import app.ui.listeners.ToolbarActionClickListener
import app.ui.listeners.ToolbarClickListener

import databinding.FullyCustomkeyboardActivityBinding

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.common.ViewUtils
import keyboard.neon.newboard.ime.PreferenceManager

import app.prefs.PreferenceHelper

import app.data.keyboard.KeyboardPrefs as CommonUtils

import app.billing.ViewBinder as ViewFinder

class FullyCustomKeyboardActivity : NeonBaseActivity() {
    @JvmField
    var isKeyFill: Boolean = false
    @JvmField
    var backgroundDrawable: GradientDrawable? = null
    /**
     * Stroke width in dp, read as a whole number; applyKeyStyles converts it to pixels with dp2px
     * before setting the key border.
     */
    @JvmField
    var strokeSize: Int = 0
    /**
     * Corner radius in dp, kept as a String; applyKeyStyles parses it with toFloat, so a value
     * that is not a number throws NumberFormatException there.
     */
    @JvmField
    var cornerValue: String = "4"
    @JvmField
    var keyboardBgColor: Int = -16119286
    @JvmField
    var keyboardBackground: String = ""
    @JvmField
    var gradientOrientation: String = ""
    @JvmField
    var gradientColors: String = ""
    @JvmField
    var colorSelect: Int = 1
    @JvmField
    var gradientSelect: Int = -1
    @JvmField
    var imageOrColor: String = ""
    @JvmField
    var blurValue: Int = 0
    /**
     * Percentage read by applyDimAlpha and turned into an alpha for the dim overlay; with 50 the
     * overlay gets alpha 127.
     */
    @JvmField
    var dimValue: Int = 1
    /**
     * True while the bottom settings panel (relbottom) is shown. onBackPressed and showSaveDialog
     * set it to false when they hide the panel.
     */
    @JvmField
    var isKeyboardPanelVisible = true

    @JvmField
    var keyTextColor: Int = -1
    @JvmField
    var keyBgColor: Int = -13816531
    @JvmField
    var keyBgPressColor: Int = -14925204
    @JvmField
    var keyStrokeColor: Int = -1
    @JvmField
    var isSoundOn = false
    /**
     * Raw resource id handed to MediaPlayer.create on each key press when sound is on.
     */
    @JvmField
    var soundPath = 0
    /**
     * Passed unchanged as a float to MediaPlayer.setVolume for both channels.
     */
    @JvmField
    var soundVolume = 7
    @JvmField
    val backgroundState = KeyPressCustomFragment()
    @JvmField
    val keyState = BackgroundStoreFragment()
    @JvmField
    val dimState = FontFragment()
    @JvmField
    val soundState = SoundSettingsFragment()
    /**
     * Taken from the "editThemesPosition" extra. -1 means a new theme, and onCreate then writes
     * default preferences instead of loading saved ones.
     */
    @JvmField
    var editThemePosition: Int = -1
    @JvmField
    var pendingName: String? = null
    @JvmField
    var nameEditText: EditText? = null
    @JvmField
    var isBorderGone: Boolean = false
    /**
     * Checked in onResume together with the enabled and default state of the input method to
     * decide whether runDelayed is called.
     */
    @JvmField
    var isWaitingForImeEnable: Boolean = false
    /**
     * When it equals "saveKeyboard", keyboardChangeReceiver opens the save dialog on the next
     * input method change; showSaveDialog clears it so that later changes don't reopen the dialog.
     */
    @JvmField
    var pendingAction: String = ""
    @JvmField
    var canShowLeaveDialog: Boolean = true

    /**
     * Size factor, not a size in sp. applyFont scales it by screen width, so 60 on a 1080 px wide
     * screen gives about 23.1 sp.
     */
    @JvmField
    var fontSize: Float = 60.0f
    @JvmField
    var isFontApplyOn: Boolean = false
    @JvmField
    var fontPath: String = ""
    @JvmField
    var themesList: ArrayList<ThemesModel>? = null
    @JvmField
    var keyboardMode: Int = 0
    @JvmField
    // One worker thread, which ends once it has been idle for a second.
    val backgroundExecutor: ExecutorService = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
        .apply { allowCoreThreadTimeOut(true) }
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Chooses how applyFont loads fontPath: true loads it from the app's assets, false loads it as
     * a file path.
     */
    @JvmField
    var fontFromAsset: Boolean = true


    /**
     * Static state shared with the listener and callback classes. Because it outlives any single
     * activity instance, onDestroy sets all four callbacks back to null.
     */
    companion object {
        const val DEFAULT_FLAG = false
        /**
         * onCreate sets this to true on every creation.
         */
        @JvmField var isInitialized = true
        @JvmField var applyCallback: OctetCallback<String, Int, Boolean, Boolean, Int, Int, Int, Int>? =
            null
        @JvmField var saveCallback: KeyboardConfigCallback<Int, String, String, Int, Int, String, Int, Int, String>? =
            null
        @JvmField var fontCallback: SettingsCallback<String, Boolean, Float, Boolean>? = null
        @JvmField var colorCallback: IntTripleCallback<Boolean, Int, Int>? = null
    }

    /**
     * Listens for ACTION_INPUT_METHOD_CHANGED. It acts only while a save is pending: if this app's
     * keyboard is now the default input method, the save dialog opens; otherwise a toast is shown.
     * onCreate registers it and onDestroy unregisters it.
     */
    val keyboardChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                if (pendingAction == "saveKeyboard") {
                    if (InputMethodUtils.isDefaultInputMethod(current)) {
                        showSaveDialog()
                    } else {
                        CommonUtils.showToast(current)
                    }
                }
            }
        }
    }


    // Binds the layout's views; missingId tracks the view looked up last, for the error message
    val binding: FullyCustomkeyboardActivityBinding by lazy {
        // Inflates the layout without a parent and then checks each required view in turn.
        // missingId is set before each lookup, so when a lookup returns null and return@run leaves
        // the block, the exception below names the view that failed.
        val view = layoutInflater.inflate(R.layout.fully_customkeyboard_activity, null, false)
        var missingId = R.id.adsLayout
        run {
            // Some ids are only checked for being present and are not passed to the binding; a
            // missing one still stops the binding from being built.
            if ((ViewFinder.findChildViewById(view, R.id.adsLayout) as LinearLayout?) == null) return@run
            missingId = R.id.customFramelayout
            val customFramelayout =
                ViewFinder.findChildViewById(view, R.id.customFramelayout) as FrameLayout? ?: return@run
            missingId = R.id.img_back
            val imgBack = ViewFinder.findChildViewById(view, R.id.img_back) as ImageView? ?: return@run
            missingId = R.id.img_dim_overlay_settings
            val imgDimOverlaySettings =
                ViewFinder.findChildViewById(view, R.id.img_dim_overlay_settings) as ImageView? ?: return@run
            missingId = R.id.img_down
            val imgDown = ViewFinder.findChildViewById(view, R.id.img_down) as ImageView? ?: return@run
            missingId = R.id.img_testkeyboard
            if ((ViewFinder.findChildViewById(view, R.id.img_testkeyboard) as TextView?) == null) return@run
            missingId = R.id.linear_first
            if ((ViewFinder.findChildViewById(view, R.id.linear_first) as LinearLayout?) == null) return@run
            missingId = R.id.linear_fourth
            if ((ViewFinder.findChildViewById(view, R.id.linear_fourth) as LinearLayout?) == null) return@run
            missingId = R.id.linearNumberRow
            if ((ViewFinder.findChildViewById(view, R.id.linearNumberRow) as LinearLayout?) == null) return@run
            missingId = R.id.linear_second
            if ((ViewFinder.findChildViewById(view, R.id.linear_second) as LinearLayout?) == null) return@run
            missingId = R.id.linear_third
            if ((ViewFinder.findChildViewById(view, R.id.linear_third) as LinearLayout?) == null) return@run
            missingId = R.id.ly_ad
            if ((ViewFinder.findChildViewById(view, R.id.ly_ad) as LinearLayout?) == null) return@run
            missingId = R.id.lyBlurSeekBar
            val lyBlurSeekBar =
                ViewFinder.findChildViewById(view, R.id.lyBlurSeekBar) as LinearLayout? ?: return@run
            missingId = R.id.lyDimBlur
            val lyDimBlur = ViewFinder.findChildViewById(view, R.id.lyDimBlur) as LinearLayout? ?: return@run
            missingId = R.id.lyDimSeekBar
            val lyDimSeekBar =
                ViewFinder.findChildViewById(view, R.id.lyDimSeekBar) as LinearLayout? ?: return@run
            missingId = R.id.ly_keyboard
            val lyKeyboard = ViewFinder.findChildViewById(view, R.id.ly_keyboard) as LinearLayout? ?: return@run
            missingId = R.id.ly_main
            if ((ViewFinder.findChildViewById(view, R.id.ly_main) as LinearLayout?) == null) return@run
            missingId = R.id.ly_top
            if ((ViewFinder.findChildViewById(view, R.id.ly_top) as LinearLayout?) == null) return@run
            missingId = R.id.main_linearKeyboard
            val mainLinearKeyboard =
                ViewFinder.findChildViewById(view, R.id.main_linearKeyboard) as LinearLayout? ?: return@run
            missingId = R.id.relbottom
            val relbottom = ViewFinder.findChildViewById(view, R.id.relbottom) as RelativeLayout? ?: return@run
            missingId = R.id.seekbarBlurBg
            val seekbarBlurBg = ViewFinder.findChildViewById(view, R.id.seekbarBlurBg) as SeekBar? ?: return@run
            missingId = R.id.seekbarDimBg
            val seekbarDimBg = ViewFinder.findChildViewById(view, R.id.seekbarDimBg) as SeekBar? ?: return@run
            missingId = R.id.shimmerLayout
            if ((ViewFinder.findChildViewById(view, R.id.shimmerLayout) as ShimmerFrameLayout?) == null) return@run
            missingId = R.id.tablayout_customkeyboard
            val tablayoutCustomkeyboard =
                ViewFinder.findChildViewById(view, R.id.tablayout_customkeyboard) as CustomFontTabLayout?
                    ?: return@run
            missingId = R.id.themebg
            val themebg = ViewFinder.findChildViewById(view, R.id.themebg) as RelativeLayout? ?: return@run
            missingId = R.id.txBlurBg
            val txBlurBg = ViewFinder.findChildViewById(view, R.id.txBlurBg) as TextView? ?: return@run
            missingId = R.id.txBlurProgress
            val txBlurProgress = ViewFinder.findChildViewById(view, R.id.txBlurProgress) as TextView? ?: return@run
            missingId = R.id.tx_customKeyboard_done
            val txCustomKeyboardDone =
                ViewFinder.findChildViewById(view, R.id.tx_customKeyboard_done) as ImageView? ?: return@run
            missingId = R.id.txDimBg
            val txDimBg = ViewFinder.findChildViewById(view, R.id.txDimBg) as TextView? ?: return@run
            missingId = R.id.txDimProgress
            val txDimProgress = ViewFinder.findChildViewById(view, R.id.txDimProgress) as TextView? ?: return@run
            missingId = R.id.viewDimBlur
            val viewDimBlur = ViewFinder.findChildViewById(view, R.id.viewDimBlur) as View? ?: return@run
            // Only reached when every lookup succeeded. The root view must be a RelativeLayout,
            // otherwise this cast throws ClassCastException.
            return@lazy FullyCustomkeyboardActivityBinding(
                view as RelativeLayout, customFramelayout,
                imgBack, imgDimOverlaySettings, imgDown, lyBlurSeekBar, lyDimBlur,
                lyDimSeekBar, lyKeyboard, mainLinearKeyboard, relbottom, seekbarBlurBg,
                seekbarDimBg, tablayoutCustomkeyboard, themebg, txBlurBg, txBlurProgress,
                txCustomKeyboardDone, txDimBg, txDimProgress, viewDimBlur
            )
        }
        // Reached only through a return@run, which means a required view was missing. The resource
        // name of the last id tried goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

     /**
      * Builds and shows the full-screen theme-name dialog. The receiver calls it after the input
      * method changes. It first clears pendingAction and collapses the settings panel, so the
      * preview and dialog are not covered.
      */
     fun showSaveDialog() {
        pendingAction = ""
        isKeyboardPanelVisible = false
        binding.relbottom.visibility = View.GONE
        binding.imgDown.setImageResource(R.drawable.ic_keyboard_up)
        val dialogSave = Dialog(this, R.style.bdialogRoundedCorners)
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // call throws.
        dialogSave.requestWindowFeature(1)
        dialogSave.setContentView(R.layout.savekeyboard_dialog)
        dialogSave.window!!.setBackgroundDrawable(ColorDrawable(current.getColor(R.color.black_trans_color)))
        // -1 for both sizes is MATCH_PARENT, so the translucent dialog window covers the whole
        // screen.
        dialogSave.window!!.setLayout(-1, -1)
        dialogSave.setCancelable(true)
        dialogSave.setCanceledOnTouchOutside(true)
        nameEditText = dialogSave.findViewById<EditText>(R.id.et_neonName)

        // When the activity was opened to edit a theme, the name field starts with the stored name
        // of that theme.
        if (intent.getBooleanExtra("editTheme", false)) {
            val customEditThemeName =
                PreferenceManager.readString(current, KeyManageEnum.customEditThemeName.name, "")
            nameEditText!!.setText(customEditThemeName)
        }

        val imgCancle = dialogSave.findViewById<TextView>(R.id.img_cancle)!!
        imgCancle.setOnClickListener(
            ApplyDialogClickListener(
                this,
                dialogSave
            )
        )

        val imgDone = dialogSave.findViewById<TextView>(R.id.img_save)!!
        imgDone.setOnClickListener(
            SaveThemeClickListener(
                this,
                dialogSave
            )
        )

        // The broadcast can arrive while the activity is finishing or already destroyed, and
        // showing a dialog then would fail, so it is skipped in those cases.
        if (!isFinishing && !isDestroyed) {
            dialogSave.show()
        }
    }

    /**
     * Sets the preview container (themebg) to the keyboard height and returns that height. A
     * stored non-zero "inputKeyboardHeight" is used as it is; otherwise the height is worked out
     * from screen metrics below. The result is not written back to preferences.
     */
    fun applyKeyboardHeight(): Int {
        val layoutParams = binding.themebg.getLayoutParams()

        // Zero means no height has been stored, and it starts the computed path.
        var height = PreferenceManager.readInteger(this, "inputKeyboardHeight", 0)
        if (height == 0) {
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels

            // getFraction returns the fraction times the base, so the lower bound scales with
            // screen width and the upper bound with screen height; their average is the first
            // estimate.
            val minHeightFraction = resources.getFraction(R.fraction.inputView_minHeightFraction, screenWidth, screenWidth)
            val maxHeightFraction = resources.getFraction(R.fraction.inputView_maxHeightFraction, screenHeight, screenHeight)

            val averageHeight = (minHeightFraction + maxHeightFraction) / 2.0f

            val baseHeight = resources.getDimension(R.dimen.inputView_baseHeight)

            // The estimate never goes below the inputView_baseHeight dimension.
            val inputHeight = if (averageHeight < baseHeight) baseHeight * 1.0f else averageHeight * 1.0f

            val userSetKeyboardHeight =
                if (PreferenceHelper.readBoolean(this, "MY_KEYBOARD_SHOWNUMBER", true)) {
                    // Extra height for the number row
                    val additionalRowHeight = (inputHeight - inputHeight * 0.16129f) * 0.25f
                    // With the number row shown, the row adds a quarter of the height left after
                    // taking away 16.129 percent. For 800 px: 800 − 129.03 = 670.97, a quarter of
                    // that is 167.74, total 967.74.
                    inputHeight + additionalRowHeight
                } else {
                    inputHeight
                }

            val sizeSeek = PreferenceManager.readFloat(this, "MY_KEYBOARD_SIZESEEK", 0.0f)
            // The user's size slider is in dp and is added after conversion; toInt then truncates,
            // so 967.74 + 0 becomes 967.
            height = (ViewUtils.INSTANCE.dp2px(sizeSeek) + userSetKeyboardHeight).toInt()
        }
        layoutParams.height = height
        binding.themebg.setLayoutParams(layoutParams)

        return height
    }

    /**
     * Shows the dim and blur controls that match the stored background type and attaches their
     * listeners. For a color or gradient only the dim slider appears; for an image only the blur
     * slider appears; for any other value, including an empty one, the whole dim/blur row is
     * hidden.
     */
    fun applyBackgroundVisibility() {
        val imageOrColor1: String =
            PreferenceManager.readString(this, KeyManageEnum.isImageOrColor.name, "")

        // The keys are matched exactly, so the image case is used only when the stored string is
        // "isIamge" as spelled here.
        when (imageOrColor1) {
            "isColor", "isGradient" -> {
                binding.lyDimBlur.visibility = View.VISIBLE
                binding.txBlurBg.visibility = View.GONE
                binding.viewDimBlur.visibility = View.GONE
                binding.lyBlurSeekBar.visibility = View.GONE
                binding.lyDimSeekBar.visibility = View.VISIBLE
                binding.txDimBg.setTextColor(resources.getColor(R.color.white))
            }

            "isIamge" -> {
                binding.lyDimBlur.visibility = View.VISIBLE
                binding.txBlurBg.visibility = View.VISIBLE
                binding.viewDimBlur.visibility = View.VISIBLE
                binding.txBlurBg.setTextColor(resources.getColor(R.color.white))
                binding.txDimBg.setTextColor(resources.getColor(R.color.number_txcolor))
                binding.lyBlurSeekBar.visibility = View.VISIBLE
                binding.lyDimSeekBar.visibility = View.GONE
            }

            else -> {
                binding.lyDimBlur.visibility = View.GONE
            }
        }

        // Listeners are attached again on every call; each call replaces the previous ones, so
        // calling it from both onResume and applyKeyStyles leaves one listener per view.
        binding.txBlurBg.setOnClickListener(ScreenClickListener(0, this))
        binding.txDimBg.setOnClickListener(ToolbarClickListener(0, this))
        binding.seekbarBlurBg.setOnSeekBarChangeListener(BlurSeekBarListener(this))
        binding.seekbarDimBg.setOnSeekBarChangeListener(DimSeekBarListener(this))
    }


    /**
     * Logs two KEYBOARD_APPLY events, one with the keyboard type and one with the id, then stores
     * the id under "current_keyboardId".
     */
    fun saveKeyboardPrefs(dKeyboardId: String, keyboardType: String) {
        CommonUtils.logEvent(current, "KEYBOARD_APPLY", "keyboard_type", keyboardType)
        CommonUtils.logEvent(current, "KEYBOARD_APPLY", "download_keyboardID", dKeyboardId)
        PreferenceManager.writeString(current, "current_keyboardId", dKeyboardId)
    }

    /**
     * The first back press collapses the settings panel. Later presses show the leave dialog;
     * canShowLeaveDialog keeps a second one from opening until task 7 sets it back 500 ms later.
     */
    override fun onBackPressed() {
        if (isKeyboardPanelVisible) {
            isKeyboardPanelVisible = false
            binding.relbottom.visibility = View.GONE
            binding.imgDown.setImageResource(R.drawable.ic_keyboard_up)
        } else {
            if (canShowLeaveDialog) {
                canShowLeaveDialog = false
                val leaveDialog = Dialog(this, R.style.bdialogRoundedCorners)
                // Feature 1 is FEATURE_NO_TITLE, and the -1, -1 layout below is MATCH_PARENT, as
                // in the save dialog.
                leaveDialog.requestWindowFeature(1)
                leaveDialog.setContentView(R.layout.leave_withoutsaving_dialog)
                leaveDialog.getWindow()!!
                    .setBackgroundDrawable(ColorDrawable(current.getColor(R.color.black_trans_color)))
                leaveDialog.getWindow()!!.setLayout(-1, -1)
                leaveDialog.setCancelable(true)
                leaveDialog.setCanceledOnTouchOutside(true)

                val discardButton = leaveDialog.findViewById<TextView>(R.id.img_cancle)!!
                discardButton.setOnClickListener(
                    ActionClickListener2(
                        0,
                        leaveDialog
                        )
                )

                val saveButton = leaveDialog.findViewById<TextView>(R.id.img_done)!!
                saveButton.setOnClickListener(
                    ThemeApplyClickListener(
                        this,
                        leaveDialog,
                        0
                    )
                )

                leaveDialog.show()
                // The no-argument Handler posts to this thread's looper, which is the main thread
                // during onBackPressed.
                Handler().postDelayed(TaskRunnable(7, this), 500)
            }
        }
    }

    /**
     * Order matters here: the content view comes from the lazy binding, theme values are set
     * before the preview is styled, and applyKeyboardHeight runs before applyKeyStyles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // Defaults to -1 when the extra is missing, which sends the code down the new-theme
        // branch.
        this.editThemePosition = intent.getIntExtra("editThemesPosition", -1)
        isInitialized = true

        val currentContext = current

        // New theme: every C-prefixed key is reset so that the fragments start from defaults. The
        // activity's fields keep their initial values in this branch and are not read back from
        // these keys.
        if (this.editThemePosition == -1) {
            PreferenceManager.writeBoolean(
                currentContext,
                KeyManageEnum.CkeyBgGone.name,
                false
            )
            PreferenceManager.writeBoolean(currentContext, KeyManageEnum.CKeyFill.name, false)
            PreferenceManager.writeFloat(currentContext, KeyManageEnum.CKeyStroke.name, 0.0f)
            PreferenceManager.writeString(
                currentContext,
                KeyManageEnum.CKeyCorner.name,
                "4"
            )
            PreferenceManager.writeInteger(
                currentContext,
                KeyManageEnum.CKeyTextColor.name,
                ConstantUtilsPreference.whiteColorCode
            )
            PreferenceManager.writeInteger(
                currentContext,
                KeyManageEnum.CKeyBgColor.name,
                -13816531
            )
            PreferenceManager.writeInteger(
                currentContext,
                KeyManageEnum.CKeyBgPressColor.name,
                -14925204
            )
            PreferenceManager.writeInteger(
                currentContext,
                KeyManageEnum.CKeyStrokeColor.name,
                -1
            )
            PreferenceManager.writeString(
                currentContext,
                KeyManageEnum.CMyKeyboardBackground.name,
                "color_bg"
            )
            PreferenceManager.writeString(
                currentContext,
                KeyManageEnum.CGradientOrientation.name,
                "top_bottom"
            )
            PreferenceManager.writeString(
                currentContext,
                KeyManageEnum.CCustomGColors.name,
                ""
            )
            PreferenceManager.writeInteger(
                currentContext,
                KeyManageEnum.CColorSelect.name,
                1
            )
            PreferenceManager.writeInteger(
                currentContext,
                KeyManageEnum.CGradientSelect.name,
                -1
            )
            PreferenceManager.writeString(
                currentContext,
                KeyManageEnum.isImageOrColor.name,
                ""
            )
            PreferenceManager.writeInteger(
                currentContext,
                KeyManageEnum.CBackgroundBlur.name,
                0
            )
            PreferenceManager.writeInteger(
                currentContext,
                KeyManageEnum.CBackgroundDim.name,
                1
            )
            PreferenceManager.writeInteger(
                currentContext,
                KeyManageEnum.CKeyboardBgColor.name,
                -16119286
            )
            PreferenceManager.writeBoolean(currentContext, KeyManageEnum.CFontApplyOn.name, false)
            PreferenceManager.writeFloat(currentContext, KeyManageEnum.CFontSize.name, 60.0f)
            PreferenceManager.writeString(currentContext, KeyManageEnum.CFontPath.name, "")
            PreferenceManager.writeBoolean(
                currentContext,
                KeyManageEnum.CIsFontFromAsset.name,
                true
            )
            PreferenceManager.writeBoolean(currentContext, KeyManageEnum.CSoundOn.name, false)
            PreferenceManager.writeInteger(currentContext, KeyManageEnum.CSoundProgress.name, 7)
            PreferenceManager.writeInteger(currentContext, KeyManageEnum.CSoundPath.name, 0)
        } else {
            // Editing: values are loaded from the stored theme keys, which differ from the
            // C-prefixed ones. Some fallbacks differ from the new-theme defaults, for example
            // corner "7" instead of "4" and stroke 2 instead of 0.
            this.keyTextColor = PreferenceManager.readInteger(
                this,
                KeyManageEnum.KEY_TXCOLOR.name, ConstantUtilsPreference.whiteColorCode
            )
            this.keyBgColor = PreferenceManager.readInteger(
                this,
                KeyManageEnum.KEY_BGCOLOR.name, -13816531
            )
            this.keyBgPressColor = PreferenceManager.readInteger(
                this,
                KeyManageEnum.KEY_BGPRESS_COLOR.name, -14925204
            )
            this.keyStrokeColor = PreferenceManager.readInteger(
                this,
                KeyManageEnum.KEY_STROKECOLOR.name, ConstantUtilsPreference.whiteColorCode
            )
            this.isBorderGone = PreferenceManager.readBoolean(
                this,
                KeyManageEnum.IS_BORDER_GONE.name, false
            )
            this.isKeyFill = PreferenceManager.readBoolean(
                this,
                KeyManageEnum.IS_KEY_FILL.name, false
            )
            // The stored stroke is a float; toInt truncates it, so 2.9 becomes 2.
            this.strokeSize = PreferenceManager.readFloat(
                this,
                KeyManageEnum.stroke_size.name, 2.0f
            ).toInt()
            this.cornerValue = PreferenceManager.readString(
                this,
                KeyManageEnum.corner_value.name, "7"
            )
            this.keyboardBgColor =
                PreferenceManager.readInteger(
                    this,
                    KeyManageEnum.MY_KEYBOARD_BACKGROUND_COLORBG.name,
                    0
                )
            this.keyboardBackground = PreferenceManager.readString(
                this,
                KeyManageEnum.MY_KEYBOARD_BACKGROUND.name, ""
            )
            this.gradientOrientation = PreferenceManager.readString(
                this,
                KeyManageEnum.GRADIENT_ORIENTATION.name, "top_bottom"
            )
            this.gradientColors = PreferenceManager.readString(
                this,
                KeyManageEnum.GRADIENT_COLORLIST.name, ""
            )
            this.colorSelect = PreferenceManager.readInteger(
                this,
                KeyManageEnum.COLOR_SELECT.name, 1
            )
            this.gradientSelect = PreferenceManager.readInteger(
                this,
                KeyManageEnum.GRADIENT_SELECT.name, -1
            )
            this.imageOrColor = PreferenceManager.readString(
                this,
                KeyManageEnum.isImageOrColor.name, ""
            )
            this.blurValue = PreferenceManager.readInteger(
                this,
                KeyManageEnum.BLUR_BACKGROUND.name, 0
            )
            this.dimValue =
                PreferenceManager.readInteger(
                    this,
                    KeyManageEnum.DIM_BACKGROUND.name,
                    1
                )
            this.fontSize = PreferenceManager.readFloat(
                this,
                KeyManageEnum.FontSizeValue.name, 60.0f
            )
            this.fontFromAsset = PreferenceManager.readBoolean(
                this,
                KeyManageEnum.fontFromAsset.name, true
            )
            this.isFontApplyOn = PreferenceManager.readBoolean(
                this,
                KeyManageEnum.MY_KEYBOARD_FONTAPPLYON.name, false
            )
            this.fontPath = PreferenceManager.readString(
                this,
                KeyManageEnum.fontpathselected.name, ""
            )
            this.soundVolume = PreferenceHelper.readInt(
                this,
                KeyManageEnum.SoundRangeVolume.name, 7
            )
            this.isSoundOn = PreferenceManager.readBoolean(
                this,
                KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON.name, false
            )
            this.soundPath = PreferenceManager.readInteger(
                this,
                KeyManageEnum.audiopath.name,
                ConstantUtilsPreference.getDefaultSoundPath(this)
            )
            // Sends a plain broadcast with the action "IsThemeEdit", only when an existing theme
            // is being edited.
            sendBroadcast(Intent("IsThemeEdit"))
        }
        // Both ad paths fill the adsLayout container and use the shimmerLayout placeholder; a
        // preload flag of 1 in the ad config selects the preloaded native ad.
        AppManageUtils.showMyAppRateDialog(this)

        val config: MainAdModel? = AdManager.adConfig
        if (config != null && config.isPreloadNativeAds == 1) {
            AdManager.showPreloadNativeAd(
                this,
                AdSize.SMALL.name,
                findViewById<LinearLayout>(R.id.adsLayout),
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                false,
                false
            )
        } else {
            AdManager.showNativeAd(
                this,
                AdSize.SMALL.name,
                findViewById<LinearLayout>(R.id.adsLayout),
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                false,
                false
            )
        }
        // Four tabs are added in this order: key effects, background, font, sound. Each tab uses
        // the tab_layout_cell custom view.
        binding.tablayoutCustomkeyboard.addTab(
            binding.tablayoutCustomkeyboard.newTab().setText(getString(R.string.key_effects)).setCustomView(
                R.layout.tab_layout_cell
            )
        )
        binding.tablayoutCustomkeyboard.addTab(
            binding.tablayoutCustomkeyboard.newTab().setText(getString(R.string.background_)).setCustomView(
                R.layout.tab_layout_cell
            )
        )
        binding.tablayoutCustomkeyboard.addTab(
            binding.tablayoutCustomkeyboard.newTab().setText(getString(R.string.font)).setCustomView(
                R.layout.tab_layout_cell
            )
        )
        binding.tablayoutCustomkeyboard.addTab(
            binding.tablayoutCustomkeyboard.newTab().setText(getString(keyboard.neon.newboard.R.string.sound)).setCustomView(
                R.layout.tab_layout_cell
            )
        )

        // Set up tabs
        val tabCount = binding.tablayoutCustomkeyboard.tabCount
        // A custom tab view replaces the default title view, so each tab's text is copied into its
        // tx_tabname field; otherwise the label would not show.
        for (i in 0 until tabCount) {
            val tab = binding.tablayoutCustomkeyboard.getTabAt(i)
            val tabView = tab!!.customView
            val tabTitle = tabView!!.findViewById<TextView>(R.id.tx_tabname)!!
            tabTitle.text = binding.tablayoutCustomkeyboard.getTabAt(i)!!.text
        }
        binding.tablayoutCustomkeyboard.getTabAt(0)!!.select()
        // A null ripple color turns off the touch ripple on the tabs.
        binding.tablayoutCustomkeyboard.tabRippleColor = null

        // Add tab selected listener
        val tab = binding.tablayoutCustomkeyboard.getTabAt(0)
        tab!!.customView!!.findViewById<TextView>(R.id.tx_tabname)!!
            .setBackgroundResource(R.drawable.ic_tabbox_selected)
        // Tab changes after startup are passed to FullyCustomKeyboardTabListener, which is given
        // this activity.
        binding.tablayoutCustomkeyboard.addOnTabSelectedListener(
            FullyCustomKeyboardTabListener(
                this
            )
        )

        //load keyPress fragment on startup
        val keyState = KeyPressCustomFragment()
        // Set before the fragment is added, so the fragment can find the callback in the companion
        // object. It holds this activity until onDestroy clears it.
        applyCallback = KeyboardStateUpdater(this)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace puts a new KeyPressCustomFragment into customFramelayout to match the first tab
        // selected above; it is a new instance, not the keyState field.
        transaction.replace(R.id.customFramelayout, keyState)
        transaction.commit()

        // Set initial tab selection
        binding.tablayoutCustomkeyboard.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tx_tabname)!!
            .setBackgroundResource(R.drawable.ic_tabbox_selected)
        binding.imgBack.setOnClickListener(
            GradientMenuClickListener(
                this,
                1
            )
        )

        binding.txCustomKeyboardDone.setOnClickListener(
            GradientDirectionClickListener(
                1,
                this
            )
        )
        binding.lyKeyboard.setOnClickListener(ToolbarActionClickListener(1, this))
        // Must come before applyKeyStyles: setKeyView reads the themebg height set here to size
        // each key.
        applyKeyboardHeight()
        // The first preview render uses the field values, which are either the initial defaults or
        // the values loaded for editing.
        applyKeyStyles(
            this.cornerValue,
            this.strokeSize,
            this.isBorderGone,
            this.keyTextColor,
            this.keyBgColor,
            this.keyBgPressColor,
            this.keyStrokeColor,
            this.keyboardBackground,
            this.fontSize,
            this.isFontApplyOn,
            this.fontPath,
            this.isSoundOn,
            this.soundVolume,
            this.soundPath
        )
        val keyboardFilter = IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)
        // Registered last, after the UI exists, because the receiver can call showSaveDialog,
        // which uses the binding.
        registerReceiverCompat(keyboardChangeReceiver, keyboardFilter)
    }


    /**
     * Refreshes the dim overlay, queues the delayed update and resets the background controls
     * every time the screen returns, so changes made elsewhere are shown.
     */
    override fun onResume() {
        super.onResume()

        applyDimAlpha()
        scheduleDelayedUpdate()
        applyBackgroundVisibility()
        // All three conditions must hold: a prior wait was flagged, this input method is now
        // enabled, and it is not yet the default.
        if (isWaitingForImeEnable && InputMethodUtils.isInputMethodEnabled(current) && !InputMethodUtils.isDefaultInputMethod(
                current
            )) {
            runDelayed()
        }
    }

    /**
     * Returns a bitmap for any drawable. A BitmapDrawable that has a bitmap returns that bitmap
     * directly, without a copy.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable
            if (bitmapDrawable.bitmap != null) {
                return bitmapDrawable.bitmap
            }
        }

        val bitmap: Bitmap
        // Drawables with no intrinsic size, such as a color, report -1; they are drawn into a 1×1
        // bitmap instead.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            bitmap = Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            ) // Single pixel bitmap
        } else {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bitmap)
        // Sets the drawable's bounds to the bitmap size, which changes the bounds of the drawable
        // passed in.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }


    /**
     * Posts RunnableDispatcher with code 0 to the main thread after 100 ms. Each call posts a new
     * runnable, so repeated calls queue repeated runs.
     */
    fun scheduleDelayedUpdate() {
        Handler(Looper.getMainLooper()).postDelayed(
            RunnableDispatcher(
                0,
                this
            ), 100
        )
    }

    /**
     * Styles every key in the preview: size, colors, border, corner radius, touch feedback, sound
     * and font. Every row in mainLinearKeyboard must be a LinearLayout, and every TextView or
     * RelativeLayout key must have a GradientDrawable background; otherwise the casts throw
     * ClassCastException.
     */
    fun applyKeyStyles(
        cornerRadius: String,
        strokeWidth: Int,
        isBorderHidden: Boolean,
        textColor: Int,
        backgroundColor: Int,
        pressedBackgroundColor: Int,
        strokeColor: Int,
        keyboardBackgroundColor: String,
        fontSize: Float,
        isCustomFont: Boolean,
        fontPath: String,
        isSoundEnabled: Boolean,
        soundVolume: Int,
        soundResource: Int
    ) {
        // Refreshes the dim overlay and the background controls before the keys are restyled, as
        // onResume does.
        applyDimAlpha()
        scheduleDelayedUpdate()
        applyBackgroundVisibility()
        val v = binding.mainLinearKeyboard
        val childCount = v.childCount

        for (i in 0 until childCount) {
            // Child views of other kinds inside a row are left alone by the when below; only
            // TextView and RelativeLayout keys are changed.
            val keyLayout = v.getChildAt(i) as LinearLayout

            // Show or hide the number row
            if (PreferenceHelper.readBoolean(
                    this,
                    "MY_KEYBOARD_SHOWNUMBER",
                    true
                )) {
                // Child 1 of the keyboard is the number row. The preference is read again on every
                // outer iteration and the same child is updated each time.
                binding.mainLinearKeyboard.getChildAt(1).visibility = View.VISIBLE
            } else {
                binding.mainLinearKeyboard.getChildAt(1).visibility = View.GONE
            }

            val keyCount = keyLayout.childCount

            for (j in 0 until keyCount) {
                val keyElement = keyLayout.getChildAt(j)

                when (keyElement) {
                    is TextView -> {
                        setKeyView(keyElement)
                        keyElement.setTextColor(textColor)
                        // The key's own background drawable is changed in place, and the same
                        // object goes to the touch listener, which recolors it on press and
                        // release.
                        val bgDrawable = keyElement.background as GradientDrawable
                        if (!isBorderHidden) {
                            val strokePx = ViewUtils.INSTANCE.dp2px(strokeWidth.toFloat())
                            val cornersPx = ViewUtils.INSTANCE.dp2px(cornerRadius.toFloat())
                            bgDrawable.setColor(backgroundColor)
                            bgDrawable.cornerRadius = cornersPx
                            bgDrawable.setStroke(strokePx.toInt(), strokeColor)
                            keyElement.background = bgDrawable
                        } else {
                            // With borders hidden, the key gets a transparent fill and no stroke;
                            // the corner radius is left as it was.
                            bgDrawable.setColor(Color.TRANSPARENT)
                            bgDrawable.setStroke(0, Color.TRANSPARENT)
                            keyElement.background = bgDrawable
                        }
                        // The key's listener is replaced on every styling pass, so the latest
                        // colors and sound settings are captured in a new KeyTouchListener.
                        setTouchFeedback(
                            keyElement,
                            isBorderHidden,
                            bgDrawable,
                            backgroundColor,
                            pressedBackgroundColor,
                            isSoundEnabled,
                            soundVolume,
                            soundResource
                        )
                        applyFont(keyElement, isCustomFont, fontPath, fontSize)
                    }

                    is RelativeLayout -> {
                        setKeyView(keyElement)
                        val bgDrawable = keyElement.background as GradientDrawable
                        if (!isBorderHidden) {
                            val strokePx = ViewUtils.INSTANCE.dp2px(strokeWidth.toFloat())
                            val cornersPx = ViewUtils.INSTANCE.dp2px(cornerRadius.toFloat())
                            bgDrawable.setColor(backgroundColor)
                            bgDrawable.cornerRadius = cornersPx
                            bgDrawable.setStroke(strokePx.toInt(), strokeColor)
                            keyElement.background = bgDrawable
                        } else {
                            bgDrawable.setColor(Color.TRANSPARENT)
                            bgDrawable.setStroke(0, Color.TRANSPARENT)
                            keyElement.background = bgDrawable
                        }
                        setTouchFeedback(
                            keyElement,
                            isBorderHidden,
                            bgDrawable,
                            backgroundColor,
                            pressedBackgroundColor,
                            isSoundEnabled,
                            soundVolume,
                            soundResource
                        )

                        // Composite keys contain icons and labels. ImageView icons are tinted with
                        // the text color and TextView labels get the text color and font, so they
                        // match the plain keys.
                        val relativeLayout = keyElement
                        val nestedCount = relativeLayout.childCount
                        for (k in 0 until nestedCount) {
                            val child = relativeLayout.getChildAt(k)
                            when (child) {
                                is ImageView -> {
                                    // Tints the drawable object the ImageView currently shows.
                                    child.drawable.setTint(textColor)
                                }

                                is TextView -> {
                                    child.setTextColor(textColor)
                                    applyFont(child, isCustomFont, fontPath, fontSize)
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * Sets the alpha of the dim overlay's background from dimValue. Integer math truncates: 50
     * gives 12750 / 100 = 127, 100 gives 255 and 1 gives 2.
     */
    fun applyDimAlpha() {
        // Dim value is a percentage, alpha is 0..255
        val alpha: Int = if (dimValue != 0) {
            // The else branch gives 0, the same as the formula would give for 0.
            dimValue * 255 / 100
        } else {
            dimValue
        }
        binding.imgDimOverlaySettings.getBackground().setAlpha(alpha)
    }

    /**
     * Sets the text size of a key from the size factor and the screen width, then picks the
     * typeface. With a custom font turned on but an empty path, the method returns after setting
     * the size and leaves the current typeface.
     */
    fun applyFont(
        targetTextView: TextView,
        isCustomFontEnabled: Boolean,
        fontFileOrAssetPath: String,
        fontSizeFactor: Float
    ) {
        // Uses the system display metrics, not the activity's resources, for the width.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        val baseFontSize = (fontSizeFactor * screenWidth / 980.0f) * 0.35f

        // Text size scaled to the screen width
        val dynamicFontSize = when {
            // For screens up to 720 px the width is divided by 720, and for 1440 px and wider by
            // 1440 with a factor of 0.5. With a factor of 60 this gives 21 sp at 720 px, about
            // 23.1 sp at 1080 px and 30 sp at 1440 px.
            screenWidth <= 720 -> (fontSizeFactor * screenWidth / 720) * 0.35f
            screenWidth >= 1440 -> 0.5f * (fontSizeFactor * screenWidth / 1440)
            else -> baseFontSize
        }

        targetTextView.textSize = dynamicFontSize

        val selectedTypeface = if (isCustomFontEnabled) {
            when {
                // The fontFromAsset field, not a parameter, chooses the asset loader or the file
                // loader; a path that cannot be loaded throws from Typeface here.
                fontFileOrAssetPath.isNullOrEmpty() || fontFileOrAssetPath.length <= 0 -> return
                fontFromAsset -> Typeface.createFromAsset(assets, fontFileOrAssetPath)
                else -> Typeface.createFromFile(fontFileOrAssetPath)
            }
        } else {
            Typeface.DEFAULT
        }

        targetTextView.typeface = selectedTypeface
    }


    /**
     * Attaches a KeyTouchListener to the key view, which recolors the key's drawable and plays a
     * sound. The listener returns true, so the key uses up the touch events.
     */
    fun setTouchFeedback(
        targetView: View,
        isKeyBackgroundHidden: Boolean,
        keyDrawable: GradientDrawable,
        defaultKeyColor: Int,
        pressedKeyColor: Int,
        isSoundEnabled: Boolean,
        playbackVolume: Int,
        soundResourceId: Int
    ) {
        targetView.setOnTouchListener(
            KeyTouchListener(
                isKeyBackgroundHidden,
                keyDrawable,
                pressedKeyColor,
                targetView,
                this,
                isSoundEnabled,
                soundResourceId,
                playbackVolume,
                defaultKeyColor
            )
        )
    }

    /**
     * Stores one key's styling as given when it was created; later style changes take effect only
     * because applyKeyStyles makes a new listener for each key.
     */
    class KeyTouchListener(
        private val isKeyBackgroundHidden: Boolean,
        private val keyDrawable: GradientDrawable,
        private val pressedKeyColor: Int,
        private val targetView: View,
        private val keyboardActivity: FullyCustomKeyboardActivity,
        private val isSoundEnabled: Boolean,
        private val soundResourceId: Int,
        private val playbackVolume: Int,
        private val defaultKeyColor: Int
    ) : View.OnTouchListener {
        override fun onTouch(targetView: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isKeyBackgroundHidden) {
                        // When borders are hidden, the key stays transparent and only the sound
                        // feedback remains.
                        keyDrawable.setColor(pressedKeyColor)
                    }
                    // Assigns the same drawable again so the view redraws with the new color.
                    this.targetView.background = keyDrawable
                    val currentBaseActivity = keyboardActivity.current
                    val isClickSoundEnabled = isSoundEnabled
                    var outputVolume = playbackVolume
                    val keyPressSoundResource = soundResourceId
                    if (!isClickSoundEnabled) {
                        outputVolume = 0
                    }
                    val audioManager =
                        currentBaseActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    if (isClickSoundEnabled) {
                        try {
                            // A new MediaPlayer is created on every key press. Any exception while
                            // creating, setting up or starting it is printed, and the touch is
                            // still handled.
                            val mediaPlayer = MediaPlayer.create(
                                keyboardActivity,
                                keyPressSoundResource
                            )
                            mediaPlayer.isLooping = false
                            val volumeScale = outputVolume.toFloat()
                            mediaPlayer.setVolume(volumeScale, volumeScale)
                            mediaPlayer.setOnCompletionListener(MediaResetListener())
                            mediaPlayer.start()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (!isKeyBackgroundHidden) {
                        keyDrawable.setColor(defaultKeyColor)
                    }
                    this.targetView.background = keyDrawable
                }
            }

            // Returning true consumes every event, including moves, so the key view gets no click
            // events.
            return true
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver is not registered; that
     * case is only logged so that super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            val receiver: BroadcastReceiver = this.keyboardChangeReceiver
            unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            Log.e("TAG", "onDestroy: ")
        }
        // The companion fields are static; clearing them drops objects, such as the
        // KeyboardStateUpdater holding this activity, that would otherwise outlive it.
        applyCallback = null
        saveCallback = null
        fontCallback = null
        colorCallback = null
        super.onDestroy()
    }


    /**
     * Gives one key its LayoutParams and margins. keyHeight, from the screen width, becomes the
     * layout width, and keyWidth, from the preview height, becomes the layout height.
     */
    fun setKeyView(view: View) {
        var keyHeight: Int
        var keyWidth: Int
        var keyDistance: Int
        var keyTopMargin: Int
        val correctHeight = binding.themebg.getLayoutParams().height
        // For a 1080 px wide screen, (1080 − 66) / 11 = 92 px; for a 967 px preview, the next line
        // gives (967 − 80) / 6 = 147 px.
        keyHeight = (resources.displayMetrics.widthPixels - 66) / 11
        keyWidth = (correctHeight - 80) / 6
        keyDistance = 6
        keyTopMargin = 8

        val inputKeywidth = PreferenceManager.readInteger(this, "inputKeywidth", 0)
        val inputKeyHeight = PreferenceManager.readInteger(this, "inputKeyHeight", 0)

        // If either stored size is non-zero, both are replaced together, along with both margins;
        // a stored zero then becomes a zero size or margin.
        if (inputKeywidth != 0 || inputKeyHeight != 0) {
            keyHeight = inputKeywidth
            keyWidth = inputKeyHeight
            keyDistance = PreferenceManager.readInteger(this, "inputKeyLeftMargin", 0)
            keyTopMargin = PreferenceManager.readInteger(this, "inputKeyTopMargin", 0)
        }

        val params: ViewGroup.MarginLayoutParams?

        if (view is TextView) {
            // The key whose text is "English" is 3.7 times as wide, so 92 becomes 340 px;
            // RelativeLayout keys are 1.4 times as wide, so 92 becomes 128 px.
            params = (if (view.getText() == "English")
                LinearLayout.LayoutParams((keyHeight * 3.7).toInt(), keyWidth) else LinearLayout.LayoutParams(
                keyHeight,
                keyWidth
            ))
        } else if (view is RelativeLayout) {
            params = LinearLayout.LayoutParams((keyHeight * 1.4).toInt(), keyWidth)
        } else {
            params = null
        }

        if (params != null) {
            // The same horizontal margin goes on both sides and the same vertical margin on top
            // and bottom; other view types keep their current params.
            params.setMargins(keyDistance, keyTopMargin, keyDistance, keyTopMargin)
            view.setLayoutParams(params)
        }
    }
}
