/*
 * Collects typed references to the top-level keyboard window layout: the input view, the view
 * flipper, both one-handed control panels, and nested bindings for the clipboard, media and text
 * sub-layouts. inflate creates the layout and hands the root to bind. bind finds each child by ID,
 * binds the included sub-layouts through their own bind methods, and throws on the first view it
 * cannot find. Callers then reach sub-layout views through the nested binding fields instead of
 * searching the tree again.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.common.FlorisIMEViewFlipper;
import keyboard.neon.newboard.ime.core.InputLayoutView;
import keyboard.neon.newboard.ime.core.InputLayoutWindowView;
import keyboard.neon.newboard.ime.onehanded.OneHandedPanel;

/** A wrapper for easy accessing and management of XML controls. */
public final class FlorisboardBinding {
  @NonNull
  private final InputLayoutWindowView rootView;

  @NonNull
  public final ClipboardViewLayoutBinding clipboard;

  @NonNull
  public final InputLayoutView inputView;

  @NonNull
  public final InputLayoutWindowView inputWindowView;

  @NonNull
  public final FlorisIMEViewFlipper mainViewFlipper;

  @NonNull
  public final MediaInputLayoutBinding media;

  @NonNull
  public final OneHandedPanel oneHandedCtrlPanelEnd;

  @NonNull
  public final OneHandedPanel oneHandedCtrlPanelStart;

  @NonNull
  public final TextInputviewLayoutBinding text;

  private FlorisboardBinding(@NonNull InputLayoutWindowView rootView,
      @NonNull ClipboardViewLayoutBinding clipboard, @NonNull InputLayoutView inputView,
      @NonNull InputLayoutWindowView inputWindowView,
      @NonNull FlorisIMEViewFlipper mainViewFlipper, @NonNull MediaInputLayoutBinding media,
      @NonNull OneHandedPanel oneHandedCtrlPanelEnd,
      @NonNull OneHandedPanel oneHandedCtrlPanelStart, @NonNull TextInputviewLayoutBinding text) {
    this.rootView = rootView;
    this.clipboard = clipboard;
    this.inputView = inputView;
    this.inputWindowView = inputWindowView;
    this.mainViewFlipper = mainViewFlipper;
    this.media = media;
    this.oneHandedCtrlPanelEnd = oneHandedCtrlPanelEnd;
    this.oneHandedCtrlPanelStart = oneHandedCtrlPanelStart;
    this.text = text;
  }

  @NonNull
  public InputLayoutWindowView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlorisboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlorisboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attachment is done explicitly by
    // addView when attachToParent is true, so the root is added once.
    View root = inflater.inflate(R.layout.florisboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlorisboardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the first ID that was not
    // found. The lookups run in the order written, and that order decides which missing view gets
    // reported.
    missingId: {
      id = R.id.clipboard;
      View clipboard = ViewBindings.findChildViewById(rootView, id);
      if (clipboard == null) {
        break missingId;
      }
      // The nested bind runs immediately and can throw its own missing-view exception for a child
      // inside the clipboard sub-layout. In that case input_view and the later IDs are never
      // checked.
      ClipboardViewLayoutBinding binding_clipboard = ClipboardViewLayoutBinding.bind(clipboard);

      id = R.id.input_view;
      InputLayoutView inputView = (InputLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // Requires the root to be an InputLayoutWindowView; any other root type throws
      // ClassCastException instead of the missing-ID error.
      InputLayoutWindowView inputWindowView = (InputLayoutWindowView) rootView;

      id = R.id.main_view_flipper;
      FlorisIMEViewFlipper mainViewFlipper =
          (FlorisIMEViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (mainViewFlipper == null) {
        break missingId;
      }

      id = R.id.media;
      View media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }
      // As with the clipboard, a missing view inside the media sub-layout is reported by
      // MediaInputLayoutBinding.bind, before the one-handed panels are checked.
      MediaInputLayoutBinding binding_media = MediaInputLayoutBinding.bind(media);

      id = R.id.one_handed_ctrl_panel_end;
      OneHandedPanel oneHandedCtrlPanelEnd =
          (OneHandedPanel) ViewBindings.findChildViewById(rootView, id);
      if (oneHandedCtrlPanelEnd == null) {
        break missingId;
      }

      id = R.id.one_handed_ctrl_panel_start;
      OneHandedPanel oneHandedCtrlPanelStart =
          (OneHandedPanel) ViewBindings.findChildViewById(rootView, id);
      if (oneHandedCtrlPanelStart == null) {
        break missingId;
      }

      id = R.id.text;
      View text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      TextInputviewLayoutBinding binding_text = TextInputviewLayoutBinding.bind(text);

      return new FlorisboardBinding((InputLayoutWindowView) rootView, binding_clipboard, inputView,
          inputWindowView, mainViewFlipper, binding_media, oneHandedCtrlPanelEnd,
          oneHandedCtrlPanelStart, binding_text);
    }
    // This is reached only by a break, and getResourceName converts the stored integer ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
