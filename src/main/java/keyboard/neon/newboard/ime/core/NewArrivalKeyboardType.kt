package keyboard.neon.newboard.ime.core

import ad.a_2
import java.util.ArrayList

import keyboard.neon.newboard.newArrivalKeyboard.KeyboardTemplateThemeValue

/**
 * Binds a_2's type argument to an ArrayList of KeyboardTemplateThemeValue.
 */
class NewArrivalKeyboardType : a_2<ArrayList<KeyboardTemplateThemeValue>>()
