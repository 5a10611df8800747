/*
 * Builds the keyboard effect settings screen. It inflates the layout, looks up each required child
 * view in turn, and assembles them into the binding, throwing with the resource name of the first
 * id it cannot find. With every view present, it wires the normal and inverse effect rows to click
 * listeners and highlights the stored effect type. It then restores both seek bars and their
 * bracketed labels from preferences and attaches speed and colour-range listeners. Those listeners
 * write later changes back and update the labels through the public binding field.
 */
package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.bgimage.MainMenuClickListener;
import app.billing.ViewBinder;
import app.ui.listeners.ActionClickListener;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;
import app.databinding.EffectFragmentBinding;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class KeyboardEffectFragment extends ThemeBaseFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Assigned in onCreateView before any listener is attached. It is public because the seek bar
     * listeners reach the labels through it.
     */
    public EffectFragmentBinding binding;
    public int savedIndex;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.keyboardeffect_fg_activity, container, false);
        // Holds the id currently being looked up and is updated before each lookup, so the final
        // exception names the first view that was not found.
        int i = R.id.anim_range_seekbar;
        // The lookups are nested, so each runs only when every earlier view was found.
        SeekBar seekBar = (SeekBar) ViewBinder.findChildViewById(inflate, R.id.anim_range_seekbar);
        if (seekBar != null) {
            i = R.id.colorrange_seekbar;
            SeekBar seekBar2 = (SeekBar) ViewBinder.findChildViewById(inflate, R.id.colorrange_seekbar);
            if (seekBar2 != null) {
                i = R.id.img_inverse_radiobtn;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, R.id.img_inverse_radiobtn);
                if (imageView != null) {
                    i = R.id.img_normal_radiobtn;
                    ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.img_normal_radiobtn);
                    if (imageView2 != null) {
                        i = R.id.ly_inverse_effect;
                        LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.ly_inverse_effect);
                        if (linearLayout != null) {
                            i = R.id.ly_normal_effect;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.ly_normal_effect);
                            if (linearLayout2 != null) {
                                i = R.id.tx_inverse;
                                TextView textView = (TextView) ViewBinder.findChildViewById(inflate, R.id.tx_inverse);
                                if (textView != null) {
                                    i = R.id.tx_normal;
                                    TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, R.id.tx_normal);
                                    if (textView2 != null) {
                                        i = R.id.tx_rangeprogress;
                                        TextView textView3 = (TextView) ViewBinder.findChildViewById(inflate, R.id.tx_rangeprogress);
                                        if (textView3 != null) {
                                            i = R.id.tx_speedprogress;
                                            TextView textView4 = (TextView) ViewBinder.findChildViewById(inflate, R.id.tx_speedprogress);
                                            if (textView4 != null) {
                                                // The arguments follow the binding's field order:
                                                // root, the two seek bars, the two radio images, the
                                                // two effect rows and the four labels.
                                                binding = new EffectFragmentBinding(
                                                    (RelativeLayout) inflate,
                                                    seekBar,
                                                    seekBar2,
                                                    imageView,
                                                    imageView2,
                                                    linearLayout,
                                                    linearLayout2,
                                                    textView,
                                                    textView2,
                                                    textView3,
                                                    textView4
                                                );
                                                // The normal row uses MainMenuClickListener with
                                                // code 1 and the inverse row uses
                                                // ActionClickListener with code 1. The selection
                                                // logic lives in those listeners.
                                                linearLayout2.setOnClickListener(
                                                    new MainMenuClickListener(1, this)
                                                );
                                                binding.lyInverseEffect.setOnClickListener(
                                                    new ActionClickListener(
                                                        1,
                                                        this
                                                    )
                                                );
                                                // Reads the same "effect_enable" key that the theme
                                                // save copies into the model's effect type.
                                                String string = PreferenceManager.readString(i(), "effect_enable", "");

                                                // Highlight the currently selected effect type
                                                if (string.equals("Normal")) {
                                                    binding.txNormal.setTextColor(P().getColor(R.color.white));
                                                    binding.txInverse.setTextColor(P().getColor(R.color.darkTxColor));
                                                    binding.imgNormalRadiobtn.setImageResource(R.drawable.ic_check_squre);
                                                    binding.imgInverseRadiobtn.setImageResource(R.drawable.ic_uncheck_squre);

                                                } else if (string.equals("Inverse")) {
                                                    binding.txInverse.setTextColor(P().getColor(R.color.white));
                                                    binding.txNormal.setTextColor(P().getColor(R.color.darkTxColor));
                                                    binding.imgInverseRadiobtn.setImageResource(R.drawable.ic_check_squre);
                                                    binding.imgNormalRadiobtn.setImageResource(R.drawable.ic_uncheck_squre);
                                                }

                                                // The bar is restored from KeyboardSpeedaAnimation
                                                // (default 20). Its label comes from the separately
                                                // stored speed_progressTx (default 2) rather than
                                                // being recomputed from the bar.
                                                int keyboardSpeed = PreferenceManager.readInteger(g(), "KeyboardSpeedaAnimation", 20);
                                                binding.animRangeSeekbar.setProgress(keyboardSpeed);
                                                String valueOf = String.valueOf(PreferenceManager.readInteger(g(), "speed_progressTx", 2));
                                                binding.txSpeedprogress.setText("[" + valueOf + "]");

                                                // The listener is attached after setProgress, so
                                                // restoring the saved position does not fire it and
                                                // rewrite the preferences.
                                                binding.animRangeSeekbar.setOnSeekBarChangeListener(new KeyboardSpeedListener(this));
                                                float keyboardColorRangeAnimation = PreferenceManager.readFloat(g(), "KeyboardColorRangeAnimation", 2.0f);
                                                int rangeProgressInteger = PreferenceManager.readInteger(g(), "range_progressTx", 2);
                                                // The stored float is truncated to an int, so 2.9
                                                // would become 2. Values written by the listener are
                                                // whole numbers and lose nothing.
                                                binding.colorrangeSeekbar.setProgress((int) keyboardColorRangeAnimation);
                                                // The label is shown as stored in range_progressTx
                                                // (default 2) and is not derived from the range
                                                // value read above.
                                                binding.txRangeprogress.setText("[" + rangeProgressInteger + "]");
                                                // Attached after the progress is restored, as with
                                                // the speed bar, so only later changes reach
                                                // KeyboardColorRangeListener.
                                                binding.colorrangeSeekbar.setOnSeekBarChangeListener(new KeyboardColorRangeListener(this));

                                                RelativeLayout root = binding.root;
                                                return root;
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
        // Reached only when a lookup returned null. The variable i then holds that view's id, and
        // getResourceName turns it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
