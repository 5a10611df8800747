package keyboard.neon.newboard.ime.clip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The clipboard panel's list: its adapter, the panel it is in, and where an item view sits in it.
 */
public final class ClipboardHistoryInputManager {
    public static final ClipboardHistoryInputManager instance = new ClipboardHistoryInputManager();

    private RecyclerView.Adapter<?> adapter;
    private ClipboardView clipboardHistoryView;

    public static ClipboardHistoryInputManager getInstance() {
        return instance;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public ClipboardView getClipboardHistoryView() {
        return clipboardHistoryView;
    }

    public void setClipboardHistoryView(ClipboardView clipboardHistoryView) {
        this.clipboardHistoryView = clipboardHistoryView;
    }

    /** The position of the item view in the list, or -1 when it is in none. */
    public int getPositionOfView(ClipboardItemView view) {
        View parent = (View) view.getParent();
        return parent instanceof RecyclerView ? ((RecyclerView) parent).getChildAdapterPosition(view) : RecyclerView.NO_POSITION;
    }
}
