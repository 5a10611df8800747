/*
 * Holds the stickerstore_category_cell layout: a LinearLayout root, one TextView and one plain
 * View. The inflate overloads create the layout, and bind resolves both children by ID, throwing
 * on the first one that cannot be found.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import keyboard.neon.newboard.R;

public final class StickerstoreCategoryCellBinding {
  private final LinearLayout rootView;

  public final TextView textStickercat;

  public final View viewline;

  private StickerstoreCategoryCellBinding(LinearLayout rootView, TextView textStickercat,
      View viewline) {
    this.rootView = rootView;
    this.textStickercat = textStickercat;
    this.viewline = viewline;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static StickerstoreCategoryCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StickerstoreCategoryCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stickerstore_category_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StickerstoreCategoryCellBinding bind(View rootView) {
    int id;
    // The text lookup runs first, so if both views are missing, only the text ID appears in the
    // exception.
    missingId: {
      id = R.id.text_stickercat;
      TextView textStickercat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStickercat == null) {
        break missingId;
      }

      id = R.id.viewline;
      // No cast is needed because the field is typed as plain View, so a widget of any class under
      // this ID is accepted.
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new StickerstoreCategoryCellBinding((LinearLayout) rootView, textStickercat, viewline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
