/*
 * Holds the stickerstore_inside_itemcell layout: a RelativeLayout root and one ImageView. Either
 * inflate overload inflates the layout without attaching it, optionally adds it to the parent, and
 * passes the root to bind, which checks the single child and builds the holder.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import keyboard.neon.newboard.R;

public final class StickerstoreInsideItemcellBinding {
  private final RelativeLayout rootView;

  public final ImageView imgEmoji;

  private StickerstoreInsideItemcellBinding(RelativeLayout rootView, ImageView imgEmoji) {
    this.rootView = rootView;
    this.imgEmoji = imgEmoji;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StickerstoreInsideItemcellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StickerstoreInsideItemcellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.stickerstore_inside_itemcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StickerstoreInsideItemcellBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_emoji;
      ImageView imgEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      return new StickerstoreInsideItemcellBinding((RelativeLayout) rootView, imgEmoji);
    }
    // Only one ID is ever looked up, so a failure here always names the image ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
