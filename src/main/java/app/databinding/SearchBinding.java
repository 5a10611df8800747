/*
 * Holds the quick-reply page's views in final fields set once by the constructor, which looks
 * nothing up. Each of the three preset replies has a layout, a text, a select icon and a send
 * icon. The typed message has its own field and send button, and several texts carry extra names
 * for the send listeners.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Views of secondcallend_fragment. The send listeners read each reply's text under their own
 * names: inputField (not talk), firstSuggestion (call later), etMessage (on my way) and
 * secondSuggestion or messageEditText (the typed message).
 */
public final class SearchBinding {
    public final NestedScrollView rootView;
    public final LinearLayout callLaterLayout, notTalkLayout, onWayLayout;
    public final TextView callLaterText, firstSuggestion, notTalkText, inputField, onWayText, etMessage;
    public final EditText messageText, secondSuggestion, messageEditText;
    public final ImageView selectCallLater, selectNotTalk, selectOnWay;
    public final ImageView sendCallLaterText, sendMesssage, sendNotTalkText, sendOnWayText;
    public final RelativeLayout sendLayout;

    /**
     * Sixteen parameters fill twenty-one fields. The call-later, not-talk and on-my-way texts get
     * one extra name each, and the message field gets two.
     */
    public SearchBinding(NestedScrollView rootView, LinearLayout callLaterLayout, TextView callLaterText, EditText messageText,
                         LinearLayout notTalkLayout, TextView notTalkText, LinearLayout onWayLayout, TextView onWayText,
                         ImageView selectCallLater, ImageView selectNotTalk, ImageView selectOnWay, ImageView sendCallLaterText,
                         RelativeLayout sendLayout, ImageView sendMesssage, ImageView sendNotTalkText, ImageView sendOnWayText) {
        this.rootView = rootView;
        this.callLaterLayout = callLaterLayout;
        this.callLaterText = this.firstSuggestion = callLaterText;
        // secondSuggestion and messageEditText are the same EditText as messageText, so text read
        // under any of the three names is what the user typed there.
        this.messageText = this.secondSuggestion = this.messageEditText = messageText;
        this.notTalkLayout = notTalkLayout;
        this.notTalkText = this.inputField = notTalkText;
        this.onWayLayout = onWayLayout;
        this.onWayText = this.etMessage = onWayText;
        this.selectCallLater = selectCallLater;
        this.selectNotTalk = selectNotTalk;
        this.selectOnWay = selectOnWay;
        this.sendCallLaterText = sendCallLaterText;
        this.sendLayout = sendLayout;
        this.sendMesssage = sendMesssage;
        this.sendNotTalkText = sendNotTalkText;
        this.sendOnWayText = sendOnWayText;
    }
}
