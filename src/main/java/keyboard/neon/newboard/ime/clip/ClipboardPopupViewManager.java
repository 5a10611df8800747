package keyboard.neon.newboard.ime.clip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Collections;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

/**
 * The options of one clip in the clipboard panel, shown over the keyboard (the popup layer) on a
 * long press: paste it, pin or unpin it, delete it.
 */
public final class ClipboardPopupViewManager {
    private static final String[] OPTIONS = {"Paste", "Pin", "Delete"};

    private final ClipboardView keyboardView;
    private final View popupLayerView;
    private final ClipboardItemView itemView;
    private PopupWindow popup;

    public ClipboardPopupViewManager(ClipboardView keyboardView, View popupLayerView, ClipboardItemView itemView) {
        this.keyboardView = keyboardView;
        this.popupLayerView = popupLayerView;
        this.itemView = itemView;
        itemView.setOnLongClickListener(view -> {
            show();
            return true;
        });
    }

    /** Shows the options under the clip. */
    public void show() {
        LinearLayout options = (LinearLayout) View.inflate(itemView.getContext(), R.layout.clipboard_popup_layout, null);
        options.setBackgroundColor(0xFF2D2D2D);
        for (int i = 0; i < OPTIONS.length; i++) {
            TextView option = new TextView(itemView.getContext());
            option.setText(OPTIONS[i]);
            option.setTextColor(0xFFFFFFFF);
            option.setPadding(32, 16, 32, 16);
            option.setOnClickListener(new PopupClickListener(i, this));
            options.addView(option);
        }
        options.setOnClickListener(new SmartbarPopupClickListener(-1, this));
        popup = new PopupWindow(options, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (popupLayerView != null && popupLayerView.getWindowToken() != null) {
            popup.showAsDropDown(itemView);
        }
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    /** A tap on the clip itself closes its options. */
    public static void onViewClicked(ClipboardPopupViewManager manager, View view) {
        manager.dismiss();
    }

    /** Runs option 0 (paste), 1 (pin or unpin) or 2 (delete) on the clip, then closes the options. */
    public static void onPopupItemClicked(int option, ClipboardPopupViewManager manager, View view) {
        manager.dismiss();
        FlorisClipboardHistoryManager history = FlorisClipboardHistoryManager.getInstance();
        int position = ClipboardHistoryInputManager.getInstance().getPositionOfView(manager.itemView);
        if (!history.ispeekHistoryOrPin(position)) {
            return;
        }
        if (option == 0) {
            history.pasteItem(position);
            return;
        }
        if (option == 1) {
            FlorisClipboardHistoryManager.MainClipData clip = history.peekHistoryOrPin(position);
            clip.setClipSelected(!clip.isClipSelected());
            history.savePins();
        } else {
            history.remove(Collections.singleton(position));
        }
        if (ClipboardHistoryInputManager.getInstance().getAdapter() != null) {
            ClipboardHistoryInputManager.getInstance().getAdapter().notifyDataSetChanged();
        }
        FlorisBoardIME ime = FlorisBoardIME.getInstance();
        if (ime != null) {
            ime.reArrangePinData();
        }
    }

    /** A tap on the options' frame outside any option: closes them; an option's index runs it. */
    public static void onPopupActionClicked(int option, ClipboardPopupViewManager manager, View view) {
        if (option < 0) {
            manager.dismiss();
        } else {
            onPopupItemClicked(option, manager, view);
        }
    }
}
