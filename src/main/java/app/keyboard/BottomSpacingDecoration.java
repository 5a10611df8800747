/*
 * Gives a RecyclerView's last adapter item a fixed bottom offset and every other item a bottom
 * offset of zero, recomputing both for each child whenever offsets are requested.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Adds bottom spacing below the last item only
public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
   /**
    * Offset in pixels, set once by the constructor and applied only to the last item's bottom
    * edge.
    */
   public final int bottomSpacing;

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      int itemCount = parent.getAdapter().getItemCount();
      RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
      int position;
      if(holder != null) {
         position = holder.getAdapterPosition();
      } else {
         position = -1;
      }

      // Example: with 5 items only position 4 matches and gets 200. A missing holder gives -1,
      // which matches only when the adapter is empty.
      if(position == itemCount - 1) {
         outRect.bottom = this.bottomSpacing;
      } else {
         outRect.bottom = 0;
      }
   }

   public BottomSpacingDecoration() {
      this.bottomSpacing = 200;
   }
}
