package e2;

import android.content.pm.PackageManager;

import androidx.profileinstaller.ProfileInstallReceiver;

/**
 * Task wrapper used by ProfileInstall receiver callbacks.
 *
 * Dispatches result code and payload to the receiver handler.
 */
public final class ReceiverResultTask implements Runnable {

    public final androidx.profileinstaller.c_2.c_3 receiver;
    public final int resultCode;
    public final Object error;

    /**
     * The field is typed as c_3, so any ProfileInstallReceiver.a_2 passed here is stored and later
     * called through b with the code and exception.
     */
    public ReceiverResultTask(ProfileInstallReceiver.a_2 receiver, int resultCode, PackageManager.NameNotFoundException error) {
        this.receiver = receiver;
        this.resultCode = resultCode;
        this.error = error;
    }

    @Override
    public final void run() {
        receiver.b(resultCode, error);
    }
}
