package androidx.appcompat.widget;

import android.view.View;

import java.util.ArrayList;

import app.bgimage.FontFragment;

/**
 * The UI-thread task the font page's API callback hands on by kind; the target must have the type
 * that kind expects.
 */
public final class p1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public p1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 4: the fonts the API listed are loaded; the progress bar hides and the grid gets a
        // copy of the font items.
        FontFragment fragment = (FontFragment) target;
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.fontAdapter.itemArrayList = new ArrayList<>(fragment.fontItems);
        fragment.fontAdapter.notifyDataSetChanged();
    }
}
