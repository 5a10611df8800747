package keyboard.neon.newboard.ime.core

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

import keyboard.neon.newboard.newArrivalKeyboard.KeyboardTemplateThemeValue

/**
 * Binds Gson's TypeToken type argument to an ArrayList of KeyboardTemplateThemeValue.
 */
class NewArrivalKeyboardType : TypeToken<ArrayList<KeyboardTemplateThemeValue>>()
