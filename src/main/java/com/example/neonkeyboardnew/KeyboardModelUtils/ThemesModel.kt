/*
 * Holds one keyboard theme's settings as a mutable value object: its identity, whether it is
 * favourited or selected, font, sound, key colours, border, blur, gradient and background image
 * choices. It implements Serializable, so a whole theme can be passed or stored as one object, and
 * data-class equality compares every property.
 */
package com.example.neonkeyboardnew.KeyboardModelUtils

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, so serialized or
 * reflective access by field name still matches. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor.
 */
@Keep
data class ThemesModel(

    var id: Int = 0,
    var date: Long=0,
    var themeId: String = "",
    var systemTime: Long = 0,
    var customView: Long? = 0,
    var themeAnimationName: String? = null,
    var themeJsonName: String? = null,
    var themeCustomName: String? = null,
    var customThemeDate: String? = null,
    var themeDrawableName: String? = null,
    var keysBgName: String? = null,
    var isNeon: Boolean? = false,
    var isFav: Boolean? = false,
    var themeIsSelected: Boolean = false,
    var isNativeAd: Boolean = false,

    var keyboardFontSize: Float? = 50f,
    var isFromAsset: Boolean = true,
    var keyFontApplyOn: Boolean = false,
    var keyboardfontPath: String? = null,
    var effectType: String? = "",
    var keyboardSpeed: Int? = 10,

    //custom efect
    var setkeyTextColor: Int? = -16777216,
    var setKeyBgColor: Int? = -1118482,
    var setKeyBgPressColor: Int? = -2565928,
    var setkeyStrokeColor: Int? = -16777216,
    var keyboardRange: Float? = 1f,
    var keyboardDegree: Float? = 1f,
    var isBorderGone: Boolean? = false,
    var isKeyFill: Boolean? = false,
    var keyboardStrokeSize: Float? = 1f,
    var keyboardCorner: String? = "7",
    var keyboardBlur: Float? = 1f,
    var keyboardbackgroundOn: Boolean = false,
    var keyboardBackgroundColor: Int? = 0,

    var gOrientation:String? ="",
    var gColorList:String? ="",
    var colorSelectPos:Int? = 1,
    var gradientSlectPos:Int? = -1,

    var blurValue:Int? = 0,
    var dimValue:Int? = 1,

    //sound
    var keyboardSoundVolume: Int? = 50,
    var keyboardSoundApplyOn: Boolean = false,
    var keyboardSoundPath: Int? = 0,

    //unsplash
    var unsplashImageBg: String? = "",
    var imageOrColor: String? = "",

    var adPosition: Int? = 0

) : Serializable
