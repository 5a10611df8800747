package colorpicker.callback;

/** Told when the picker's colour changes. */
public interface ActionCallback {
    void onComplete();
}
