package app.bgimage;

/**
 * Callback that only reads KeyPressFragment.defaultCode and does nothing else.
 */
public final class NoOpCallback implements m5.d_2 {
    @Override
    public final void a() {
        int code = KeyPressFragment.defaultCode;
    }
}
