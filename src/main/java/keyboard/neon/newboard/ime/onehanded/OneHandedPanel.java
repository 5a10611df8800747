package keyboard.neon.newboard.ime.onehanded;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

/**
 * The side panel shown beside the keyboard in one-handed mode, hidden otherwise: a button that
 * ends the mode and one that moves the keyboard to the other side.
 */
public final class OneHandedPanel extends LinearLayout {
    public OneHandedPanel(Context context) {
        this(context, null);
    }

    public OneHandedPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.one_handed_width));
        ImageButton close = new ImageButton(context);
        close.setImageResource(R.drawable.ic_arrival_close);
        close.setContentDescription(context.getString(R.string.one_handed__close_btn_content_description));
        close.setOnClickListener(view -> onCloseClick(this, view));
        ImageButton switchSide = new ImageButton(context);
        switchSide.setImageResource(getId() == R.id.one_handed_ctrl_panel_start ? R.drawable.ic_keyboard_arrow_left : R.drawable.ic_keyboard_arrow_right);
        switchSide.setContentDescription(context.getString(R.string.one_handed__move_start_btn_content_description));
        switchSide.setOnClickListener(view -> onSwitchSideClick(this, view));
        for (ImageButton button : new ImageButton[] {close, switchSide}) {
            button.setBackgroundColor(0);
            addView(button, new LayoutParams(getResources().getDimensionPixelSize(R.dimen.one_handed_button_width),
                    getResources().getDimensionPixelSize(R.dimen.one_handed_button_height)));
        }
    }

    /** Ends one-handed mode: the keyboard takes the whole width again. */
    public static void onCloseClick(OneHandedPanel panel, View view) {
        FlorisBoardIME ime = FlorisBoardIME.getInstance();
        if (ime != null) {
            ime.setOneHandedMode(FlorisBoardIME.ONE_HANDED_OFF);
        }
    }

    /** Moves the keyboard to the side this panel is on. */
    public static void onSwitchSideClick(OneHandedPanel panel, View view) {
        FlorisBoardIME ime = FlorisBoardIME.getInstance();
        if (ime != null) {
            ime.setOneHandedMode(panel.getId() == R.id.one_handed_ctrl_panel_start
                    ? FlorisBoardIME.ONE_HANDED_START : FlorisBoardIME.ONE_HANDED_END);
        }
    }
}
