/*
 * Mutable holder for a session's fixed config, its current bundle and step, and whether it is
 * initialized.
 */
package app.ads;

public final class SessionState {
    public final SessionConfig config;
    public ActivityHelper currentBundle = null;
    public SessionStep currentState = null;
    public boolean initialized;

    public SessionState(SessionConfig config) {
        this.config = config;
    }
}
