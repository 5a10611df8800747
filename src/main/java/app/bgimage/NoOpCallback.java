package app.bgimage;

/**
 * Callback that only reads KeyPressCustomFragment.defaultCode and does nothing else.
 */
public final class NoOpCallback implements m5.d_2 {
    @Override
    public final void a() {
        int code = KeyPressCustomFragment.defaultCode;
    }
}
