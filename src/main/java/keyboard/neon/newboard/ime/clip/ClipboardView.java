/*
 * Hosts the clipboard panel of the keyboard. Its child views are looked up once the view is
 * attached, and theme changes repaint the panel's text and icons in a single accent colour. The
 * height is forced to the media keyboard height taken from the running IME. Attach registers this
 * view as both an IME event listener and a theme listener, and detach undoes both. Every IME
 * callback other than the theme update falls through to the interface's default behaviour.
 */
package keyboard.neon.newboard.ime.clip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.R;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.neon.newboard.ime.core.InputLayoutView;
import keyboard.neon.newboard.ime.core.KeyboardViewEditorInstance;
import keyboard.neon.newboard.ime.core.Subtype;
import keyboard.neon.newboard.ime.theme.Themes;
import keyboard.neon.newboard.ime.theme.ThemesManager;

public final class ClipboardView extends LinearLayout
   implements FlorisBoardIME.EventListener,
   ThemesManager.OnThemeUpdatedListener {
   private final FlorisBoardIME florisboard;
   private ImageButton backButton;
   private TextView clipText;
   private LinearLayout clipboardBar;
   private RecyclerView clipboardHistory;
   private LinearLayout lyNoData;
   private ImageButton clearAll;
   private ImageButton pinclipboardItem;
   private ImageButton deleteClipboardItem;
   private ImageButton pinDeleteBack;
   private TextView txClipAll;
   private TextView txSelectedNo;
   private ImageButton imgPinDeleteSelectAll;
   private View clipView;
   private TextView txDoneDelete;
   private final ThemesManager themesManager;
   public ClipboardView(Context context) {
      this(context, null);
   }
   public ClipboardView(Context context, AttributeSet attrs) {
      this(context,attrs,0);
   }
   public ClipboardView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context,attrs,defStyleAttr);
      // May be null when no IME instance exists; every later use checks for null first.
      this.florisboard = FlorisBoardIME.Companion.getInstanceOrNull();
      this.themesManager = ThemesManager.Companion.default_();
   }
   /**
    * These getters return null until onAttachedToWindow has run the view lookups, and also when
    * the inflated layout lacks the matching id.
    */
   public final ImageButton getBackButton() {
      return this.backButton;
   }
   public final TextView getClipText() {
      return this.clipText;
   }
   public final LinearLayout getClipboardBar() {
      return this.clipboardBar;
   }
   public final RecyclerView getClipboardHistory() {
      return this.clipboardHistory;
   }
   public final LinearLayout getLyNoData() {
      return this.lyNoData;
   }
   public final ImageButton getClearAll() {
      return this.clearAll;
   }
   public final ImageButton getPinclipboardItem() {
      return this.pinclipboardItem;
   }
   public final ImageButton getDeleteClipboardItem() {
      return this.deleteClipboardItem;
   }
   public final ImageButton getPinDeleteBack() {
      return this.pinDeleteBack;
   }
   public final TextView getTxClipAll() {
      return this.txClipAll;
   }
   public final TextView getTxSelectedNo() {
      return this.txSelectedNo;
   }
   public final ImageButton getImgPinDeleteSelectAll() {
      return this.imgPinDeleteSelectAll;
   }
   public final View getClipView() {
      return this.clipView;
   }

   public final TextView getTxDoneDelete() {
      return this.txDoneDelete;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      FlorisBoardIME florisboard = this.florisboard;
      if (florisboard != null) {
         florisboard.addEventListener(this);
      }

      // Registration happens before the view lookups, which is why onThemeUpdated checks every
      // view for null.
      this.themesManager.registerOnThemeUpdatedListener(this);
      this.backButton = findViewById(R.id.back_to_keyboard_button);
      this.clipText = findViewById(R.id.clipboard_text);
      this.clipboardBar = findViewById(R.id.clipboard_bar);
      this.clipboardHistory = findViewById(R.id.clipboard_history_items);
      this.lyNoData = findViewById(R.id.lyNoData);
      this.clearAll = findViewById(R.id.clear_clipboard_history);
      this.pinclipboardItem = findViewById(R.id.pinclipboardItem);
      this.deleteClipboardItem = findViewById(R.id.deleteClipboardItem);
      this.pinDeleteBack = findViewById(R.id.pinDeleteBack);
      this.imgPinDeleteSelectAll = findViewById(R.id.imgPinDeleteSelectAll);
      this.txClipAll = findViewById(R.id.txClipAll);
      this.txSelectedNo = findViewById(R.id.txSelectedNo);
      this.clipView = findViewById(R.id.clipView);
      this.txDoneDelete = findViewById(R.id.txDoneDelete);
      // Theming runs only after all view fields are assigned, so the first pass reaches every view
      // that exists in the layout.
      this.onApplyThemeAttributes();
      // Pulls the current themes directly rather than waiting for a change callback, so the panel
      // is coloured correctly as soon as it appears.
      this.onThemeUpdated(this.themesManager.getActiveThemes());
   }

   @Override
   public void onCreate() {
      // Only the theme update is handled here; this method and the other lifecycle callbacks below
      // delegate to the interface's default implementations.
      FlorisBoardIME.EventListener.DefaultImpls.onCreate(this);
   }

   @Override
   public void onDestroy() {
      FlorisBoardIME.EventListener.DefaultImpls.onDestroy(this);
   }

   @Override
   public void onInitializeInputUi(FlorisboardBinding ui) {
      FlorisBoardIME.EventListener.DefaultImpls.onInitializeInputUi(this, ui);
   }

   @Override
   public void onApplyThemeAttributes() {
      FlorisBoardIME.EventListener.DefaultImpls.onApplyThemeAttributes(this);
   }

   @Override
   public void onStartInputView(KeyboardViewEditorInstance instance, boolean restarting) {
      FlorisBoardIME.EventListener.DefaultImpls.onStartInputView(this, instance, restarting);
   }

   @Override
   public void onFinishInputView(boolean finishingInput) {
      FlorisBoardIME.EventListener.DefaultImpls.onFinishInputView(this, finishingInput);
   }

   @Override
   public void onWindowShown() {
      FlorisBoardIME.EventListener.DefaultImpls.onWindowShown(this);
   }

   @Override
   public void onWindowHidden() {
      FlorisBoardIME.EventListener.DefaultImpls.onWindowHidden(this);
   }

   @Override
   public void onSubtypeChanged(Subtype newSubtype, boolean shouldSetAsLastInputMethod) {
      FlorisBoardIME.EventListener.DefaultImpls.onSubtypeChanged(this, newSubtype, shouldSetAsLastInputMethod);
   }

   @Override
   public void onUpdateSelection() {
      FlorisBoardIME.EventListener.DefaultImpls.onUpdateSelection(this);
   }

   @Override
   public void onPrimaryClipChanged() {
      FlorisBoardIME.EventListener.DefaultImpls.onPrimaryClipChanged(this);
   }

   @Override
   public void onThemeUpdated(Themes theme) {
      int accentColor;
      // The theme type defaults to the simple theme name when nothing is stored. A stored custom
      // theme forces white and skips the saved text colour entirely.
      String str = PreferenceManager.readString(getContext(), KeyManageEnum.KEYBOARD_THEME_TYPE.name(),KeyManageEnum.simpleTheme.name());
      if(str!= null && str.equals(KeyManageEnum.customTheme.name())) {
          accentColor =  Color.WHITE;
      }else {
          // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
          // colour. With nothing stored, the "#FFFFFF" default yields white, the same as the
          // custom-theme branch.
          String colorHex = PreferenceManager.readString(getContext(), "WINDOW_TEXT_COLOR", "#FFFFFF");
          accentColor = Color.parseColor(colorHex);

      }

      // Every view is null-checked because this can run before attach, or for a layout that lacks
      // some of these ids. Missing views are simply skipped.
      if(this.clipText != null) {
         this.clipText.setTextColor(accentColor);
      }
      if(this.backButton != null) {
         this.backButton.setColorFilter(accentColor);
      }
      if(this.clearAll != null) {
         this.clearAll.setColorFilter(accentColor);
      }
      if(this.pinclipboardItem != null) {
         this.pinclipboardItem.setColorFilter(accentColor);
      }
      if(this.deleteClipboardItem != null) {
         this.deleteClipboardItem.setColorFilter(accentColor);
      }
      if(this.pinDeleteBack != null) {
         this.pinDeleteBack.setColorFilter(accentColor);
      }
      if(this.imgPinDeleteSelectAll != null) {
         this.imgPinDeleteSelectAll.setColorFilter(accentColor);
      }

      if(this.txClipAll != null) {
         this.txClipAll.setTextColor(accentColor);
      }

      if(this.txSelectedNo != null) {
         this.txSelectedNo.setTextColor(accentColor);
      }

      if(this.clipView != null) {
         // Tints the existing background drawable rather than replacing it, so the drawable's
         // shape is kept. A view with no background is left untouched.
         if(this.clipView.getBackground() != null) {
             this.clipView.getBackground().setTint(accentColor);
         }
      }

      if(this.txDoneDelete != null) {
         this.txDoneDelete.setTextColor(accentColor);
      }

   }

   // The height always matches the media keyboard view height of the input layout.
   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // kbHeight stays 0 if the IME, its UI binding or its input view is missing. The panel is
      // then measured at exactly 0 pixels high.
      FlorisBoardIME ime = this.florisboard;
      float kbHeight = 0.0F;
      if(ime != null) {
         FlorisboardBinding uiBinding = ime.getUiBinding();
         if(uiBinding != null) {
            InputLayoutView inputView = uiBinding.inputView;
            if(inputView != null) {
               kbHeight = inputView.getDesiredMediaKeyboardViewHeight();
            }
         }
      }

      // Only the height is overridden: it is rounded to the nearest pixel, so 243.6 becomes 244,
      // and passed as EXACTLY. The parent's width spec is passed through unchanged.
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MathKt.roundToInt(kbHeight), MeasureSpec.EXACTLY));
   }

   @Override
   public void onDetachedFromWindow() {
      // Removes both registrations made in onAttachedToWindow, so a detached view no longer
      // receives theme or IME callbacks.
      this.themesManager.unregisterOnThemeUpdatedListener(this);
      FlorisBoardIME ime = this.florisboard;
      if(ime != null) {
         ime.removeEventListener(this);
      }

      super.onDetachedFromWindow();
   }


}
