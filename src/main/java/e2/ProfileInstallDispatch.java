/*
 * Forwards a stored result code and payload to the owner's c.b callback when run, so the dispatch
 * can be queued and executed later on another thread.
 */
package e2;

import java.io.Serializable;

public final class ProfileInstallDispatch implements Runnable {

    public final androidx.profileinstaller.b_2 owner;
    public final int resultCode;
    public final Object data;

    public ProfileInstallDispatch(androidx.profileinstaller.b_2 owner, int resultCode, Serializable data) {
        this.owner = owner;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        // The owner and its c field must be non-null by run time.
        owner.c.b(resultCode, data);
    }
}
