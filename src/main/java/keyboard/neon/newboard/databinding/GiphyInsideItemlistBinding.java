/*
 * Gives typed access to the views of one GIF list item: the shaped image, a placeholder image, a
 * download progress bar and the download container. inflate builds the layout and passes its root
 * to bind. bind resolves the four children by ID in a fixed order and throws, naming the first one
 * absent. As a result, a constructed binding has every field set.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import keyboard.neon.newboard.R;

/** A wrapper for easy accessing and management of XML controls. */
public final class GiphyInsideItemlistBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ShapeableImageView imgEmojiGif;

  @NonNull
  public final RelativeLayout imgdownload;

  @NonNull
  public final ImageView imgplaceholder;

  private GiphyInsideItemlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull ShapeableImageView imgEmojiGif,
      @NonNull RelativeLayout imgdownload, @NonNull ImageView imgplaceholder) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.imgEmojiGif = imgEmojiGif;
    this.imgdownload = imgdownload;
    this.imgplaceholder = imgplaceholder;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiphyInsideItemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiphyInsideItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the root to the parent happens below and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.giphy_inside_itemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiphyInsideItemlistBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order downloadProgress, img_emoji_gif, imgdownload, imgplaceholder. If
    // both imgdownload and imgplaceholder are missing, id still holds imgdownload when the block
    // exits, so only that one is reported.
    missingId: {
      id = R.id.downloadProgress;
      ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.img_emoji_gif;
      ShapeableImageView imgEmojiGif =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmojiGif == null) {
        break missingId;
      }

      id = R.id.imgdownload;
      // imgdownload is a RelativeLayout container, not an image. If the layout declares another
      // type for this ID, the cast throws ClassCastException.
      RelativeLayout imgdownload = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgdownload == null) {
        break missingId;
      }

      id = R.id.imgplaceholder;
      ImageView imgplaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgplaceholder == null) {
        break missingId;
      }

      return new GiphyInsideItemlistBinding((RelativeLayout) rootView, downloadProgress,
          imgEmojiGif, imgdownload, imgplaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
