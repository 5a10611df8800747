/*
 * Binds the kaomoji cell layout, whose single required child is the text view txBritenixName.
 * inflate creates the layout and passes it to bind. bind either finds that view and wraps it
 * together with the LinearLayout root, or throws an exception naming the missing ID.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keyboard.neon.newboard.R;

/** A wrapper for easy accessing and management of XML controls. */
public final class KaomojiitemCellBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txBritenixName;

  private KaomojiitemCellBinding(@NonNull LinearLayout rootView, @NonNull TextView txBritenixName) {
    this.rootView = rootView;
    this.txBritenixName = txBritenixName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaomojiitemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaomojiitemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kaomojiitem_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaomojiitemCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txBritenixName;
      TextView txBritenixName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txBritenixName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup succeeds. A wrong root type
      // therefore surfaces as ClassCastException only when txBritenixName exists.
      return new KaomojiitemCellBinding((LinearLayout) rootView, txBritenixName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
