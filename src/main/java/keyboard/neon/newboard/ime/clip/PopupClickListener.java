/*
 * Routes a popup click to either the clipboard popup manager or the IME, depending on which
 * constructor built the listener. Both paths pass the stored position and the clicked view to a
 * static handler. The kind value chosen by the constructor decides how owner is cast back in
 * onClick.
 */
package keyboard.neon.newboard.ime.clip;

import android.view.View;

import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class PopupClickListener implements View.OnClickListener {
   // 0: popup manager click, 1: IME click
   public final int kind;
   public final int position;
   public final Object owner;

   public PopupClickListener(int position, ClipboardPopupViewManager owner) {
      this.kind = 0;
      this.position = position;
      this.owner = owner;
   }

   public PopupClickListener(FlorisBoardIME owner, int position) {
      this.kind = 1;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            ClipboardPopupViewManager.onPopupItemClicked(this.position, (ClipboardPopupViewManager) this.owner, view);
            return;
         // Any kind other than 0 takes the IME path; only the FlorisBoardIME constructor sets it.
         default:
            FlorisBoardIME.onPopupOptionClicked((FlorisBoardIME) this.owner, this.position, view);
            return;
      }
   }
}
