/*
 * Declares one callback that receives nine keyboard appearance settings at once, as Integer
 * colours and brightness and String style, alignment, intensity and opacity.
 */
package app.ui.listeners;

public interface KeyboardConfigCallback<T, S, J, P, Q, R, K, L, M> {
    void apply(Integer colorText, String textStyle, String textAlign,
               Integer colorBackground, Integer brightness, String intensity,
               Integer colorStatusBar, Integer colorTextBubble, String opacity);
}
