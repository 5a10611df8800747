/*
 * Binds the search_contactitem_cell layout, a RelativeLayout root holding one text view with id
 * text_contact. inflate loads the layout and hands the root to bind, which finds that text view
 * and throws with the id's resource name if it is absent.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import keyboard.neon.newboard.R;

public final class SearchContactitemCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textContact;

  private SearchContactitemCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textContact) {
    this.rootView = rootView;
    this.textContact = textContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContactitemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContactitemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked for, happens on the next
    // lines, so the layout root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.search_contactitem_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContactitemCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.text_contact;
      TextView textContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root that is not a RelativeLayout raises
      // ClassCastException only once text_contact has been found.
      return new SearchContactitemCellBinding((RelativeLayout) rootView, textContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
