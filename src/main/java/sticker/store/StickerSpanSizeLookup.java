package sticker.store;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span size depends on position only, whatever the view type.
 */
public final class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // The header at position 0 takes five spans, every sticker one
    @Override
    public final int getSpanSize(int i) {
        return i == 0 ? 5 : 1;
    }
}
