/*
 * Builds the keypress settings screen: it inflates the layout, looks up every required view,
 * throws a NullPointerException naming the first one that is absent, and wraps the views in a
 * KeyPressFragmentBinding held in the public binding field. Saved values for the border toggle,
 * stroke size, corner value and blur are read through PreferenceManager, and each is turned into a
 * slider position and a bracketed label. The toggle and three sliders then get listeners that are
 * handed this fragment. refreshKeyboard asks the running FlorisBoardIME instance to redraw, but
 * only when this keyboard is both enabled and selected.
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

import app.billing.ViewBinder;
import app.data.keyboard.KeyboardPrefs;
import app.keyboard.InputMethodUtils;
import app.ui.listeners.ActionClickListener;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;
import app.databinding.KeyPressFragmentBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import kotlin.jvm.internal.Intrinsics;

/**
 * KeypressFragment provides settings and controls for adjusting keypress-related
 * visual effects such as blur, corner size, and stroke.
 * It handles toggling, seeker updates, and UI initialization.
 */
public final class KeypressFragment extends ThemeBaseFragment {
    // Binding for keypress layout elements
    public KeyPressFragmentBinding binding;
    /**
     * Label value shown for blur when the saved blur progress is exactly 30, in place of the 3
     * that the usual progress / 10 rule would give.
     */
    public static final int DEFAULT_FLAG = 0;
    public boolean showStroke = true;

    /**
     * Inflates layout and sets up components such as seekers and toggles.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater makes this Kotlin check throw at once, before any inflation happens.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would give the view a parent twice.
        View inflate = layoutInflater.inflate(R.layout.keypress_fg_layout, viewGroup, false);
        // Each lookup first stores its id in i, so if ViewBinder.find returns null the nested
        // checks fall through to the final throw with i still naming that view; for example, if
        // only ly_kpCorner is absent the message names ly_kpCorner.
        int i = R.id.imgStrokeOnOff;
        ImageView imageView = (ImageView) ViewBinder.find(inflate, i);
        if (imageView != null) {
            i = R.id.ly_kpBlur;
            LinearLayout linearLayout = (LinearLayout) ViewBinder.find(inflate, i);
            if (linearLayout != null) {
                i = R.id.ly_kpCorner;
                LinearLayout linearLayout2 = (LinearLayout) ViewBinder.find(inflate, i);
                if (linearLayout2 != null) {
                    i = R.id.ly_kpSize;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBinder.find(inflate, i);
                    if (linearLayout3 != null) {
                        // ly_plainKeyboard must be present for the screen to build, even though it
                        // is not passed into the binding below.
                        i = R.id.ly_plainKeyboard;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBinder.find(inflate, i);
                        if (linearLayout4 != null) {
                            i = R.id.main_keypress_ly;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBinder.find(inflate, i);
                            if (linearLayout5 != null) {
                                i = R.id.seekbarCorner;
                                SeekBar seekBar = (SeekBar) ViewBinder.find(inflate, i);
                                if (seekBar != null) {
                                    i = R.id.seekbarStrokeBlur;
                                    SeekBar seekBar2 = (SeekBar) ViewBinder.find(inflate, i);
                                    if (seekBar2 != null) {
                                        i = R.id.seekbarStrokeSize;
                                        SeekBar seekBar3 = (SeekBar) ViewBinder.find(inflate, i);
                                        if (seekBar3 != null) {
                                            i = R.id.tx_BlurProgress;
                                            TextView textView = (TextView) ViewBinder.find(inflate, i);
                                            if (textView != null) {
                                                i = R.id.tx_cornerProgress;
                                                TextView textView2 = (TextView) ViewBinder.find(inflate, i);
                                                if (textView2 != null) {
                                                    i = R.id.tx_strokeSize;
                                                    TextView textView3 = (TextView) ViewBinder.find(inflate, i);
                                                    if (textView3 != null) {
                                                        // All lookups succeeded, so the binding is built
                                                        // from the root and eleven child views; the root of
                                                        // keypress_fg_layout must be a RelativeLayout or
                                                        // this cast throws ClassCastException.
                                                        binding = new KeyPressFragmentBinding((RelativeLayout) inflate, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout5, seekBar, seekBar2, seekBar3, textView, textView2, textView3);
                                                        // When keyIsBorderGone is true (false if never
                                                        // saved), the toggle shows its off icon and the
                                                        // whole panel is hidden; otherwise the on icon is
                                                        // shown and the panel plus its size, corner and blur
                                                        // rows are all set visible, whatever the layout
                                                        // declared.
                                                        if (PreferenceManager.readBoolean(getActivity(), KeyboardPrefs.keyIsBorderGone, false)) {
                                                            KeyPressFragmentBinding keyPressFragmentBinding = binding;
                                                            if (keyPressFragmentBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                                throw null;
                                                            }
                                                            keyPressFragmentBinding.imgStrokeOnOff.setImageResource(R.drawable.ic_tgloff);
                                                            KeyPressFragmentBinding keyPressFragmentBinding2 = binding;
                                                            if (keyPressFragmentBinding2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                                throw null;
                                                            }
                                                            // GONE: the whole keypress panel is hidden
                                                            // and takes no space.
                                                            keyPressFragmentBinding2.mainKeypressLy.setVisibility(View.GONE);
                                                        } else {
                                                            KeyPressFragmentBinding enableState = binding;
                                                            if (enableState != null) {
                                                                enableState.imgStrokeOnOff.setImageResource(R.drawable.ic_tglon);
                                                                enableState.mainKeypressLy.setVisibility(View.VISIBLE);
                                                                enableState.lyKpSize.setVisibility(View.VISIBLE);
                                                                enableState.lyKpCorner.setVisibility(View.VISIBLE);
                                                                enableState.lyKpBlur.setVisibility(View.VISIBLE);
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                                throw null;
                                                            }
                                                        }
                                                        KeyPressFragmentBinding binding2 = binding;
                                                        if (binding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                            throw null;
                                                        }
                                                        // Clicks on the toggle go to an ActionClickListener
                                                        // given the argument 2 and this fragment; the icon
                                                        // and visibility set above are only the starting
                                                        // display.
                                                        binding2.imgStrokeOnOff.setOnClickListener(new ActionClickListener(2, this));
                                                        KeyPressFragmentBinding keyPressFragmentBinding3 = binding;
                                                        if (keyPressFragmentBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                            throw null;
                                                        }

                                                        SeekBar seekbarStrokeSize = keyPressFragmentBinding3.seekbarStrokeSize;
                                                        // Stroke size is stored as a float under
                                                        // stroke_size, 2.0 when unset, and a size of 6.0
                                                        // maps to slider progress 100.
                                                        float strokeSize = PreferenceManager.readFloat(getActivity(), "stroke_size", 2.0f);
                                                        // The cast applies after the arithmetic, so the
                                                        // fraction is kept. For example, 2.0 gives 33 and
                                                        // 2.5 gives 2.5 * 100 / 6 = 41.
                                                        seekbarStrokeSize.setProgress((int) (strokeSize * 100 / 6));
                                                        // The label uses a 0 to 10 scale for the same 0 to 6
                                                        // range, truncated: 2.0 gives 20 / 6 = 3.33, shown
                                                        // as [3], and 6.0 gives [10].
                                                        String strokeValue = String.valueOf((int) (strokeSize * 10 / 6));
                                                        KeyPressFragmentBinding keyPressFragmentBinding4 = binding;
                                                        if (keyPressFragmentBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                            throw null;
                                                        }
                                                        keyPressFragmentBinding4.txStrokeSize.setText("[" + strokeValue + "]");
                                                        // Later slider moves are handled by
                                                        // StrokeSizeSeekListener, which is given this
                                                        // fragment; the starting progress was set before it
                                                        // was attached, so that call never reaches it.
                                                        seekbarStrokeSize.setOnSeekBarChangeListener(new StrokeSizeSeekListener(this));
                                                        KeyPressFragmentBinding keyPressFragmentBinding5 = binding;
                                                        if (keyPressFragmentBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                            throw null;
                                                        }
                                                        SeekBar seekbarCorner = keyPressFragmentBinding5.seekbarCorner;
                                                        // The corner value is stored as a string under
                                                        // corner_value, default 4, and is parsed twice
                                                        // below; a value that is not a plain integer makes
                                                        // Integer.parseInt throw NumberFormatException and
                                                        // view creation fails.
                                                        String cornerValue = PreferenceManager.readString(getActivity(), "corner_value", "4");
                                                        Intrinsics.checkNotNullExpressionValue(cornerValue, "cornerValue");
                                                        // This is integer arithmetic, so 15 maps to progress
                                                        // 100 and fractions are dropped: the default 4 gives
                                                        // 400 / 15 = 26 rather than 26.67.
                                                        seekbarCorner.setProgress(Integer.parseInt(cornerValue) * 100 / 15);
                                                        // The corner label uses a 0 to 10 scale: 4 gives 40
                                                        // / 15 = 2, so [2], and 15 gives [10].
                                                        String corner = String.valueOf(Integer.parseInt(cornerValue) * 10 / 15);
                                                        KeyPressFragmentBinding keyPressFragmentBinding6 = binding;
                                                        if (keyPressFragmentBinding6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                            throw null;
                                                        }
                                                        keyPressFragmentBinding6.txCornerProgress.setText("[" + corner + "]");
                                                        // As with stroke size, the listener is attached only
                                                        // after the starting progress is set, so it does not
                                                        // see that first change.
                                                        seekbarCorner.setOnSeekBarChangeListener(new CornerSizeSeekListener(this));
                                                        KeyPressFragmentBinding keyPressFragmentBinding7 = binding;
                                                        if (keyPressFragmentBinding7 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                            throw null;
                                                        }
                                                        SeekBar seekbarStrokeBlur = keyPressFragmentBinding7.seekbarStrokeBlur;
                                                        // Blur is stored as a float under blur_value, 90.0
                                                        // when unset, and is used as the slider progress
                                                        // directly instead of being rescaled.
                                                        float blurValueRaw = PreferenceManager.readFloat(getActivity(), "blur_value", 90.0f);
                                                        KeyPressFragmentBinding keyPressFragmentBinding8 = binding;
                                                        if (keyPressFragmentBinding8 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                            throw null;
                                                        }
                                                        // The cast drops any fraction, so a stored 45.9
                                                        // becomes progress 45.
                                                        int blurProgress = (int) blurValueRaw;
                                                        // keyPressFragmentBinding8.seekbarStrokeBlur is the
                                                        // same SeekBar as the seekbarStrokeBlur local read
                                                        // above.
                                                        keyPressFragmentBinding8.seekbarStrokeBlur.setProgress(blurProgress);
                                                        // The label is a tenth of the progress by integer
                                                        // division: 90 gives [9] and 45 gives [4].
                                                        int blur = blurProgress * 10 / 100;
                                                        // Progress 30 is the single value whose label is
                                                        // overridden, showing [0] instead of [3].
                                                        if (blurProgress == 30) {
                                                            blur = DEFAULT_FLAG;
                                                        }
                                                        String blurText = String.valueOf(blur);
                                                        KeyPressFragmentBinding keyPressFragmentBinding9 = binding;
                                                        if (keyPressFragmentBinding9 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                            throw null;
                                                        }
                                                        keyPressFragmentBinding9.txBlurProgress.setText("[" + blurText + "]");
                                                        // Changes to the blur slider then go to
                                                        // BlurSeekListener, which is given this fragment.
                                                        seekbarStrokeBlur.setOnSeekBarChangeListener(new BlurSeekListener(this));
                                                        KeyPressFragmentBinding keyPressFragmentBinding10 = binding;
                                                        if (keyPressFragmentBinding10 != null) {
                                                            // The root RelativeLayout is what the fragment
                                                            // displays, so every icon, visibility, progress and
                                                            // label set above is on screen once this returns.
                                                            RelativeLayout root = keyPressFragmentBinding10.root;
                                                            Intrinsics.checkNotNullExpressionValue(root, "keypressfragmentActivityBinding.root");
                                                            return root;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
                                                        throw null;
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
        // Reached only when a lookup returned null; getResourceName turns the id left in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Triggers keyboard re-draw if keyboard is enabled and active.
     */
    public final void refreshKeyboard() {
        // The redraw happens only when InputMethodUtils reports this IME as both enabled and
        // selected for the hosting activity; otherwise the call does nothing.
        if (InputMethodUtils.isImeEnabled(getActivity()) && InputMethodUtils.isImeSelected(getActivity())) {
            FlorisBoardIME.Companion companion = FlorisBoardIME.Companion;
            // getInstance() can return null, and in that case the redraw is skipped.
            if (companion.getInstance() != null) {
                companion.getInstance().onReDraw();
            }
        }
    }
}
