/*
 * Holds the textart_insidedata_cell layout: a LinearLayout root and one TextView. Inflation goes
 * through bind, which confirms the text child exists before building the holder and otherwise
 * throws with the resource name of the missing ID.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import keyboard.neon.newboard.R;

public final class TextartInsidedataCellBinding {
  private final LinearLayout rootView;

  public final TextView txInsideArtName;

  /**
   * Private, so bind is the sole caller and always passes a non-null TextView.
   */
  private TextartInsidedataCellBinding(LinearLayout rootView, TextView txInsideArtName) {
    this.rootView = rootView;
    this.txInsideArtName = txInsideArtName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextartInsidedataCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextartInsidedataCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textart_insidedata_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextartInsidedataCellBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.txInsideArtName;
      TextView txInsideArtName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txInsideArtName == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new TextartInsidedataCellBinding((LinearLayout) rootView, txInsideArtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
