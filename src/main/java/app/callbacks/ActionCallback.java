package app.callbacks;

/** A no-argument callback: the colour picker's "colour changed" hook and the rate dialog's action. */
public interface ActionCallback {
    void onAction();
}
