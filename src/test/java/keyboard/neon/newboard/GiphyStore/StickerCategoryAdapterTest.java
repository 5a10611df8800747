/*
 * Builds the sticker-pack tab adapter over two packs and a highlight colour, then creates and
 * binds its cells in a bare FrameLayout. Selection lives in the adapter, so a tap shows on a cell
 * only once that cell is bound again.
 */
package keyboard.neon.newboard.GiphyStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The keyboard's sticker-pack tabs: the cell layout comes from the linked resources through the
 * hand-written keyboard R, so this fails when the build or the resource linking breaks.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerCategoryAdapterTest {

    @Test
    public void underlinesTheSelectedPackAndMovesTheUnderlineOnTap() {
        ArrayList<StickerStoreModel> packs = new ArrayList<>();
        for (String name : new String[] {"Cats", "Hearts"}) {
            StickerStoreModel pack = new StickerStoreModel();
            pack.setStrPackName(name);
            packs.add(pack);
        }
        StickerCategoryAdapter adapter =
                new StickerCategoryAdapter(RuntimeEnvironment.getApplication(), packs, 0xFFFF4081);
        AtomicInteger tapped = new AtomicInteger(-1);
        // The callback's position comes typed as Object, hence the cast; tapped stays -1 until a
        // tap arrives.
        adapter.setItemClickCallback((view, position, model) -> tapped.set((Integer) position));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // Both cells come from one parent; view type 0 is all the adapter is asked for.
        StickerCategoryAdapter.MyViewHolder first = adapter.onCreateViewHolder(parent, 0);
        StickerCategoryAdapter.MyViewHolder second = adapter.onCreateViewHolder(parent, 0);
        assertNotNull(first.txStickercat);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals("Cats", first.txStickercat.getText().toString());
        assertEquals(0xFFFF4081, first.txStickercat.getCurrentTextColor());
        assertEquals(View.VISIBLE, first.line.getVisibility());
        // Position 0 starts selected: only its underline is visible.
        assertEquals(View.GONE, second.line.getVisibility());

        second.itemView.performClick();
        assertEquals(1, tapped.get());
        // There is no RecyclerView to redraw, so the first cell is bound again by hand to see the
        // selection having moved to position 1.
        adapter.onBindViewHolder(first, 0);
        assertEquals(View.GONE, first.line.getVisibility());
    }
}
