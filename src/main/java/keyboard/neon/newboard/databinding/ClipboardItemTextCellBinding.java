/*
 * Holds typed references to the views of the clipboard text cell layout, so callers do not have to
 * search the tree repeatedly. inflate builds the layout and hands its root to bind. bind locates
 * each required child by ID and fails on the first one that is absent. The result exposes those
 * children as final fields and the root through getRoot.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.ime.clip.ClipboardItemView;

/** A wrapper for easy accessing and management of XML controls. */
public final class ClipboardItemTextCellBinding {
  @NonNull
  private final ClipboardItemView rootView;

  @NonNull
  public final TextView clipboardHistoryItemText;

  @NonNull
  public final ClipboardItemView clipboardItem;

  @NonNull
  public final ImageView clipboardPin;

  @NonNull
  public final ImageView imgSelection;

  private ClipboardItemTextCellBinding(@NonNull ClipboardItemView rootView,
      @NonNull TextView clipboardHistoryItemText, @NonNull ClipboardItemView clipboardItem,
      @NonNull ImageView clipboardPin, @NonNull ImageView imgSelection) {
    this.rootView = rootView;
    this.clipboardHistoryItemText = clipboardHistoryItemText;
    this.clipboardItem = clipboardItem;
    this.clipboardPin = clipboardPin;
    this.imgSelection = imgSelection;
  }

  @NonNull
  public ClipboardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipboardItemTextCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipboardItemTextCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attachment
    // stays false here and is done by addView below when requested, so the view is added once.
    View root = inflater.inflate(R.layout.clipboard_item_text_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipboardItemTextCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches. A break out of this block therefore leaves id
    // naming the first missing view, which the code after the block turns into the exception
    // message.
    missingId: {
      id = R.id.clipboard_history_item_text;
      TextView clipboardHistoryItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clipboardHistoryItemText == null) {
        break missingId;
      }

      // The root itself must be a ClipboardItemView; any other root type throws ClassCastException
      // here instead of the missing-ID error.
      ClipboardItemView clipboardItem = (ClipboardItemView) rootView;

      id = R.id.clipboard_pin;
      ImageView clipboardPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clipboardPin == null) {
        break missingId;
      }

      id = R.id.imgSelection;
      ImageView imgSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      return new ClipboardItemTextCellBinding((ClipboardItemView) rootView,
          clipboardHistoryItemText, clipboardItem, clipboardPin, imgSelection);
    }
    // This is reached only through a break, and getResourceName turns the stored integer ID into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
