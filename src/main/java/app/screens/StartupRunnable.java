package app.screens;

import com.example.neonkeyboardnew.callendUtil.NeonCallendActivity;

public final class StartupRunnable implements Runnable {
    /**
     * 0 selects the NeonCallendActivity branch; any other value, including negatives, takes the
     * default branch.
     */
    public final int kind;

    public StartupRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each branch only reads a static field, which makes sure the class is initialized.
        switch (this.kind) {
            case 0:
                NeonCallendActivity neonCallendActivity = NeonCallendActivity.instance;
                break;
            default:
                break;
        }
    }
}
