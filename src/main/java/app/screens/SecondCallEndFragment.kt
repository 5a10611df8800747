/*
 * Builds a reply screen with three preset options and a free-text message field, binds its views
 * by hand, and attaches a listener to each row and send icon. All view lookup happens once, in u.
 * Every other method reads the lateinit binding, so u must run before any of them.
 * showSelectedOption and showKeyboard switch between two display states: the first marks one
 * option icon and shows one send icon, the second clears every option and opens the keyboard on
 * messageText. sendSmsMessage turns a message string into an SMS compose intent.
 */
package app.screens

import app.billing.ViewBinder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.settings.ui.EffectClickListener as ThemeAdapter
import app.data.db.ClickDispatcher
import app.databinding.SearchBinding
import app.listeners.GalleryClickListener as MultiActionClickListener
import app.listeners.MultiActionClickListener2
import app.ui.listeners.ActionClickListener3
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.ToolbarActionClickListener
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import host.HostFragment

class SecondCallEndFragment : HostFragment() {

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    lateinit var binding: SearchBinding

    /**
     * Inflating with attachToRoot set to false leaves adding the view to container to the caller.
     */
    override fun u(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.secondcallend_fragment, container, false)

        // Every child of the layout is required; the first one missing aborts with its resource name.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val callLaterLayout = ViewBinder.findChildViewById<LinearLayout>(view, R.id.callLaterLayout) ?: missingView(R.id.callLaterLayout)
        val callLaterText = ViewBinder.findChildViewById<TextView>(view, R.id.callLaterText) ?: missingView(R.id.callLaterText)
        // img_message and li_main are only checked for presence; neither is kept in the binding.
        ViewBinder.findChildViewById<ImageView>(view, R.id.img_message) ?: missingView(R.id.img_message)
        ViewBinder.findChildViewById<LinearLayout>(view, R.id.li_main) ?: missingView(R.id.li_main)
        val messageText = ViewBinder.findChildViewById<EditText>(view, R.id.messageText) ?: missingView(R.id.messageText)
        val notTalkLayout = ViewBinder.findChildViewById<LinearLayout>(view, R.id.notTalkLayout) ?: missingView(R.id.notTalkLayout)
        val notTalkText = ViewBinder.findChildViewById<TextView>(view, R.id.notTalkText) ?: missingView(R.id.notTalkText)
        val onWayLayout = ViewBinder.findChildViewById<LinearLayout>(view, R.id.onWayLayout) ?: missingView(R.id.onWayLayout)
        val onWayText = ViewBinder.findChildViewById<TextView>(view, R.id.onWayText) ?: missingView(R.id.onWayText)
        val selectCallLater = ViewBinder.findChildViewById<ImageView>(view, R.id.selectCallLater) ?: missingView(R.id.selectCallLater)
        val selectNotTalk = ViewBinder.findChildViewById<ImageView>(view, R.id.selectNotTalk) ?: missingView(R.id.selectNotTalk)
        val selectOnWay = ViewBinder.findChildViewById<ImageView>(view, R.id.selectOnWay) ?: missingView(R.id.selectOnWay)
        val sendCallLaterText = ViewBinder.findChildViewById<ImageView>(view, R.id.sendCallLaterText) ?: missingView(R.id.sendCallLaterText)
        val sendLayout = ViewBinder.findChildViewById<RelativeLayout>(view, R.id.sendLayout) ?: missingView(R.id.sendLayout)
        val sendMesssage = ViewBinder.findChildViewById<ImageView>(view, R.id.sendMesssage) ?: missingView(R.id.sendMesssage)
        val sendNotTalkText = ViewBinder.findChildViewById<ImageView>(view, R.id.sendNotTalkText) ?: missingView(R.id.sendNotTalkText)
        val sendOnWayText = ViewBinder.findChildViewById<ImageView>(view, R.id.sendOnWayText) ?: missingView(R.id.sendOnWayText)

        // The cast throws ClassCastException if the layout's top view is not a NestedScrollView.
        binding = SearchBinding(
            view as NestedScrollView,
            callLaterLayout, callLaterText, messageText, notTalkLayout, notTalkText,
            onWayLayout, onWayText, selectCallLater, selectNotTalk, selectOnWay,
            sendCallLaterText, sendLayout, sendMesssage, sendNotTalkText, sendOnWayText
        )

        // One InputMethodManager is looked up here, and the same instance goes to every listener
        // below that takes one.
        val inputMethodManager = P().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The three option rows, sendLayout and the focus listener each receive this fragment
        // together with the shared manager.
        binding.notTalkLayout.setOnClickListener(CallLaterClickListener(this, inputMethodManager))

        binding.callLaterLayout.setOnClickListener(MultiActionClickListener(this, inputMethodManager, 1))

        binding.onWayLayout.setOnClickListener(MultiActionClickListener2(1, this, inputMethodManager))

        binding.sendLayout.setOnClickListener(ThemeAdapter(this, inputMethodManager, 2))

        binding.messageText.onFocusChangeListener = MasterAdManager(this, inputMethodManager)

        // The per-option send icons and sendMesssage receive this fragment and an integer code,
        // but no keyboard manager.
        binding.sendNotTalkText.setOnClickListener(ToolbarActionClickListener(8, this))

        binding.sendCallLaterText.setOnClickListener(ActivityClickListener(7, this))

        binding.sendOnWayText.setOnClickListener(ClickDispatcher(11, this))

        binding.sendMesssage.setOnClickListener(ActionClickListener3(this, 11))

        return binding.rootView
    }

    /**
     * Switches to free-text mode: all three option icons return to ic_normal_call, and of the four
     * send icons only sendMesssage stays visible.
     */
    fun showKeyboard(inputMethodManager: InputMethodManager) {
        binding.selectNotTalk.setImageResource(R.drawable.ic_normal_call)
        binding.selectCallLater.setImageResource(R.drawable.ic_normal_call)
        binding.selectOnWay.setImageResource(R.drawable.ic_normal_call)
        binding.sendNotTalkText.visibility = View.GONE
        binding.sendCallLaterText.visibility = View.GONE
        binding.sendOnWayText.visibility = View.GONE
        binding.sendMesssage.visibility = View.VISIBLE
        // Focus must move to messageText before showSoftInput, because the input method opens only
        // for the focused view; flag 1 is SHOW_IMPLICIT.
        binding.messageText.requestFocus()
        inputMethodManager.showSoftInput(binding.messageText, 1)
    }

    /**
     * imageView is the option icon to mark and imageView2 is the send icon to reveal. The reset
     * runs first so the new mark is not overwritten. For example, passing selectOnWay and
     * sendOnWayText leaves selectOnWay as the only ic_select_call icon and sendOnWayText as the
     * only visible send icon, with sendMesssage hidden. Focus and the keyboard are not touched
     * here.
     */
    fun showSelectedOption(imageView: ImageView, imageView2: ImageView) {
        binding.selectNotTalk.setImageResource(R.drawable.ic_normal_call)
        binding.selectCallLater.setImageResource(R.drawable.ic_normal_call)
        binding.selectOnWay.setImageResource(R.drawable.ic_normal_call)
        imageView.setImageResource(R.drawable.ic_select_call)
        binding.sendNotTalkText.visibility = View.GONE
        binding.sendCallLaterText.visibility = View.GONE
        binding.sendOnWayText.visibility = View.GONE
        binding.sendMesssage.visibility = View.GONE
        imageView2.visibility = View.VISIBLE
    }

    /** The send listeners' name for showSelectedOption. */
    fun updateSelection(imageView: ImageView, imageView2: ImageView) = showSelectedOption(imageView, imageView2)

    /** The send listeners' name for sendSmsMessage. */
    fun performSearch(message: String?) = sendSmsMessage(message)

    /**
     * The smsto: URI carries no address, so no recipient is preset; the message goes in the
     * sms_body extra, and a null message adds a null extra.
     */
    fun sendSmsMessage(message: String?) {
        try {
            val smsIntent = Intent(Intent.ACTION_SENDTO)
            smsIntent.data = Uri.parse("smsto:")
            smsIntent.putExtra("sms_body", message)
            // Any exception from building or handing off the intent is printed and then dropped,
            // so the caller sees no failure and the screen stays unchanged.
            V(smsIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
