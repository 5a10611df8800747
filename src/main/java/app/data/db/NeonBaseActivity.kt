/*
 * Serves as the base activity for screens. On creation it forces night mode, locks portrait except
 * on API 26, styles the status and navigation bars, and applies the layout direction and locale
 * from the stored language code. On first use it also loads auto-suggestion data in the
 * background. It offers helpers that check whether the keyboard is enabled and selected, showing
 * an enable dialog or the input method picker when it is not. Further helpers cover dialogs,
 * receiver registration and the soft keyboard. current and enableDialog are public and shared with
 * ClickDispatcher, which reads current and dismisses enableDialog.
 */
package app.data.db

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ads3.AdManager
import app.keyboard.InputMethodUtils
import app.prefs.PreferenceHelper
import app.ui.callbacks.ToggleCallback
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import keyboard.neon.newboard.MyAppTest
import keyboard.neon.newboard.autosuggestion.AutoSuggestionDatabaseHelper
import keyboard.neon.newboard.ime.PreferenceManager
import keyboard.neon.newboard.ime.core.MainPreferences
import java.util.Locale

abstract class NeonBaseActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var current: NeonBaseActivity
    /**
     * Each call to checkKeyboardEnabled that finds the keyboard not enabled replaces this with a
     * new dialog.
     */
    lateinit var enableDialog: Dialog

    init {
        // Runs at construction, before onCreate and before the activity has a window.
        MainPreferences.default()
    }

    open fun applyImmersiveMode() {
        val config = AdManager.adConfig
        // Applies only when an ad config is loaded and hide_navigation_menu is positive. Otherwise
        // the decor flags are left untouched.
        if (config != null && config.hide_navigation_menu > 0) {
            // immersive sticky, stable layout, hidden navigation bar
            window.decorView.systemUiVisibility = 4610
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // switch the default mode to 2 and update every live delegate
        AppCompatDelegate.setDefaultNightMode(2)

        current = this

        // Portrait is locked on every API level except 26, where the orientation set by the
        // manifest or the system is left alone.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        MyAppTest().setCurrentActivity(this)
        applyImmersiveMode()
        setTransparentStatusBar(this)
        window.setNavigationBarColor(Color.BLACK)

        val languageCode =
            PreferenceHelper.getString(applicationContext, "AppLanguageCode", "en")

        // A right-to-left locale returns 1 and a left-to-right one returns 0. For example, "ar"
        // gives 1, and the default "en" gives 0.
        if (TextUtils.getLayoutDirectionFromLocale(Locale(languageCode)) == 1) {
            window.decorView.setLayoutDirection(1)
        } else {
            window.decorView.setLayoutDirection(0)
        }

        SplashActivity.setAppLocale(this, languageCode)

        // The flag defaults to true when it was never stored, so a first launch runs the task.
        // Nothing in this class sets it false.
        if ((PreferenceManager.readBoolean(current, "OneTimeAddDataOnDB", true))) {
            // Executed with zero string arguments. doInBackground ignores them, runs
            // insertDataFromFile off the main thread, and returns an empty string that nothing
            // reads.
            AddDataTask(this).execute(*arrayOfNulls<String>(0))
        }
    }

    fun showNoInternetDialog(activity: Activity) {
        val dialog = android.app.Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.no_internt_dialog)

        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(activity.getColor(R.color.black_trans_color)),
        )
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // DismissFinishListener is given the dialog and the activity to act on when the dialog is
        // dismissed.
        dialog.setOnDismissListener(DismissFinishListener(dialog, activity))

        // Showing a window for a finishing or destroyed activity throws a BadTokenException, so
        // the dialog is built but not shown in that case.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Returns true only when the keyboard is both enabled and selected. If it is enabled but not
     * selected, the picker is posted after 100 ms and false is returned. If it is not enabled, the
     * enable dialog is built and shown, and false is returned. context supplies the strings and
     * owns the dialog, while activity is the one queried.
     */
    fun checkKeyboardEnabled(context: Activity, activity: Activity): Boolean {
        if (InputMethodUtils.isKeyboardEnabled(activity)) {
            if (InputMethodUtils.isKeyboardSelected(activity)) {
                return true
            } else {
                Handler().postDelayed({ showInputMethodPicker() }, 100)
            }
        } else {
            val txGotoSettingss =
                context.getResources().getString(R.string.go_to_enable)
            val main_text = context.getResources().getString(R.string.enable_text)

            val lyt = layoutInflater.inflate(R.layout.enablekeyboard_dialog, null)
            enableDialog = android.app.Dialog(context, R.style.CustomBottomSheetDialogTheme)
            enableDialog.setContentView(lyt)

            enableDialog.window!!.setLayout(-1, -1)
            enableDialog.window!!.setBackgroundDrawable(
                ColorDrawable(current.getColor(R.color.black_trans_color)),
            )
            enableDialog.show()

            if (!"Enable Neon Keyboard".isBlank()) {
                enableDialog.findViewById<TextView>(R.id.txMainText)
                    ?.setText("Enable Neon Keyboard")
            }

            if (!main_text.isBlank()) {
                enableDialog.findViewById<TextView>(R.id.txSubText)?.setText(main_text)
            }

            val imgDialog = enableDialog.findViewById<ImageView>(R.id.imgDialog)
            imgDialog?.setImageResource(R.drawable.ic_hint_box)

            // Kind 0 dismisses enableDialog through this activity, which is why the field must be
            // set before this listener can fire.
            enableDialog.findViewById<TextView>(R.id.imgEnableClose)
                ?.setOnClickListener(ClickDispatcher(0, this))

            enableDialog.findViewById<TextView>(R.id.txGotoEnable)
                ?.setText(txGotoSettingss)
            // The Go to enable button gets the same string, the calling context and this activity,
            // all passed to its listener.
            val txGotoEnable = enableDialog.findViewById<TextView>(R.id.txGotoEnable)
            if (txGotoEnable != null) {
                txGotoEnable.setOnClickListener(
                    EnableSettingsClickListener(
                        txGotoSettingss,
                        context,
                        this,
                    ),
                )
            }
            enableDialog.show()
        }
        return false
    }

    /**
     * The BooleanRef starts false and is a mutable holder, so the listener can keep and update the
     * value across layout passes.
     */
    fun addKeyboardVisibilityListener(onKeyboardVisibilityCallback: ToggleCallback) {
        val state = Ref.BooleanRef()
        state.element = false

        // Takes the first child of the content view. This throws if setContentView has not yet
        // added a layout.
        val mainContainer =
            findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(
            KeyboardVisibilityListener(mainContainer, state, onKeyboardVisibilityCallback),
        )
    }

    fun registerReceiverCompat(receiver: BroadcastReceiver?, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= 26) {
            // The three-argument overload exists from API 26. Flag 2 is Context.RECEIVER_EXPORTED.
            registerReceiver(receiver, filter, 2)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    private fun showInputMethodPicker() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
    }

    /**
     * Opens the same picker as checkKeyboardEnabled, but after 1000 ms instead of 100 ms.
     */
    fun runDelayed() {
        Handler().postDelayed(
            { showInputMethodPicker() },
            1000L,
        )
    }

    class AddDataTask(@JvmField val activity: Activity) :
        AsyncTask<String?, Void?, String?>() {
        override fun doInBackground(vararg params: String?): String {
            AutoSuggestionDatabaseHelper(activity).insertDataFromFile()
            return ""
        }
    }

    @SuppressLint("NewApi")
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system can clear immersive flags when it reveals the bars, so they are reapplied on
        // each focus change.
        applyImmersiveMode()
    }

    companion object {
        const val DEFAULT_MODE: Int = 0

        @JvmStatic
        fun setTransparentStatusBar(activity: Activity) {
            // ORing keeps the flags already set on the decor view, including any set by
            // applyImmersiveMode just before this in onCreate.
            var flags = activity.window.decorView.systemUiVisibility
            // stable layout and light navigation bar
            flags = flags or 0x110
            activity.window.decorView.systemUiVisibility = flags

            val i2 = Color.BLACK
            activity.window.setStatusBarColor(i2)
        }

        @JvmStatic
        fun showKeyboard(context: NeonBaseActivity, view: EditText) {
            val imgr =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // showSoftInput acts on the focused view, so focus is requested first.
            view.requestFocus()
            imgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity, et_search_name: EditText) {
            val imgr =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the field's window token, so the view must be attached to a window for the
            // keyboard to be hidden. Flag 0 means no extra hide flags.
            imgr.hideSoftInputFromWindow(et_search_name.getWindowToken(), 0)
        }
    }
}
