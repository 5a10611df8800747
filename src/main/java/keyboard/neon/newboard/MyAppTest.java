/*
 * Application subclass that stores itself in a static field during onCreate and keeps a static
 * reference to a current activity that callers set.
 */
package keyboard.neon.newboard;

import android.app.Activity;
import android.app.Application;

public class MyAppTest extends Application {
    public static MyAppTest myAppTest;
    public static Activity mCurrentActivity;

    public static MyAppTest getMyAppTest() {
        return myAppTest;
    }

    public static Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getMyAppTest returns null until this line runs.
        myAppTest = this;
    }

}
