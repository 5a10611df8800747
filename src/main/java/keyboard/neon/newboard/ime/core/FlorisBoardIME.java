/*
 * Runs the keyboard as an Android input method and wires every panel of its window: the text keys
 * with their smartbar and in-keyboard settings, the media panel (emoji grid, GIFs, sticker packs,
 * text art, kaomoji) and the clipboard panel with its cursor pad. onCreate publishes the static
 * instance and sets up the text manager, the feedback handle and clipboard history.
 * onCreateInputView inflates the binding and attaches every click handler. Each onStartInputView
 * then makes a fresh editor instance for the new field, repaints the theme, and refreshes the
 * number row, the promo and the contacts. Most click handlers are static and reach the service
 * through an argument or the instance field. Registered EventListeners hear each lifecycle step
 * through a copy of the list.
 */
package keyboard.neon.newboard.ime.core;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

import britenix.ItemAdapter;
import kotlin.jvm.internal.Ref;
import keyboard.neon.newboard.ExtraKeyboadUtils;
import keyboard.neon.newboard.GifRetrofit.GIPHYResponseData;
import keyboard.neon.newboard.GiphyStore.CallBacks.OnClickCallback;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.GiphyStore.GIPHYStickerPackAdapter;
import keyboard.neon.newboard.GiphyStore.GIPHYpackAdapter;
import keyboard.neon.newboard.GiphyStore.Giphy.GIFCatModel;
import keyboard.neon.newboard.GiphyStore.GiphyCategoryAdapter;
import keyboard.neon.newboard.GiphyStore.StickerCategoryAdapter;
import keyboard.neon.newboard.GiphyStore.StickerPackAdapter;
import keyboard.neon.newboard.GiphyStore.StickerStoreModel;
import keyboard.neon.newboard.TextArt.Adapter.BritenixDataAdapter;
import keyboard.neon.newboard.TextArt.Adapter.TextArtInsideDataAdapter;
import keyboard.neon.newboard.TextArt.Model.BritenixDataModel;
import keyboard.neon.newboard.TextArt.Model.TextArtInsideModel;
import keyboard.neon.newboard.TextArt.Model.TextArtModel;
import android.content.ClipboardManager;
import android.provider.ContactsContract;
import keyboard.neon.newboard.GiphyStore.ContactSuggestionListAdapter;
import android.view.ViewGroup;
import keyboard.neon.newboard.ime.media.emoji.EmojiKeyView;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import keyboard.neon.newboard.databinding.SmartbarBinding;
import keyboard.neon.newboard.newArrivalKeyboard.KeyboardTemplateThemeValue;
import android.database.Cursor;
import keyboard.neon.newboard.autosuggestion.AutoSuggestionDatabaseHelper;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import clipdata.ClipList;
import keyboard.neon.newboard.databinding.ClipboardViewLayoutBinding;
import keyboard.neon.newboard.ime.clip.ClipboardActionClickListener;
import keyboard.neon.newboard.ime.clip.ClipboardHistoryInputManager;
import keyboard.neon.newboard.ime.clip.ClipboardItemAdapter;
import keyboard.neon.newboard.ime.clip.FlorisClipboardHistoryManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.InputMethodService;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.R;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.databinding.MediaInputLayoutBinding;
import keyboard.neon.newboard.databinding.TextInputviewLayoutBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.keyboard.InputFeedbackHandle;
import keyboard.neon.newboard.ime.text.TextLayoutInputManager;
import keyboard.neon.newboard.ime.text.keyboard.TextViewKeyboard;
import keyboard.neon.newboard.ime.text.layout.TextLayoutType;
import keyboard.neon.newboard.ime.theme.Themes;
import keyboard.neon.newboard.ime.theme.ThemesManager;

/**
 * The input method: builds the keyboard window from florisboard.xml, types through the text
 * keyboard into the current field, paints the applied theme each time the keyboard shows, and
 * tells its event listeners (the panels) what happens.
 */
public class FlorisBoardIME extends InputMethodService {
    /**
     * The two getters of Companion both return the static instance, and Companion_2 points at the
     * very same object, so callers can use either field.
     */
    public static final Companion Companion = new Companion();
    public static final Companion Companion_2 = Companion;
    /**
     * Set in onCreate. onDestroy clears it only while it still points at this service, so a newer
     * service that has already taken it keeps it. The static handlers onClipboardViewClick,
     * handleTextInputClick and handleDelayedAction read it and return early when it is null.
     */
    public static FlorisBoardIME instance;
    public static boolean isAllItemSelected;

    /**
     * The launcher activity's class name. openAppScreen and handleViewClick start it with an
     * openAct extra, and the launcher routes to a screen by that number.
     */
    private static final String SPLASH_ACTIVITY = "com.example.neonkeyboardnew.Main.MainActivities.SplashActivity";

    /**
     * Holds no duplicates, because addEventListener checks contains first. onDestroy clears it
     * after every listener has had onDestroy.
     */
    private final List<EventListener> eventListeners = new ArrayList<>();
    /**
     * Null until onCreateInputView. Some methods check for null, but showPanel, showMediaPage,
     * updateSuggestions and hideContactSuggestions expect the view to exist.
     */
    private FlorisboardBinding uiBinding;
    /**
     * Replaced in every onStartInputView by an instance for the new field's EditorInfo; it is null
     * before the first field starts.
     */
    private KeyboardViewEditorInstance activeKeyboardViewEditorInstance;
    private InputFeedbackHandle inputFeedbackHandle;
    private TextLayoutInputManager textLayoutInputManager;
    private GIPHYpackAdapter gifpacknewAdapter;
    /**
     * Toggled by the cursor pad's select buttons and shared by the portrait and landscape pads.
     * While it is true, sendPadKey adds shift, so the arrows stretch the selection instead of
     * moving the cursor.
     */
    private boolean padSelecting;
    /**
     * Created in onCreateInputView. loadContacts refills its names on each field start, and
     * updateSuggestions filters it by the word being typed.
     */
    private ContactSuggestionListAdapter contactAdapter;
    /**
     * The ScrollView that buildEmojiPage adds to the media flipper at run time. showMediaPage
     * compares the requested page with it to decide whether the category tabs show.
     */
    private View emojiPage;
    /** The emoji categories of the media panel: their names, and the code point ranges they show. */
    private static final int[] EMOJI_CATEGORY_NAMES = {R.string.emoji__category__smileys_emotion,
            R.string.emoji__category__people_body, R.string.emoji__category__animals_nature, R.string.emoji__category__food_drink,
            R.string.emoji__category__travel_places, R.string.emoji__category__activities, R.string.emoji__category__objects,
            R.string.emoji__category__symbols, R.string.emoji__category__flags};
    /**
     * Inclusive [first, last] code point pairs, matched by position to EMOJI_CATEGORY_NAMES and to
     * the tab positions. showEmoji makes one key per code point, so {0x1F600, 0x1F64F} gives 0x4F
     * + 1 = 80 keys and {0x1F3F3, 0x1F3F4} gives 2.
     */
    private static final int[][] EMOJI_RANGES = {{0x1F600, 0x1F64F}, {0x1F466, 0x1F487}, {0x1F400, 0x1F43C},
            {0x1F345, 0x1F37F}, {0x1F680, 0x1F6C5}, {0x1F380, 0x1F3CA}, {0x1F4A1, 0x1F4FC}, {0x1F493, 0x1F49F}, {0x1F3F3, 0x1F3F4}};
    /**
     * Filled in onCreateInputView with a new false ref that the promo's apply, thumbnail and close
     * handlers share. Once one of them sets it to true, the promo stays hidden for as long as that
     * input view lives. showNewArrival does nothing while this is still null.
     */
    private Ref.BooleanRef newArrivalClosed;
    /**
     * True while the smartbar shows its quick actions instead of the word candidates. The same
     * object is captured by the click lambdas and used by onSmartbarAction, so both paths see one
     * state.
     */
    private final Ref.BooleanRef quickActionsShown = new Ref.BooleanRef();
    /**
     * Holds one of the ONE_HANDED_* values. setOneHandedMode stores the value even when there is
     * no view yet to apply it to.
     */
    private int oneHandedMode = ONE_HANDED_OFF;
    public static final int ONE_HANDED_OFF = 0;
    public static final int ONE_HANDED_START = 1;
    public static final int ONE_HANDED_END = 2;
    private static final String KEYBOARD_PREVIEW_ACTIVITY = "com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity";
    private GIPHYStickerPackAdapter gifStickerpacknewAdapter;
    /**
     * Registered in onCreate and removed in onDestroy. On each change of the primary clip, the
     * clip is first stored in the history, so the refresh that follows lists it; only then do the
     * listeners hear of it. refreshClipboard does nothing while there is no view.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener primaryClipChangedListener = () -> {
        FlorisClipboardHistoryManager.getInstance().onPrimaryClipChanged((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
        refreshClipboard();
        for (EventListener listener : listeners()) {
            listener.onPrimaryClipChanged();
        }
    };

    public static FlorisBoardIME getInstance() {
        return instance;
    }

    public final FlorisboardBinding getUiBinding() {
        return uiBinding;
    }

    public final KeyboardViewEditorInstance getActiveKeyboardViewEditorInstance() {
        return activeKeyboardViewEditorInstance;
    }

    public final InputFeedbackHandle getInputFeedbackHandle() {
        return inputFeedbackHandle;
    }

    public final TextLayoutInputManager getTextLayoutInputManager() {
        return textLayoutInputManager;
    }

    /**
     * Returns false on a duplicate and does not add it. Duplicates are judged by the listener's
     * equals.
     */
    public final boolean addEventListener(EventListener listener) {
        return !eventListeners.contains(listener) && eventListeners.add(listener);
    }

    /**
     * Returns false when the listener was not registered.
     */
    public final boolean removeEventListener(EventListener listener) {
        return eventListeners.remove(listener);
    }

    /**
     * Each dispatch loop iterates this copy, so a listener may add or remove listeners from inside
     * its callback without the loop throwing ConcurrentModificationException.
     */
    private List<EventListener> listeners() {
        return new ArrayList<>(eventListeners);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the managers below are built, so anything that reaches the service through
        // getInstance during these steps finds it.
        instance = this;
        inputFeedbackHandle = InputFeedbackHandle.Companion.create(this);
        textLayoutInputManager = new TextLayoutInputManager(this);
        // Loads the stored clips before any input view exists. onCreateInputView later builds the
        // clipboard adapter on getMainClipItems.
        FlorisClipboardHistoryManager.getInstance().init(this);
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(primaryClipChangedListener);
        // Only listeners registered by this point hear onCreate.
        for (EventListener listener : listeners()) {
            listener.onCreate();
        }
    }

    @Override
    public View onCreateInputView() {
        // The layout is inflated through a ContextThemeWrapper, so its theme attributes resolve
        // against KeyboardThemeBase rather than the service's own theme.
        Context themed = new ContextThemeWrapper(this, R.style.KeyboardThemeBase);
        FlorisboardBinding binding = FlorisboardBinding.inflate(LayoutInflater.from(themed));
        uiBinding = binding;
        TextInputviewLayoutBinding text = binding.text;
        textLayoutInputManager.setKeyboardView(text.mainKeyboardView);
        // The number row's rows come from the layout resource named keyboard_layout_number_row.
        // They are built into a NUMERIC keyboard that types through the same manager as the
        // letters.
        String[] numberRow = TextLayoutInputManager.layoutRows(this, "keyboard_layout_number_row");
        text.smartbar.numberRow.setComputedKeyboard(new TextViewKeyboard(TextLayoutType.NUMERIC, numberRow), textLayoutInputManager);
        // One listener serves all these settings views, and handleTextInputClick dispatches on the
        // view id. A new row needs both an entry in this array and a branch there.
        View.OnClickListener textInputClick = view -> handleTextInputClick(text, view);
        for (View view : new View[] {text.settingKbBtn, text.imgKeyboardThemes, text.imgSetting, text.lyKsTheme,
                text.lyKsCreateTheme, text.lyKsLanguage, text.lyKsKeyLayout, text.lyKsMore, text.lyKsSound,
                text.lyKsVibrate, text.lyKsKeyPopup, text.lyKsNumberRow, text.lyKsDoubleSpace,
                text.lyKsAutoSuggestion, text.lyKsCapitalization, text.lyKsGesture, text.lyKsCharacter,
                text.lyKsShareApp, text.lyKsRateUs, text.lyKsFeedback}) {
            view.setOnClickListener(textInputClick);
        }
        MediaInputLayoutBinding media = binding.media;
        // Switches to the media panel first, then selects the emoji page inside it. emojiPage is
        // assigned by buildEmojiPage further down, before any tap can arrive.
        text.imgMainEmoji.setOnClickListener(view -> {
            showPanel(media.getRoot());
            showMediaPage(emojiPage);
        });
        media.mediaInputSwitchToTextInputButton.setOnClickListener(view -> showPanel(text.getRoot()));
        // Deletes through the current field's editor; the check covers taps made before any field
        // has started.
        media.mediaInputBackspaceButton.setOnClickListener(view -> {
            if (activeKeyboardViewEditorInstance != null) {
                activeKeyboardViewEditorInstance.deleteBackwards();
            }
        });
        // Each pair is a tab button and the page it selects. showMediaPage reloads the page's
        // content on every tap.
        View[][] pages = {{media.imgGIF, media.frameGifdata}, {media.imgSticker, media.frameStickerdata},
                {media.imgTextArt, media.frameTextArtdata}, {media.imgBritenix, media.frameKaomojidata}};
        for (View[] page : pages) {
            page[0].setOnClickListener(view -> showMediaPage(page[1]));
        }
        ClipboardViewLayoutBinding clipboard = binding.clipboard;
        // The adapter wraps the history manager's main clip list. refreshClipboard only calls
        // notifyDataSetChanged on this adapter; it never builds a new one.
        ClipboardItemAdapter clipAdapter = new ClipboardItemAdapter(FlorisClipboardHistoryManager.getInstance().getMainClipItems());
        ClipboardHistoryInputManager.getInstance().setClipboardHistoryView(clipboard.clipInput);
        ClipboardHistoryInputManager.getInstance().setAdapter(clipAdapter);
        clipboard.clipboardHistoryItems.setLayoutManager(new LinearLayoutManager(this));
        clipboard.clipboardHistoryItems.setAdapter(clipAdapter);
        text.imgMainClipboard.setOnClickListener(view -> onToolbarButtonClick(this, view));
        text.micKbBtn.setOnClickListener(view -> onToolbarButtonClick(this, view));
        // The back button, the show-pad button and the show-history button share
        // onClipboardButtonClick, which tells them apart by id.
        for (View view : new View[] {clipboard.backToKeyboardButton, clipboard.lyClipboardVisible, clipboard.lyClipboardGone}) {
            view.setOnClickListener(clicked -> onClipboardButtonClick(this, clipboard, clicked));
        }
        clipboard.clearClipboardHistory.setOnClickListener(new ClipboardActionClickListener(this, new ClipList<>(), clipboard));
        // Both the portrait and the landscape copy of each pad control go to onClipboardViewClick,
        // which treats each pair of ids as one action.
        for (View view : new View[] {clipboard.ksLeftarrow, clipboard.ksRightarrow, clipboard.ksUparrow, clipboard.ksDownarrow,
                clipboard.lyCursorFromStart, clipboard.lyCursorFromEnd, clipboard.lySpaceSelectbtn, clipboard.lySpaceSelectall,
                clipboard.lySpaceCopy, clipboard.lySpacePaste, clipboard.lySpaceDeletebackwards,
                clipboard.ksLeftarrowLS, clipboard.ksRightarrowLS, clipboard.ksUparrowLS, clipboard.ksDownarrowLS,
                clipboard.lyCursorFromStartLS, clipboard.lyCursorFromEndLS, clipboard.lySpaceSelectbtnLS, clipboard.lySpaceSelectallLS,
                clipboard.lySpaceCopyLS, clipboard.lySpacePasteLS, clipboard.lySpaceDeletebackwardsLS}) {
            view.setOnClickListener(clicked -> onClipboardViewClick(clipboard, clicked));
        }
        SmartbarBinding smartbar = text.smartbar;
        // A local copy of the field so that the lambdas capture the very ref that onSmartbarAction
        // later passes.
        Ref.BooleanRef quickActionsShown = this.quickActionsShown;
        for (View view : new View[] {smartbar.quickActionToggle, smartbar.backButton, smartbar.quickActionOneHandedToggle,
                smartbar.quickActionSwitchToMediaContext, smartbar.quickActionOpenSettings, smartbar.quickActionUndo,
                smartbar.quickActionRedo, smartbar.quickActionSwitchToEditingContext, smartbar.privateModeButton}) {
            view.setOnClickListener(clicked -> onQuickActionClick(this, quickActionsShown, clicked));
        }
        // A new ref for each input view that is built. The three promo lambdas capture it, and it
        // is stored in the field below so that showNewArrival reads the same object.
        Ref.BooleanRef newArrivalClosed = new Ref.BooleanRef();
        text.btnApply.setOnClickListener(view -> handleViewClick(this, newArrivalClosed, view));
        text.imgKeyboardThumb.setOnClickListener(view -> handleViewClick(this, newArrivalClosed, view));
        text.btnClose.setOnClickListener(view -> onPanelActionClick(this, newArrivalClosed, view));
        this.newArrivalClosed = newArrivalClosed;
        for (View view : new View[] {text.lyKsAboutUs, text.lyKsPrivacy, text.lyKsContactSuggestion}) {
            view.setOnClickListener(clicked -> onInputViewClick(this, clicked));
        }
        contactAdapter = new ContactSuggestionListAdapter(this, this);
        // A picked contact replaces the word before the cursor: currentWord().length() characters
        // are removed and the name plus a space goes in. With "ab" typed and "Abc" picked, two
        // characters go and "Abc " is inserted. The contact row then hides.
        contactAdapter.setItemClickCallback((OnClickCallback<ArrayList<String>, Integer, String>) (list, position, name) -> {
            if (activeKeyboardViewEditorInstance != null) {
                activeKeyboardViewEditorInstance.replaceBeforeCursor(activeKeyboardViewEditorInstance.currentWord().length(), name + " ");
            }
            hideContactSuggestions();
        });
        text.suggestedContactname.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        text.suggestedContactname.setAdapter(contactAdapter);
        text.imgCapsContactBack.setOnClickListener(view -> hideContactSuggestions());
        // Builds the emoji page and its tabs, which sets emojiPage for the emoji buttons wired
        // above and below.
        buildEmojiPage(media);
        media.imgSubEmoji.setOnClickListener(view -> showMediaPage(emojiPage));
        // The add buttons open app screens through the launcher, with openAct 2 and 7.
        media.imgAddSticker.setOnClickListener(view -> openAppScreen(2));
        media.imgAddTextArt.setOnClickListener(view -> openAppScreen(7));
        // Listeners get the binding only after every handler is attached.
        for (EventListener listener : listeners()) {
            listener.onInitializeInputUi(binding);
        }
        return binding.getRoot();
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // A fresh editor instance is made for each start, restarts included, so handlers never act
        // through one that belongs to an earlier field.
        activeKeyboardViewEditorInstance = new KeyboardViewEditorInstance(this, info);
        if (uiBinding != null) {
            // Each new field starts on the text panel with the in-keyboard settings closed and the
            // keys showing, whatever panel was open in the last field.
            showPanel(uiBinding.text.getRoot());
            uiBinding.text.keyboardSetting.setVisibility(View.GONE);
            uiBinding.text.mainKeyboardView.setVisibility(View.VISIBLE);
            changeKeyboardBgThemeWise();
        }
        // The subtype is read before and after the text manager starts on the new field. Listeners
        // hear onSubtypeChanged only when both readings exist and their layouts differ; on the
        // first start previous is null, so nothing is sent.
        Subtype previous = textLayoutInputManager.getSubtype();
        textLayoutInputManager.onStartInputView(activeKeyboardViewEditorInstance);
        Subtype subtype = textLayoutInputManager.getSubtype();
        if (previous != null && !previous.getLayout().equals(subtype.getLayout())) {
            for (EventListener listener : listeners()) {
                listener.onSubtypeChanged(subtype, false);
            }
        }
        // Runs after the text manager has started, because it reads the active layout type.
        updateNumberRow();
        showNewArrival();
        loadContacts();
        // setPackage limits the broadcast to receivers in this app's own package.
        sendBroadcast(new Intent("Action_current_keyboard").setPackage(getPackageName()));
        for (EventListener listener : listeners()) {
            listener.onStartInputView(activeKeyboardViewEditorInstance, restarting);
        }
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        for (EventListener listener : listeners()) {
            listener.onFinishInputView(finishingInput);
        }
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        for (EventListener listener : listeners()) {
            listener.onWindowShown();
        }
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        for (EventListener listener : listeners()) {
            listener.onWindowHidden();
        }
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        if (uiBinding != null) {
            // Posted to the root view's queue, so handlePostedUpdate runs after this callback
            // returns, while the candidates update at once from the current word.
            uiBinding.getRoot().post(() -> TextLayoutInputManager.handlePostedUpdate(textLayoutInputManager));
            updateSuggestions();
        }
        for (EventListener listener : listeners()) {
            listener.onUpdateSelection();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners hear onDestroy before the list is cleared and the clip listener is removed;
        // super.onDestroy runs last.
        for (EventListener listener : listeners()) {
            listener.onDestroy();
        }
        eventListeners.clear();
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(primaryClipChangedListener);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Shows one panel of the window (text, media or clipboard). */
    private void showPanel(View panel) {
        // Picks the child by its index in the flipper, so the panel passed in must be a direct
        // child of mainViewFlipper.
        uiBinding.mainViewFlipper.setDisplayedChild(uiBinding.mainViewFlipper.indexOfChild(panel));
    }

    /** The number row over the letters, while the app's number-row switch is on. */
    private void updateNumberRow() {
        if (uiBinding != null) {
            // The row needs both the switch (true while unset) and the letters layout. On a
            // numeric or symbols layout it hides even with the switch on.
            boolean show = PreferenceManager.readBoolean(this, "MY_KEYBOARD_SHOWNUMBER", true)
                    && textLayoutInputManager.getActiveType() == TextLayoutType.CHARACTERS;
            uiBinding.text.smartbar.numberRow.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the applied theme from the store and paints the keyboard with it: the window
     * background (colour, gradient, image or neon animation, with its dim), the keys and the icons.
     */
    public final void changeKeyboardBgThemeWise() {
        Themes theme = ThemesManager.Companion.default_().update(this);
        if (uiBinding == null) {
            return;
        }
        TextInputviewLayoutBinding text = uiBinding.text;
        // The sources take precedence in this order: an existing image file, then a gradient, then
        // the plain colour. A stored image path with no file behind it falls back to the gradient
        // or colour.
        Drawable background = new ColorDrawable(theme.getBackgroundColor().getColor());
        String image = theme.getBackgroundImagePath();
        if (image != null && new File(image).isFile()) {
            background = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(image));
        } else if (theme.getBackgroundGradient() != null) {
            background = new GradientDrawable(theme.getGradientOrientation(), theme.getBackgroundGradient());
        }
        uiBinding.inputView.setBackground(background);
        // A neon theme on a stored colour has it over the keys' animation too, as the editor's live repaint paints it.
        boolean neonOnColour = KeyManageEnum.neonTheme.name().equals(theme.getThemeType())
                && "color_bg".equals(PreferenceManager.readString(this, KeyManageEnum.MY_KEYBOARD_BACKGROUND.name(), ""));
        text.mainKeyboardView.setBackground(neonOnColour ? new ColorDrawable(
                PreferenceManager.readInteger(this, KeyManageEnum.MY_KEYBOARD_BACKGROUND_COLORBG.name(), Color.BLACK)) : null);
        // The dim percent becomes an alpha of black: 40 gives 40 * 255 / 100 = 102 in integer
        // maths. At 0 the overlay hides.
        text.imgDimOverlaySettings.setBackgroundColor(Color.argb(theme.getDimPercent() * 255 / 100, 0, 0, 0));
        text.imgDimOverlaySettings.setVisibility(theme.getDimPercent() > 0 ? View.VISIBLE : View.GONE);
        String animation = theme.getNeonAnimationPath();
        if (animation != null && !animation.isEmpty()) {
            // The failure listener is set before the animation loads, so a load that fails hides
            // the view instead of leaving it blank.
            text.keyboardBgAnim.setFailureListener(error -> text.keyboardBgAnim.setVisibility(View.GONE));
            text.keyboardBgAnim.setVisibility(View.VISIBLE);
            // A path to a file on disk is read through a stream, with the path as its cache key;
            // any other string is passed to setAnimation as it is. A file that vanishes between
            // the check and the open hides the view.
            if (new File(animation).isFile()) {
                try {
                    text.keyboardBgAnim.setAnimation(new java.io.FileInputStream(animation), animation);
                } catch (java.io.FileNotFoundException e) {
                    text.keyboardBgAnim.setVisibility(View.GONE);
                }
            } else {
                text.keyboardBgAnim.setAnimation(animation);
            }
            text.keyboardBgAnim.playAnimation();
        } else {
            text.keyboardBgAnim.cancelAnimation();
            text.keyboardBgAnim.setVisibility(View.GONE);
        }
        // The toolbar icons take the key foreground colour, so they stay readable on the new
        // background.
        int foreground = theme.getKeyForeground().getColor();
        for (ImageView icon : new ImageView[] {text.settingKbBtn, text.imgKeyboardThemes, text.imgMainClipboard,
                text.imgMainEmoji, text.micKbBtn, text.imgSetting}) {
            icon.setColorFilter(foreground);
        }
        // Both keyboards redraw their keys, so the new theme reaches them without waiting for a
        // key press.
        text.mainKeyboardView.invalidateKeys();
        text.smartbar.numberRow.invalidateKeys();
        for (EventListener listener : listeners()) {
            listener.onApplyThemeAttributes();
        }
    }

    /** The app changed a custom theme's setting while the keyboard shows: paint it again. */
    public final void changeKbBgForCustomTheme() {
        changeKeyboardBgThemeWise();
    }

    /** The app changed a key setting (border, stroke, corner, blur) while the keyboard shows. */
    public final void onReDraw() {
        changeKeyboardBgThemeWise();
        if (uiBinding != null) {
            // requestLayout makes the keys measure and lay out again, which the repaint alone does
            // not do.
            uiBinding.text.mainKeyboardView.requestLayout();
        }
    }

    /**
     * Shows one page of the media panel and fills it: the GIPHY GIFs and stickers, the sticker packs
     * the app downloaded, the text art the app added, or the kaomoji.
     */
    private void showMediaPage(View page) {
        MediaInputLayoutBinding media = uiBinding.media;
        media.mediaInputViewFlipper.setDisplayedChild(media.mediaInputViewFlipper.indexOfChild(page));
        // The category tabs belong to the emoji page alone and hide on every other page.
        media.mediaInputTabs.setVisibility(page == emojiPage ? View.VISIBLE : View.GONE);
        // Each page reloads its content every time it is shown, so packs or art added in the app
        // meanwhile appear. The emoji page needs no load.
        if (page == media.frameStickerdata) {
            loadStickerPacks(media);
        } else if (page == media.frameTextArtdata) {
            loadTextArt(media);
        } else if (page == media.frameGifdata) {
            loadGifs(media);
        } else if (page == media.frameKaomojidata) {
            loadKaomoji(media);
        }
    }

    /** The emoji page: a grid of the emoji of the category picked in the media panel's tabs. */
    private void buildEmojiPage(MediaInputLayoutBinding media) {
        android.widget.GridLayout grid = new android.widget.GridLayout(this);
        // Eight columns. showEmoji sizes each cell to width / 8, so a row fills the screen: on a
        // 1080 px screen, cells are 135 px square.
        grid.setColumnCount(8);
        android.widget.ScrollView page = new android.widget.ScrollView(this);
        page.addView(grid);
        // -1 is MATCH_PARENT in both directions, so the page fills the media flipper.
        media.mediaInputViewFlipper.addView(page, new android.widget.FrameLayout.LayoutParams(-1, -1));
        emojiPage = page;
        // Tabs are added in the order of EMOJI_CATEGORY_NAMES, so a tab's position indexes
        // EMOJI_RANGES.
        for (int name : EMOJI_CATEGORY_NAMES) {
            media.mediaInputTabs.addTab(media.mediaInputTabs.newTab().setText(name));
        }
        // TabLayout selects the first tab as it is added, before this listener exists, so no
        // selection event fires for it; showEmoji(grid, 0) below fills the first category by hand.
        // Reselecting the current tab does nothing.
        media.mediaInputTabs.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                showEmoji(grid, tab.getPosition());
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
            }
        });
        showEmoji(grid, 0);
    }

    private void showEmoji(android.widget.GridLayout grid, int category) {
        // The grid is emptied and rebuilt for each tab, one EmojiKeyView per code point. All keys
        // are built at once, not as the grid scrolls.
        grid.removeAllViews();
        int cell = getResources().getDisplayMetrics().widthPixels / 8;
        for (int codePoint = EMOJI_RANGES[category][0]; codePoint <= EMOJI_RANGES[category][1]; codePoint++) {
            EmojiKeyView key = new EmojiKeyView(this);
            key.setText(new String(Character.toChars(codePoint)));
            grid.addView(key, new ViewGroup.LayoutParams(cell, cell));
        }
    }

    /** The colour of the media panel's text and icons, and the one of its cells, from the theme. */
    private int mediaForeground() {
        // The theme is read again on each call, so the colours follow a theme applied while the
        // keyboard runs.
        return ThemesManager.Companion.default_().update(this).getMediaForeground().getColor();
    }

    private int mediaCellBackground() {
        return ThemesManager.Companion.default_().update(this).getTabBackground().getColor();
    }

    private void loadStickerPacks(MediaInputLayoutBinding media) {
        // The packs come from the store on each visit. An empty list shows the placeholder instead
        // of the grid.
        ArrayList<StickerStoreModel> packs = ConstantUtilsPreference.getGIPHYStickerDraftArrayList(this);
        media.imgNoStickerFound.setVisibility(packs.isEmpty() ? View.VISIBLE : View.GONE);
        media.recyclerSticker.setVisibility(packs.isEmpty() ? View.GONE : View.VISIBLE);
        StickerCategoryAdapter categories = new StickerCategoryAdapter(this, packs, mediaForeground());
        // The category callback gets the same pack list the strip shows, plus an int ref that
        // starts at 0.
        categories.setItemClickCallback(new StickerListClickCallback(new Ref.IntRef(), packs, this));
        media.recyclerStickerCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        media.recyclerStickerCategory.setAdapter(categories);
        // The first pack's stickers show at once, so the grid is never empty while packs exist.
        if (!packs.isEmpty()) {
            innerstickerdata(packs.get(0).getInnerFilelist());
        }
    }

    /** Shows the stickers of one pack; a tap commits the sticker into the field. */
    public final void innerstickerdata(File[] stickers) {
        RecyclerView grid = uiBinding.media.recyclerSticker;
        // A null array becomes an empty one, so the adapter and the callback never get null.
        stickers = stickers != null ? stickers : new File[0];
        StickerPackAdapter adapter = new StickerPackAdapter(this, stickers);
        adapter.setItemClickCallback(new InnerStickerClickCallback(stickers, this));
        // Four stickers per row.
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(adapter);
    }

    private void loadTextArt(MediaInputLayoutBinding media) {
        // Follows the same pattern as the sticker packs: a category strip, a placeholder when
        // empty, and the first category shown at once.
        ArrayList<TextArtModel> categories = ConstantUtilsPreference.getArtListToKeyboard(this);
        media.lyNoArtData.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        media.recyTextArtData.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
        int color = mediaForeground();
        int background = mediaCellBackground();
        ItemAdapter adapter = new ItemAdapter(categories, color);
        // The colours go to the click listener too, so a tapped category's list is built with the
        // same colours as the first one.
        adapter.setOnItemClickListener(new TextArtItemClickListener(new Ref.IntRef(), this, categories, color, background));
        media.recyTextArtcategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        media.recyTextArtcategory.setAdapter(adapter);
        if (!categories.isEmpty()) {
            innerTextArtdata(categories.get(0).getTextArtInsideModelArrayList(), color, background);
        }
    }

    /** Shows the text art of one category; a tap types it into the field. */
    public final void innerTextArtdata(ArrayList<TextArtInsideModel> arts, int color, int background) {
        TextArtInsideDataAdapter adapter = new TextArtInsideDataAdapter();
        // A null list becomes an empty one.
        adapter.setTextInsideArtData(this, arts != null ? arts : new ArrayList<>(), color, background);
        uiBinding.media.recyTextArtData.setLayoutManager(new LinearLayoutManager(this));
        uiBinding.media.recyTextArtData.setAdapter(adapter);
    }

    private void loadKaomoji(MediaInputLayoutBinding media) {
        ArrayList<BritenixDataModel> kaomoji = new ArrayList<>();
        // The asset is parsed again each time the page opens. A null or empty result is read as
        // "[]", which gives the empty state.
        String json = ExtraKeyboadUtils.loadJSONFromAsset(this, "britenix1.json");
        try {
            JSONArray array = new JSONArray(json != null && !json.isEmpty() ? json : "[]");
            for (int i = 0; i < array.length(); i++) {
                BritenixDataModel model = new BritenixDataModel();
                // optString returns "" for a missing key, so an entry without a name or content
                // still makes a model.
                model.setBritenixName(array.getJSONObject(i).optString("name"));
                model.setContent(array.getJSONObject(i).optString("content"));
                kaomoji.add(model);
            }
        } catch (JSONException e) {
            // Malformed JSON throws away whatever was parsed before the error, so the page shows
            // its empty state rather than a partial list.
            kaomoji.clear();
        }
        media.lyNoBritenixData.setVisibility(kaomoji.isEmpty() ? View.VISIBLE : View.GONE);
        BritenixDataAdapter adapter = new BritenixDataAdapter();
        adapter.setBritenixData(this, kaomoji, mediaForeground(), mediaCellBackground());
        // Three kaomoji per row.
        media.recyBritenixData.setLayoutManager(new GridLayoutManager(this, 3));
        media.recyBritenixData.setAdapter(adapter);
    }

    /**
     * The GIF page: two categories, GIFs and stickers of GIPHY (the address and key the splash saved
     * as GIF_URL and GIPHY_KEYS); more load when the list is scrolled to its end. A downloaded one
     * is committed into the field on tap.
     */
    private void loadGifs(MediaInputLayoutBinding media) {
        // Adapters, scroll listeners and categories are built on the first visit only; later
        // visits reuse them and keep what they have loaded.
        if (gifpacknewAdapter == null) {
            gifpacknewAdapter = new GIPHYpackAdapter(this, "Trending");
            // A tapped GIF is checked against video/mp4 before anything is committed. If the field
            // does not take it, the user sees a toast; doCommitContent then picks the actual type
            // from the file's extension.
            gifpacknewAdapter.setItemClickCallback1((OnClickCallback<ArrayList<String>, Integer, String>) (list, position, path) -> commitFile(new File(path), "video/mp4"));
            gifStickerpacknewAdapter = new GIPHYStickerPackAdapter(this);
            gifStickerpacknewAdapter.setItemClickCallback((OnClickCallback<ArrayList<String>, Integer, String>) (list, position, path) -> commitFile(new File(path), "video/mp4"));
            media.recyclerGiflisting.setLayoutManager(new GridLayoutManager(this, 3));
            media.recyclerGiflisting.setAdapter(gifpacknewAdapter);
            media.recyclerGiflistingSticker.setLayoutManager(new GridLayoutManager(this, 3));
            media.recyclerGiflistingSticker.setAdapter(gifStickerpacknewAdapter);
            media.recyclerGiflisting.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // Scrolling down with no room left below means the end was reached. The next
                    // batch is asked for with the current item count as its offset (24 items shown
                    // gives offset 24) and a copy of the current list.
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        GIPHYResponseData.giphyMainDatalist(FlorisBoardIME.this, gifpacknewAdapter.getItemCount(), new ArrayList<>(gifpacknewAdapter.giphyModelArrayList), gifpacknewAdapter);
                    }
                }
            });
            media.recyclerGiflistingSticker.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        // The sticker list pages the same way, passing a copy of the shared
                        // sticker list in ConstantUtilsPreference.
                        GIPHYResponseData.gifStickerStoreDatalist(FlorisBoardIME.this, gifStickerpacknewAdapter.getItemCount(), new ArrayList<>(ConstantUtilsPreference.giphyStickerModelArrayList));
                    }
                }
            });
            // Two categories whose ids 0 and 1 equal their positions in the strip.
            ArrayList<GIFCatModel> categories = new ArrayList<>();
            for (String name : new String[] {"GIF", "Sticker"}) {
                GIFCatModel category = new GIFCatModel();
                category.setGifId(categories.size());
                category.setStrGifCategoryName(name);
                categories.add(category);
            }
            GiphyCategoryAdapter categoryAdapter = new GiphyCategoryAdapter(this, categories, mediaForeground());
            categoryAdapter.setItemClickCallback((OnClickCallback<ArrayList<String>, Integer, String>) (list, position, name) -> {
                // Position 0 shows the GIF list and any other position shows the sticker list.
                // Stickers are fetched when their list is first opened while still empty.
                media.recyclerGiflisting.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                media.recyclerGiflistingSticker.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                if (position != 0 && gifStickerpacknewAdapter.getItemCount() == 0) {
                    GIPHYResponseData.gifStickerStoreDatalist(this, 0, new ArrayList<>());
                }
            });
            media.recyclerGifCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            media.recyclerGifCategory.setAdapter(categoryAdapter);
        }
        // The first GIF batch is fetched when the list is empty. This also happens on a later
        // visit if an earlier fetch left it empty.
        if (gifpacknewAdapter.getItemCount() == 0) {
            GIPHYResponseData.giphyMainDatalist(this, 0, new ArrayList<>(), gifpacknewAdapter);
        }
    }

    public final GIPHYpackAdapter getGifpacknewAdapter() {
        return gifpacknewAdapter;
    }

    public final GIPHYStickerPackAdapter getGifStickerpacknewAdapter() {
        return gifStickerpacknewAdapter;
    }

    private void commitFile(File file, String mimeType) {
        if (isCommitContentSupported(mimeType)) {
            doCommitContent(file);
        } else {
            Toast.makeText(this, "does not support media insertion here", Toast.LENGTH_SHORT).show();
        }
    }

    /** Whether the field takes content of this MIME type (image/png, video/mp4, ...). */
    public final boolean isCommitContentSupported(String mimeType) {
        EditorInfo info = getCurrentInputEditorInfo();
        // Without a field or an input connection, nothing can be committed.
        if (info == null || getCurrentInputConnection() == null) {
            return false;
        }
        for (String accepted : EditorInfoCompat.getContentMimeTypes(info)) {
            if (ClipDescription.compareMimeTypes(mimeType, accepted)) {
                return true;
            }
        }
        return false;
    }

    /** Sends a file into the field as content, through the app's file provider. */
    public final void doCommitContent(File file) {
        EditorInfo info = getCurrentInputEditorInfo();
        InputConnection connection = getCurrentInputConnection();
        if (info == null || connection == null || file == null) {
            return;
        }
        // The sticker packs' files come back from JSON (SaveDraft) without File's derived fields:
        // built again from their path, they are absolute again.
        file = new File(file.getPath());
        // The name is lowercased under Locale.ROOT, so ".MP4" matches on any device language.
        // Anything that is not mp4, gif or webp is sent as image/png.
        String name = file.getName().toLowerCase(java.util.Locale.ROOT);
        String mimeType = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".webp") ? "image/webp" : "image/png";
        // The authority is the package name plus ".provider". FileProvider throws
        // IllegalArgumentException for a file outside the paths that provider shares.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        InputContentInfoCompat content = new InputContentInfoCompat(uri, new ClipDescription(file.getName(), new String[] {mimeType}), null);
        // The read grant lets the receiving app open the content URI. commitContent's result is
        // not checked.
        InputConnectionCompat.commitContent(connection, info, content, InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
    }

    /**
     * Shows the clipboard panel (true) or the text keyboard (false), as the clipboard button and
     * the clipboard's back button ask.
     */
    public final void setKeyboardVisible(boolean clipboardShown) {
        if (uiBinding == null) {
            return;
        }
        if (clipboardShown) {
            // The list is refreshed before the panel shows, so clips copied while it was hidden
            // appear.
            refreshClipboard();
            showPanel(uiBinding.clipboard.getRoot());
        } else {
            showPanel(uiBinding.text.getRoot());
        }
    }

    /** Shows the clips as they are stored now: pinned first, then the history. */
    private void refreshClipboard() {
        if (uiBinding == null) {
            return;
        }
        ClipboardViewLayoutBinding clipboard = uiBinding.clipboard;
        // An empty store shows the placeholder instead of the list.
        boolean empty = FlorisClipboardHistoryManager.getInstance().getMainClipItems().isEmpty();
        clipboard.lyNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        clipboard.clipboardHistoryItems.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter is null until onCreateInputView has wired it.
        if (clipboard.clipboardHistoryItems.getAdapter() != null) {
            clipboard.clipboardHistoryItems.getAdapter().notifyDataSetChanged();
        }
    }

    /** Reads the pins and the history back from the store, pinned first, and shows them. */
    public final void reArrangePinData() {
        // init reloads the stored pins and history before the refresh shows them.
        FlorisClipboardHistoryManager.getInstance().init(this);
        refreshClipboard();
    }

    /** The text a cell of the clipboard panel shows. */
    public final CharSequence clipText(ArrayList<FlorisClipboardHistoryManager.MainClipData> clips, int position) {
        // position must be a valid index into clips.
        return clips.get(position).getText();
    }

    /** The layer popups (a clip's options) show over: the keyboard's window. */
    public final View getPopupLayerView() {
        return uiBinding != null ? uiBinding.getRoot() : null;
    }

    /** The clipboard bar's clear button: empties the history; pinned clips stay. */
    public static void onClipActionClicked(FlorisBoardIME ime, ClipList clips, ClipboardViewLayoutBinding binding, View view) {
        // Only the clear button's id does anything here; the history is emptied and the panel
        // refreshed.
        if (view.getId() == R.id.clear_clipboard_history) {
            FlorisClipboardHistoryManager.getInstance().clearHistory();
            ime.refreshClipboard();
        }
    }

    /** The clip at this position, chosen from a list of clips: typed into the field. */
    public static void onPopupOptionClicked(FlorisBoardIME ime, int position, View view) {
        // The clip is pasted, then the text keys come back.
        FlorisClipboardHistoryManager.getInstance().pasteItem(position);
        ime.setKeyboardVisible(false);
    }

    /**
     * The clipboard bar: back to the keys, or switch between the clip history and the cursor pad
     * (a portrait and a landscape copy).
     */
    public static void onClipboardButtonClick(FlorisBoardIME ime, ClipboardViewLayoutBinding binding, View view) {
        int id = view.getId();
        if (id == R.id.back_to_keyboard_button) {
            ime.setKeyboardVisible(false);
            return;
        }
        // pad is true for the show-pad button and false for the show-history button. The
        // orientation is read at the moment of the click, so the pad copy that shows matches the
        // current rotation.
        boolean pad = id == R.id.lyClipboardVisible;
        boolean landscape = ime.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        binding.lyClipboardVisible.setVisibility(pad ? View.GONE : View.VISIBLE);
        binding.lyClipboardGone.setVisibility(pad ? View.VISIBLE : View.GONE);
        binding.lyClipboardData.setVisibility(pad ? View.GONE : View.VISIBLE);
        binding.lyClipviewPortrait.setVisibility(pad && !landscape ? View.VISIBLE : View.GONE);
        binding.lyClipviewLandscape.setVisibility(pad && landscape ? View.VISIBLE : View.GONE);
        // Going back to the history refreshes it, since clips may have changed while the pad
        // showed.
        if (!pad) {
            ime.refreshClipboard();
        }
    }

    /**
     * The cursor pad: arrows move the cursor (or stretch the selection while select is on), the
     * ends jump to the start or end of the text; select all, copy, paste and delete act on the field.
     */
    public static void onClipboardViewClick(ClipboardViewLayoutBinding binding, View view) {
        // Works through the static instance. With no service or no input connection, a tap does
        // nothing.
        FlorisBoardIME ime = instance;
        InputConnection connection = ime != null ? ime.getCurrentInputConnection() : null;
        if (connection == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ly_space_selectbtn || id == R.id.ly_space_selectbtn_LS) {
            // The selected state is set on both copies of the select button, so they agree after a
            // rotation.
            ime.padSelecting = !ime.padSelecting;
            binding.lySpaceSelectbtn.setSelected(ime.padSelecting);
            binding.lySpaceSelectbtnLS.setSelected(ime.padSelecting);
        } else if (id == R.id.ly_space_selectall || id == R.id.ly_space_selectall_LS) {
            // The field performs select all, copy and paste itself, as its own context menu would.
            connection.performContextMenuAction(android.R.id.selectAll);
        } else if (id == R.id.ly_space_copy || id == R.id.ly_space_copy_LS) {
            connection.performContextMenuAction(android.R.id.copy);
        } else if (id == R.id.ly_space_paste || id == R.id.ly_space_paste_LS) {
            connection.performContextMenuAction(android.R.id.paste);
        } else if (id == R.id.ly_space_deletebackwards || id == R.id.ly_space_deletebackwards_LS) {
            ime.activeKeyboardViewEditorInstance.deleteBackwards();
        } else if (id == R.id.ly_cursorFromStart || id == R.id.ly_cursorFromStartLS) {
            // With ctrl held, MOVE_HOME and MOVE_END jump to the start and end of the whole text
            // in standard Android text fields, not just of the line.
            ime.sendPadKey(KeyEvent.KEYCODE_MOVE_HOME, KeyEvent.META_CTRL_ON);
        } else if (id == R.id.ly_cursorFromEnd || id == R.id.ly_cursorFromEndLS) {
            ime.sendPadKey(KeyEvent.KEYCODE_MOVE_END, KeyEvent.META_CTRL_ON);
        } else if (id == R.id.ks_leftarrow || id == R.id.ks_leftarrowLS) {
            ime.sendPadKey(KeyEvent.KEYCODE_DPAD_LEFT, 0);
        } else if (id == R.id.ks_rightarrow || id == R.id.ks_rightarrowLS) {
            ime.sendPadKey(KeyEvent.KEYCODE_DPAD_RIGHT, 0);
        } else if (id == R.id.ks_uparrow || id == R.id.ks_uparrow_LS) {
            ime.sendPadKey(KeyEvent.KEYCODE_DPAD_UP, 0);
        } else if (id == R.id.ks_downarrow || id == R.id.ks_downarrow_LS) {
            ime.sendPadKey(KeyEvent.KEYCODE_DPAD_DOWN, 0);
        }
    }

    /** Sends a cursor key to the field, with shift held while the pad's select is on. */
    private void sendPadKey(int keyCode, int meta) {
        InputConnection connection = getCurrentInputConnection();
        // While select is on, both shift bits are added. Left with select on sends DPAD_LEFT with
        // shift, which in a text field widens the selection by one character.
        int state = meta | (padSelecting ? KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON : 0);
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up share one timestamp and form a single press.
        connection.sendKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, state));
        connection.sendKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, state));
    }

    /**
     * The buttons over the keys: the clipboard opens the clipboard panel; the mic hands over to the
     * device's voice input method, if it has one.
     */
    public static void onToolbarButtonClick(FlorisBoardIME ime, View view) {
        if (view.getId() == R.id.imgMainClipboard) {
            ime.setKeyboardVisible(true);
        } else if (view.getId() == R.id.micKbBtn) {
            ime.switchToVoiceInput();
        }
    }

    private void switchToVoiceInput() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Enabled methods and their subtypes are scanned in list order, implicitly enabled
        // subtypes included. The first subtype whose mode is "voice" wins.
        for (InputMethodInfo method : manager.getEnabledInputMethodList()) {
            for (InputMethodSubtype subtype : manager.getEnabledInputMethodSubtypeList(method, true)) {
                if ("voice".equals(subtype.getMode())) {
                    switchInputMethod(method.getId(), subtype);
                    return;
                }
            }
        }
        // Reached only when no enabled method has a voice subtype.
        Toast.makeText(this, "No voice input on this device", Toast.LENGTH_SHORT).show();
    }

    /**
     * The smartbar's candidates for the word being typed, while the app's auto-suggestion switch
     * is on: the shortest words of the suggestion list that start with it.
     */
    private void updateSuggestions() {
        KeyboardViewEditorInstance editor = activeKeyboardViewEditorInstance;
        List<String> words = new ArrayList<>();
        // With no editor or an empty word, the candidate list stays empty, which clears the bar.
        String word = editor != null ? editor.currentWord() : "";
        // The auto-suggestion switch counts as off until it is written.
        if (!word.isEmpty() && PreferenceManager.readBoolean(this, "MY_KEYBOARD_AUTOSUGGESTIONS", false)) {
            words = suggestionsFor(word);
        }
        // The candidate colour is set on each update, so it follows a theme change.
        uiBinding.text.smartbar.getRoot().setCandidateColor(ThemesManager.Companion.default_().update(this).getKeyForeground().getColor());
        uiBinding.text.smartbar.getRoot().setCandidates(words);
        // Contacts are filtered from the second typed character on, and only when names were
        // loaded; otherwise the contact row hides.
        if (word.length() >= 2 && !contactAdapter.mainContactArrayList.isEmpty()) {
            contactAdapter.getFilter().filter(word);
        } else {
            hideContactSuggestions();
        }
    }

    /**
     * The names of the phone's contacts, offered over the keys while a word being typed is part of
     * one; only when the user gave the app the contacts permission.
     */
    private void loadContacts() {
        if (contactAdapter == null) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        // Without READ_CONTACTS the list stays empty and no query runs.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            try (Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[] {ContactsContract.Contacts.DISPLAY_NAME}, null, null, ContactsContract.Contacts.DISPLAY_NAME)) {
                // Rows come sorted by display name. Null names and repeated names are skipped, and
                // the first place of each name is kept.
                while (cursor != null && cursor.moveToNext()) {
                    if (cursor.getString(0) != null && !names.contains(cursor.getString(0))) {
                        names.add(cursor.getString(0));
                    }
                }
            } catch (RuntimeException e) {
                names.clear();
            }
        }
        // Names are reloaded on every field start, so a permission granted meanwhile takes effect
        // at the next field.
        contactAdapter.setMainContactArrayList(names);
        contactAdapter.setTextColor(ThemesManager.Companion.default_().update(this).getKeyForeground().getColor());
    }

    private void hideContactSuggestions() {
        uiBinding.text.lyCapsContact.setVisibility(View.GONE);
        // Hiding the contact row brings the main panel back in its place.
        uiBinding.text.relMainPanel.setVisibility(View.VISIBLE);
    }

    private List<String> suggestionsFor(String prefix) {
        List<String> words = new ArrayList<>();
        // The backslash is escaped first, so the escapes added after it are not doubled. % and _
        // are escaped to match literally, and the trailing % makes a prefix match: "a_b" becomes
        // "a\_b%".
        String pattern = prefix.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        // The word itself is left out regardless of case, and case variants count as one. Shortest
        // words come first, then alphabetical order, at most three. For "the" among the, then,
        // there, they, theory, this gives then, they, there.
        try (AutoSuggestionDatabaseHelper helper = new AutoSuggestionDatabaseHelper(this);
             Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT words FROM suggestions WHERE words LIKE ? ESCAPE '\\' "
                     + "AND lower(words) <> lower(?) GROUP BY lower(words) ORDER BY length(words), words LIMIT 3", new String[] {pattern, prefix})) {
            while (cursor.moveToNext()) {
                String word = cursor.getString(0);
                // A capital typed first stays capital in what is offered.
                words.add(Character.isUpperCase(prefix.charAt(0)) ? Character.toUpperCase(word.charAt(0)) + word.substring(1) : word);
            }
        } catch (RuntimeException e) {
            words.clear();
        }
        return words;
    }

    /**
     * One-handed mode: the keys narrowed to the start or the end side, the panel with its close
     * and switch-side buttons in the space left; off gives the keys the whole width again.
     */
    public final void setOneHandedMode(int mode) {
        oneHandedMode = mode;
        if (uiBinding == null) {
            return;
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        // The panel is the larger of the dimension resource and a fifth of the screen. A 1080 px
        // screen gives 216 px unless the resource is larger.
        int panelWidth = Math.max(getResources().getDimensionPixelSize(R.dimen.one_handed_width), width / 5);
        // The control panel takes the side the keys leave free: keys at the end show the start
        // panel, keys at the start show the end panel. OFF hides both.
        uiBinding.oneHandedCtrlPanelStart.setVisibility(mode == ONE_HANDED_END ? View.VISIBLE : View.GONE);
        uiBinding.oneHandedCtrlPanelEnd.setVisibility(mode == ONE_HANDED_START ? View.VISIBLE : View.GONE);
        // Both panels get the width even while hidden, so switching sides needs no new
        // measurement.
        for (View panel : new View[] {uiBinding.oneHandedCtrlPanelStart, uiBinding.oneHandedCtrlPanelEnd}) {
            panel.getLayoutParams().width = panelWidth;
            panel.requestLayout();
        }
    }

    public final int getOneHandedMode() {
        return oneHandedMode;
    }

    /**
     * The smartbar's quick actions. The toggle flips the bar between the word candidates and the
     * actions (shown tells which); the others switch one-handed mode, open the media panel, the
     * cursor pad or the app's settings, or undo and redo in the field.
     */
    public static void onQuickActionClick(FlorisBoardIME ime, Ref.BooleanRef shown, View view) {
        // Expects the input view to exist.
        SmartbarBinding bar = ime.uiBinding.text.smartbar;
        int id = view.getId();
        if (id == R.id.quick_action_toggle || id == R.id.back_button) {
            // The toggle flips the state and the back button always clears it: false plus the
            // toggle gives true, and back gives false.
            shown.element = id == R.id.quick_action_toggle && !shown.element;
            bar.getRoot().getChildAt(0).setVisibility(View.VISIBLE);
            // The main area and the start button switch together: actions pair with the back
            // button, candidates pair with the toggle.
            bar.mainArea.setDisplayedChild(bar.mainArea.indexOfChild(shown.element ? bar.quickActions : bar.candidates));
            bar.actionStartArea.setDisplayedChild(bar.actionStartArea.indexOfChild(shown.element ? bar.backButton : bar.quickActionToggle));
        } else if (id == R.id.quick_action_one_handed_toggle) {
            // This toggle moves only between OFF and END.
            ime.setOneHandedMode(ime.oneHandedMode == ONE_HANDED_OFF ? ONE_HANDED_END : ONE_HANDED_OFF);
        } else if (id == R.id.quick_action_switch_to_media_context) {
            ime.showPanel(ime.uiBinding.media.getRoot());
            ime.showMediaPage(ime.emojiPage);
        } else if (id == R.id.quick_action_switch_to_editing_context) {
            // Opens the clipboard panel, then runs the show-pad click, so the cursor pad shows
            // directly.
            ime.setKeyboardVisible(true);
            onClipboardButtonClick(ime, ime.uiBinding.clipboard, ime.uiBinding.clipboard.lyClipboardVisible);
        } else if (id == R.id.quick_action_open_settings) {
            ime.openAppScreen(3);
        } else if ((id == R.id.quick_action_undo || id == R.id.quick_action_redo) && ime.getCurrentInputConnection() != null) {
            // Undo is ctrl+Z and redo is ctrl+shift+Z. A field that does not handle these keys
            // ignores them.
            int meta = KeyEvent.META_CTRL_ON | (id == R.id.quick_action_redo ? KeyEvent.META_SHIFT_ON : 0);
            long now = android.os.SystemClock.uptimeMillis();
            ime.getCurrentInputConnection().sendKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 0, meta));
            ime.getCurrentInputConnection().sendKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_Z, 0, meta));
        }
    }

    /** A click on one of the smartbar's quick actions, wherever it comes from. */
    public final void onSmartbarAction(View view) {
        // Uses the same quickActionsShown ref as the smartbar's click lambdas.
        onQuickActionClick(this, quickActionsShown, view);
    }

    /**
     * The new-arrival promo over the keys: the first new keyboard theme the app fetched
     * (NewArrival_KeyboardList), until the user applies or closes it; it hides by itself after a
     * while.
     */
    private void showNewArrival() {
        if (uiBinding == null || newArrivalClosed == null) {
            return;
        }
        List<KeyboardTemplateThemeValue> themes = newArrivalThemes();
        // Shows only while the promo has not been closed and a theme list is stored.
        boolean show = !newArrivalClosed.element && !themes.isEmpty();
        uiBinding.text.newKeyboardArrivalView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The thumbnail load is bound to the application context rather than to a view's
            // lifecycle.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(themes.get(0).getKeyboard_thumb()).into(uiBinding.text.imgKeyboardThumb);
            // After 8000 ms the static handler hides the promo through the current instance. A new
            // hide is posted on every show.
            uiBinding.getRoot().postDelayed(FlorisBoardIME::handleDelayedAction, 8000);
        }
    }

    private List<KeyboardTemplateThemeValue> newArrivalThemes() {
        String json = PreferenceManager.readString(this, "NewArrival_KeyboardList", "");
        try {
            // A missing or empty entry gives an empty list. Gson parses into the type that
            // NewArrivalKeyboardType gives.
            List<KeyboardTemplateThemeValue> themes = json == null || json.isEmpty() ? null
                    : new com.google.gson.Gson().fromJson(json, new NewArrivalKeyboardType().getType());
            return themes != null ? themes : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** The promo's time is up: it hides (it shows again with the next field). */
    public static void handleDelayedAction() {
        FlorisBoardIME ime = instance;
        if (ime != null && ime.uiBinding != null) {
            ime.uiBinding.text.newKeyboardArrivalView.setVisibility(View.GONE);
        }
    }

    /** The promo's apply (or its picture): opens the new theme's preview in the app (openAct 500), as home's "Try now" does. */
    public static void handleViewClick(FlorisBoardIME ime, Ref.BooleanRef closed, View view) {
        // The list is read before anything changes. The promo closes even when the list turns out
        // to be empty.
        List<KeyboardTemplateThemeValue> themes = ime.newArrivalThemes();
        closed.element = true;
        ime.uiBinding.text.newKeyboardArrivalView.setVisibility(View.GONE);
        if (themes.isEmpty()) {
            return;
        }
        // Only the first theme's is_paid takes part: "1" sets isWatchVideo to true.
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a service, not an
        // activity.
        Intent intent = new Intent().setClassName(ime.getPackageName(), SPLASH_ACTIVITY)
                .putExtra("openAct", 500)
                .putExtra("KeyboardPosition", 0)
                .putExtra("keyboardThemeType", KeyManageEnum.themeTypeSimple.name())
                .putExtra("isWatchVideo", "1".equals(themes.get(0).getIs_paid()))
                .putExtra("isShuffled", "mainListItem")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ime.startActivity(intent);
        // The keyboard hides, so the opened screen is not covered.
        ime.requestHideSelf(0);
    }

    /** The promo's close: it stays hidden while the keyboard runs. */
    public static void onPanelActionClick(FlorisBoardIME ime, Ref.BooleanRef closed, View view) {
        // Closing does not touch the stored theme list; a new input view gets a fresh ref and can
        // show the promo again.
        closed.element = true;
        ime.uiBinding.text.newKeyboardArrivalView.setVisibility(View.GONE);
    }

    /**
     * The settings panel's About, Privacy and Contacts rows open those app screens (contacts asks
     * for the permission first when it is not given).
     */
    public static void onInputViewClick(FlorisBoardIME ime, View view) {
        String screen = null;
        int id = view.getId();
        if (id == R.id.lyKsAboutUs) {
            screen = "AboutUsActivity";
        } else if (id == R.id.lyKsPrivacy) {
            screen = "PrivacyActivity";
        } else if (id == R.id.lyKsContactSuggestion) {
            // The permission is checked at click time, so the row goes to the contacts screen once
            // the permission is granted.
            screen = ContextCompat.checkSelfPermission(ime, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    ? "KeyboardContactActivity" : "ContactPermissionActivity";
        }
        if (screen != null) {
            // The class name is a fixed package prefix plus the screen name chosen above.
            ime.startActivity(new Intent().setClassName(ime.getPackageName(), "com.example.neonkeyboardnew.Main.MainActivities." + screen)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            ime.requestHideSelf(0);
        }
    }

    /** A click on the keyboard's other views: the text panel's are handled as its settings rows. */
    public static void onViewClicked(FlorisBoardIME ime, View view) {
        if (ime.uiBinding != null) {
            handleTextInputClick(ime.uiBinding.text, view);
        }
    }

    /** The app changed a setting the keyboard shows: paint and lay it out again. */
    public static void refreshInputView(FlorisBoardIME ime) {
        // Repaints and lays out first, then sets the number row's visibility.
        ime.onReDraw();
        ime.updateNumberRow();
    }

    /** A task posted to the keyboard: re-reads the theme and the number row. */
    public static void runPostedTask(FlorisBoardIME ime) {
        refreshInputView(ime);
    }

    /** Opens an app screen from the keyboard: the launcher routes by openAct. */
    public final void openAppScreen(int openAct) {
        // The launcher routes by openAct. NEW_TASK is required from a service, and the keyboard
        // hides after the start.
        Intent intent = new Intent().setClassName(getPackageName(), SPLASH_ACTIVITY)
                .putExtra("openAct", openAct)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requestHideSelf(0);
    }

    /**
     * Clicks of the text panel: the settings button shows the in-keyboard settings over the keys;
     * its rows open app screens (themes 0, create theme 1, key layout 4, language 5, settings 3)
     * or flip the same switches the app's settings screen writes.
     */
    public static void handleTextInputClick(TextInputviewLayoutBinding binding, View view) {
        FlorisBoardIME ime = instance;
        if (ime == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.settingKbBtn) {
            // The settings area toggles. The keys go INVISIBLE rather than GONE, so they keep
            // their space and the window keeps its size. The switch images are refreshed each time
            // the area opens.
            boolean open = binding.keyboardSetting.getVisibility() != View.VISIBLE;
            binding.keyboardSetting.setVisibility(open ? View.VISIBLE : View.GONE);
            binding.mainKeyboardView.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
            if (open) {
                ime.showSettingSwitches(binding);
            }
        } else if (id == R.id.imgKeyboardThemes || id == R.id.lyKsTheme) {
            ime.openAppScreen(0);
        } else if (id == R.id.lyKsCreateTheme) {
            ime.openAppScreen(1);
        } else if (id == R.id.img_setting || id == R.id.lyKsMore) {
            ime.openAppScreen(3);
        } else if (id == R.id.lyKsKeyLayout) {
            ime.openAppScreen(4);
        } else if (id == R.id.lyKsLanguage) {
            ime.openAppScreen(5);
        } else if (id == R.id.lyKsShareApp) {
            keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference.shareApp(ime);
        } else if (id == R.id.lyKsRateUs) {
            keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference.rateApp(ime);
        } else if (id == R.id.lyKsFeedback) {
            keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference.sendFeedback(ime);
        } else {
            // Every other id is looked up as a switch row; an id that is no switch gives null and
            // nothing happens.
            String key = ime.switchKeyOf(id);
            if (key != null) {
                // The number row is the one switch that is on until the user turns it off.
                boolean numberRow = "MY_KEYBOARD_SHOWNUMBER".equals(key);
                // Flips the stored value using the same default the switches show. A number row
                // never written reads true, so the first tap writes false; any other unset switch
                // reads false, so the first tap writes true.
                PreferenceManager.writeBoolean(ime, key, !PreferenceManager.readBoolean(ime, key, numberRow));
                ime.showSettingSwitches(binding);
                // A number-row change also updates the row at once and calls heightincrement on
                // the input view.
                if (numberRow) {
                    ime.updateNumberRow();
                    ime.getUiBinding().inputView.heightincrement();
                }
            }
        }
    }

    /**
     * The store key a switch row of the in-keyboard settings flips, or null; key sound has its own
     * switch under neon and custom themes, as InputFeedbackHandle reads it.
     */
    private String switchKeyOf(int id) {
        if (id == R.id.lyKsSound) {
            // The theme type falls back to simple when none is stored, which selects
            // isSoundApplyOn.
            String type = PreferenceManager.readString(this, KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.simpleTheme.name());
            return KeyManageEnum.neonTheme.name().equals(type) || KeyManageEnum.customTheme.name().equals(type)
                    ? KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON.name() : KeyManageEnum.isSoundApplyOn.name();
        }
        if (id == R.id.lyKsVibrate) return "MY_KEYBOARD_VIBRATEONKEYPRESS";
        if (id == R.id.lyKsKeyPopup) return "MY_KEYBOARD_POPUPENABLE";
        if (id == R.id.lyKsNumberRow) return "MY_KEYBOARD_SHOWNUMBER";
        if (id == R.id.lyKsDoubleSpace) return "MY_KEYBOARD_DOUBLESPACE_APPLYON";
        if (id == R.id.lyKsAutoSuggestion) return "MY_KEYBOARD_AUTOSUGGESTIONS";
        if (id == R.id.lyKsCapitalization) return "MY_KEYBOARD_AUTOCAPITALIZATION";
        if (id == R.id.lyKsGesture) return "MY_KEYBOARD_GESTURETYPING";
        if (id == R.id.lyKsCharacter) return "MY_KEYBOARD_SHOWSPECIALKEY";
        return null;
    }

    private void showSettingSwitches(TextInputviewLayoutBinding binding) {
        // Each row pairs with its on/off image. The key is looked up from the row's id through
        // switchKeyOf, so the images and the taps always use the same store key.
        View[][] switches = {{binding.lyKsSound, binding.imgSoundOnOff}, {binding.lyKsVibrate, binding.imgVibrateOnOff},
                {binding.lyKsKeyPopup, binding.imgPopupOnOff}, {binding.lyKsNumberRow, binding.imgNumOnOff},
                {binding.lyKsDoubleSpace, binding.imgDoubleSpaceOnOff}, {binding.lyKsAutoSuggestion, binding.imgAutoSuggestionOnOff},
                {binding.lyKsCapitalization, binding.imgCapitalizationOnOff}, {binding.lyKsGesture, binding.imgGestureOnOff},
                {binding.lyKsCharacter, binding.imgCharacterOnOff}};
        for (View[] row : switches) {
            String key = switchKeyOf(row[0].getId());
            // Uses the same defaults as the tap handler: true for the number row, false for every
            // other switch.
            boolean on = PreferenceManager.readBoolean(this, key, "MY_KEYBOARD_SHOWNUMBER".equals(key));
            ((ImageView) row[1]).setImageResource(on ? R.drawable.ic_radio_selection : R.drawable.ic_radio_unselect);
        }
    }

    /**
     * Gives callers the running service. Both getters return null before onCreate and after
     * onDestroy.
     */
    public static final class Companion {
        private Companion() {
        }

        public final FlorisBoardIME getInstance() {
            return instance;
        }

        public final FlorisBoardIME getInstanceOrNull() {
            return instance;
        }
    }

    /** What the keyboard's panels hear of the input method. */
    public interface EventListener {
        /**
         * Called at the end of onCreate, only for listeners registered by then.
         */
        void onCreate();

        /**
         * Called first in onDestroy, before the list is cleared and the clip listener removed.
         */
        void onDestroy();

        /**
         * Called once per built input view, after every handler is attached.
         */
        void onInitializeInputUi(FlorisboardBinding uiBinding);

        /**
         * Called at the end of every repaint, after the keys have been invalidated.
         */
        void onApplyThemeAttributes();

        /**
         * The last step of onStartInputView, with the editor instance made for the new field.
         */
        void onStartInputView(KeyboardViewEditorInstance instance, boolean restarting);

        void onFinishInputView(boolean finishingInput);

        void onWindowShown();

        void onWindowHidden();

        /**
         * Called only when the layout differs from the previous field's; this class always passes
         * false as the second argument.
         */
        void onSubtypeChanged(Subtype newSubtype, boolean shouldSetAsLastInputMethod);

        /**
         * Called after the posted update and the candidates are set up.
         */
        void onUpdateSelection();

        /**
         * Called after the new clip is stored and the clipboard panel refreshed.
         */
        void onPrimaryClipChanged();

        /** What a listener does for an event it doesn't care about: nothing. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onCreate(EventListener listener) {
            }

            public static void onDestroy(EventListener listener) {
            }

            public static void onInitializeInputUi(EventListener listener, FlorisboardBinding uiBinding) {
            }

            public static void onApplyThemeAttributes(EventListener listener) {
            }

            public static void onStartInputView(EventListener listener, KeyboardViewEditorInstance instance, boolean restarting) {
            }

            public static void onFinishInputView(EventListener listener, boolean finishingInput) {
            }

            public static void onWindowShown(EventListener listener) {
            }

            public static void onWindowHidden(EventListener listener) {
            }

            public static void onSubtypeChanged(EventListener listener, Subtype newSubtype, boolean shouldSetAsLastInputMethod) {
            }

            public static void onUpdateSelection(EventListener listener) {
            }

            public static void onPrimaryClipChanged(EventListener listener) {
            }
        }
    }
}
