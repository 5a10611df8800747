/*
 * Holds one theme's values as plain public fields with no logic, filled by whatever parses the
 * template. Most values stay strings, including sizes, angles, widths and opacities, so each
 * reader must convert them and handle text that does not parse.
 */
package model;

/**
 * One theme of a downloaded template, as ThemeLoader.parseTheme reads it from the template's JSON:
 * colours are "#..." strings, lists of colours are joined by joinColors.
 */
public class KeyboardTheme {

    public String fontSize;
    public String keyboardBgColor;
    /**
     * One of only two int fields; the other is keyRadialRadius, so both radii are numbers already
     * when stored.
     */
    public int keyboardBgRadialRadius;
    public String keyboardBgGradientAngle;
    public String tabIconColor;
    public String tabSelectedIconColor;
    public String tabBackgroundColor;
    public String viewLineColor;
    /**
     * A colour's opacity is kept apart from the colour as its own string, here and for the menu
     * overlay, key and stroke values.
     */
    public String viewLineColorOpacity;
    public String menuBgColor;
    public String menuTabBgOverlayColor;
    public String menuTabBgOverlayColorOpacity;
    public String switchOnColor;
    public String switchOffColor;
    public String clipboardSelectTextBgColor;
    public String clipboardSelectTextColor;
    public String mediaForeground;
    public String keyBackground;
    public String keyBackgroundPressed;
    public String keyGradientAngle;
    public int keyRadialRadius;
    public String keyForeground;
    public String keyForegroundPressed;
    public String keyOpacityBackground;
    public String keyOpacityBackgroundPressed;
    public String keyStrokeColor;
    public String keyStrokeWidth;
    public String keyCornerRadius;
    public String keyStrokeOpacity;
    public String keyStrokeGradientAngle;
    public String glideTrailForeground;
    public String popupBackground;
    public String popupBackgroundActive;
    public String popupForeground;
}
