/*
 * Holds one keyboard theme's visual settings as a mutable bean: colors, opacities, stroke and
 * gradient values, corner radius, background, font, glide trail, tab, menu and switch colors, plus
 * a name and a preview reference. Each String value is kept unparsed and returned unchanged by its
 * getter, so any conversion to numbers or colors happens in calling code, while the two radial
 * radius values are ints. An instance is created with the empty constructor and filled through
 * setters, and nothing here validates fields or derives one from another.
 */
package keyboard.neon.newboard.newArrivalKeyboard;

/**
 * The class does not override equals or hashCode, so two instances with identical settings still
 * compare as different objects in collections.
 */
public class AllKeyboardDataModel {

    /**
     * Each String field starts as null, and its getter returns null until the setter runs, so
     * readers must handle a missing value.
     */
    private String keyBackground;
    private String keyForeground;
    private String keyBackgroundPressed;
    private String keyForegroundPressed;
    private String keyStrokeColor;
    /**
     * Width, opacity and angle are stored as text, not numbers. A value such as "2.5" comes back
     * as the same string, so the reader must parse it and decide what to do with a blank or
     * malformed entry.
     */
    private String keyStrokeWidth;
    private String keyStrokeOpacity;
    private String keyStrokeGradientAngle;
    private String clipboardSelectTextColor;
    private String clipboardSelectTextBgColor;

    /**
     * These opacities are kept apart from keyBackground and keyBackgroundPressed. The class never
     * combines a color with its opacity, so callers must read each normal or pressed pair
     * together.
     */
    private String keyOpacityBackground;
    private String keyOpacityBackgroundPressed;

    /**
     * Popup values are independent of the key values: setting keyBackground leaves popupBackground
     * untouched, so unset popup fields stay null.
     */
    private String popupBackground;
    private String popupBackgroundActive;
    private String popupForeground;
    /**
     * The angle is stored as given, with no range enforced or wrapped here.
     */
    private String keyGradientAngle;

    /**
     * The corner radius is text, unlike the two radial radius fields below, which are ints.
     */
    private String keyCornerRadius;
    private String viewLineColor;
    private String viewLineColorOpacity;
    /**
     * keyboardbg and keyboardbgcolor are separate fields, and nothing here chooses one over the
     * other, so any precedence between them is up to the code that reads both.
     */
    private String keyboardbg;
    private String keyboardbgcolor;
    /**
     * gradientAngle is a separate value from keyGradientAngle and keyStrokeGradientAngle, and
     * setting one leaves the others unchanged.
     */
    private String gradientAngle;
    private String previewthumb;


    private String keyboardName;

    /**
     * The font size is text, so a value like "18" must be parsed before use; fontPath is likewise
     * an unchecked string.
     */
    private String fontSize;

    private String fontPath;

    private String glideTrailForeground;

    private String mediaForeground;

    private String switchOnColor;

    private String switchOffColor;

    private String tabIconColor;

    private String tabSelectedIconColor;

    private String tabBackgroundColor;

    private String menuBgColor;

    /**
     * The overlay color and its opacity are two separate strings, so the reader must apply the
     * opacity to the color itself.
     */
    private String menuTabBgOverlayColor;

    private String menuTabBgOverlayColorOpacity;

    /**
     * Both radial radius fields are primitive ints, so an unset value reads as 0 rather than null,
     * and a caller cannot tell a deliberate 0 from a value that was never set.
     */
    private int keyRadialRadius;

    private int keyboardbgRadialRadius;

    /**
     * Leaves every String null and both ints at 0; all values come from the setters afterwards.
     */
    public AllKeyboardDataModel() {

    }

    public int getKeyboardbgRadialRadius() {
        return keyboardbgRadialRadius;
    }

    /**
     * Setters store values as given with no range check, so a negative radius is kept unchanged.
     */
    public void setKeyboardbgRadialRadius(int keyboardbgRadialRadius) {
        this.keyboardbgRadialRadius = keyboardbgRadialRadius;
    }

    public int getKeyRadialRadius() {
        return keyRadialRadius;
    }

    public void setKeyRadialRadius(int keyRadialRadius) {
        this.keyRadialRadius = keyRadialRadius;
    }

    public String getKeyBackground() {
        return keyBackground;
    }

    public void setKeyBackground(String keyBackground) {
        this.keyBackground = keyBackground;
    }

    public String getKeyForeground() {
        return keyForeground;
    }

    public void setKeyForeground(String keyForeground) {
        this.keyForeground = keyForeground;
    }

    public String getKeyBackgroundPressed() {
        return keyBackgroundPressed;
    }

    public void setKeyBackgroundPressed(String keyBackgroundPressed) {
        this.keyBackgroundPressed = keyBackgroundPressed;
    }

    public String getKeyForegroundPressed() {
        return keyForegroundPressed;
    }

    public void setKeyForegroundPressed(String keyForegroundPressed) {
        this.keyForegroundPressed = keyForegroundPressed;
    }

    public String getKeyStrokeColor() {
        return keyStrokeColor;
    }

    public void setKeyStrokeColor(String keyStrokeColor) {
        this.keyStrokeColor = keyStrokeColor;
    }

    public String getKeyStrokeWidth() {
        return keyStrokeWidth;
    }

    public void setKeyStrokeWidth(String keyStrokeWidth) {
        this.keyStrokeWidth = keyStrokeWidth;
    }

    public String getKeyStrokeOpacity() {
        return keyStrokeOpacity;
    }

    public void setKeyStrokeOpacity(String keyStrokeOpacity) {
        this.keyStrokeOpacity = keyStrokeOpacity;
    }

    public String getKeyStrokeGradientAngle() {
        return keyStrokeGradientAngle;
    }

    public void setKeyStrokeGradientAngle(String keyStrokeGradientAngle) {
        this.keyStrokeGradientAngle = keyStrokeGradientAngle;
    }

    public String getClipboardSelectTextColor() {
        return clipboardSelectTextColor;
    }

    public void setClipboardSelectTextColor(String clipboardSelectTextColor) {
        this.clipboardSelectTextColor = clipboardSelectTextColor;
    }

    public String getClipboardSelectTextBgColor() {
        return clipboardSelectTextBgColor;
    }

    public void setClipboardSelectTextBgColor(String clipboardSelectTextBgColor) {
        this.clipboardSelectTextBgColor = clipboardSelectTextBgColor;
    }

    public String getKeyOpacityBackground() {
        return keyOpacityBackground;
    }

    public void setKeyOpacityBackground(String keyOpacityBackground) {
        this.keyOpacityBackground = keyOpacityBackground;
    }

    public String getKeyOpacityBackgroundPressed() {
        return keyOpacityBackgroundPressed;
    }

    public void setKeyOpacityBackgroundPressed(String keyOpacityBackgroundPressed) {
        this.keyOpacityBackgroundPressed = keyOpacityBackgroundPressed;
    }

    public String getPopupBackground() {
        return popupBackground;
    }

    public void setPopupBackground(String popupBackground) {
        this.popupBackground = popupBackground;
    }

    public String getPopupBackgroundActive() {
        return popupBackgroundActive;
    }

    public void setPopupBackgroundActive(String popupBackgroundActive) {
        this.popupBackgroundActive = popupBackgroundActive;
    }

    public String getPopupForeground() {
        return popupForeground;
    }

    public void setPopupForeground(String popupForeground) {
        this.popupForeground = popupForeground;
    }

    public String getKeyGradientAngle() {
        return keyGradientAngle;
    }

    public void setKeyGradientAngle(String keyGradientAngle) {
        this.keyGradientAngle = keyGradientAngle;
    }

    public String getKeyCornerRadius() {
        return keyCornerRadius;
    }

    public void setKeyCornerRadius(String keyCornerRadius) {
        this.keyCornerRadius = keyCornerRadius;
    }

    public String getViewLineColor() {
        return viewLineColor;
    }

    public void setViewLineColor(String viewLineColor) {
        this.viewLineColor = viewLineColor;
    }

    public String getViewLineColorOpacity() {
        return viewLineColorOpacity;
    }

    public void setViewLineColorOpacity(String viewLineColorOpacity) {
        this.viewLineColorOpacity = viewLineColorOpacity;
    }

    public String getKeyboardbg() {
        return keyboardbg;
    }

    public void setKeyboardbg(String keyboardbg) {
        this.keyboardbg = keyboardbg;
    }

    public String getKeyboardbgcolor() {
        return keyboardbgcolor;
    }

    public void setKeyboardbgcolor(String keyboardbgcolor) {
        this.keyboardbgcolor = keyboardbgcolor;
    }

    public String getGradientAngle() {
        return gradientAngle;
    }

    public void setGradientAngle(String gradientAngle) {
        this.gradientAngle = gradientAngle;
    }

    public String getPreviewthumb() {
        return previewthumb;
    }

    public void setPreviewthumb(String previewthumb) {
        this.previewthumb = previewthumb;
    }

    public String getKeyboardName() {
        return keyboardName;
    }

    public void setKeyboardName(String keyboardName) {
        this.keyboardName = keyboardName;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getGlideTrailForeground() {
        return glideTrailForeground;
    }

    public void setGlideTrailForeground(String glideTrailForeground) {
        this.glideTrailForeground = glideTrailForeground;
    }

    public String getMediaForeground() {
        return mediaForeground;
    }

    public void setMediaForeground(String mediaForeground) {
        this.mediaForeground = mediaForeground;
    }

    public String getSwitchOnColor() {
        return switchOnColor;
    }

    public void setSwitchOnColor(String switchOnColor) {
        this.switchOnColor = switchOnColor;
    }

    public String getSwitchOffColor() {
        return switchOffColor;
    }

    public void setSwitchOffColor(String switchOffColor) {
        this.switchOffColor = switchOffColor;
    }

    public String getTabIconColor() {
        return tabIconColor;
    }

    public void setTabIconColor(String tabIconColor) {
        this.tabIconColor = tabIconColor;
    }

    public String getTabSelectedIconColor() {
        return tabSelectedIconColor;
    }

    public void setTabSelectedIconColor(String tabSelectedIconColor) {
        this.tabSelectedIconColor = tabSelectedIconColor;
    }

    public String getTabBackgroundColor() {
        return tabBackgroundColor;
    }

    public void setTabBackgroundColor(String tabBackgroundColor) {
        this.tabBackgroundColor = tabBackgroundColor;
    }

    public String getMenuBgColor() {
        return menuBgColor;
    }

    public void setMenuBgColor(String menuBgColor) {
        this.menuBgColor = menuBgColor;
    }

    public String getMenuTabBgOverlayColor() {
        return menuTabBgOverlayColor;
    }

    public void setMenuTabBgOverlayColor(String menuTabBgOverlayColor) {
        this.menuTabBgOverlayColor = menuTabBgOverlayColor;
    }

    public String getMenuTabBgOverlayColorOpacity() {
        return menuTabBgOverlayColorOpacity;
    }

    public void setMenuTabBgOverlayColorOpacity(String menuTabBgOverlayColorOpacity) {
        this.menuTabBgOverlayColorOpacity = menuTabBgOverlayColorOpacity;
    }
}
