/*
 * Routes a click to one of twelve handlers, chosen by the integer kind given at construction, and
 * casts target to the screen type that kind expects. Each branch works on that screen's fields and
 * views, on stored preferences, or starts an activity. kind and target must be paired correctly,
 * because the cast happens only on click and a mismatched target then throws ClassCastException.
 * Any kind outside 0 to 11 falls through and does nothing. For example, NeonBaseActivity attaches
 * ClickDispatcher(0, this) to the close button of its enable dialog, and a click dismisses
 * enableDialog.
 */
package app.data.db

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.bgimage.KeyPressCustomFragment
import app.data.keyboard.KeyboardPrefs
import app.listeners.MultiActionClickListener2
import app.listeners.SettingDismissListener
import app.prefs.PreferenceHelper
import app.screens.CallEndFragment
import app.screens.SecondCallEndFragment
import app.ui.listeners.ActionClickListener3 as DialogActionClickListener
import app.ui.listeners.ToolbarClickListener
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity
import com.example.neonkeyboardnew.Fragments.TextArtActivity
import com.example.neonkeyboardnew.Main.MainActivities.AboutUsActivity
import com.example.neonkeyboardnew.Main.MainActivities.CustomNeonKeyboardActivity
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity
import com.example.neonkeyboardnew.Main.TextArt.Activities.TextArtInsideDataActivity
import com.example.neonkeyboardnew.callendUtil.NeonCallendActivity
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager
import host.HostFragment

/**
 * Both values are fixed at construction and nothing checks them until the click arrives, so a
 * wrong pairing shows up only when the view is tapped.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {

            0 -> {
                val activity =
                    target as NeonBaseActivity
                // enableDialog is a lateinit field that is set only when checkKeyboardEnabled
                // finds the keyboard not enabled. This listener is attached to a view inside that
                // same dialog, so the field is already set by the time this runs.
                activity.enableDialog.dismiss()
            }

            1 -> {
                val activity =
                    target as CBgGradientActivity
                // Two or more colors count as a gradient, which writes -100 under CGradientSelect
                // and shows the tick. One color or none only hides the tick. Preview and save then
                // run in both cases, so a single-color list is still saved.
                if (activity.selectedColors.size >= 2) {
                    PreferenceHelper.putInt(
                        activity.current,
                        KeyManageEnum.CGradientSelect.name,
                        -100,
                    )
                    activity.getBinding().ivGradientSelected.visibility = View.VISIBLE
                } else {
                    activity.getBinding().ivGradientSelected.visibility = View.GONE
                }
                activity.updatePreview(activity.selectedColors)
                activity.saveGradientColors(activity.selectedColors)
            }

            2 -> {
                val fragment =
                    target as KeyPressCustomFragment
                // hasSetup is flipped. When it was true, the key background section is shown and
                // CkeyBgGone is written false. When it was false, the section is hidden and
                // CkeyBgGone is written true. The icon is set to match the new state.
                if (fragment.hasSetup) {
                    fragment.hasSetup = false
                    fragment.binding.layoutKeyBg.visibility = View.VISIBLE
                    fragment.binding.ivKeyBgToggle.setImageResource(R.drawable.ic_tgloff)
                    PreferenceManager.writeBoolean(
                        fragment.P(),
                        KeyManageEnum.CkeyBgGone.name,
                        false,
                    )
                } else {
                    fragment.hasSetup = true
                    fragment.binding.layoutKeyBg.visibility = View.GONE
                    fragment.binding.ivKeyBgToggle.setImageResource(R.drawable.ic_tglon)
                    PreferenceManager.writeBoolean(
                        fragment.P(),
                        KeyManageEnum.CkeyBgGone.name,
                        true,
                    )
                }
                // CKeyFill is cleared on both paths before applyKeyPreferences runs, so the
                // applied state reflects both writes.
                PreferenceManager.writeBoolean(
                    fragment.P(),
                    KeyManageEnum.CKeyFill.name,
                    false,
                )
                fragment.applyKeyPreferences()
            }

            3 -> {
                val activity =
                    target as TextArtActivity
                // The search field is emptied and the clear icon is swapped for the search icon
                // before the soft keyboard is hidden.
                activity.binding.etTextArtSearch.setText("")
                activity.binding.ivClearSearch.visibility = View.GONE
                activity.binding.ivSearch.visibility = View.VISIBLE
                NeonBaseActivity.hideKeyboard(activity, activity.binding.etTextArtSearch)
                // The tag embeds the pager's current index. If no fragment has that tag, the cast
                // of null to HostFragment throws, so the page must already be attached.
                val fragment = activity.supportFragmentManager.findFragmentByTag(
                    "android:switcher:" + R.id.viewpagerTextart + ":" + activity.binding.vpTextArt.currentItem,
                ) as HostFragment
                // An empty query is passed to the page now on screen.
                TextArtActivity.applySearchQuery(fragment, "")
            }

            4 -> {
                val activity =
                    target as AboutUsActivity
                // current is assigned in NeonBaseActivity.onCreate, so this click must come after
                // the activity is created.
                ConstantUtilsPreference.sendFeedback(activity.current)
            }

            5 -> {
                val activity =
                    target as CustomNeonKeyboardActivity
                // checkKeyboardEnabled may itself show the enable dialog or the input method
                // picker. It returns true only when the keyboard is both enabled and selected.
                // Otherwise the save is recorded as pending with awaitingImeEnable set, and
                // onEnableRequested is called instead of showing the save dialog.
                if (!activity.checkKeyboardEnabled(activity, activity)) {
                    activity.pendingAction = "saveNeonKeyboard"
                    activity.awaitingImeEnable = true
                    KeyboardPrefs.onEnableRequested(activity)
                } else {
                    activity.showSaveKeyboardDialog()
                }
            }

            6 -> {
                val activity =
                    target as KeyboardThemePreviewActivity
                activity.startActivity(
                    Intent(activity, PremiumAccessActivity::class.java),
                )
            }

            7 -> {
                val activity =
                    target as MainSettingActivity
                // The button stays disabled while the dialog is up. The dialog cannot be cancelled
                // by back or by an outside touch, so it closes only through its own views.
                // SettingDismissListener receives the activity when it is dismissed.
                activity.binding.btnOverlay.isEnabled = false
                val dialog = Dialog(activity)
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setContentView(R.layout.dialog_overlay_permission)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                dialog.window?.setLayout(-1, -2)

                dialog.findViewById<ImageView>(R.id.ivOverlayCancel)!!
                    .setOnClickListener(ToolbarClickListener(6, dialog))

                dialog.findViewById<TextView>(R.id.txSetupOverlay)!!
                    .setOnClickListener(MultiActionClickListener2(0, activity, dialog))

                dialog.setOnDismissListener(SettingDismissListener(activity))

                if (!dialog.isShowing) {
                    dialog.show()
                }
            }

            8 -> {
                val activity =
                    target as NeonKeyboardPreviewActivity
                com.google.gson.internal.c_2.p(activity)
            }

            9 -> {
                val activity =
                    target as TextArtInsideDataActivity
                val savedList =
                    ConstantUtilsPreference.getTextArtAddedTheme(activity.current)
                // Saved entries are keyed by the model's priority. Only a priority not yet stored
                // is added. That addition also inserts the model at index 0 of the keyboard art
                // list, switches the Add layout to Added, and broadcasts TextArtAdded. The hint
                // dialog and the event log below run on every click, so a second tap on an already
                // added item saves nothing but still shows the hint.
                if (!savedList.containsKey(TextArtInsideDataActivity.textArtModels[activity.position].priority)) {
                    savedList[TextArtInsideDataActivity.textArtModels[activity.position].priority] =
                        TextArtInsideDataActivity.textArtModels[activity.position].categoryName
                    ConstantUtilsPreference.saveTextArtAddedTheme(savedList, activity.current)

                    val savedList1 =
                        ConstantUtilsPreference.getArtListToKeyboard(activity.current)
                    savedList1.add(
                        0,
                        TextArtInsideDataActivity.textArtModels[activity.position],
                    )
                    ConstantUtilsPreference.saveArtListToKeyboard(savedList1, activity.current)

                    activity.binding.layoutAdd.visibility = View.GONE
                    activity.binding.layoutAdded.visibility = View.VISIBLE
                    activity.sendBroadcast(Intent("TextArtAdded"))
                }
                val dialog = Dialog(activity)
                dialog.window!!.setBackgroundDrawableResource(R.color.black_trans_color)
                dialog.setContentView(R.layout.textart_hint_dialog)
                // -1, -1 makes the dialog window fill the screen in both directions.
                dialog.window!!.setLayout(-1, -1)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)

                val textView = dialog.findViewById<TextView>(R.id.txHintOkk)!!
                textView.setOnClickListener(
                    DialogActionClickListener(dialog, 9),
                )

                dialog.show()
                KeyboardPrefs.logEvent(
                    activity,
                    "TextArt_Downloaded_Cateory",
                    "cateory_name",
                    activity.catName,
                )
            }

            10 -> {
                val fragment =
                    target as CallEndFragment
                // Clears the static NeonCallendActivity.instance reference before the splash
                // screen is restarted.
                if (NeonCallendActivity.instance != null) {
                    NeonCallendActivity.instance = null
                }
                val intent = Intent(
                    fragment.i(),
                    SplashActivity::class.java,
                )
                intent.putExtra("openAct", 0)
                // NEW_TASK together with CLEAR_TASK clears the existing task, so SplashActivity
                // starts as the root of a fresh task. The openAct extra is 0.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                fragment.V(intent)
            }

            11 -> {
                val fragment =
                    target as SecondCallEndFragment
                // The message text is sent as typed, with no trimming or empty check, so an empty
                // field passes an empty string.
                fragment.sendSmsMessage(
                    fragment.binding.etMessage.text.toString(),
                )
            }

            else -> {
                // Any kind outside 0 to 11 was the date picker's own input-mode toggle, which the
                // served MaterialDatePicker now runs itself.
            }
        }
    }
}
