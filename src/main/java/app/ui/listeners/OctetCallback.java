/*
 * Callback that delivers eight values in one call: a mode string, a save-image value, two Boolean
 * flags, a stroke width, two padding values and a custom option.
 */
package app.ui.listeners;

public interface OctetCallback<A, B, C, D, E, F, I, J> {
    void onValuesChanged(String mode, Integer saveImage, Boolean useColorTypeDefault,
                         Boolean useThemeType, Integer strokeWidth, Integer leftPadding,
                         Integer horizontalPadding, Integer customOption);
}
