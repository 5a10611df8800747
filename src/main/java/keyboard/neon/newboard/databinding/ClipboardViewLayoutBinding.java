/*
 * Holds direct references to the views of the clipboard_view_layout layout, so callers can reach
 * them without doing their own ID lookups. The static inflate methods build the view tree from
 * R.layout.clipboard_view_layout and pass its root to bind. bind resolves each required child by
 * its ID, checks that it was found, casts it to its declared type and passes the full set to the
 * private constructor. An instance therefore exists only when every lookup succeeded, so the
 * public fields are filled and final for the life of the binding. The root of the layout must
 * itself be a ClipboardView, and that one object is exposed both through getRoot and through the
 * clipInput field. When a required view is absent, bind throws a NullPointerException naming the
 * first missing ID instead of returning a partial binding.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.ime.clip.ClipboardView;

/**
 * The class is final and its constructor is private, so the only way to get an instance is through
 * bind or the inflate methods that delegate to it; every instance has passed bind's checks.
 */
public final class ClipboardViewLayoutBinding {
  /**
   * The layout's root, typed as ClipboardView rather than View so that getRoot hands callers the
   * specific type without a cast. bind stores the same object here and in clipInput.
   */
  @NonNull
  private final ClipboardView rootView;

  /**
   * Like most fields below, this one is filled by an ID lookup in bind and cast to the type
   * declared here, so the view behind the ID in the layout must be this class or a subclass of it.
   */
  @NonNull
  public final ImageButton backToKeyboardButton;

  @NonNull
  public final ImageButton clearClipboardHistory;

  /**
   * This view is not looked up by ID. bind fills it by casting the root itself, so for any
   * instance built by bind, clipInput and getRoot() return the same object.
   */
  @NonNull
  public final ClipboardView clipInput;

  /**
   * This field is declared as a plain View because bind looks it up without a cast, so any view
   * class carrying the clipView ID satisfies it.
   */
  @NonNull
  public final View clipView;

  @NonNull
  public final LinearLayout clipboardBar;

  /**
   * The binding only holds this reference. Nothing in this class sets an adapter or layout manager
   * on it, so that setup has to be done by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView clipboardHistoryItems;

  @NonNull
  public final TextView clipboardText;

  @NonNull
  public final ImageButton deleteClipboardItem;

  @NonNull
  public final FrameLayout frameSpacelayout;

  @NonNull
  public final ImageView imgClipboardGone;

  @NonNull
  public final ImageView imgClipboardVisible;

  @NonNull
  public final ImageView imgCopy;

  /**
   * Many views come in pairs, such as imgCopy and imgCopyLS. Each member of a pair has its own ID
   * and is resolved and checked on its own, so removing either one from the layout makes bind
   * fail.
   */
  @NonNull
  public final ImageView imgCopyLS;

  @NonNull
  public final ImageView imgErase;

  @NonNull
  public final ImageView imgEraseLS;

  @NonNull
  public final ImageView imgNoStickerFound;

  @NonNull
  public final ImageView imgPaste;

  @NonNull
  public final ImageView imgPasteLS;

  /**
   * The name starts with img, but the type is ImageButton, and bind casts the looked-up view to
   * ImageButton. The layout element must therefore be an ImageButton, not a plain ImageView.
   */
  @NonNull
  public final ImageButton imgPinDeleteSelectAll;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final ImageView imgSelectAllLS;

  /**
   * The name starts with img, but this is a LinearLayout. bind casts the looked-up view to
   * LinearLayout, so the element behind this ID must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout imgSpaceCircle;

  @NonNull
  public final LinearLayout imgSpaceCircleLS;

  @NonNull
  public final ImageView ksBackarrow;

  @NonNull
  public final ImageView ksBackarrowLS;

  @NonNull
  public final ImageView ksDownarrow;

  @NonNull
  public final ImageView ksDownarrowLS;

  @NonNull
  public final ImageView ksLeftarrow;

  @NonNull
  public final ImageView ksLeftarrowLS;

  @NonNull
  public final ImageView ksNextarrow;

  @NonNull
  public final ImageView ksNextarrowLS;

  @NonNull
  public final ImageView ksRightarrow;

  @NonNull
  public final ImageView ksRightarrowLS;

  @NonNull
  public final ImageView ksUparrow;

  @NonNull
  public final ImageView ksUparrowLS;

  @NonNull
  public final RelativeLayout lyClipboardData;

  @NonNull
  public final LinearLayout lyClipboardGone;

  @NonNull
  public final LinearLayout lyClipboardVisible;

  /**
   * This container and lyClipviewPortrait are both required at the same time. bind insists that
   * both exist in the same inflated tree, so neither can be left out of the layout.
   */
  @NonNull
  public final LinearLayout lyClipviewLandscape;

  @NonNull
  public final LinearLayout lyClipviewPortrait;

  @NonNull
  public final LinearLayout lyCursorFromEnd;

  @NonNull
  public final LinearLayout lyCursorFromEndLS;

  @NonNull
  public final LinearLayout lyCursorFromStart;

  @NonNull
  public final LinearLayout lyCursorFromStartLS;

  @NonNull
  public final LinearLayout lyLeftRightPortrait;

  @NonNull
  public final LinearLayout lyNoData;

  @NonNull
  public final LinearLayout lyPinDeleteBar;

  @NonNull
  public final LinearLayout lySpaceCopy;

  @NonNull
  public final LinearLayout lySpaceCopyLS;

  @NonNull
  public final LinearLayout lySpaceDeletebackwards;

  @NonNull
  public final LinearLayout lySpaceDeletebackwardsLS;

  @NonNull
  public final LinearLayout lySpacePaste;

  @NonNull
  public final LinearLayout lySpacePasteLS;

  @NonNull
  public final LinearLayout lySpaceSelectall;

  @NonNull
  public final LinearLayout lySpaceSelectallLS;

  /**
   * The name starts with ly, but the field is a TextView, and bind casts to TextView. Changing the
   * element to a layout container would break bind with a ClassCastException.
   */
  @NonNull
  public final TextView lySpaceSelectbtn;

  @NonNull
  public final TextView lySpaceSelectbtnLS;

  @NonNull
  public final ImageButton pinDeleteBack;

  @NonNull
  public final ImageButton pinclipboardItem;

  @NonNull
  public final TextView txClipAll;

  @NonNull
  public final TextView txClipboardGone;

  @NonNull
  public final TextView txClipboardVisible;

  @NonNull
  public final TextView txDelete;

  @NonNull
  public final TextView txDeleteLS;

  @NonNull
  public final TextView txDoneDelete;

  @NonNull
  public final TextView txSelectall;

  @NonNull
  public final TextView txSelectallLS;

  @NonNull
  public final TextView txSelectedNo;

  @NonNull
  public final TextView txSpaceCopy;

  @NonNull
  public final TextView txSpaceCopyLS;

  @NonNull
  public final TextView txSpacePaste;

  @NonNull
  public final TextView txSpacePasteLS;

  /**
   * The vline fields are held as plain View, with no cast in bind, so the layout may use any view
   * class for them. vline1 has no LS partner; vline2 through vline7 each have one.
   */
  @NonNull
  public final View vline1;

  @NonNull
  public final View vline2;

  @NonNull
  public final View vline2LS;

  @NonNull
  public final View vline3;

  @NonNull
  public final View vline3LS;

  @NonNull
  public final View vline4;

  @NonNull
  public final View vline4LS;

  @NonNull
  public final View vline5;

  @NonNull
  public final View vline5LS;

  @NonNull
  public final View vline6;

  @NonNull
  public final View vline6LS;

  @NonNull
  public final View vline7;

  @NonNull
  public final View vline7LS;

  /**
   * The constructor only stores references and performs no checks, so it relies on bind having
   * verified every argument first. Many parameters share a type. The argument order at the single
   * call in bind must match this parameter order exactly, because a swap would still compile but
   * would wire the wrong view to a field.
   */
  private ClipboardViewLayoutBinding(@NonNull ClipboardView rootView,
      @NonNull ImageButton backToKeyboardButton, @NonNull ImageButton clearClipboardHistory,
      @NonNull ClipboardView clipInput, @NonNull View clipView,
      @NonNull LinearLayout clipboardBar, @NonNull RecyclerView clipboardHistoryItems,
      @NonNull TextView clipboardText, @NonNull ImageButton deleteClipboardItem,
      @NonNull FrameLayout frameSpacelayout, @NonNull ImageView imgClipboardGone,
      @NonNull ImageView imgClipboardVisible, @NonNull ImageView imgCopy,
      @NonNull ImageView imgCopyLS, @NonNull ImageView imgErase, @NonNull ImageView imgEraseLS,
      @NonNull ImageView imgNoStickerFound, @NonNull ImageView imgPaste,
      @NonNull ImageView imgPasteLS, @NonNull ImageButton imgPinDeleteSelectAll,
      @NonNull ImageView imgSelectAll, @NonNull ImageView imgSelectAllLS,
      @NonNull LinearLayout imgSpaceCircle, @NonNull LinearLayout imgSpaceCircleLS,
      @NonNull ImageView ksBackarrow, @NonNull ImageView ksBackarrowLS,
      @NonNull ImageView ksDownarrow, @NonNull ImageView ksDownarrowLS,
      @NonNull ImageView ksLeftarrow, @NonNull ImageView ksLeftarrowLS,
      @NonNull ImageView ksNextarrow, @NonNull ImageView ksNextarrowLS,
      @NonNull ImageView ksRightarrow, @NonNull ImageView ksRightarrowLS,
      @NonNull ImageView ksUparrow, @NonNull ImageView ksUparrowLS,
      @NonNull RelativeLayout lyClipboardData, @NonNull LinearLayout lyClipboardGone,
      @NonNull LinearLayout lyClipboardVisible, @NonNull LinearLayout lyClipviewLandscape,
      @NonNull LinearLayout lyClipviewPortrait, @NonNull LinearLayout lyCursorFromEnd,
      @NonNull LinearLayout lyCursorFromEndLS, @NonNull LinearLayout lyCursorFromStart,
      @NonNull LinearLayout lyCursorFromStartLS, @NonNull LinearLayout lyLeftRightPortrait,
      @NonNull LinearLayout lyNoData, @NonNull LinearLayout lyPinDeleteBar,
      @NonNull LinearLayout lySpaceCopy, @NonNull LinearLayout lySpaceCopyLS,
      @NonNull LinearLayout lySpaceDeletebackwards, @NonNull LinearLayout lySpaceDeletebackwardsLS,
      @NonNull LinearLayout lySpacePaste, @NonNull LinearLayout lySpacePasteLS,
      @NonNull LinearLayout lySpaceSelectall, @NonNull LinearLayout lySpaceSelectallLS,
      @NonNull TextView lySpaceSelectbtn, @NonNull TextView lySpaceSelectbtnLS,
      @NonNull ImageButton pinDeleteBack, @NonNull ImageButton pinclipboardItem,
      @NonNull TextView txClipAll, @NonNull TextView txClipboardGone,
      @NonNull TextView txClipboardVisible, @NonNull TextView txDelete,
      @NonNull TextView txDeleteLS, @NonNull TextView txDoneDelete,
      @NonNull TextView txSelectall, @NonNull TextView txSelectallLS,
      @NonNull TextView txSelectedNo, @NonNull TextView txSpaceCopy,
      @NonNull TextView txSpaceCopyLS, @NonNull TextView txSpacePaste,
      @NonNull TextView txSpacePasteLS, @NonNull View vline1, @NonNull View vline2,
      @NonNull View vline2LS, @NonNull View vline3, @NonNull View vline3LS, @NonNull View vline4,
      @NonNull View vline4LS, @NonNull View vline5, @NonNull View vline5LS, @NonNull View vline6,
      @NonNull View vline6LS, @NonNull View vline7, @NonNull View vline7LS) {
    // These are plain assignments to final fields, so the references are fixed once construction
    // ends and cannot be pointed at other views later.
    this.rootView = rootView;
    this.backToKeyboardButton = backToKeyboardButton;
    this.clearClipboardHistory = clearClipboardHistory;
    this.clipInput = clipInput;
    this.clipView = clipView;
    this.clipboardBar = clipboardBar;
    this.clipboardHistoryItems = clipboardHistoryItems;
    this.clipboardText = clipboardText;
    this.deleteClipboardItem = deleteClipboardItem;
    this.frameSpacelayout = frameSpacelayout;
    this.imgClipboardGone = imgClipboardGone;
    this.imgClipboardVisible = imgClipboardVisible;
    this.imgCopy = imgCopy;
    this.imgCopyLS = imgCopyLS;
    this.imgErase = imgErase;
    this.imgEraseLS = imgEraseLS;
    this.imgNoStickerFound = imgNoStickerFound;
    this.imgPaste = imgPaste;
    this.imgPasteLS = imgPasteLS;
    this.imgPinDeleteSelectAll = imgPinDeleteSelectAll;
    this.imgSelectAll = imgSelectAll;
    this.imgSelectAllLS = imgSelectAllLS;
    this.imgSpaceCircle = imgSpaceCircle;
    this.imgSpaceCircleLS = imgSpaceCircleLS;
    this.ksBackarrow = ksBackarrow;
    this.ksBackarrowLS = ksBackarrowLS;
    this.ksDownarrow = ksDownarrow;
    this.ksDownarrowLS = ksDownarrowLS;
    this.ksLeftarrow = ksLeftarrow;
    this.ksLeftarrowLS = ksLeftarrowLS;
    this.ksNextarrow = ksNextarrow;
    this.ksNextarrowLS = ksNextarrowLS;
    this.ksRightarrow = ksRightarrow;
    this.ksRightarrowLS = ksRightarrowLS;
    this.ksUparrow = ksUparrow;
    this.ksUparrowLS = ksUparrowLS;
    this.lyClipboardData = lyClipboardData;
    this.lyClipboardGone = lyClipboardGone;
    this.lyClipboardVisible = lyClipboardVisible;
    this.lyClipviewLandscape = lyClipviewLandscape;
    this.lyClipviewPortrait = lyClipviewPortrait;
    this.lyCursorFromEnd = lyCursorFromEnd;
    this.lyCursorFromEndLS = lyCursorFromEndLS;
    this.lyCursorFromStart = lyCursorFromStart;
    this.lyCursorFromStartLS = lyCursorFromStartLS;
    this.lyLeftRightPortrait = lyLeftRightPortrait;
    this.lyNoData = lyNoData;
    this.lyPinDeleteBar = lyPinDeleteBar;
    this.lySpaceCopy = lySpaceCopy;
    this.lySpaceCopyLS = lySpaceCopyLS;
    this.lySpaceDeletebackwards = lySpaceDeletebackwards;
    this.lySpaceDeletebackwardsLS = lySpaceDeletebackwardsLS;
    this.lySpacePaste = lySpacePaste;
    this.lySpacePasteLS = lySpacePasteLS;
    this.lySpaceSelectall = lySpaceSelectall;
    this.lySpaceSelectallLS = lySpaceSelectallLS;
    this.lySpaceSelectbtn = lySpaceSelectbtn;
    this.lySpaceSelectbtnLS = lySpaceSelectbtnLS;
    this.pinDeleteBack = pinDeleteBack;
    this.pinclipboardItem = pinclipboardItem;
    this.txClipAll = txClipAll;
    this.txClipboardGone = txClipboardGone;
    this.txClipboardVisible = txClipboardVisible;
    this.txDelete = txDelete;
    this.txDeleteLS = txDeleteLS;
    this.txDoneDelete = txDoneDelete;
    this.txSelectall = txSelectall;
    this.txSelectallLS = txSelectallLS;
    this.txSelectedNo = txSelectedNo;
    this.txSpaceCopy = txSpaceCopy;
    this.txSpaceCopyLS = txSpaceCopyLS;
    this.txSpacePaste = txSpacePaste;
    this.txSpacePasteLS = txSpacePasteLS;
    this.vline1 = vline1;
    this.vline2 = vline2;
    this.vline2LS = vline2LS;
    this.vline3 = vline3;
    this.vline3LS = vline3LS;
    this.vline4 = vline4;
    this.vline4LS = vline4LS;
    this.vline5 = vline5;
    this.vline5LS = vline5LS;
    this.vline6 = vline6;
    this.vline6LS = vline6LS;
    this.vline7 = vline7;
    this.vline7LS = vline7LS;
  }

  /**
   * Returns the stored root. Its declared type is ClipboardView, so callers can add it to a
   * hierarchy or use ClipboardView members directly.
   */
  @NonNull
  public ClipboardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root gets no layout params from a container
   * and is not added anywhere, so the caller must place getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static ClipboardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. If attachToParent is false, parent may
   * be null, and it is then used for nothing.
   */
  @NonNull
  public static ClipboardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachToRoot, so inflate returns the layout's own root rather
    // than the parent. A non-null parent is still used by the inflater to build matching layout
    // params for that root.
    View root = inflater.inflate(R.layout.clipboard_view_layout, parent, false);
    // Attaching is done here by hand after inflation. This requires a non-null parent whenever
    // attachToParent is true; with a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not the parent. Lookups are therefore scoped to this layout,
    // even when the parent holds other views with the same IDs.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, however it was obtained, not only roots made by
   * inflate. It throws instead of returning null, so callers never receive a binding with missing
   * views.
   */
  @NonNull
  public static ClipboardViewLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block handles the early exits. Each failed lookup breaks out of it with id still
    // holding the ID just tried. Only a run in which every lookup succeeds reaches the return
    // inside the block.
    missingId: {
      // id is assigned before each lookup, not only on failure, because the code after the block
      // reads it to report which view was missing.
      id = R.id.back_to_keyboard_button;
      // findChildViewById searches the descendants of rootView for a view with this ID and yields
      // null when none exists. The cast is checked only at runtime: a view that has this ID but a
      // different class makes bind throw a ClassCastException rather than the missing-view error.
      ImageButton backToKeyboardButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backToKeyboardButton == null) {
        break missingId;
      }

      id = R.id.clear_clipboard_history;
      ImageButton clearClipboardHistory = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearClipboardHistory == null) {
        break missingId;
      }

      // The root itself is cast to ClipboardView here. This cast runs after the two lookups above,
      // so a layout missing back_to_keyboard_button reports that ID even if the root has another
      // type. Once those two lookups pass, a root that is not a ClipboardView fails here with a
      // ClassCastException.
      ClipboardView clipInput = (ClipboardView) rootView;

      id = R.id.clipView;
      // There is no cast here, so any view class with the clipView ID is accepted.
      View clipView = ViewBindings.findChildViewById(rootView, id);
      if (clipView == null) {
        break missingId;
      }

      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this sequence is named, and fixing it can reveal the next.
      id = R.id.clipboard_bar;
      LinearLayout clipboardBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipboardBar == null) {
        break missingId;
      }

      id = R.id.clipboard_history_items;
      RecyclerView clipboardHistoryItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (clipboardHistoryItems == null) {
        break missingId;
      }

      id = R.id.clipboard_text;
      TextView clipboardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clipboardText == null) {
        break missingId;
      }

      id = R.id.deleteClipboardItem;
      ImageButton deleteClipboardItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteClipboardItem == null) {
        break missingId;
      }

      id = R.id.frame_spacelayout;
      FrameLayout frameSpacelayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSpacelayout == null) {
        break missingId;
      }

      id = R.id.img_clipboard_gone;
      ImageView imgClipboardGone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClipboardGone == null) {
        break missingId;
      }

      id = R.id.img_clipboard_visible;
      ImageView imgClipboardVisible = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClipboardVisible == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      // The LS variant is a separate required lookup. If it is absent, the error names its own ID,
      // imgCopy_LS, not imgCopy.
      id = R.id.imgCopy_LS;
      ImageView imgCopyLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCopyLS == null) {
        break missingId;
      }

      id = R.id.img_erase;
      ImageView imgErase = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgErase == null) {
        break missingId;
      }

      id = R.id.img_erase_LS;
      ImageView imgEraseLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEraseLS == null) {
        break missingId;
      }

      id = R.id.imgNoStickerFound;
      ImageView imgNoStickerFound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNoStickerFound == null) {
        break missingId;
      }

      id = R.id.imgPaste;
      ImageView imgPaste = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPaste == null) {
        break missingId;
      }

      id = R.id.imgPaste_LS;
      ImageView imgPasteLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPasteLS == null) {
        break missingId;
      }

      id = R.id.imgPinDeleteSelectAll;
      ImageButton imgPinDeleteSelectAll = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgPinDeleteSelectAll == null) {
        break missingId;
      }

      id = R.id.imgSelectAll;
      ImageView imgSelectAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.imgSelectAll_LS;
      ImageView imgSelectAllLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAllLS == null) {
        break missingId;
      }

      // The result is cast to LinearLayout even though the field name starts with img, so the
      // element behind this ID must be a LinearLayout or a subclass.
      id = R.id.imgSpaceCircle;
      LinearLayout imgSpaceCircle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgSpaceCircle == null) {
        break missingId;
      }

      id = R.id.imgSpaceCircle_LS;
      LinearLayout imgSpaceCircleLS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgSpaceCircleLS == null) {
        break missingId;
      }

      id = R.id.ks_backarrow;
      ImageView ksBackarrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksBackarrow == null) {
        break missingId;
      }

      id = R.id.ks_backarrow_LS;
      ImageView ksBackarrowLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksBackarrowLS == null) {
        break missingId;
      }

      id = R.id.ks_downarrow;
      ImageView ksDownarrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksDownarrow == null) {
        break missingId;
      }

      id = R.id.ks_downarrow_LS;
      ImageView ksDownarrowLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksDownarrowLS == null) {
        break missingId;
      }

      id = R.id.ks_leftarrow;
      ImageView ksLeftarrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksLeftarrow == null) {
        break missingId;
      }

      // The ID names are not uniform: this one is ks_leftarrowLS, with no underscore before LS,
      // unlike ks_backarrow_LS above. Any rename in the layout must match each name exactly as
      // written here.
      id = R.id.ks_leftarrowLS;
      ImageView ksLeftarrowLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksLeftarrowLS == null) {
        break missingId;
      }

      id = R.id.ks_nextarrow;
      ImageView ksNextarrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksNextarrow == null) {
        break missingId;
      }

      id = R.id.ks_nextarrow_LS;
      ImageView ksNextarrowLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksNextarrowLS == null) {
        break missingId;
      }

      id = R.id.ks_rightarrow;
      ImageView ksRightarrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksRightarrow == null) {
        break missingId;
      }

      id = R.id.ks_rightarrowLS;
      ImageView ksRightarrowLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksRightarrowLS == null) {
        break missingId;
      }

      id = R.id.ks_uparrow;
      ImageView ksUparrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksUparrow == null) {
        break missingId;
      }

      id = R.id.ks_uparrow_LS;
      ImageView ksUparrowLS = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ksUparrowLS == null) {
        break missingId;
      }

      // This is the only lookup cast to RelativeLayout, so this element alone must be a
      // RelativeLayout or a subclass.
      id = R.id.ly_clipboardData;
      RelativeLayout lyClipboardData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyClipboardData == null) {
        break missingId;
      }

      id = R.id.lyClipboardGone;
      LinearLayout lyClipboardGone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyClipboardGone == null) {
        break missingId;
      }

      id = R.id.lyClipboardVisible;
      LinearLayout lyClipboardVisible = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyClipboardVisible == null) {
        break missingId;
      }

      id = R.id.lyClipviewLandscape;
      LinearLayout lyClipviewLandscape = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyClipviewLandscape == null) {
        break missingId;
      }

      id = R.id.lyClipviewPortrait;
      LinearLayout lyClipviewPortrait = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyClipviewPortrait == null) {
        break missingId;
      }

      id = R.id.ly_cursorFromEnd;
      LinearLayout lyCursorFromEnd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyCursorFromEnd == null) {
        break missingId;
      }

      id = R.id.ly_cursorFromEndLS;
      LinearLayout lyCursorFromEndLS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyCursorFromEndLS == null) {
        break missingId;
      }

      id = R.id.ly_cursorFromStart;
      LinearLayout lyCursorFromStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyCursorFromStart == null) {
        break missingId;
      }

      id = R.id.ly_cursorFromStartLS;
      LinearLayout lyCursorFromStartLS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyCursorFromStartLS == null) {
        break missingId;
      }

      id = R.id.lyLeftRightPortrait;
      LinearLayout lyLeftRightPortrait = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyLeftRightPortrait == null) {
        break missingId;
      }

      id = R.id.lyNoData;
      LinearLayout lyNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNoData == null) {
        break missingId;
      }

      id = R.id.lyPinDeleteBar;
      LinearLayout lyPinDeleteBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyPinDeleteBar == null) {
        break missingId;
      }

      id = R.id.ly_space_copy;
      LinearLayout lySpaceCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySpaceCopy == null) {
        break missingId;
      }

      id = R.id.ly_space_copy_LS;
      LinearLayout lySpaceCopyLS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySpaceCopyLS == null) {
        break missingId;
      }

      id = R.id.ly_space_deletebackwards;
      LinearLayout lySpaceDeletebackwards = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySpaceDeletebackwards == null) {
        break missingId;
      }

      id = R.id.ly_space_deletebackwards_LS;
      LinearLayout lySpaceDeletebackwardsLS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySpaceDeletebackwardsLS == null) {
        break missingId;
      }

      id = R.id.ly_space_paste;
      LinearLayout lySpacePaste = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySpacePaste == null) {
        break missingId;
      }

      id = R.id.ly_space_paste_LS;
      LinearLayout lySpacePasteLS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySpacePasteLS == null) {
        break missingId;
      }

      id = R.id.ly_space_selectall;
      LinearLayout lySpaceSelectall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySpaceSelectall == null) {
        break missingId;
      }

      id = R.id.ly_space_selectall_LS;
      LinearLayout lySpaceSelectallLS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySpaceSelectallLS == null) {
        break missingId;
      }

      // The result is cast to TextView despite the ly prefix, so the element behind
      // ly_space_selectbtn must be a TextView or a subclass, such as a Button.
      id = R.id.ly_space_selectbtn;
      TextView lySpaceSelectbtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lySpaceSelectbtn == null) {
        break missingId;
      }

      id = R.id.ly_space_selectbtn_LS;
      TextView lySpaceSelectbtnLS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lySpaceSelectbtnLS == null) {
        break missingId;
      }

      id = R.id.pinDeleteBack;
      ImageButton pinDeleteBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pinDeleteBack == null) {
        break missingId;
      }

      id = R.id.pinclipboardItem;
      ImageButton pinclipboardItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pinclipboardItem == null) {
        break missingId;
      }

      id = R.id.txClipAll;
      TextView txClipAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txClipAll == null) {
        break missingId;
      }

      id = R.id.tx_clipboardGone;
      TextView txClipboardGone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txClipboardGone == null) {
        break missingId;
      }

      id = R.id.tx_clipboardVisible;
      TextView txClipboardVisible = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txClipboardVisible == null) {
        break missingId;
      }

      id = R.id.tx_delete;
      TextView txDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txDelete == null) {
        break missingId;
      }

      id = R.id.tx_delete_LS;
      TextView txDeleteLS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txDeleteLS == null) {
        break missingId;
      }

      id = R.id.txDoneDelete;
      TextView txDoneDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txDoneDelete == null) {
        break missingId;
      }

      id = R.id.tx_selectall;
      TextView txSelectall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txSelectall == null) {
        break missingId;
      }

      id = R.id.tx_selectall_LS;
      TextView txSelectallLS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txSelectallLS == null) {
        break missingId;
      }

      id = R.id.txSelectedNo;
      TextView txSelectedNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txSelectedNo == null) {
        break missingId;
      }

      id = R.id.tx_spaceCopy;
      TextView txSpaceCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txSpaceCopy == null) {
        break missingId;
      }

      id = R.id.tx_spaceCopy_LS;
      TextView txSpaceCopyLS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txSpaceCopyLS == null) {
        break missingId;
      }

      id = R.id.tx_spacePaste;
      TextView txSpacePaste = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txSpacePaste == null) {
        break missingId;
      }

      id = R.id.tx_spacePaste_LS;
      TextView txSpacePasteLS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txSpacePasteLS == null) {
        break missingId;
      }

      // The vline lookups keep the plain View result with no cast. They fail only when the ID is
      // absent, never because of the view's class.
      id = R.id.vline1;
      View vline1 = ViewBindings.findChildViewById(rootView, id);
      if (vline1 == null) {
        break missingId;
      }

      id = R.id.vline2;
      View vline2 = ViewBindings.findChildViewById(rootView, id);
      if (vline2 == null) {
        break missingId;
      }

      id = R.id.vline2_LS;
      View vline2LS = ViewBindings.findChildViewById(rootView, id);
      if (vline2LS == null) {
        break missingId;
      }

      id = R.id.vline3;
      View vline3 = ViewBindings.findChildViewById(rootView, id);
      if (vline3 == null) {
        break missingId;
      }

      id = R.id.vline3_LS;
      View vline3LS = ViewBindings.findChildViewById(rootView, id);
      if (vline3LS == null) {
        break missingId;
      }

      id = R.id.vline4;
      View vline4 = ViewBindings.findChildViewById(rootView, id);
      if (vline4 == null) {
        break missingId;
      }

      id = R.id.vline4_LS;
      View vline4LS = ViewBindings.findChildViewById(rootView, id);
      if (vline4LS == null) {
        break missingId;
      }

      id = R.id.vline5;
      View vline5 = ViewBindings.findChildViewById(rootView, id);
      if (vline5 == null) {
        break missingId;
      }

      // This ID is vline5LS, without the underscore used by vline2_LS, vline3_LS, vline4_LS,
      // vline6_LS and vline7_LS, so the layout must spell it exactly this way.
      id = R.id.vline5LS;
      View vline5LS = ViewBindings.findChildViewById(rootView, id);
      if (vline5LS == null) {
        break missingId;
      }

      id = R.id.vline6;
      View vline6 = ViewBindings.findChildViewById(rootView, id);
      if (vline6 == null) {
        break missingId;
      }

      id = R.id.vline6_LS;
      View vline6LS = ViewBindings.findChildViewById(rootView, id);
      if (vline6LS == null) {
        break missingId;
      }

      id = R.id.vline7;
      View vline7 = ViewBindings.findChildViewById(rootView, id);
      if (vline7 == null) {
        break missingId;
      }

      id = R.id.vline7_LS;
      View vline7LS = ViewBindings.findChildViewById(rootView, id);
      if (vline7LS == null) {
        break missingId;
      }

      // This line is reached only when every lookup above found a view. The root is cast to
      // ClipboardView again for the rootView parameter. That cast cannot fail here, because
      // clipInput already passed the same cast, so both fields refer to one object.
      return new ClipboardViewLayoutBinding((ClipboardView) rootView, backToKeyboardButton,
          clearClipboardHistory, clipInput, clipView, clipboardBar, clipboardHistoryItems,
          clipboardText, deleteClipboardItem, frameSpacelayout, imgClipboardGone,
          imgClipboardVisible, imgCopy, imgCopyLS, imgErase, imgEraseLS, imgNoStickerFound,
          imgPaste, imgPasteLS, imgPinDeleteSelectAll, imgSelectAll, imgSelectAllLS,
          imgSpaceCircle, imgSpaceCircleLS, ksBackarrow, ksBackarrowLS, ksDownarrow,
          ksDownarrowLS, ksLeftarrow, ksLeftarrowLS, ksNextarrow, ksNextarrowLS, ksRightarrow,
          ksRightarrowLS, ksUparrow, ksUparrowLS, lyClipboardData, lyClipboardGone,
          lyClipboardVisible, lyClipviewLandscape, lyClipviewPortrait, lyCursorFromEnd,
          lyCursorFromEndLS, lyCursorFromStart, lyCursorFromStartLS, lyLeftRightPortrait, lyNoData,
          lyPinDeleteBar, lySpaceCopy, lySpaceCopyLS, lySpaceDeletebackwards,
          lySpaceDeletebackwardsLS, lySpacePaste, lySpacePasteLS, lySpaceSelectall,
          lySpaceSelectallLS, lySpaceSelectbtn, lySpaceSelectbtnLS, pinDeleteBack, pinclipboardItem,
          txClipAll, txClipboardGone, txClipboardVisible, txDelete, txDeleteLS, txDoneDelete,
          txSelectall, txSelectallLS, txSelectedNo, txSpaceCopy, txSpaceCopyLS, txSpacePaste,
          txSpacePasteLS, vline1, vline2, vline2LS, vline3, vline3LS, vline4, vline4LS, vline5,
          vline5LS, vline6, vline6LS, vline7, vline7LS);
    }
    // This runs only after a break, with id holding the ID whose lookup returned null.
    // getResourceName turns that ID into a full name of the form package:type/entry. For example,
    // if the layout lacked imgCopy, every lookup up to img_clipboard_visible would succeed, id
    // would be set to R.id.imgCopy, that lookup would return null, and the name would end in
    // id/imgCopy.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the NonNull contract
    // on bind. The message is the fixed prefix followed by the resource name, for example the
    // prefix then a name ending in id/imgCopy, so the failing view can be found in the layout by
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
