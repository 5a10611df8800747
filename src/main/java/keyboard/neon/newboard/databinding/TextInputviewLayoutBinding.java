/*
 * Inflates or wraps the text_inputview_layout view tree and resolves its child views into final
 * public fields, so callers reach each view directly instead of searching by id. Control enters
 * through inflate, which inflates the layout and hands its root to bind, or through bind directly
 * with a root that is already inflated. bind looks up every required id in a fixed order and casts
 * each result to its field's type. It wraps the smartbar child in its own SmartbarBinding. Only
 * when every lookup succeeds does it pass all results to the private constructor. A lookup that
 * returns null stops the sequence and throws an exception naming that id, so an instance never
 * holds a null view.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyboardView;

/**
 * Final, and its only constructor is private, so instances come only from bind, either directly or
 * through inflate. Every field is final and set once, so a binding stays tied to the single view
 * tree it was built from and cannot be pointed at another.
 */
public final class TextInputviewLayoutBinding {
    /**
     * Root of the bound tree, read through getRoot or getRootLayout. It is the same object as
     * textInput, because bind stores the root in both.
     */
    private final FrameLayout rootView;

    /**
     * Unless noted otherwise, each public view field is filled by bind from the id of the same
     * name. The declared type is the cast bind applies. A layout change that alters a view's class
     * must therefore change the field, the constructor parameter and the cast in bind together, or
     * bind throws ClassCastException.
     */
    public final FrameLayout btnApply;

    public final ImageView btnClose;

    /**
     * The OnOff images are only stored here: the binding sets no drawable, tint or selected state
     * on them. Until other code changes them, they show whatever the layout declares.
     */
    public final ImageView imgAutoSuggestionOnOff;

    public final ImageView imgCapitalizationOnOff;

    public final ImageView imgCapsContactBack;

    public final ImageView imgCharacterOnOff;

    /**
     * Filled from R.id.img_dim_overlay_settings. The id spelling differs from the field name, so
     * search by the id when tracing this view in the layout.
     */
    public final ImageView imgDimOverlaySettings;

    public final ImageView imgDoubleSpaceOnOff;

    public final ImageView imgGestureOnOff;

    /**
     * AppCompatImageView rather than ImageView. bind casts to this type, so the view under
     * R.id.imgKeyboardThemes must be an AppCompatImageView or a subclass of it.
     */
    public final AppCompatImageView imgKeyboardThemes;

    public final ImageView imgKeyboardThumb;

    /**
     * The imgKs fields each come from the id of the same name, and all use a plain ImageView cast,
     * so any ImageView subclass in the layout is accepted.
     */
    public final ImageView imgKsAboutUs;

    public final ImageView imgKsAutoSuggestion;

    public final ImageView imgKsCapitalization;

    public final ImageView imgKsCharacter;

    public final ImageView imgKsContactSuggestion;

    public final ImageView imgKsCreateTheme;

    public final ImageView imgKsDoubleSpace;

    public final ImageView imgKsFeedback;

    public final ImageView imgKsGesture;

    public final ImageView imgKsKeyLayout;

    public final ImageView imgKsKeyPopup;

    public final ImageView imgKsLanguage;

    public final ImageView imgKsMore;

    public final ImageView imgKsNumberRow;

    public final ImageView imgKsPrivacy;

    public final ImageView imgKsRateUs;

    public final ImageView imgKsShareApp;

    public final ImageView imgKsSound;

    public final ImageView imgKsTheme;

    public final ImageView imgKsVibrate;

    /**
     * Another AppCompatImageView field. Like imgMainEmoji, imgSetting, micKbBtn and settingKbBtn,
     * it requires that exact class or a subclass in the layout.
     */
    public final AppCompatImageView imgMainClipboard;

    public final AppCompatImageView imgMainEmoji;

    public final ImageView imgNumOnOff;

    public final ImageView imgPopupOnOff;

    /**
     * Filled from R.id.img_setting, not from an id spelled like the field.
     */
    public final AppCompatImageView imgSetting;

    public final ImageView imgSoundOnOff;

    public final ImageView imgVibrateOnOff;

    /**
     * Stored as LinearLayout, so the view under R.id.inputViewBgLayout must be a LinearLayout. The
     * binding changes none of its children or background.
     */
    public final LinearLayout inputViewBgLayout;

    /**
     * Cast to LottieAnimationView, so the layout must declare that view class under
     * R.id.keyboardBgAnim. The binding only keeps the reference and neither sets an animation nor
     * starts playback.
     */
    public final LottieAnimationView keyboardBgAnim;

    /**
     * Typed FrameLayout, like btnApply, newKeyboardArrivalView and newframe, and each is cast to
     * that class in bind.
     */
    public final FrameLayout keyboardSetting;

    public final LinearLayout lastSettingRow;

    /**
     * Filled from R.id.lin_maiinnnn. The field name drops the underscore but keeps the rest of the
     * spelling.
     */
    public final LinearLayout linMaiinnnn;

    public final LinearLayout lyCapsContact;

    public final LinearLayout lyKsAboutUs;

    /**
     * RelativeLayout, while neighbours such as lyKsAboutUs are LinearLayout. Each lyKs field's
     * type follows its own layout element, so check the declared type here before changing a
     * container class in the layout.
     */
    public final RelativeLayout lyKsAutoSuggestion;

    public final RelativeLayout lyKsCapitalization;

    public final RelativeLayout lyKsCharacter;

    public final LinearLayout lyKsContactSuggestion;

    public final LinearLayout lyKsCreateTheme;

    public final RelativeLayout lyKsDoubleSpace;

    public final LinearLayout lyKsFeedback;

    public final RelativeLayout lyKsGesture;

    public final LinearLayout lyKsKeyLayout;

    public final RelativeLayout lyKsKeyPopup;

    public final LinearLayout lyKsLanguage;

    public final LinearLayout lyKsMore;

    public final RelativeLayout lyKsNumberRow;

    public final LinearLayout lyKsPrivacy;

    public final LinearLayout lyKsRateUs;

    public final LinearLayout lyKsShareApp;

    public final RelativeLayout lyKsSound;

    public final LinearLayout lyKsTheme;

    public final RelativeLayout lyKsVibrate;

    /**
     * Filled from R.id.main_keyboard_view and cast to the app's TextKeyboardView, so callers get
     * its own methods without a further cast.
     */
    public final TextKeyboardView mainKeyboardView;

    public final AppCompatImageView micKbBtn;

    public final FrameLayout newKeyboardArrivalView;

    public final FrameLayout newframe;

    public final RelativeLayout optionsTopBar;

    /**
     * Filled from R.id.rel_mainPanel, whose spelling mixes an underscore and camel case.
     */
    public final RelativeLayout relMainPanel;

    public final AppCompatImageView settingKbBtn;

    /**
     * Holds a SmartbarBinding that bind builds from the view under R.id.smartbar, not the view
     * itself. Views inside the smartbar are therefore reached through that nested object.
     */
    public final SmartbarBinding smartbar;

    /**
     * Filled from R.id.suggested_contactname. The binding attaches no adapter or layout manager to
     * this RecyclerView.
     */
    public final RecyclerView suggestedContactname;

    /**
     * Filled from R.id.text_capitalization rather than from a camel-case id.
     */
    public final TextView textCapitalization;

    /**
     * Not looked up by any id. bind assigns the cast root here, so this is the same FrameLayout as
     * rootView and can never cause the missing-view failure.
     */
    public final FrameLayout textInput;

    /**
     * The txKs TextViews come from ids of the same name, and the binding sets none of their text.
     */
    public final TextView txKsAboutUs;

    public final TextView txKsAutoSuggestion;

    public final TextView txKsCapitalization;

    public final TextView txKsCharacter;

    public final TextView txKsContactSuggestion;

    public final TextView txKsCreateTheme;

    public final TextView txKsDoubleSpace;

    public final TextView txKsFeedback;

    public final TextView txKsGesture;

    public final TextView txKsKeyLayout;

    public final TextView txKsLanguage;

    public final TextView txKsMore;

    public final TextView txKsNumberRow;

    /**
     * The id is R.id.txKsPopup, while the matching image and container fields use the longer
     * KeyPopup spelling. Search for this exact name when changing it.
     */
    public final TextView txKsPopup;

    public final TextView txKsPrivacy;

    public final TextView txKsRateUs;

    public final TextView txKsShareApp;

    public final TextView txKsSound;

    public final TextView txKsTheme;

    public final TextView txKsVibrate;

    /**
     * Declared as a plain View and stored without a cast, so any view class under R.id.veww1
     * satisfies bind. Only its presence is checked.
     */
    public final View veww1;

    /**
     * Takes every view positionally, in the same order as the fields. Neighbouring parameters
     * often share a type, as in the long runs of ImageView, LinearLayout and TextView. Swapping
     * two of them in the call from bind still compiles but silently stores the wrong views. bind
     * is the only caller, and it passes no null because each lookup is checked first.
     */
    private TextInputviewLayoutBinding(
         FrameLayout rootView,
         FrameLayout btnApply,
         ImageView btnClose,
         ImageView imgAutoSuggestionOnOff,
         ImageView imgCapitalizationOnOff,
         ImageView imgCapsContactBack,
         ImageView imgCharacterOnOff,
         ImageView imgDimOverlaySettings,
         ImageView imgDoubleSpaceOnOff,
         ImageView imgGestureOnOff,
         AppCompatImageView imgKeyboardThemes,
         ImageView imgKeyboardThumb,
         ImageView imgKsAboutUs,
         ImageView imgKsAutoSuggestion,
         ImageView imgKsCapitalization,
         ImageView imgKsCharacter,
         ImageView imgKsContactSuggestion,
         ImageView imgKsCreateTheme,
         ImageView imgKsDoubleSpace,
         ImageView imgKsFeedback,
         ImageView imgKsGesture,
         ImageView imgKsKeyLayout,
         ImageView imgKsKeyPopup,
         ImageView imgKsLanguage,
         ImageView imgKsMore,
         ImageView imgKsNumberRow,
         ImageView imgKsPrivacy,
         ImageView imgKsRateUs,
         ImageView imgKsShareApp,
         ImageView imgKsSound,
         ImageView imgKsTheme,
         ImageView imgKsVibrate,
         AppCompatImageView imgMainClipboard,
         AppCompatImageView imgMainEmoji,
         ImageView imgNumOnOff,
         ImageView imgPopupOnOff,
         AppCompatImageView imgSetting,
         ImageView imgSoundOnOff,
         ImageView imgVibrateOnOff,
         LinearLayout inputViewBgLayout,
         LottieAnimationView keyboardBgAnim,
         FrameLayout keyboardSetting,
         LinearLayout lastSettingRow,
         LinearLayout linMaiinnnn,
         LinearLayout lyCapsContact,
         LinearLayout lyKsAboutUs,
         RelativeLayout lyKsAutoSuggestion,
         RelativeLayout lyKsCapitalization,
         RelativeLayout lyKsCharacter,
         LinearLayout lyKsContactSuggestion,
         LinearLayout lyKsCreateTheme,
         RelativeLayout lyKsDoubleSpace,
         LinearLayout lyKsFeedback,
         RelativeLayout lyKsGesture,
         LinearLayout lyKsKeyLayout,
         RelativeLayout lyKsKeyPopup,
         LinearLayout lyKsLanguage,
         LinearLayout lyKsMore,
         RelativeLayout lyKsNumberRow,
         LinearLayout lyKsPrivacy,
         LinearLayout lyKsRateUs,
         LinearLayout lyKsShareApp,
         RelativeLayout lyKsSound,
         LinearLayout lyKsTheme,
         RelativeLayout lyKsVibrate,
         TextKeyboardView mainKeyboardView,
         AppCompatImageView micKbBtn,
         FrameLayout newKeyboardArrivalView,
         FrameLayout newframe,
         RelativeLayout optionsTopBar,
         RelativeLayout relMainPanel,
         AppCompatImageView settingKbBtn,
         SmartbarBinding smartbar,
         RecyclerView suggestedContactname,
         TextView textCapitalization,
         FrameLayout textInput,
         TextView txKsAboutUs,
         TextView txKsAutoSuggestion,
         TextView txKsCapitalization,
         TextView txKsCharacter,
         TextView txKsContactSuggestion,
         TextView txKsCreateTheme,
         TextView txKsDoubleSpace,
         TextView txKsFeedback,
         TextView txKsGesture,
         TextView txKsKeyLayout,
         TextView txKsLanguage,
         TextView txKsMore,
         TextView txKsNumberRow,
         TextView txKsPopup,
         TextView txKsPrivacy,
         TextView txKsRateUs,
         TextView txKsShareApp,
         TextView txKsSound,
         TextView txKsTheme,
         TextView txKsVibrate,
         View veww1
    ) {    this.rootView = rootView;
           // Each parameter lands in the field of the same name. The order of these assignments
           // has no effect, since no assignment reads another field.
           this.btnApply = btnApply;
           this.btnClose = btnClose;
           this.imgAutoSuggestionOnOff = imgAutoSuggestionOnOff;
           this.imgCapitalizationOnOff = imgCapitalizationOnOff;
           this.imgCapsContactBack = imgCapsContactBack;
           this.imgCharacterOnOff = imgCharacterOnOff;
           this.imgDimOverlaySettings = imgDimOverlaySettings;
           this.imgDoubleSpaceOnOff = imgDoubleSpaceOnOff;
           this.imgGestureOnOff = imgGestureOnOff;
           this.imgKeyboardThemes = imgKeyboardThemes;
           this.imgKeyboardThumb = imgKeyboardThumb;
           this.imgKsAboutUs = imgKsAboutUs;
           this.imgKsAutoSuggestion = imgKsAutoSuggestion;
           this.imgKsCapitalization = imgKsCapitalization;
           this.imgKsCharacter = imgKsCharacter;
           this.imgKsContactSuggestion = imgKsContactSuggestion;
           this.imgKsCreateTheme = imgKsCreateTheme;
           this.imgKsDoubleSpace = imgKsDoubleSpace;
           this.imgKsFeedback = imgKsFeedback;
           this.imgKsGesture = imgKsGesture;
           this.imgKsKeyLayout = imgKsKeyLayout;
           this.imgKsKeyPopup = imgKsKeyPopup;
           this.imgKsLanguage = imgKsLanguage;
           this.imgKsMore = imgKsMore;
           this.imgKsNumberRow = imgKsNumberRow;
           this.imgKsPrivacy = imgKsPrivacy;
           this.imgKsRateUs = imgKsRateUs;
           this.imgKsShareApp = imgKsShareApp;
           this.imgKsSound = imgKsSound;
           this.imgKsTheme = imgKsTheme;
           this.imgKsVibrate = imgKsVibrate;
           this.imgMainClipboard = imgMainClipboard;
           this.imgMainEmoji = imgMainEmoji;
           this.imgNumOnOff = imgNumOnOff;
           this.imgPopupOnOff = imgPopupOnOff;
           this.imgSetting = imgSetting;
           this.imgSoundOnOff = imgSoundOnOff;
           this.imgVibrateOnOff = imgVibrateOnOff;
           this.inputViewBgLayout = inputViewBgLayout;
           this.keyboardBgAnim = keyboardBgAnim;
           this.keyboardSetting = keyboardSetting;
           this.lastSettingRow = lastSettingRow;
           this.linMaiinnnn = linMaiinnnn;
           this.lyCapsContact = lyCapsContact;
           this.lyKsAboutUs = lyKsAboutUs;
           this.lyKsAutoSuggestion = lyKsAutoSuggestion;
           this.lyKsCapitalization = lyKsCapitalization;
           this.lyKsCharacter = lyKsCharacter;
           this.lyKsContactSuggestion = lyKsContactSuggestion;
           this.lyKsCreateTheme = lyKsCreateTheme;
           this.lyKsDoubleSpace = lyKsDoubleSpace;
           this.lyKsFeedback = lyKsFeedback;
           this.lyKsGesture = lyKsGesture;
           this.lyKsKeyLayout = lyKsKeyLayout;
           this.lyKsKeyPopup = lyKsKeyPopup;
           this.lyKsLanguage = lyKsLanguage;
           this.lyKsMore = lyKsMore;
           this.lyKsNumberRow = lyKsNumberRow;
           this.lyKsPrivacy = lyKsPrivacy;
           this.lyKsRateUs = lyKsRateUs;
           this.lyKsShareApp = lyKsShareApp;
           this.lyKsSound = lyKsSound;
           this.lyKsTheme = lyKsTheme;
           this.lyKsVibrate = lyKsVibrate;
           this.mainKeyboardView = mainKeyboardView;
           this.micKbBtn = micKbBtn;
           this.newKeyboardArrivalView = newKeyboardArrivalView;
           this.newframe = newframe;
           this.optionsTopBar = optionsTopBar;
           this.relMainPanel = relMainPanel;
           this.settingKbBtn = settingKbBtn;
           // Stores the nested binding object from bind, so the smartbar's own views are reached
           // through that object rather than through fields of this class.
           this.smartbar = smartbar;
           this.suggestedContactname = suggestedContactname;
           this.textCapitalization = textCapitalization;
           // Receives the same root object as rootView, so anything done through textInput is also
           // seen through getRootLayout and getRoot.
           this.textInput = textInput;
           this.txKsAboutUs = txKsAboutUs;
           this.txKsAutoSuggestion = txKsAutoSuggestion;
           this.txKsCapitalization = txKsCapitalization;
           this.txKsCharacter = txKsCharacter;
           this.txKsContactSuggestion = txKsContactSuggestion;
           this.txKsCreateTheme = txKsCreateTheme;
           this.txKsDoubleSpace = txKsDoubleSpace;
           this.txKsFeedback = txKsFeedback;
           this.txKsGesture = txKsGesture;
           this.txKsKeyLayout = txKsKeyLayout;
           this.txKsLanguage = txKsLanguage;
           this.txKsMore = txKsMore;
           this.txKsNumberRow = txKsNumberRow;
           this.txKsPopup = txKsPopup;
           this.txKsPrivacy = txKsPrivacy;
           this.txKsRateUs = txKsRateUs;
           this.txKsShareApp = txKsShareApp;
           this.txKsSound = txKsSound;
           this.txKsTheme = txKsTheme;
           this.txKsVibrate = txKsVibrate;
           this.veww1 = veww1;
          }

    /**
     * Returns the root through getRootLayout, so both accessors give the same FrameLayout. This
     * one widens the type to View for callers that need no more than a View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Exposes the root with its concrete FrameLayout type, sparing a cast at call sites that use
     * FrameLayout methods. It is the value bind cast from its argument.
     */
    public FrameLayout getRootLayout() {
        return rootView;
    }



    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
     * turn the root element's layout_ attributes into LayoutParams, so a caller that adds the root
     * later may need to supply them.
     */
    @NonNull
    public static TextInputviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return TextInputviewLayoutBinding.inflate(inflater, null, false);
    }

    /**
     * Always passes attachToRoot false to the inflater. That way the inflater returns the layout's
     * own root rather than parent, and that root is what bind needs. When parent is non-null it
     * still supplies LayoutParams that match its type. Attaching is then done by hand below.
     */
    @NonNull
    public static TextInputviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_inputview_layout, parent, false);
        // If attachToParent is true, parent must be non-null, because the addView call below
        // dereferences it.
        if (attachToParent) {
            // Adds the root, with the LayoutParams the inflater built from parent, before any view
            // is looked up. If bind then throws, the root stays attached to parent and no binding
            // is returned.
            parent.addView(root);
        }
        // The binding keeps no reference to parent; only the inflated root and its descendants are
        // stored.
        return TextInputviewLayoutBinding.bind(root);
    }

    /**
     * Checks rootView against every required id and builds the binding. rootView must be a
     * FrameLayout, because both the textInput step and the final constructor call cast it. Another
     * root type fails with ClassCastException rather than with the missing-view exception,
     * provided all earlier lookups succeeded.
     */
    @NonNull
    public static TextInputviewLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is declared outside the labeled block so that
        // the code after the block can read the id whose lookup failed.
        int id;
        // Labeled block used as the single exit for failures. Every null check breaks out of it,
        // while success returns from inside, so the statements after the block run only when a
        // view is missing.
        missingId: {
            // Each step sets id before its lookup, so on failure id names exactly the view that
            // was not found. Lookups run in this order, and the first missing one stops all that
            // follow.
            id = R.id.btnApply;
            // A view of the wrong class under this id throws ClassCastException at the cast. A
            // null result passes through the cast unharmed and is caught by the check below.
            FrameLayout btnApply = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout has R.id.btnApply but lacks R.id.btnClose, the first check
            // passes. Here id equals R.id.btnClose, the lookup returns null, the break leaves the
            // block, and the exception message names btnClose.
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.imgAutoSuggestionOnOff;
            ImageView imgAutoSuggestionOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAutoSuggestionOnOff == null) {
                break missingId;
            }

            id = R.id.imgCapitalizationOnOff;
            ImageView imgCapitalizationOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCapitalizationOnOff == null) {
                break missingId;
            }

            id = R.id.imgCapsContactBack;
            ImageView imgCapsContactBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCapsContactBack == null) {
                break missingId;
            }

            id = R.id.imgCharacterOnOff;
            ImageView imgCharacterOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCharacterOnOff == null) {
                break missingId;
            }

            // The id uses snake case, unlike the camel-case field it fills.
            id = R.id.img_dim_overlay_settings;
            ImageView imgDimOverlaySettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDimOverlaySettings == null) {
                break missingId;
            }

            id = R.id.imgDoubleSpaceOnOff;
            ImageView imgDoubleSpaceOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDoubleSpaceOnOff == null) {
                break missingId;
            }

            id = R.id.imgGestureOnOff;
            ImageView imgGestureOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgGestureOnOff == null) {
                break missingId;
            }

            // First cast to AppCompatImageView. A plain ImageView in the layout under this id
            // would throw ClassCastException here.
            id = R.id.imgKeyboardThemes;
            AppCompatImageView imgKeyboardThemes = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKeyboardThemes == null) {
                break missingId;
            }

            id = R.id.imgKeyboardThumb;
            ImageView imgKeyboardThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKeyboardThumb == null) {
                break missingId;
            }

            id = R.id.imgKsAboutUs;
            ImageView imgKsAboutUs = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsAboutUs == null) {
                break missingId;
            }

            id = R.id.imgKsAutoSuggestion;
            ImageView imgKsAutoSuggestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsAutoSuggestion == null) {
                break missingId;
            }

            id = R.id.imgKsCapitalization;
            ImageView imgKsCapitalization = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsCapitalization == null) {
                break missingId;
            }

            id = R.id.imgKsCharacter;
            ImageView imgKsCharacter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsCharacter == null) {
                break missingId;
            }

            id = R.id.imgKsContactSuggestion;
            ImageView imgKsContactSuggestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsContactSuggestion == null) {
                break missingId;
            }

            id = R.id.imgKsCreateTheme;
            ImageView imgKsCreateTheme = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsCreateTheme == null) {
                break missingId;
            }

            id = R.id.imgKsDoubleSpace;
            ImageView imgKsDoubleSpace = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsDoubleSpace == null) {
                break missingId;
            }

            id = R.id.imgKsFeedback;
            ImageView imgKsFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsFeedback == null) {
                break missingId;
            }

            id = R.id.imgKsGesture;
            ImageView imgKsGesture = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsGesture == null) {
                break missingId;
            }

            id = R.id.imgKsKeyLayout;
            ImageView imgKsKeyLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsKeyLayout == null) {
                break missingId;
            }

            id = R.id.imgKsKeyPopup;
            ImageView imgKsKeyPopup = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsKeyPopup == null) {
                break missingId;
            }

            id = R.id.imgKsLanguage;
            ImageView imgKsLanguage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsLanguage == null) {
                break missingId;
            }

            id = R.id.imgKsMore;
            ImageView imgKsMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsMore == null) {
                break missingId;
            }

            id = R.id.imgKsNumberRow;
            ImageView imgKsNumberRow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsNumberRow == null) {
                break missingId;
            }

            id = R.id.imgKsPrivacy;
            ImageView imgKsPrivacy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsPrivacy == null) {
                break missingId;
            }

            id = R.id.imgKsRateUs;
            ImageView imgKsRateUs = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsRateUs == null) {
                break missingId;
            }

            id = R.id.imgKsShareApp;
            ImageView imgKsShareApp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsShareApp == null) {
                break missingId;
            }

            id = R.id.imgKsSound;
            ImageView imgKsSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsSound == null) {
                break missingId;
            }

            id = R.id.imgKsTheme;
            ImageView imgKsTheme = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsTheme == null) {
                break missingId;
            }

            id = R.id.imgKsVibrate;
            ImageView imgKsVibrate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgKsVibrate == null) {
                break missingId;
            }

            // This lookup and the next both cast to AppCompatImageView, as their field types
            // require.
            id = R.id.imgMainClipboard;
            AppCompatImageView imgMainClipboard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMainClipboard == null) {
                break missingId;
            }

            id = R.id.imgMainEmoji;
            AppCompatImageView imgMainEmoji = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMainEmoji == null) {
                break missingId;
            }

            id = R.id.imgNumOnOff;
            ImageView imgNumOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNumOnOff == null) {
                break missingId;
            }

            id = R.id.imgPopupOnOff;
            ImageView imgPopupOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPopupOnOff == null) {
                break missingId;
            }

            // Looks up R.id.img_setting, again an AppCompatImageView cast.
            id = R.id.img_setting;
            AppCompatImageView imgSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSetting == null) {
                break missingId;
            }

            id = R.id.imgSoundOnOff;
            ImageView imgSoundOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSoundOnOff == null) {
                break missingId;
            }

            id = R.id.imgVibrateOnOff;
            ImageView imgVibrateOnOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgVibrateOnOff == null) {
                break missingId;
            }

            id = R.id.inputViewBgLayout;
            LinearLayout inputViewBgLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputViewBgLayout == null) {
                break missingId;
            }

            // Requires the layout to declare a LottieAnimationView, or a subclass, under
            // R.id.keyboardBgAnim.
            id = R.id.keyboardBgAnim;
            LottieAnimationView keyboardBgAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (keyboardBgAnim == null) {
                break missingId;
            }

            id = R.id.keyboardSetting;
            FrameLayout keyboardSetting = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboardSetting == null) {
                break missingId;
            }

            id = R.id.lastSettingRow;
            LinearLayout lastSettingRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lastSettingRow == null) {
                break missingId;
            }

            // The id spelling lin_maiinnnn must match the layout exactly. A change there breaks
            // here with the missing-view exception.
            id = R.id.lin_maiinnnn;
            LinearLayout linMaiinnnn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linMaiinnnn == null) {
                break missingId;
            }

            id = R.id.lyCapsContact;
            LinearLayout lyCapsContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyCapsContact == null) {
                break missingId;
            }

            id = R.id.lyKsAboutUs;
            LinearLayout lyKsAboutUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsAboutUs == null) {
                break missingId;
            }

            // First of the RelativeLayout containers. The lyKs lookups alternate between
            // RelativeLayout and LinearLayout casts, following each element in the layout.
            id = R.id.lyKsAutoSuggestion;
            RelativeLayout lyKsAutoSuggestion = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsAutoSuggestion == null) {
                break missingId;
            }

            id = R.id.lyKsCapitalization;
            RelativeLayout lyKsCapitalization = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsCapitalization == null) {
                break missingId;
            }

            id = R.id.lyKsCharacter;
            RelativeLayout lyKsCharacter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsCharacter == null) {
                break missingId;
            }

            id = R.id.lyKsContactSuggestion;
            LinearLayout lyKsContactSuggestion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsContactSuggestion == null) {
                break missingId;
            }

            id = R.id.lyKsCreateTheme;
            LinearLayout lyKsCreateTheme = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsCreateTheme == null) {
                break missingId;
            }

            id = R.id.lyKsDoubleSpace;
            RelativeLayout lyKsDoubleSpace = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsDoubleSpace == null) {
                break missingId;
            }

            id = R.id.lyKsFeedback;
            LinearLayout lyKsFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsFeedback == null) {
                break missingId;
            }

            id = R.id.lyKsGesture;
            RelativeLayout lyKsGesture = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsGesture == null) {
                break missingId;
            }

            id = R.id.lyKsKeyLayout;
            LinearLayout lyKsKeyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsKeyLayout == null) {
                break missingId;
            }

            id = R.id.lyKsKeyPopup;
            RelativeLayout lyKsKeyPopup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsKeyPopup == null) {
                break missingId;
            }

            id = R.id.lyKsLanguage;
            LinearLayout lyKsLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsLanguage == null) {
                break missingId;
            }

            id = R.id.lyKsMore;
            LinearLayout lyKsMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsMore == null) {
                break missingId;
            }

            id = R.id.lyKsNumberRow;
            RelativeLayout lyKsNumberRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsNumberRow == null) {
                break missingId;
            }

            id = R.id.lyKsPrivacy;
            LinearLayout lyKsPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsPrivacy == null) {
                break missingId;
            }

            id = R.id.lyKsRateUs;
            LinearLayout lyKsRateUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsRateUs == null) {
                break missingId;
            }

            id = R.id.lyKsShareApp;
            LinearLayout lyKsShareApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsShareApp == null) {
                break missingId;
            }

            id = R.id.lyKsSound;
            RelativeLayout lyKsSound = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsSound == null) {
                break missingId;
            }

            id = R.id.lyKsTheme;
            LinearLayout lyKsTheme = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsTheme == null) {
                break missingId;
            }

            id = R.id.lyKsVibrate;
            RelativeLayout lyKsVibrate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKsVibrate == null) {
                break missingId;
            }

            // Looks up R.id.main_keyboard_view and casts to the app's TextKeyboardView, so the
            // layout must use that class, or a subclass, for this id.
            id = R.id.main_keyboard_view;
            TextKeyboardView mainKeyboardView = (TextKeyboardView) ViewBindings.findChildViewById(rootView, id);
            if (mainKeyboardView == null) {
                break missingId;
            }

            // AppCompatImageView cast, like settingKbBtn further down.
            id = R.id.micKbBtn;
            AppCompatImageView micKbBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (micKbBtn == null) {
                break missingId;
            }

            id = R.id.newKeyboardArrivalView;
            FrameLayout newKeyboardArrivalView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (newKeyboardArrivalView == null) {
                break missingId;
            }

            id = R.id.newframe;
            FrameLayout newframe = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (newframe == null) {
                break missingId;
            }

            id = R.id.optionsTopBar;
            RelativeLayout optionsTopBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionsTopBar == null) {
                break missingId;
            }

            // Looks up R.id.rel_mainPanel.
            id = R.id.rel_mainPanel;
            RelativeLayout relMainPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relMainPanel == null) {
                break missingId;
            }

            id = R.id.settingKbBtn;
            AppCompatImageView settingKbBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (settingKbBtn == null) {
                break missingId;
            }

            id = R.id.smartbar;
            // Found as a plain View with no cast, because it is wrapped in its own binding below
            // rather than stored directly.
            View smartbar = ViewBindings.findChildViewById(rootView, id);
            if (smartbar == null) {
                break missingId;
            }
            // Binds the smartbar subtree only after its root was found. Any exception thrown
            // inside SmartbarBinding.bind escapes this method directly instead of passing through
            // the missing-id message below.
            SmartbarBinding binding_smartbar = SmartbarBinding.bind(smartbar);

            // Looks up R.id.suggested_contactname and casts it to RecyclerView.
            id = R.id.suggested_contactname;
            RecyclerView suggestedContactname = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (suggestedContactname == null) {
                break missingId;
            }

            // Looks up R.id.text_capitalization.
            id = R.id.text_capitalization;
            TextView textCapitalization = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCapitalization == null) {
                break missingId;
            }

            // No lookup: the root itself fills textInput. id is left unchanged here, which does no
            // harm, because the next step sets id before its own lookup.
            FrameLayout textInput = (FrameLayout) rootView;

            // The TextView lookups follow. Each sets id first, like the rest, so a missing label
            // is reported by its own name.
            id = R.id.txKsAboutUs;
            TextView txKsAboutUs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsAboutUs == null) {
                break missingId;
            }

            id = R.id.txKsAutoSuggestion;
            TextView txKsAutoSuggestion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsAutoSuggestion == null) {
                break missingId;
            }

            id = R.id.txKsCapitalization;
            TextView txKsCapitalization = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsCapitalization == null) {
                break missingId;
            }

            id = R.id.txKsCharacter;
            TextView txKsCharacter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsCharacter == null) {
                break missingId;
            }

            id = R.id.txKsContactSuggestion;
            TextView txKsContactSuggestion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsContactSuggestion == null) {
                break missingId;
            }

            id = R.id.txKsCreateTheme;
            TextView txKsCreateTheme = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsCreateTheme == null) {
                break missingId;
            }

            id = R.id.txKsDoubleSpace;
            TextView txKsDoubleSpace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsDoubleSpace == null) {
                break missingId;
            }

            id = R.id.txKsFeedback;
            TextView txKsFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsFeedback == null) {
                break missingId;
            }

            id = R.id.txKsGesture;
            TextView txKsGesture = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsGesture == null) {
                break missingId;
            }

            id = R.id.txKsKeyLayout;
            TextView txKsKeyLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsKeyLayout == null) {
                break missingId;
            }

            id = R.id.txKsLanguage;
            TextView txKsLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsLanguage == null) {
                break missingId;
            }

            id = R.id.txKsMore;
            TextView txKsMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsMore == null) {
                break missingId;
            }

            id = R.id.txKsNumberRow;
            TextView txKsNumberRow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsNumberRow == null) {
                break missingId;
            }

            // Uses R.id.txKsPopup, matching the field name.
            id = R.id.txKsPopup;
            TextView txKsPopup = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsPopup == null) {
                break missingId;
            }

            id = R.id.txKsPrivacy;
            TextView txKsPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsPrivacy == null) {
                break missingId;
            }

            id = R.id.txKsRateUs;
            TextView txKsRateUs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsRateUs == null) {
                break missingId;
            }

            id = R.id.txKsShareApp;
            TextView txKsShareApp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsShareApp == null) {
                break missingId;
            }

            id = R.id.txKsSound;
            TextView txKsSound = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsSound == null) {
                break missingId;
            }

            id = R.id.txKsTheme;
            TextView txKsTheme = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsTheme == null) {
                break missingId;
            }

            id = R.id.txKsVibrate;
            TextView txKsVibrate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txKsVibrate == null) {
                break missingId;
            }

            id = R.id.veww1;
            // No cast, so any view class under R.id.veww1 passes. Only a null result fails.
            View veww1 = ViewBindings.findChildViewById(rootView, id);
            if (veww1 == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded, so no argument is null. The argument
            // order must match the constructor's parameter list exactly: binding_smartbar goes in
            // the smartbar slot, and the root is passed both first and as textInput.
            return new TextInputviewLayoutBinding((FrameLayout) rootView, btnApply, btnClose,
                imgAutoSuggestionOnOff, imgCapitalizationOnOff, imgCapsContactBack,
                imgCharacterOnOff, imgDimOverlaySettings, imgDoubleSpaceOnOff, imgGestureOnOff,
                imgKeyboardThemes, imgKeyboardThumb, imgKsAboutUs, imgKsAutoSuggestion,
                imgKsCapitalization, imgKsCharacter, imgKsContactSuggestion, imgKsCreateTheme,
                imgKsDoubleSpace, imgKsFeedback, imgKsGesture, imgKsKeyLayout, imgKsKeyPopup,
                imgKsLanguage, imgKsMore, imgKsNumberRow, imgKsPrivacy, imgKsRateUs, imgKsShareApp,
                imgKsSound, imgKsTheme, imgKsVibrate, imgMainClipboard, imgMainEmoji, imgNumOnOff,
                imgPopupOnOff, imgSetting, imgSoundOnOff, imgVibrateOnOff, inputViewBgLayout,
                keyboardBgAnim, keyboardSetting, lastSettingRow, linMaiinnnn, lyCapsContact,
                lyKsAboutUs, lyKsAutoSuggestion, lyKsCapitalization, lyKsCharacter,
                lyKsContactSuggestion, lyKsCreateTheme, lyKsDoubleSpace, lyKsFeedback, lyKsGesture,
                lyKsKeyLayout, lyKsKeyPopup, lyKsLanguage, lyKsMore, lyKsNumberRow, lyKsPrivacy,
                lyKsRateUs, lyKsShareApp, lyKsSound, lyKsTheme, lyKsVibrate, mainKeyboardView,
                micKbBtn, newKeyboardArrivalView, newframe, optionsTopBar, relMainPanel,
                settingKbBtn, binding_smartbar, suggestedContactname, textCapitalization, textInput,
                txKsAboutUs, txKsAutoSuggestion, txKsCapitalization, txKsCharacter,
                txKsContactSuggestion, txKsCreateTheme, txKsDoubleSpace, txKsFeedback, txKsGesture,
                txKsKeyLayout, txKsLanguage, txKsMore, txKsNumberRow, txKsPopup, txKsPrivacy,
                txKsRateUs, txKsShareApp, txKsSound, txKsTheme, txKsVibrate, veww1);
        }
        // Reached only through a break. It converts the failed id to its resource name, in the
        // form package:id/entryName, so the message names the missing view rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException with the resource name appended.
        // Callers of inflate or bind receive this exception, and no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
