/*
 * Fragment for customising key appearance in the custom keyboard editor. onCreateView inflates the
 * layout and requires each listed child view, wrapping them in a KeyPressBinding. It then seeds
 * the stroke and corner seek bars and their labels from preferences, and wires the row click
 * handlers and the seek bar listeners. The corner listener writes its value to preferences and
 * then calls applyKeyPreferences. applyKeyPreferences re-reads every key style preference and
 * forwards them all to the static FullyCustomKeyboardActivity.applyCallback. Preferences are
 * therefore the shared state between the editor controls and that callback.
 */
package app.bgimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.binding.KeyPressBinding;
import app.data.db.ClickDispatcher;
import app.settings.ui.ThemeBaseFragment;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.OctetCallback;
import app.billing.ViewBinder;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class KeyPressCustomFragment extends ThemeBaseFragment {

    /**
     * Assigned in onCreateView and read by the seek bar listeners; it stays null until a view has
     * been created.
     */
    public KeyPressBinding binding;
    public boolean hasSetup = false;
    public final static int defaultCode=0;


    // Passes the stored key style values to the activity's callback, if one is set.
    public final void applyKeyPreferences() {
            // These defaults match the initial tints and seek bar seeds in onCreateView, so an
            // untouched editor sends the same values it shows.
            String cornerValue = PreferenceManager.readString(P(), KeyManageEnum.CKeyCorner.name(), "4");
            float strokeFloat = PreferenceManager.readFloat(P(), KeyManageEnum.CKeyStroke.name(), 0f);
            // The stroke is stored as a float but the callback takes an Integer, so fractions are
            // dropped: 2.7 becomes 2.
            int strokeInt = (int) strokeFloat;
            boolean ckeyBgGone = PreferenceManager.readBoolean(P(), KeyManageEnum.CkeyBgGone.name(), false);
            boolean ckeyBgFill = PreferenceManager.readBoolean(P(), KeyManageEnum.CKeyFill.name(), false);
            // Colors are read as packed ARGB ints, the same form Drawable.setTint takes in
            // onCreateView.
            int ckeyTextColor = PreferenceManager.readInteger(P(), KeyManageEnum.CKeyTextColor.name(), ConstantUtilsPreference.whiteColorCode);
            int ckeyBgColor = PreferenceManager.readInteger(P(), KeyManageEnum.CKeyBgColor.name(), -13816531);
            int ckeyPressBgColor = PreferenceManager.readInteger(P(), KeyManageEnum.CKeyBgPressColor.name(), -14925204);
            int ckeyStrokeColor = PreferenceManager.readInteger(P(), KeyManageEnum.CKeyStrokeColor.name(), ConstantUtilsPreference.whiteColorCode);

            OctetCallback<String, Integer, Boolean, Boolean, Integer, Integer, Integer, Integer> callback =
                    FullyCustomKeyboardActivity.applyCallback;
            // When no activity callback is registered, the preferences are read and nothing else
            // happens.
            if (callback != null) {
                // Arguments are positional in the callback's declared order: corner, stroke,
                // background-gone flag, fill flag, text, background, pressed background and stroke
                // colors.
                callback.onValuesChanged(
                        cornerValue,
                        strokeInt,
                        ckeyBgGone,
                        ckeyBgFill,
                        ckeyTextColor,
                        ckeyBgColor,
                        ckeyPressBgColor,
                        ckeyStrokeColor
                );
            }
        }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the container to the fragment
        // framework.
        View view = inflater.inflate(R.layout.custom_keypress_fragment, container, false);

        // Each lookup overwrites viewId before its null check. When a lookup fails, viewId still
        // holds that ID, and the code after the nested block names it in the thrown exception.
        int viewId = R.id.img_down;
        // A non-null result of the wrong widget type makes this cast throw ClassCastException
        // rather than reach the null check.
        ImageView imgDown = (ImageView) ViewBinder.findChildView(view, viewId);
        if (imgDown != null) {
            viewId = R.id.img_keyBgColor;
            ImageView imgKeyBgColor = (ImageView) ViewBinder.findChildView(view, viewId);
            if (imgKeyBgColor != null) {
                viewId = R.id.img_keyBgPressColor;
                ImageView imgKeyBgPressColor = (ImageView) ViewBinder.findChildView(view, viewId);
                if (imgKeyBgPressColor != null) {
                    viewId = R.id.img_keyStrokeColor;
                    ImageView imgKeyStrokeColor = (ImageView) ViewBinder.findChildView(view, viewId);
                    if (imgKeyStrokeColor != null) {
                        viewId = R.id.imgPlainKeyboardOnOff;
                        ImageView imgPlainKeyboardOnOff = (ImageView) ViewBinder.findChildView(view, viewId);
                        if (imgPlainKeyboardOnOff != null) {
                            viewId = R.id.img_textColor;
                            ImageView imgTextColor = (ImageView) ViewBinder.findChildView(view, viewId);
                            if (imgTextColor != null) {
                                viewId = R.id.ly_keyBgColor;
                                LinearLayout lyKeyBgColor = (LinearLayout) ViewBinder.findChildView(view, viewId);
                                if (lyKeyBgColor != null) {
                                    viewId = R.id.ly_keyBgPressColor;
                                    LinearLayout lyKeyBgPressColor = (LinearLayout) ViewBinder.findChildView(view, viewId);
                                    if (lyKeyBgPressColor != null) {
                                        viewId = R.id.ly_KeyControls;
                                        LinearLayout lyKeyControls = (LinearLayout) ViewBinder.findChildView(view, viewId);
                                        if (lyKeyControls != null) {
                                            viewId = R.id.ly_keyStrokeColor;
                                            LinearLayout lyKeyStrokeColor = (LinearLayout) ViewBinder.findChildView(view, viewId);
                                            if (lyKeyStrokeColor != null) {
                                                viewId = R.id.ly_keyTextColor;
                                                LinearLayout lyKeyTextColor = (LinearLayout) ViewBinder.findChildView(view, viewId);
                                                if (lyKeyTextColor != null) {
                                                    viewId = R.id.ly_keyboard;
                                                    LinearLayout lyKeyboard = (LinearLayout) ViewBinder.findChildView(view, viewId);
                                                    if (lyKeyboard != null) {

                                                        viewId = R.id.ly_kpCorner;
                                                        LinearLayout ly_kpCorner = (LinearLayout) ViewBinder.findChildView(view, viewId);
                                                        if (ly_kpCorner != null) {

                                                            viewId = R.id.ly_kpSize;
                                                            LinearLayout ly_kpSize = (LinearLayout) ViewBinder.findChildView(view, viewId);
                                                            if (ly_kpSize != null) {

                                                                viewId = R.id.ly_plainKeyboard;
                                                                LinearLayout ly_plainKeyboard = (LinearLayout) ViewBinder.findChildView(view, viewId);
                                                                if (ly_plainKeyboard != null) {

                                                                    viewId = R.id.lyScroll;
                                                                    ScrollView lyScroll = (ScrollView) ViewBinder.findChildView(view, viewId);
                                                                    if (lyScroll != null) {
                                                                        viewId =R.id.seekbarCorner;
                                                                        SeekBar seekbarCorner = (SeekBar) ViewBinder.findChildView(view, viewId);
                                                                        if (seekbarCorner != null) {
                                                                            viewId = R.id.seekbarStrokeSize;
                                                                            SeekBar seekbarStrokeSize = (SeekBar) ViewBinder.findChildView(view, viewId);
                                                                            if (seekbarStrokeSize != null) {
                                                                                viewId = R.id.tx_cornerProgress;
                                                                                TextView txCornerProgress = (TextView) ViewBinder.findChildView(view, viewId);
                                                                                if (txCornerProgress != null) {
                                                                                    viewId = R.id.tx_strokeSize;
                                                                                    TextView txStrokeSize = (TextView) ViewBinder.findChildView(view, viewId);
                                                                                    if (txStrokeSize != null) {
                                                                                        // The inflated root is cast to LinearLayout, so the
                                                                                        // layout's root element must be one.
                                                                                        binding = new KeyPressBinding((LinearLayout) view,
                                                                                                imgKeyBgColor, imgKeyBgPressColor, imgKeyStrokeColor, imgPlainKeyboardOnOff,
                                                                                                imgTextColor, lyKeyBgColor, lyKeyBgPressColor, lyKeyControls, lyKeyStrokeColor,
                                                                                                lyKeyTextColor, ly_plainKeyboard, seekbarCorner,
                                                                                                seekbarStrokeSize, txCornerProgress, txStrokeSize);
                                                                                        // When q() is false the binding is kept but a bare
                                                                                        // empty View is returned, so no tints, seeds or
                                                                                        // listeners are set up.
                                                                                        if (!q())
                                                                                            return new View(inflater.getContext());

                                                                                        // The color icons always start with these fixed
                                                                                        // tints, equal to the color defaults in
                                                                                        // applyKeyPreferences, not with the saved colors.
                                                                                        binding.imgTextColor.getDrawable().setTint(ConstantUtilsPreference.whiteColorCode);
                                                                                        binding.imgKeyBgColor.getDrawable().setTint(-13816531);
                                                                                        binding.imgKeyBgPressColor.getDrawable().setTint(-14925204);
                                                                                        binding.imgKeyStrokeColor.getDrawable().setTint(ConstantUtilsPreference.whiteColorCode);
                                                                                        // Each color or toggle row gets its own click
                                                                                        // handler class, constructed with this fragment and
                                                                                        // the integer given here.
                                                                                        binding.lyPlainKeyboard.setOnClickListener(new ClickDispatcher(2,this));
                                                                                        binding.lyKeyTextColor.setOnClickListener(new ActionClickListener3(this,2));
                                                                                        binding.lyKeyBgColor.setOnClickListener(new SettingsClickListener( 0,this));
                                                                                        binding.lyKeyBgPressColor.setOnClickListener(new ActionClickListener2(1,this));
                                                                                        binding.lyKeyStrokeColor.setOnClickListener(new MainMenuClickListener(0, this));

                                                                                        SeekBar strokeSeekbar = binding.seekbarStrokeSize;
                                                                                        float preStroke = PreferenceManager.readFloat(P(), KeyManageEnum.CKeyStroke.name(), 0f);
                                                                                        // The cast binds to preStroke before the
                                                                                        // multiplication, so fractions drop first: a stored
                                                                                        // 2.5 gives 2 * 100 / 6 = 33, and 6 gives 100.
                                                                                        int progress = (int) preStroke * 100 / 6;
                                                                                        strokeSeekbar.setProgress(progress);

                                                                                        // The label keeps the fraction until the end: 2.5
                                                                                        // gives 25 / 6 = 4.16, shown as [4], and 6 gives
                                                                                        // [10].
                                                                                        String currentProgress = String.valueOf((int) (preStroke * 10 / 6));
                                                                                        binding.txStrokeSize.setText("[" + currentProgress + "]");

                                                                                        // The listener is attached only after setProgress,
                                                                                        // so seeding the bar from preferences does not reach
                                                                                        // it.
                                                                                        strokeSeekbar.setOnSeekBarChangeListener(new KeyStrokeSeekBarListener(this));
                                                                                        SeekBar cornerSeekbar = binding.seekbarCorner;

                                                                                        String cornar = PreferenceManager.readString(P(), KeyManageEnum.CKeyCorner.name(), "4");
                                                                                        // Corner levels 0–15 map to progress 0–100: the
                                                                                        // default "4" gives 400 / 15 = 26 and a label of 40
                                                                                        // / 15 = 2. parseInt throws NumberFormatException if
                                                                                        // the stored string is not an integer.
                                                                                        int cornarProgress = (100*Integer.parseInt(cornar))/15;
                                                                                        cornerSeekbar.setProgress(cornarProgress);

                                                                                        String currentCornarProgress = String.valueOf(((10*Integer.parseInt(cornar)) / 15));
                                                                                        binding.txCornerProgress.setText("[" + currentCornarProgress + "]");
                                                                                        // Attached after the seed for the same reason as the
                                                                                        // stroke listener. From here CornerSeekBarListener
                                                                                        // writes the level back and calls
                                                                                        // applyKeyPreferences.
                                                                                        cornerSeekbar.setOnSeekBarChangeListener(new CornerSeekBarListener(this));


                                                                                        // Reached only when every lookup succeeded and q()
                                                                                        // was true.
                                                                                        return binding.root;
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
        // getResourceName on the failed ID gives its full package-qualified resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
