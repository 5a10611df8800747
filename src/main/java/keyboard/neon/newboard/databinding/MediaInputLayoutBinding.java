/*
 * Binds the views of the media_input_layout resource into one object of typed, final references,
 * so callers can reach each panel, list, button and tab strip without repeated lookups. The
 * inflate methods load the layout and hand its root to bind, and bind can also be called directly
 * on a root inflated elsewhere. bind looks up each child by id in a fixed order. It stops at the
 * first one not found and throws with that id's resource name. Only when all are found does it
 * call the private constructor. The root must itself be an EmojiMediaInputView, and it is exposed
 * both through getRoot and the mediaInput field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.common.FlorisIMEViewFlipper;
import keyboard.neon.newboard.ime.media.EmojiMediaInputView;

/**
 * Instances come only from bind, since the constructor is private, so any binding a caller holds
 * has every field filled.
 */
public final class MediaInputLayoutBinding implements ViewBinding {
  /**
   * The inflated root; bind stores the same object here and in mediaInput, so getRoot() and
   * mediaInput refer to one view.
   */
  @NonNull
  private final EmojiMediaInputView rootView;

  /**
   * Every public view field is final and assigned once from views found under the single root
   * given to bind, so all of them belong to the same inflated hierarchy.
   */
  @NonNull
  public final RelativeLayout RlBritenixMain;

  @NonNull
  public final RelativeLayout RlTextArtMain;

  @NonNull
  public final FrameLayout frameGifdata;

  @NonNull
  public final FrameLayout frameKaomojidata;

  @NonNull
  public final FrameLayout frameStickerdata;

  @NonNull
  public final FrameLayout frameTextArtdata;

  @NonNull
  public final ImageView imgAddSticker;

  @NonNull
  public final ImageView imgAddTextArt;

  @NonNull
  public final AppCompatImageView imgGIF;

  @NonNull
  public final AppCompatImageView imgBritenix;

  @NonNull
  public final ImageView imgNoBritenixFound;

  @NonNull
  public final ImageView imgNoStickerFound;

  @NonNull
  public final ImageView imgNotextArtFound;

  @NonNull
  public final AppCompatImageView imgSticker;

  @NonNull
  public final AppCompatImageView imgSubEmoji;

  @NonNull
  public final AppCompatImageView imgTextArt;

  @NonNull
  public final LinearLayout lyNoArtData;

  @NonNull
  public final LinearLayout lyNoData;

  @NonNull
  public final LinearLayout lyNoBritenixData;

  @NonNull
  public final LinearLayout lyRecy;

  @NonNull
  public final LinearLayout lyStickerBottom;

  @NonNull
  public final LinearLayout lytxartCategory;

  @NonNull
  public final ConstraintLayout mediaActionBar;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final EmojiMediaInputView mediaInput;

  @NonNull
  public final ImageButton mediaInputBackspaceButton;

  @NonNull
  public final ImageButton mediaInputSwitchToTextInputButton;

  @NonNull
  public final TabLayout mediaInputTabs;

  /**
   * Typed as the project's own flipper class; bind casts the view found under this id to it, so
   * the layout must use that class or a subclass there.
   */
  @NonNull
  public final FlorisIMEViewFlipper mediaInputViewFlipper;

  @NonNull
  public final RecyclerView recyBritenixData;

  @NonNull
  public final RecyclerView recyTextArtData;

  @NonNull
  public final RecyclerView recyTextArtcategory;

  @NonNull
  public final RecyclerView recyclerGifCategory;

  @NonNull
  public final RecyclerView recyclerGiflisting;

  @NonNull
  public final RecyclerView recyclerGiflistingSticker;

  @NonNull
  public final RecyclerView recyclerSticker;

  @NonNull
  public final RecyclerView recyclerStickerCategory;

  @NonNull
  public final TextView txBritenixLoadMore;

  /**
   * Only stores its arguments; all checking for missing views happens in bind before this is
   * called.
   */
  private MediaInputLayoutBinding(@NonNull EmojiMediaInputView rootView,
      @NonNull RelativeLayout RlBritenixMain, @NonNull RelativeLayout RlTextArtMain,
      @NonNull FrameLayout frameGifdata, @NonNull FrameLayout frameKaomojidata,
      @NonNull FrameLayout frameStickerdata, @NonNull FrameLayout frameTextArtdata,
      @NonNull ImageView imgAddSticker, @NonNull ImageView imgAddTextArt,
      @NonNull AppCompatImageView imgGIF, @NonNull AppCompatImageView imgBritenix,
      @NonNull ImageView imgNoBritenixFound, @NonNull ImageView imgNoStickerFound,
      @NonNull ImageView imgNotextArtFound, @NonNull AppCompatImageView imgSticker,
      @NonNull AppCompatImageView imgSubEmoji, @NonNull AppCompatImageView imgTextArt,
      @NonNull LinearLayout lyNoArtData, @NonNull LinearLayout lyNoData,
      @NonNull LinearLayout lyNoBritenixData, @NonNull LinearLayout lyRecy,
      @NonNull LinearLayout lyStickerBottom, @NonNull LinearLayout lytxartCategory,
      @NonNull ConstraintLayout mediaActionBar, @NonNull EmojiMediaInputView mediaInput,
      @NonNull ImageButton mediaInputBackspaceButton,
      @NonNull ImageButton mediaInputSwitchToTextInputButton,
      @NonNull TabLayout mediaInputTabs,
      @NonNull FlorisIMEViewFlipper mediaInputViewFlipper,
      @NonNull RecyclerView recyBritenixData, @NonNull RecyclerView recyTextArtData,
      @NonNull RecyclerView recyTextArtcategory, @NonNull RecyclerView recyclerGifCategory,
      @NonNull RecyclerView recyclerGiflisting,
      @NonNull RecyclerView recyclerGiflistingSticker, @NonNull RecyclerView recyclerSticker,
      @NonNull RecyclerView recyclerStickerCategory,
      @NonNull TextView txBritenixLoadMore) {
    this.rootView = rootView;
    this.RlBritenixMain = RlBritenixMain;
    this.RlTextArtMain = RlTextArtMain;
    this.frameGifdata = frameGifdata;
    this.frameKaomojidata = frameKaomojidata;
    this.frameStickerdata = frameStickerdata;
    this.frameTextArtdata = frameTextArtdata;
    this.imgAddSticker = imgAddSticker;
    this.imgAddTextArt = imgAddTextArt;
    this.imgGIF = imgGIF;
    this.imgBritenix = imgBritenix;
    this.imgNoBritenixFound = imgNoBritenixFound;
    this.imgNoStickerFound = imgNoStickerFound;
    this.imgNotextArtFound = imgNotextArtFound;
    this.imgSticker = imgSticker;
    this.imgSubEmoji = imgSubEmoji;
    this.imgTextArt = imgTextArt;
    this.lyNoArtData = lyNoArtData;
    this.lyNoData = lyNoData;
    this.lyNoBritenixData = lyNoBritenixData;
    this.lyRecy = lyRecy;
    this.lyStickerBottom = lyStickerBottom;
    this.lytxartCategory = lytxartCategory;
    this.mediaActionBar = mediaActionBar;
    this.mediaInput = mediaInput;
    this.mediaInputBackspaceButton = mediaInputBackspaceButton;
    this.mediaInputSwitchToTextInputButton = mediaInputSwitchToTextInputButton;
    this.mediaInputTabs = mediaInputTabs;
    this.mediaInputViewFlipper = mediaInputViewFlipper;
    this.recyBritenixData = recyBritenixData;
    this.recyTextArtData = recyTextArtData;
    this.recyTextArtcategory = recyTextArtcategory;
    this.recyclerGifCategory = recyclerGifCategory;
    this.recyclerGiflisting = recyclerGiflisting;
    this.recyclerGiflistingSticker = recyclerGiflistingSticker;
    this.recyclerSticker = recyclerSticker;
    this.recyclerStickerCategory = recyclerStickerCategory;
    this.txBritenixLoadMore = txBritenixLoadMore;
  }

  @Override
  @NonNull
  public EmojiMediaInputView getRoot() {
    // Returns the root narrowed to EmojiMediaInputView, which the ViewBinding contract allows
    // because that type is a View.
    return rootView;
  }

  @NonNull
  public static MediaInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so it has none until a
    // caller adds it to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while false
    // keeps inflate returning the layout root itself; with true it would return the parent, and
    // bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.media_input_layout, parent, false);
    // Attaching is done by hand after inflation instead; addView puts the root after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end in the same bind path, so the views are checked the same way
    // whichever form was used.
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, and the first absent view decides the error, so when several
   * are missing only the earliest in this sequence is reported, starting with RlBritenixMain.
   */
  @NonNull
  public static MediaInputLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Leaving this block by break means a lookup failed; the only normal exit is the return at its
    // end, so the code after the block runs only for a missing view.
    missingId: {
      // id is reassigned before every lookup, so at a break it still holds the id that just failed
      // rather than an earlier one.
      id = R.id.RlBritenixMain;
      // A null result from ViewBindings.findChildViewById counts as missing and ends the lookups.
      RelativeLayout RlBritenixMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (RlBritenixMain == null) {
        break missingId;
      }

      id = R.id.RlTextArtMain;
      // Each result is cast to the field's type; a view that exists under the id but has another
      // class raises ClassCastException here instead of the missing-view error.
      RelativeLayout RlTextArtMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (RlTextArtMain == null) {
        break missingId;
      }

      id = R.id.frame_gifdata;
      FrameLayout frameGifdata = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameGifdata == null) {
        break missingId;
      }

      id = R.id.frameKaomojidata;
      FrameLayout frameKaomojidata = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameKaomojidata == null) {
        break missingId;
      }

      id = R.id.frame_stickerdata;
      FrameLayout frameStickerdata = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameStickerdata == null) {
        break missingId;
      }

      id = R.id.frameTextArtdata;
      FrameLayout frameTextArtdata = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTextArtdata == null) {
        break missingId;
      }

      id = R.id.img_add_sticker;
      ImageView imgAddSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddSticker == null) {
        break missingId;
      }

      id = R.id.imgAddTextArt;
      ImageView imgAddTextArt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddTextArt == null) {
        break missingId;
      }

      id = R.id.imgGIF;
      AppCompatImageView imgGIF = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGIF == null) {
        break missingId;
      }

      id = R.id.imgBritenix;
      AppCompatImageView imgBritenix = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBritenix == null) {
        break missingId;
      }

      id = R.id.imgNoBritenixFound;
      ImageView imgNoBritenixFound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNoBritenixFound == null) {
        break missingId;
      }

      id = R.id.imgNoStickerFound;
      ImageView imgNoStickerFound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNoStickerFound == null) {
        break missingId;
      }

      id = R.id.imgNotextArtFound;
      ImageView imgNotextArtFound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNotextArtFound == null) {
        break missingId;
      }

      id = R.id.imgSticker;
      AppCompatImageView imgSticker = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.imgSubEmoji;
      AppCompatImageView imgSubEmoji = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSubEmoji == null) {
        break missingId;
      }

      id = R.id.imgTextArt;
      AppCompatImageView imgTextArt = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTextArt == null) {
        break missingId;
      }

      id = R.id.lyNoArtData;
      LinearLayout lyNoArtData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNoArtData == null) {
        break missingId;
      }

      id = R.id.lyNoData;
      LinearLayout lyNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNoData == null) {
        break missingId;
      }

      id = R.id.lyNoBritenixData;
      LinearLayout lyNoBritenixData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNoBritenixData == null) {
        break missingId;
      }

      id = R.id.ly_recy;
      LinearLayout lyRecy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyRecy == null) {
        break missingId;
      }

      id = R.id.lyStickerBottom;
      LinearLayout lyStickerBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyStickerBottom == null) {
        break missingId;
      }

      id = R.id.lytxartCategory;
      LinearLayout lytxartCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytxartCategory == null) {
        break missingId;
      }

      id = R.id.mediaActionBar;
      ConstraintLayout mediaActionBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaActionBar == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, so a root that is not an
      // EmojiMediaInputView fails with ClassCastException here, but only after the twenty-three
      // lookups above have all succeeded.
      EmojiMediaInputView mediaInput = (EmojiMediaInputView) rootView;

      // Lookups resume after the root cast; id still holds mediaActionBar, which was found, and it
      // is overwritten before any further break can happen.
      id = R.id.media_input_backspace_button;
      ImageButton mediaInputBackspaceButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mediaInputBackspaceButton == null) {
        break missingId;
      }

      id = R.id.media_input_switch_to_text_input_button;
      ImageButton mediaInputSwitchToTextInputButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mediaInputSwitchToTextInputButton == null) {
        break missingId;
      }

      id = R.id.media_input_tabs;
      TabLayout mediaInputTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaInputTabs == null) {
        break missingId;
      }

      id = R.id.media_input_view_flipper;
      FlorisIMEViewFlipper mediaInputViewFlipper = (FlorisIMEViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (mediaInputViewFlipper == null) {
        break missingId;
      }

      id = R.id.recyBritenixData;
      RecyclerView recyBritenixData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyBritenixData == null) {
        break missingId;
      }

      id = R.id.recyTextArtData;
      RecyclerView recyTextArtData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyTextArtData == null) {
        break missingId;
      }

      id = R.id.recyTextArtcategory;
      RecyclerView recyTextArtcategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyTextArtcategory == null) {
        break missingId;
      }

      id = R.id.recycler_gif_category;
      RecyclerView recyclerGifCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerGifCategory == null) {
        break missingId;
      }

      id = R.id.recycler_giflisting;
      RecyclerView recyclerGiflisting = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiflisting == null) {
        break missingId;
      }

      id = R.id.recycler_giflisting_sticker;
      RecyclerView recyclerGiflistingSticker = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiflistingSticker == null) {
        break missingId;
      }

      id = R.id.recycler_sticker;
      RecyclerView recyclerSticker = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSticker == null) {
        break missingId;
      }

      id = R.id.recycler_sticker_category;
      RecyclerView recyclerStickerCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerStickerCategory == null) {
        break missingId;
      }

      // The last lookup; passing this check is the only way to reach the return below.
      id = R.id.txBritenixLoadMore;
      TextView txBritenixLoadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txBritenixLoadMore == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each constructor argument is
      // non-null; the second cast of the root cannot fail, because the same cast for mediaInput
      // already succeeded.
      return new MediaInputLayoutBinding((EmojiMediaInputView) rootView, RlBritenixMain,
          RlTextArtMain, frameGifdata, frameKaomojidata, frameStickerdata, frameTextArtdata,
          imgAddSticker, imgAddTextArt, imgGIF, imgBritenix, imgNoBritenixFound,
          imgNoStickerFound, imgNotextArtFound, imgSticker, imgSubEmoji, imgTextArt,
          lyNoArtData, lyNoData, lyNoBritenixData, lyRecy, lyStickerBottom, lytxartCategory,
          mediaActionBar, mediaInput, mediaInputBackspaceButton, mediaInputSwitchToTextInputButton,
          mediaInputTabs, mediaInputViewFlipper, recyBritenixData, recyTextArtData,
          recyTextArtcategory, recyclerGifCategory, recyclerGiflisting,
          recyclerGiflistingSticker, recyclerSticker, recyclerStickerCategory, txBritenixLoadMore);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form; for
    // example, an absent lyNoData gives a message ending in :id/lyNoData.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning anything, so bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
