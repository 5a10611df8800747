/*
 * Routes a popup or smartbar click, with its stored position and the clicked view, to one of two
 * static handlers. Which handler runs depends on the constructor that built the listener. The kind
 * value it set tells onClick which type to cast owner back to.
 */
package keyboard.neon.newboard.ime.clip;

import android.view.View;

import keyboard.neon.newboard.ime.text.smartbar.SmartbarView;

public final class SmartbarPopupClickListener implements View.OnClickListener {
   // 0: popup manager click, 1: smartbar click
   public final int kind;
   public final int position;
   public final Object owner;

   public SmartbarPopupClickListener(int position, ClipboardPopupViewManager owner) {
      this.kind = 0;
      this.position = position;
      this.owner = owner;
   }

   public SmartbarPopupClickListener(SmartbarView owner, int position) {
      this.kind = 1;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // The cast in each branch is valid only because the constructor that set kind also fixed
      // owner's runtime type.
      switch (this.kind) {
         case 0:
            ClipboardPopupViewManager.onPopupActionClicked(this.position, (ClipboardPopupViewManager) this.owner, view);
            return;
         default:
            SmartbarView.onSmartbarItemClicked((SmartbarView) this.owner, this.position, view);
            return;
      }
   }
}
