/*
 * Wraps the media_view_emoji_tabs layout, whose root is itself a TabLayout, in a binding. inflate
 * loads the layout and passes the root to bind, which exposes it both through getRoot and
 * mediaInputEmojiTabs.
 */
package keyboard.neon.newboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import keyboard.neon.newboard.R;

public final class MediaViewEmojiTabsBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout mediaInputEmojiTabs;

  private MediaViewEmojiTabsBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout mediaInputEmojiTabs) {
    this.rootView = rootView;
    this.mediaInputEmojiTabs = mediaInputEmojiTabs;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaViewEmojiTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaViewEmojiTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_view_emoji_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaViewEmojiTabsBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs here that could report a problem; a null
    // root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no search by id, because the root is the tab strip itself; a root of another class
    // raises ClassCastException, and this field and getRoot refer to one object.
    TabLayout mediaInputEmojiTabs = (TabLayout) rootView;

    return new MediaViewEmojiTabsBinding((TabLayout) rootView, mediaInputEmojiTabs);
  }
}
