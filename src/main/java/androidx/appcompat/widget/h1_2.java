package androidx.appcompat.widget;

import app.tasks.ActionRunnable;

/**
 * The posted tasks of the custom-keyboard screen that its dispatchers hand on by kind; the target
 * must have the type that kind expects.
 */
public final class h1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public h1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 4, the only one posted: a theme with no background chosen yet shows its background
        // colour, as "color_bg" does.
        new ActionRunnable(1, target).run();
    }
}
