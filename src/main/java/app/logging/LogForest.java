/*
 * Every logging call goes to each registered tree in turn: each method reads Logger.trees once and
 * passes its arguments unchanged to the same method on every element, so when the array is empty
 * nothing is logged.
 */
package app.logging;

import android.content.ActivityNotFoundException;

// Forwards each call to every tree in Logger.trees.
public final class LogForest extends Logger.LogTree {

    @Override
    public final void logThrowable(ActivityNotFoundException t) {
        // Reading the volatile array into a local fixes one snapshot for the loop, so reassigning
        // Logger.trees during a call does not change which trees this call reaches.
        Logger.LogTree[] trees = Logger.trees;
        for (Logger.LogTree tree : trees) {
            tree.logThrowable(t);
        }
    }

    @Override
    public final void logInfo(String message, Object... args) {
        Logger.LogTree[] trees = Logger.trees;
        for (Logger.LogTree tree : trees) {
            tree.logInfo(message, args);
        }
    }

    @Override
    public final void logWarning(String message, Object... args) {
        Logger.LogTree[] trees = Logger.trees;
        for (Logger.LogTree tree : trees) {
            tree.logWarning(message, args);
        }
    }

    @Override
    public final void logVerbose(Object... args) {
        Logger.LogTree[] trees = Logger.trees;
        for (Logger.LogTree tree : trees) {
            tree.logVerbose(args);
        }
    }
}
