/*
 * Screen for building a custom neon keyboard. It shows a test text field, a tab bar of five
 * editing categories and a container that starts with KeyboardEffectFragment, then saves the
 * result through a name dialog. onCreate wires the views, tabs, a keyboard-visibility callback and
 * a receiver for input-method-change broadcasts. The flags pendingAction, awaitingImeEnable and
 * skipApplyOnExit are read by that receiver, by onResume and by the stop and destroy hooks. Unless
 * skipApplyOnExit is set, leaving the screen resets state and reapplies the theme recorded in
 * preferences, ending in applyKeyboard.
 */
package com.example.neonkeyboardnew.Main.MainActivities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.data.db.NeonBaseActivity
import app.ui.callbacks.ToggleCallback
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel
import com.example.neonkeyboardnew.Main.TabLayouts.CustomFontTabLayout
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import databinding.CustomNeonkeyboardBinding
import app.ads.ActivityHelper
import app.keyboard.InputMethodUtils
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager
import app.listeners.CustomTabSelectListener
import app.listeners.DialogActionClickListener
import app.ads3.AppManageUtils
import app.data.keyboard.KeyboardPrefs
import app.settings.ui.EffectClickListener
import app.settings.ui.KeyboardEffectFragment

/**
 * Implements ToggleCallback so onToggled can receive soft keyboard visibility changes, and
 * View.OnTouchListener through onTouch at the end of the class.
 */
class CustomNeonKeyboardActivity : NeonBaseActivity(), ToggleCallback, View.OnTouchListener {

    /**
     * Reassigned to the name field of the newest save dialog each time showSaveKeyboardDialog
     * runs, so it is null until the first dialog opens.
     */
    @JvmField var neonNameEditText: EditText? = null

    @JvmField var themeList: MutableList<ThemesModel> = java.util.ArrayList<ThemesModel>()

    /**
     * Loaded in onCreate and reloaded by the two custom branches of applySavedTheme, which read
     * entry DEFAULT_INDEX, so those branches need the list to hold at least one theme.
     */
    @JvmField var customThemes: ArrayList<ThemesModel>? = null
    /**
     * True means the soft keyboard is treated as hidden. It starts true, is flipped by the arrow
     * click and is overwritten by onToggled.
     */
    var isKeyboardCollapsed = true
    /**
     * The broadcast receiver acts only while this equals "saveNeonKeyboard".
     * showSaveKeyboardDialog clears it, so a later input method change does not reopen the dialog.
     */
    var pendingAction: String = ""
    /**
     * Read in onResume. While it is true, every resume that finds the IME enabled but not selected
     * opens the system picker again.
     */
    var awaitingImeEnable = false
    /**
     * While false, both onStop and onDestroy reset state and call applySavedTheme, so one exit can
     * run that sequence twice.
     */
    @JvmField var skipApplyOnExit = false
    @JvmField var pendingTabIndex = 0
    companion object {
        /**
         * Position in customThemes whose themeCustomName builds the keyboard id in
         * applySavedTheme.
         */
        const val DEFAULT_INDEX = 0
    }

    // Inflates the screen layout and fails with the id of the first required view that is missing
    val binding: CustomNeonkeyboardBinding by lazy {
        // Inflated without a parent, so the root keeps no parent layout params until
        // setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.custom_neonkeyboard_activity, null, false)
        // missingId is moved forward before each lookup, so on failure it holds the first absent
        // id. For example, if chatListView and customNeonFramelayout exist but et_testkeyboard
        // does not, the message names et_testkeyboard. Ten ids are checked, but only four of the
        // found views plus the root are passed to the binding.
        var missingId = R.id.chatListView
        if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.chatListView) != null) {
            missingId = R.id.customNeonFramelayout
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.customNeonFramelayout)
            if (frameLayout != null) {
                missingId = R.id.et_testkeyboard
                val testEditText = ViewBindings.findChildViewById<EditText>(view, R.id.et_testkeyboard)
                if (testEditText != null) {
                    missingId = R.id.img_back
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_back) != null) {
                        missingId = R.id.img_down
                        val downImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.img_down)
                        if (downImageView != null) {
                            missingId = R.id.ly_keyboard
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ly_keyboard) != null) {
                                missingId = R.id.mainLy
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.mainLy) != null) {
                                    missingId = R.id.tablayout_keyboard
                                    val keyboardTabLayout =
                                        ViewBindings.findChildViewById<CustomFontTabLayout>(view, R.id.tablayout_keyboard)
                                    if (keyboardTabLayout != null) {
                                        missingId = R.id.topLy
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.topLy) != null) {
                                            missingId = R.id.tx_createKeyboard_done
                                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.tx_createKeyboard_done) != null) {
                                                // The cast requires the layout root to be a
                                                // RelativeLayout, otherwise a ClassCastException is
                                                // thrown here.
                                                return@lazy CustomNeonkeyboardBinding(
                                                    view as RelativeLayout,
                                                    frameLayout,
                                                    testEditText,
                                                    downImageView,
                                                    keyboardTabLayout
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form, which makes the error message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Always returns this activity, so the activity!! calls below operate on a non-null value.
     */
    val activity: CustomNeonKeyboardActivity get() = this
    /**
     * These three views are looked up again in onCreate with findViewById, and they are null
     * before that.
     */
    var neonFrameLayout: FrameLayout? = null
    var backImageView: ImageView? = null
    var doneImageView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the findViewById calls below, because those calls search the content
        // view set here.
        setContentView(binding.root)
        ThemesModel()
        customThemes = KeyboardPrefs.loadCustomThemeList(activity)
        backImageView = findViewById(R.id.img_back)
        doneImageView = findViewById(R.id.tx_createKeyboard_done)
        findViewById<CustomFontTabLayout>(R.id.tablayout_keyboard)
        neonFrameLayout = findViewById(R.id.customNeonFramelayout)

        AppManageUtils.showMyAppRateDialog(this)

        // The back arrow goes through onBackPressed, so it shows the leave-without-saving dialog
        // instead of closing the screen.
        backImageView!!.setOnClickListener {
            onBackPressed()
        }

        doneImageView!!.setOnClickListener {
            showSaveKeyboardDialog()
        }
        // The arrow shows or hides the soft keyboard and updates the flag and icon. The next
        // onToggled call overwrites both from the keyboard's real visibility.
        binding.imgDown.setOnClickListener {
            if (isKeyboardCollapsed) {
                // The test field must hold focus before showSoftInput, so the keyboard attaches to
                // it.
                binding.testKeyboard.requestFocus()
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.testKeyboard, 0)
                binding.imgDown.setImageResource(R.drawable.ic_custom_keyboard_down)
                isKeyboardCollapsed = false
            } else {
                hideKeyboard()
                binding.imgDown.setImageResource(R.drawable.ic_custom_keyboard_up)
                isKeyboardCollapsed = true
            }
        }
        // Gives the always-visible soft input mode set next a focused field to open on.
        binding.testKeyboard.requestFocus()

        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the soft keyboard whenever it
        // gains focus.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Registers this activity as the ToggleCallback whose onToggled keeps the arrow icon and
        // isKeyboardCollapsed matched to the real keyboard state.
        addKeyboardVisibilityListener(this)

        val tabLayout: CustomFontTabLayout = binding.tablayoutKeyboard

        // Tabs are added in a fixed order: effects, stroke, background, font and sound, at
        // positions 0 to 4. The sound label comes from the keyboard module's own R class.
        val tabeffets = tabLayout.newTab()
        tabeffets.setText(R.string.key_effects)
        tabeffets.setCustomView(R.layout.tab_layout_cell)
        tabLayout.addTab(tabeffets)

        val tabstroke = tabLayout.newTab()
        tabstroke.setText(R.string.key_stroke)
        tabstroke.setCustomView(R.layout.tab_layout_cell)
        tabLayout.addTab(tabstroke)

        val tabbg = tabLayout.newTab()
        tabbg.setText(R.string.background)
        tabbg.setCustomView(R.layout.tab_layout_cell)
        tabLayout.addTab(tabbg)

        val tabfont = tabLayout.newTab()
        tabfont.setText(R.string.font)
        tabfont.setCustomView(R.layout.tab_layout_cell)
        tabLayout.addTab(tabfont)

        val tabsound = tabLayout.newTab()
        tabsound.setText(keyboard.neon.newboard.R.string.sound)
        tabsound.setCustomView(R.layout.tab_layout_cell)
        tabLayout.addTab(tabsound)

        // Each tab uses the tab_layout_cell custom view, so each tab's text is copied into that
        // cell's tx_tabname for the label to appear.
        for (i in 0 until tabLayout.getTabCount()) {
            val customView = tabLayout.getTabAt(i)!!.customView
            val title = customView!!.findViewById<View>(R.id.tx_tabname) as TextView
            title.setText(tabLayout.getTabAt(i)!!.text)
        }

        // Tab 0 is selected before the listener is attached, so the listener never sees this first
        // selection, and its highlight background is set by hand.
        tabLayout.getTabAt(0)!!.select()
        // A null ripple color removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null)
        val tabTextView =
            tabLayout.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tx_tabname)
        tabTextView!!.setBackgroundResource(R.drawable.ic_tabbox_selected)

        // Add a listener to perform action on tab switch
        tabLayout.addOnTabSelectedListener(CustomTabSelectListener(this))
        // Loads the effects fragment to match the initially selected tab 0.
        supportFragmentManager.beginTransaction()
            .replace(R.id.customNeonFramelayout, KeyboardEffectFragment())
            .commit()

        val initialTab = binding.tablayoutKeyboard.getTabAt(0)!!
        val initialText = initialTab.customView!!.findViewById<TextView>(R.id.tx_tabname)
        initialText!!.setBackgroundResource(R.drawable.ic_tabbox_selected)

        // Listens for ACTION_INPUT_METHOD_CHANGED. The matching unregisterReceiver call is in
        // onDestroy.
        registerReceiverCompat(imeChangeReceiver, IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED))

    }

    /**
     * When a save is pending and the input method changes, checks whether this app's IME is now
     * the selected one. If it is, the save dialog opens. If not, KeyboardPrefs shows a toast.
     */
    val imeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent!!.action!! == Intent.ACTION_INPUT_METHOD_CHANGED) {
                if (pendingAction.equals("saveNeonKeyboard")) {
                    val isOurIMESelected = InputMethodUtils.isImeSelected(activity)
                    if (isOurIMESelected) {
                        showSaveKeyboardDialog()
                    } else {
                        KeyboardPrefs.showToast(activity)
                    }
                }
            }
        }
    }

    /**
     * Clears pendingAction first, then builds a full-screen dialog with a translucent background.
     * In edit mode it prefills the stored theme name, and it hands the save click to
     * EffectClickListener along with the dialog and this activity.
     */
    fun showSaveKeyboardDialog() {
        pendingAction = ""
        val dialog = Dialog(this, R.style.bdialogRoundedCorners)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.savekeyboard_dialog)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(activity!!.getColor(R.color.black_trans_color))
        )
        // MATCH_PARENT in both directions lets the translucent background cover the whole screen.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        neonNameEditText = dialog.findViewById(R.id.et_neonName)
        val img_cancle: TextView? = dialog.findViewById(R.id.img_cancle)
        val img_save: TextView? = dialog.findViewById(R.id.img_save)
        img_cancle!!.setOnClickListener {
            dialog.dismiss()
        }

        // The "editTheme" extra from the launching intent selects edit mode and defaults to false.
        val isEdit = intent.getBooleanExtra("editTheme", false)
        if (isEdit) {
            neonNameEditText!!.setText(
                PreferenceManager.readString(activity, KeyManageEnum.customEditThemeName.name, "")
            )
        }

        img_save!!.setOnClickListener(EffectClickListener(dialog, this))
        // The receiver can call this method at any time, and showing a dialog on a finishing or
        // destroyed activity throws, so show is skipped in those states.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }


    /**
     * Logs two KEYBOARD_APPLY events, one with the type and one with the id, then stores the id as
     * current_keyboardId. For example, the neon branch with selId "12" and catName "Love" passes
     * "12_Love" and "neon_keyboard".
     */
    fun applyKeyboard(dKeyboardId: String, keyboardType: String) {

        KeyboardPrefs.logEvent(activity, "KEYBOARD_APPLY", "keyboard_type", keyboardType)
        KeyboardPrefs.logEvent(activity, "KEYBOARD_APPLY", "download_keyboardID", dKeyboardId)
        PreferenceManager.writeString(
            activity,
            "current_keyboardId",
            dKeyboardId
        )
    }


    /**
     * Does not call super, so back never closes the screen directly. The confirm button passes
     * this activity, the dialog and code 0 to DialogActionClickListener.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this, R.style.bdialogRoundedCorners)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.leave_withoutsaving_dialog)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(activity!!.getColor(R.color.black_trans_color))
        ) // set background transparent
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val img_cancle: TextView? = dialog.findViewById(R.id.img_cancle)
        val img_done: TextView? = dialog.findViewById(R.id.img_done)
        img_cancle!!.setOnClickListener {
            dialog.dismiss()
        }
        img_done!!.setOnClickListener(DialogActionClickListener(this, dialog, 0))
        dialog.show()
    }

    /**
     * Branches on FINAL_APPLIED_THEME. Each of the four known values resets or rewrites the theme
     * preferences and yields an id and type pair for applyKeyboard. Any other value, including the
     * empty default, returns without writing or logging anything.
     */
    fun applySavedTheme() {
        val prev = PreferenceManager.readString(activity, KeyManageEnum.FINAL_APPLIED_THEME.name, "")
        val sel = PreferenceManager.readString(activity, "selected_theme", "")
        val selId = PreferenceManager.readString(activity, "selected_theme_Id", "")
        val catName = PreferenceManager.readString(activity, "keyboard_appied_categoryName", "")
        val serverId = PreferenceManager.readString(activity, "server_keyboardId", "")

        // The when expression yields a Pair, which is destructured into the keyboard id and the
        // type label.
        val (kId, kType) = when {
            prev.equals(KeyManageEnum.themeNeonApply.name) -> {
                ActivityHelper.resetNeonState(activity!!)
                PreferenceManager.writeString(activity, KeyManageEnum.NeonAnimPath.name, sel)
                PreferenceManager.writeString(activity, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.neonTheme.name)
                PreferenceManager.writeBoolean(activity, KeyManageEnum.neonCustom.name, false)
                "$selId" + "_$catName" to "neon_keyboard"
            }

            // Reloads and saves the custom list, then builds the id from entry 0. For example, a
            // themeCustomName of "Glow" gives "custom_Glow".
            prev.equals(KeyManageEnum.customNeonthemeApply.name) -> {
                ActivityHelper.resetCustomState(activity!!)
                customThemes = KeyboardPrefs.loadCustomThemeList(activity)
                ActivityHelper.saveCustomThemes(activity!!, customThemes!!)
                PreferenceManager.writeString(activity, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.neonTheme.name)
                "custom_" + customThemes!![DEFAULT_INDEX].themeCustomName to "custom_neon_keyboard"
            }

            prev.equals(KeyManageEnum.themeSimpleApply.name) -> {
                ActivityHelper.resetNeonState(activity!!)
                PreferenceManager.writeString(activity, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.simpleTheme.name)

                // Copies the temporary zip path, background image and font file name into the keys
                // the keyboard actually reads. Missing temp values become empty strings.
                PreferenceManager.writeString(activity, KeyManageEnum.ZIP_PATH.name,
                    PreferenceManager.readString(activity, KeyManageEnum.tempZIP_PATH.name, ""))
                PreferenceManager.writeString(activity, KeyManageEnum.keyboard_bgImage.name,
                    PreferenceManager.readString(activity, KeyManageEnum.tempKeyboard_bgImage.name, ""))
                PreferenceManager.writeString(activity, KeyManageEnum.keyboardFontFileName.name,
                    PreferenceManager.readString(activity, KeyManageEnum.tempKeyboardFontFileName.name, ""))

                ActivityHelper.applyThemeList(KeyboardPrefs.loadThemeList(activity), activity!!)
                "$serverId" + "_$catName" to "server_keyboard"
            }

            // Unlike the other three branches, this one calls no reset helper before writing the
            // type and custom list.
            prev.equals(KeyManageEnum.customKeyboardThemeApply.name) -> {
                PreferenceManager.writeString(activity, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.customTheme.name)
                customThemes = KeyboardPrefs.loadCustomThemeList(activity)
                ActivityHelper.saveCustomThemes(activity!!, customThemes!!)
                "custom_" + customThemes!![DEFAULT_INDEX].themeCustomName to "fully_custom_keyboard"
            }

            else -> return
        }

        applyKeyboard(kId, kType)
    }


    /**
     * Returning from system settings triggers onResume, so an IME that was just enabled but is not
     * yet selected gets the input method picker.
     */
    override fun onResume() {
        super.onResume()

        if (awaitingImeEnable) {
            if (InputMethodUtils.isImeEnabled(activity) &&
                !InputMethodUtils.isImeSelected(activity)
            ) {
                (getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).showInputMethodPicker()
            }
        }
    }
    /**
     * Uses the window token of the focused view, and does nothing when no view has focus.
     */
    fun hideKeyboard() {
        val currentFocus: View? = currentFocus
        if (currentFocus != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0) // Hide the keyboard
        }
    }

    /**
     * Sets the flag and icon from the keyboard's real visibility. A hidden keyboard shows the up
     * icon, and a shown keyboard shows the down icon.
     */
    override fun onToggled(isShown: Boolean) {

        if (!isShown) {
            isKeyboardCollapsed = true
            binding.imgDown.setImageResource(R.drawable.ic_custom_keyboard_up)

        } else {
            isKeyboardCollapsed = false
            binding.imgDown.setImageResource(R.drawable.ic_custom_keyboard_down)
        }
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that case is only logged here.
        try {
            unregisterReceiver(imeChangeReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e("TAG", "onDestroy: ")
        }
        super.onDestroy()
        // Runs after super.onDestroy and repeats what onStop does, resetting custom and neon state
        // before reapplying the saved theme.
        if (!skipApplyOnExit) {
            ActivityHelper.resetCustomState(this)
            ActivityHelper.resetNeonState(this)
            applySavedTheme()
        }
    }
    override fun onStop() {
        super.onStop()

        // onStop runs each time the screen goes to the background, so opening settings or another
        // app also reapplies the saved theme.
        if (!skipApplyOnExit) {
            ActivityHelper.resetCustomState(this)
            ActivityHelper.resetNeonState(this)
            applySavedTheme()
        }
    }
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returns true for ACTION_DOWN and ACTION_UP, so those events are consumed, and false for
        // every other action, so those are passed on.
        return when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                true
            }

            MotionEvent.ACTION_UP -> {
                true
            }

            else -> false
        }
    }

}
