/*
 * Holds the shared array of log trees, the forest that fans out to them, and the abstract tree
 * type that both the forest and every receiver implement.
 */
package app.logging;

import android.content.ActivityNotFoundException;

import java.util.ArrayList;

public final class Logger {
    /**
     * Starts empty, so calls on forest reach no tree until this field is reassigned.
     */
    public static volatile LogTree[] trees = new LogTree[0];

    static {
        new ArrayList<>();
    }

    public static final LogForest forest = new LogForest();

    public abstract static class LogTree {
        public LogTree() {
            new ThreadLocal<>();
        }

        public abstract void logThrowable(ActivityNotFoundException e);

        public abstract void logInfo(String message, Object... args);

        public abstract void logWarning(String message, Object... args);

        public abstract void logVerbose(Object... args);

    }

}
