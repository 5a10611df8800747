package keyboard.neon.newboard.ime.core

import android.content.Context

/**
 * The keyboard's fixed preferences. The app's own switches (sound, vibration on key press) live in
 * the shared store and are read where they apply; these flags only say which feedback kinds exist,
 * and that the app's switches decide over the system's touch-sound and haptic settings.
 */
class MainPreferences private constructor() {
    val inputFeedback = InputFeedback()

    class InputFeedback {
        val audioEnabled = true
        val audioIgnoreSystemSettings = true
        val hapticEnabled = true
        val hapticIgnoreSystemSettings = true
        val hapticFeatKeyPress = true
        val hapticFeatKeyLongPress = true
        val hapticFeatKeyRepeatedAction = true
        val hapticFeatGestureSwipe = true
        val hapticFeatGestureMovingSwipe = true
    }

    companion object {
        private var defaultInstance: MainPreferences? = null

        fun initDefault(context: Context): MainPreferences = default()

        @Synchronized
        fun default(): MainPreferences = defaultInstance ?: MainPreferences().also { defaultInstance = it }
    }
}
