/*
 * Lists the named keys the keyboard app uses for its settings and lookups. They cover background
 * and font files, neon animation, purchase state, the custom theme's keystroke, background, font
 * and sound options, applied theme and selection flags, and the names of remote endpoints. The
 * constants hold no values, so only their names and their declaration order are defined here.
 */
package keyboard.neon.newboard;

public enum KeyManageEnum {
    // background
    keyboard_bgImage, tempKeyboard_bgImage, ZIP_PATH, tempZIP_PATH,
    // font
    keyboardFontFileName, tempKeyboardFontFileName,

    // neon animation
    Neon_AnimName, NeonZipName, NeonAnimFileName, NeonAnimPath, TempNeonAnimPath,

    /**
     * Inserting a constant anywhere shifts the ordinal of every later constant, which matters to
     * any code that stores ordinals.
     */
    IS_PURCHASED, _Check,
    PurchaseType, Product_PurchaseName,

    // Keyboard Theme Customizing
    // keystroke
    CKeyStroke, CKeyCorner, CkeyBgGone, CKeyFill, CKeyTextColor, CKeyBgColor, CKeyBgPressColor, CKeyStrokeColor,
    // keyboard
    CMyKeyboardBackground, CKeyboardBgColor, CColorSelect, CGradientOrientation, CCustomGColors,
    CGradientSelect, isImageOrColor, CGcolor1, CGcolor2, CBackgroundBlur, CBackgroundDim,
    // Font
    CFontSize, CFontApplyOn, CFontPath, CIsFontFromAsset,
    // Sound
    CSoundProgress, CSoundOn, CSoundPath,


    // keystroke
    COLOR_SELECT, GRADIENT_SELECT, IS_ImageOrColor, stroke_size, corner_value, IS_BORDER_GONE, IS_KEY_FILL, CustomThemeName,
    /**
     * This upper-case group names the same kinds of options as the C-prefixed group above, but
     * uses separate constants with different name() strings.
     */
    KEY_TXCOLOR, KEY_BGCOLOR, KEY_BGPRESS_COLOR, KEY_STROKECOLOR,
    // keyboard background
    MY_KEYBOARD_BACKGROUND, MY_KEYBOARD_BACKGROUND_COLORBG, GRADIENT_ORIENTATION, GRADIENT_COLOR1, GRADIENT_COLOR2, GRADIENT_COLORLIST, BLUR_BACKGROUND, DIM_BACKGROUND,
    // keyboard Font
    FontSizeValue, MY_KEYBOARD_FONTAPPLYON, fontpathselected, fontFromAsset,

    // keyboard Sound
    SoundRangeVolume, MY_KEYBOARD_SOUNDAPPLYON, audiopath,

    KEY_BACKGROUND, KEY_BACKGROUND_PRESSED, KEY_FOREGROUND,

    KeySoundPath, isSoundApplyOn,

    KEYBOARD_THEME_TYPE,

    FINAL_APPLIED_THEME,

    themeCreatedDate, customEditThemeName, CThemeCreatedTime,

     /**
      * Theme kind names, kept apart from the flags that follow, which mark what was applied or
      * selected.
      */
     neonTheme, neonCustom, simpleTheme, customTheme,

    themeNeonApply, themeSimpleApply, customNeonthemeApply, customKeyboardThemeApply, isDownloaded,
    setPinSelectionActive, setAllSelectionActive, removePinImage, selectionType, isPin, isDelete, mainThemeModel, themePosition,

    passThemeType, themeTypeNeon, themeTypeSimple, themeTypeCustom, themeTypeDownloaded, themeWatchVideo,

    // Theme Background
    IS_COLOR, IS_GRADIENT, IS_IMAGE,
    /**
     * These are only names for endpoints and credentials; the actual URLs and keys are not stored
     * in this enum.
     */
    GIF_URL, GIPHY_KEYS,
    UNSPLASH_URL, UNSPLASH_CLIENT_ID, MAIN_KEYBOARD_API, NEW_ARRIVAL_KEYBOARD_API, MAIN_STICKER_API, KEYBOARDZIP_PASSWORD
    , TITLE_NAME, NEON_KEYBOARD_SEEALL, CUSTOM_KEYBOARD_SEEALL, DOWNLOAD_KEYBOARD_SEEALL,
    /**
     * Java allows the trailing comma after the last constant, and no semicolon is needed because
     * the enum has no body.
     */
    DefaultNeonAnimatedThemes,
}
