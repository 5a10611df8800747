/*
 * Routes a clip-related click to one of two static handlers, so a single listener class can serve
 * both a clipboard item view and the IME's clip action buttons. The constructor used fixes kind
 * and the meaning of host and target. onClick casts them back to exactly those constructor types
 * and forwards them, together with the clip and the clicked view.
 */
package keyboard.neon.newboard.ime.clip;

import android.view.View;

import keyboard.neon.newboard.databinding.ClipboardViewLayoutBinding;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

import clipdata.ClipList;

public final class ClipboardActionClickListener implements View.OnClickListener {
   // 0: click on a clipboard item view, 1: click handled by the IME
   public final int kind;
   public final Object host;
   public final Object target;
   public final ClipList clip;

   public ClipboardActionClickListener(FlorisboardBinding host, ClipboardItemView target, ClipList clip) {
      this.kind = 0;
      this.host = host;
      this.target = target;
      this.clip = clip;
   }

   public ClipboardActionClickListener(FlorisBoardIME host, ClipList clip, ClipboardViewLayoutBinding target) {
      this.kind = 1;
      this.host = host;
      this.clip = clip;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Each cast below is valid only because the constructor that set kind also fixed the runtime
      // types of host and target.
      switch (this.kind) {
         case 0:
            ClipboardItemView.onDeleteSelectClicked((FlorisboardBinding) this.host, (ClipboardItemView) this.target, this.clip, view);
            return;
         // Any kind other than 0 is treated as the IME case; only the second constructor produces
         // it.
         default:
            FlorisBoardIME.onClipActionClicked((FlorisBoardIME) this.host, this.clip, (ClipboardViewLayoutBinding) this.target, view);
            return;
      }
   }
}
