package keyboard.neon.newboard;

import keyboard.neon.newboard.ime.core.FlorisBoardIME;

/**
 * Wrapper class using FlorisBoardIME as base.
 */
public final class KeyboardIMEService extends FlorisBoardIME {

}
