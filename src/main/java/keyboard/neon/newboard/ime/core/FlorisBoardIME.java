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
    public static final Companion Companion = new Companion();
    public static final Companion Companion_2 = Companion;
    public static FlorisBoardIME instance;
    public static boolean isAllItemSelected;

    private static final String SPLASH_ACTIVITY = "com.example.neonkeyboardnew.Main.MainActivities.SplashActivity";

    private final List<EventListener> eventListeners = new ArrayList<>();
    private FlorisboardBinding uiBinding;
    private KeyboardViewEditorInstance activeKeyboardViewEditorInstance;
    private InputFeedbackHandle inputFeedbackHandle;
    private TextLayoutInputManager textLayoutInputManager;
    private GIPHYpackAdapter gifpacknewAdapter;
    private GIPHYStickerPackAdapter gifStickerpacknewAdapter;
    private final ClipboardManager.OnPrimaryClipChangedListener primaryClipChangedListener = () -> {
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

    public final boolean addEventListener(EventListener listener) {
        return !eventListeners.contains(listener) && eventListeners.add(listener);
    }

    public final boolean removeEventListener(EventListener listener) {
        return eventListeners.remove(listener);
    }

    private List<EventListener> listeners() {
        return new ArrayList<>(eventListeners);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        inputFeedbackHandle = InputFeedbackHandle.Companion.create(this);
        textLayoutInputManager = new TextLayoutInputManager(this);
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(primaryClipChangedListener);
        for (EventListener listener : listeners()) {
            listener.onCreate();
        }
    }

    @Override
    public View onCreateInputView() {
        Context themed = new ContextThemeWrapper(this, R.style.KeyboardThemeBase);
        FlorisboardBinding binding = FlorisboardBinding.inflate(LayoutInflater.from(themed));
        uiBinding = binding;
        TextInputviewLayoutBinding text = binding.text;
        textLayoutInputManager.setKeyboardView(text.mainKeyboardView);
        String[] numberRow = TextLayoutInputManager.layoutRows(this, "keyboard_layout_number_row");
        text.smartbar.numberRow.setComputedKeyboard(new TextViewKeyboard(TextLayoutType.NUMERIC, numberRow), textLayoutInputManager);
        View.OnClickListener textInputClick = view -> handleTextInputClick(text, view);
        for (View view : new View[] {text.settingKbBtn, text.imgKeyboardThemes, text.imgSetting, text.lyKsTheme,
                text.lyKsCreateTheme, text.lyKsLanguage, text.lyKsKeyLayout, text.lyKsMore, text.lyKsSound,
                text.lyKsVibrate, text.lyKsKeyPopup, text.lyKsNumberRow, text.lyKsDoubleSpace,
                text.lyKsAutoSuggestion, text.lyKsCapitalization, text.lyKsGesture, text.lyKsCharacter,
                text.lyKsShareApp, text.lyKsRateUs, text.lyKsFeedback}) {
            view.setOnClickListener(textInputClick);
        }
        MediaInputLayoutBinding media = binding.media;
        text.imgMainEmoji.setOnClickListener(view -> showPanel(media.getRoot()));
        media.mediaInputSwitchToTextInputButton.setOnClickListener(view -> showPanel(text.getRoot()));
        media.mediaInputBackspaceButton.setOnClickListener(view -> {
            if (activeKeyboardViewEditorInstance != null) {
                activeKeyboardViewEditorInstance.deleteBackwards();
            }
        });
        View[][] pages = {{media.imgGIF, media.frameGifdata}, {media.imgSticker, media.frameStickerdata},
                {media.imgTextArt, media.frameTextArtdata}, {media.imgBritenix, media.frameKaomojidata}};
        for (View[] page : pages) {
            page[0].setOnClickListener(view -> showMediaPage(page[1]));
        }
        media.imgAddSticker.setOnClickListener(view -> openAppScreen(2));
        media.imgAddTextArt.setOnClickListener(view -> openAppScreen(7));
        for (EventListener listener : listeners()) {
            listener.onInitializeInputUi(binding);
        }
        return binding.getRoot();
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        activeKeyboardViewEditorInstance = new KeyboardViewEditorInstance(this, info);
        if (uiBinding != null) {
            showPanel(uiBinding.text.getRoot());
            uiBinding.text.keyboardSetting.setVisibility(View.GONE);
            uiBinding.text.mainKeyboardView.setVisibility(View.VISIBLE);
            changeKeyboardBgThemeWise();
        }
        Subtype previous = textLayoutInputManager.getSubtype();
        textLayoutInputManager.onStartInputView(activeKeyboardViewEditorInstance);
        Subtype subtype = textLayoutInputManager.getSubtype();
        if (previous != null && !previous.getLayout().equals(subtype.getLayout())) {
            for (EventListener listener : listeners()) {
                listener.onSubtypeChanged(subtype, false);
            }
        }
        updateNumberRow();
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
            uiBinding.getRoot().post(() -> TextLayoutInputManager.handlePostedUpdate(textLayoutInputManager));
        }
        for (EventListener listener : listeners()) {
            listener.onUpdateSelection();
        }
    }

    @Override
    public void onDestroy() {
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
        uiBinding.mainViewFlipper.setDisplayedChild(uiBinding.mainViewFlipper.indexOfChild(panel));
    }

    /** The number row over the letters, while the app's number-row switch is on. */
    private void updateNumberRow() {
        if (uiBinding != null) {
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
        Drawable background = new ColorDrawable(theme.getBackgroundColor().getColor());
        String image = theme.getBackgroundImagePath();
        if (image != null && new File(image).isFile()) {
            background = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(image));
        } else if (theme.getBackgroundGradient() != null) {
            background = new GradientDrawable(theme.getGradientOrientation(), theme.getBackgroundGradient());
        }
        text.inputViewBgLayout.setBackground(background);
        text.imgDimOverlaySettings.setBackgroundColor(Color.argb(theme.getDimPercent() * 255 / 100, 0, 0, 0));
        text.imgDimOverlaySettings.setVisibility(theme.getDimPercent() > 0 ? View.VISIBLE : View.GONE);
        String animation = theme.getNeonAnimationPath();
        if (animation != null && !animation.isEmpty()) {
            text.keyboardBgAnim.setFailureListener(error -> text.keyboardBgAnim.setVisibility(View.GONE));
            text.keyboardBgAnim.setVisibility(View.VISIBLE);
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
        int foreground = theme.getKeyForeground().getColor();
        for (ImageView icon : new ImageView[] {text.settingKbBtn, text.imgKeyboardThemes, text.imgMainClipboard,
                text.imgMainEmoji, text.micKbBtn, text.imgSetting}) {
            icon.setColorFilter(foreground);
        }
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

    /** The colour of the media panel's text and icons, and the one of its cells, from the theme. */
    private int mediaForeground() {
        return ThemesManager.Companion.default_().update(this).getMediaForeground().getColor();
    }

    private int mediaCellBackground() {
        return ThemesManager.Companion.default_().update(this).getTabBackground().getColor();
    }

    private void loadStickerPacks(MediaInputLayoutBinding media) {
        ArrayList<StickerStoreModel> packs = ConstantUtilsPreference.getGIPHYStickerDraftArrayList(this);
        media.imgNoStickerFound.setVisibility(packs.isEmpty() ? View.VISIBLE : View.GONE);
        media.recyclerSticker.setVisibility(packs.isEmpty() ? View.GONE : View.VISIBLE);
        StickerCategoryAdapter categories = new StickerCategoryAdapter(this, packs, mediaForeground());
        categories.setItemClickCallback(new StickerListClickCallback(new Ref.IntRef(), packs, this));
        media.recyclerStickerCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        media.recyclerStickerCategory.setAdapter(categories);
        if (!packs.isEmpty()) {
            innerstickerdata(packs.get(0).getInnerFilelist());
        }
    }

    /** Shows the stickers of one pack; a tap commits the sticker into the field. */
    public final void innerstickerdata(File[] stickers) {
        RecyclerView grid = uiBinding.media.recyclerSticker;
        stickers = stickers != null ? stickers : new File[0];
        StickerPackAdapter adapter = new StickerPackAdapter(this, stickers);
        adapter.setItemClickCallback(new InnerStickerClickCallback(stickers, this));
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(adapter);
    }

    private void loadTextArt(MediaInputLayoutBinding media) {
        ArrayList<TextArtModel> categories = ConstantUtilsPreference.getArtListToKeyboard(this);
        media.lyNoArtData.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        media.recyTextArtData.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
        int color = mediaForeground();
        int background = mediaCellBackground();
        ItemAdapter adapter = new ItemAdapter(categories, color);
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
        adapter.setTextInsideArtData(this, arts != null ? arts : new ArrayList<>(), color, background);
        uiBinding.media.recyTextArtData.setLayoutManager(new LinearLayoutManager(this));
        uiBinding.media.recyTextArtData.setAdapter(adapter);
    }

    private void loadKaomoji(MediaInputLayoutBinding media) {
        ArrayList<BritenixDataModel> kaomoji = new ArrayList<>();
        String json = ExtraKeyboadUtils.loadJSONFromAsset(this, "britenix1.json");
        try {
            JSONArray array = new JSONArray(json != null && !json.isEmpty() ? json : "[]");
            for (int i = 0; i < array.length(); i++) {
                BritenixDataModel model = new BritenixDataModel();
                model.setBritenixName(array.getJSONObject(i).optString("name"));
                model.setContent(array.getJSONObject(i).optString("content"));
                kaomoji.add(model);
            }
        } catch (JSONException e) {
            kaomoji.clear();
        }
        media.lyNoBritenixData.setVisibility(kaomoji.isEmpty() ? View.VISIBLE : View.GONE);
        BritenixDataAdapter adapter = new BritenixDataAdapter();
        adapter.setBritenixData(this, kaomoji, mediaForeground(), mediaCellBackground());
        media.recyBritenixData.setLayoutManager(new GridLayoutManager(this, 3));
        media.recyBritenixData.setAdapter(adapter);
    }

    /**
     * The GIF page: two categories, GIFs and stickers of GIPHY (the address and key the splash saved
     * as GIF_URL and GIPHY_KEYS); more load when the list is scrolled to its end. A downloaded one
     * is committed into the field on tap.
     */
    private void loadGifs(MediaInputLayoutBinding media) {
        if (gifpacknewAdapter == null) {
            gifpacknewAdapter = new GIPHYpackAdapter(this, "Trending");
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
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        GIPHYResponseData.giphyMainDatalist(FlorisBoardIME.this, gifpacknewAdapter.getItemCount(), new ArrayList<>(gifpacknewAdapter.giphyModelArrayList), gifpacknewAdapter);
                    }
                }
            });
            media.recyclerGiflistingSticker.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        GIPHYResponseData.gifStickerStoreDatalist(FlorisBoardIME.this, gifStickerpacknewAdapter.getItemCount(), new ArrayList<>(ConstantUtilsPreference.giphyStickerModelArrayList));
                    }
                }
            });
            ArrayList<GIFCatModel> categories = new ArrayList<>();
            for (String name : new String[] {"GIF", "Sticker"}) {
                GIFCatModel category = new GIFCatModel();
                category.setGifId(categories.size());
                category.setStrGifCategoryName(name);
                categories.add(category);
            }
            GiphyCategoryAdapter categoryAdapter = new GiphyCategoryAdapter(this, categories, mediaForeground());
            categoryAdapter.setItemClickCallback((OnClickCallback<ArrayList<String>, Integer, String>) (list, position, name) -> {
                media.recyclerGiflisting.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                media.recyclerGiflistingSticker.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                if (position != 0 && gifStickerpacknewAdapter.getItemCount() == 0) {
                    GIPHYResponseData.gifStickerStoreDatalist(this, 0, new ArrayList<>());
                }
            });
            media.recyclerGifCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            media.recyclerGifCategory.setAdapter(categoryAdapter);
        }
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
        String name = file.getName().toLowerCase(java.util.Locale.ROOT);
        String mimeType = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".webp") ? "image/webp" : "image/png";
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        InputContentInfoCompat content = new InputContentInfoCompat(uri, new ClipDescription(file.getName(), new String[] {mimeType}), null);
        InputConnectionCompat.commitContent(connection, info, content, InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
    }

    /** Opens an app screen from the keyboard: the launcher routes by openAct. */
    public final void openAppScreen(int openAct) {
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
            String key = ime.switchKeyOf(id);
            if (key != null) {
                // The number row is the one switch that is on until the user turns it off.
                boolean numberRow = "MY_KEYBOARD_SHOWNUMBER".equals(key);
                PreferenceManager.writeBoolean(ime, key, !PreferenceManager.readBoolean(ime, key, numberRow));
                ime.showSettingSwitches(binding);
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
        View[][] switches = {{binding.lyKsSound, binding.imgSoundOnOff}, {binding.lyKsVibrate, binding.imgVibrateOnOff},
                {binding.lyKsKeyPopup, binding.imgPopupOnOff}, {binding.lyKsNumberRow, binding.imgNumOnOff},
                {binding.lyKsDoubleSpace, binding.imgDoubleSpaceOnOff}, {binding.lyKsAutoSuggestion, binding.imgAutoSuggestionOnOff},
                {binding.lyKsCapitalization, binding.imgCapitalizationOnOff}, {binding.lyKsGesture, binding.imgGestureOnOff},
                {binding.lyKsCharacter, binding.imgCharacterOnOff}};
        for (View[] row : switches) {
            String key = switchKeyOf(row[0].getId());
            boolean on = PreferenceManager.readBoolean(this, key, "MY_KEYBOARD_SHOWNUMBER".equals(key));
            ((ImageView) row[1]).setImageResource(on ? R.drawable.ic_radio_selection : R.drawable.ic_radio_unselect);
        }
    }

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
        void onCreate();

        void onDestroy();

        void onInitializeInputUi(FlorisboardBinding uiBinding);

        void onApplyThemeAttributes();

        void onStartInputView(KeyboardViewEditorInstance instance, boolean restarting);

        void onFinishInputView(boolean finishingInput);

        void onWindowShown();

        void onWindowHidden();

        void onSubtypeChanged(Subtype newSubtype, boolean shouldSetAsLastInputMethod);

        void onUpdateSelection();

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
