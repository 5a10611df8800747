/*
 * Binder interface for reporting status, granted permissions, permission results, disconnection
 * and intents to launch.
 */
package app.ads;

import android.content.Intent;
import android.os.IInterface;

import app.dynamic.WrappedObject;
import app.status.StatusResult;

public interface PermissionResultListener extends IInterface {
    void reportStatus(WrappedObject callback, StatusResult status);

    void onPermissionsGranted(WrappedObject callback);

    void disconnect();

    void onRequestPermissionsResult(String[] permissionNames, int[] grantResults, WrappedObject callback);

    void launchIntent(Intent intent);
}
