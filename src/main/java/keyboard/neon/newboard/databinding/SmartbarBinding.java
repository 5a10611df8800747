/*
 * Wraps the smartbar layout and exposes its eighteen required child views as final fields, so
 * callers reach them without repeated lookups. Control enters through either inflate overload,
 * which inflates the layout and hands its root to bind. bind looks up every required child by ID
 * and either builds the holder or throws, naming the first ID it could not find. The holder only
 * keeps references and does no work after construction.
 */
package keyboard.neon.newboard.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.common.FlorisIMEViewFlipper;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyboardView;
import keyboard.neon.newboard.ime.text.smartbar.CandidateView;
import keyboard.neon.newboard.ime.text.smartbar.SmartbarQuickActionButton;
import keyboard.neon.newboard.ime.text.smartbar.SmartbarView;

public final class SmartbarBinding {
  /**
   * Kept private and typed as SmartbarView. bind casts the root to this type, so a layout whose
   * root is another class fails with a ClassCastException when the binding is built.
   */
  private final SmartbarView rootView;

  /**
   * Each public field is set once by the constructor and is never null, because bind refuses to
   * construct the holder when any lookup returns null.
   */
  public final FlorisIMEViewFlipper actionEndArea;

  public final FlorisIMEViewFlipper actionStartArea;

  public final SmartbarQuickActionButton backButton;

  public final CandidateView candidates;

  public final TextKeyboardView clipboardCursorRow;

  public final HorizontalScrollView inlineSuggestions;

  public final LinearLayout inlineSuggestionsStrip;

  public final FlorisIMEViewFlipper mainArea;

  public final TextKeyboardView numberRow;

  public final SmartbarQuickActionButton privateModeButton;

  public final SmartbarQuickActionButton quickActionOneHandedToggle;

  public final SmartbarQuickActionButton quickActionOpenSettings;

  public final SmartbarQuickActionButton quickActionRedo;

  public final SmartbarQuickActionButton quickActionSwitchToEditingContext;

  public final SmartbarQuickActionButton quickActionSwitchToMediaContext;

  public final SmartbarQuickActionButton quickActionToggle;

  public final SmartbarQuickActionButton quickActionUndo;

  public final LinearLayout quickActions;

  /**
   * Private, so bind is the only caller and every argument is non-null. The constructor only
   * stores references, in the same order as the field list.
   */
  private SmartbarBinding(SmartbarView rootView, FlorisIMEViewFlipper actionEndArea,
      FlorisIMEViewFlipper actionStartArea, SmartbarQuickActionButton backButton,
      CandidateView candidates, TextKeyboardView clipboardCursorRow,
      HorizontalScrollView inlineSuggestions, LinearLayout inlineSuggestionsStrip,
      FlorisIMEViewFlipper mainArea, TextKeyboardView numberRow,
      SmartbarQuickActionButton privateModeButton,
      SmartbarQuickActionButton quickActionOneHandedToggle,
      SmartbarQuickActionButton quickActionOpenSettings,
      SmartbarQuickActionButton quickActionRedo,
      SmartbarQuickActionButton quickActionSwitchToEditingContext,
      SmartbarQuickActionButton quickActionSwitchToMediaContext,
      SmartbarQuickActionButton quickActionToggle, SmartbarQuickActionButton quickActionUndo,
      LinearLayout quickActions) {
    this.rootView = rootView;
    this.actionEndArea = actionEndArea;
    this.actionStartArea = actionStartArea;
    this.backButton = backButton;
    this.candidates = candidates;
    this.clipboardCursorRow = clipboardCursorRow;
    this.inlineSuggestions = inlineSuggestions;
    this.inlineSuggestionsStrip = inlineSuggestionsStrip;
    this.mainArea = mainArea;
    this.numberRow = numberRow;
    this.privateModeButton = privateModeButton;
    this.quickActionOneHandedToggle = quickActionOneHandedToggle;
    this.quickActionOpenSettings = quickActionOpenSettings;
    this.quickActionRedo = quickActionRedo;
    this.quickActionSwitchToEditingContext = quickActionSwitchToEditingContext;
    this.quickActionSwitchToMediaContext = quickActionSwitchToMediaContext;
    this.quickActionToggle = quickActionToggle;
    this.quickActionUndo = quickActionUndo;
    this.quickActions = quickActions;
  }

  /**
   * Returns the view that was passed to bind, cast to SmartbarView. For the inflate overloads this
   * is the inflated layout root, not the parent.
   */
  public SmartbarView getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params come from a container and nothing is attached, so the caller
   * must add getRoot() to a view tree itself.
   */
  public static SmartbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SmartbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root instead of the
    // parent. The parent is still passed so the root receives layout params built for that parent.
    View root = inflater.inflate(R.layout.smartbar, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required ID fails here, before the caller ever holds a binding.
    return bind(root);
  }

  public static SmartbarBinding bind(View rootView) {
    // Overwritten before each lookup, so after a break it holds exactly the ID whose view was
    // missing.
    int id;
    // Each break leaves this labeled block, skips the constructor call and falls through to the
    // exception below. Lookups run in field order, so only the first missing ID is reported: if
    // candidates is absent, the three lookups before it succeed and the message names the
    // candidates ID, even if later views are also missing.
    missingId: {
      id = R.id.action_end_area;
      // findChildViewById returns null when no view with this ID is found. The cast assumes the
      // match is a FlorisIMEViewFlipper, and a view of another class throws ClassCastException
      // instead of taking the missing-ID path.
      FlorisIMEViewFlipper actionEndArea = (FlorisIMEViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (actionEndArea == null) {
        break missingId;
      }

      id = R.id.action_start_area;
      FlorisIMEViewFlipper actionStartArea = (FlorisIMEViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (actionStartArea == null) {
        break missingId;
      }

      id = R.id.back_button;
      SmartbarQuickActionButton backButton = (SmartbarQuickActionButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.candidates;
      CandidateView candidates = (CandidateView) ViewBindings.findChildViewById(rootView, id);
      if (candidates == null) {
        break missingId;
      }

      id = R.id.clipboard_cursor_row;
      TextKeyboardView clipboardCursorRow = (TextKeyboardView) ViewBindings.findChildViewById(rootView, id);
      if (clipboardCursorRow == null) {
        break missingId;
      }

      id = R.id.inline_suggestions;
      HorizontalScrollView inlineSuggestions = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (inlineSuggestions == null) {
        break missingId;
      }

      id = R.id.inline_suggestions_strip;
      LinearLayout inlineSuggestionsStrip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inlineSuggestionsStrip == null) {
        break missingId;
      }

      id = R.id.main_area;
      FlorisIMEViewFlipper mainArea = (FlorisIMEViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.number_row;
      TextKeyboardView numberRow = (TextKeyboardView) ViewBindings.findChildViewById(rootView, id);
      if (numberRow == null) {
        break missingId;
      }

      id = R.id.private_mode_button;
      SmartbarQuickActionButton privateModeButton = (SmartbarQuickActionButton) ViewBindings.findChildViewById(rootView, id);
      if (privateModeButton == null) {
        break missingId;
      }

      id = R.id.quick_action_one_handed_toggle;
      SmartbarQuickActionButton quickActionOneHandedToggle = (SmartbarQuickActionButton) ViewBindings.findChildViewById(rootView, id);
      if (quickActionOneHandedToggle == null) {
        break missingId;
      }

      id = R.id.quick_action_open_settings;
      SmartbarQuickActionButton quickActionOpenSettings = (SmartbarQuickActionButton) ViewBindings.findChildViewById(rootView, id);
      if (quickActionOpenSettings == null) {
        break missingId;
      }

      id = R.id.quick_action_redo;
      SmartbarQuickActionButton quickActionRedo = (SmartbarQuickActionButton) ViewBindings.findChildViewById(rootView, id);
      if (quickActionRedo == null) {
        break missingId;
      }

      id = R.id.quick_action_switch_to_editing_context;
      SmartbarQuickActionButton quickActionSwitchToEditingContext = (SmartbarQuickActionButton) ViewBindings.findChildViewById(rootView, id);
      if (quickActionSwitchToEditingContext == null) {
        break missingId;
      }

      id = R.id.quick_action_switch_to_media_context;
      SmartbarQuickActionButton quickActionSwitchToMediaContext = (SmartbarQuickActionButton) ViewBindings.findChildViewById(rootView, id);
      if (quickActionSwitchToMediaContext == null) {
        break missingId;
      }

      id = R.id.quick_action_toggle;
      SmartbarQuickActionButton quickActionToggle = (SmartbarQuickActionButton) ViewBindings.findChildViewById(rootView, id);
      if (quickActionToggle == null) {
        break missingId;
      }

      id = R.id.quick_action_undo;
      SmartbarQuickActionButton quickActionUndo = (SmartbarQuickActionButton) ViewBindings.findChildViewById(rootView, id);
      if (quickActionUndo == null) {
        break missingId;
      }

      id = R.id.quick_actions;
      LinearLayout quickActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (quickActions == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a SmartbarView.
      return new SmartbarBinding((SmartbarView) rootView, actionEndArea, actionStartArea, backButton,
          candidates, clipboardCursorRow, inlineSuggestions, inlineSuggestionsStrip, mainArea,
          numberRow, privateModeButton, quickActionOneHandedToggle, quickActionOpenSettings,
          quickActionRedo, quickActionSwitchToEditingContext, quickActionSwitchToMediaContext,
          quickActionToggle, quickActionUndo, quickActions);
    }
    // getResourceName gives the package:type/entry form, so the message shows the ID's name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partially built when this is thrown, because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
