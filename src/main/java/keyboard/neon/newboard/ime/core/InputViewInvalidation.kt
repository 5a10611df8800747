package keyboard.neon.newboard.ime.core

/**
 * Redraws the input view; gives null when there is no binding or input view.
 */
internal fun FlorisBoardIME.invalidateInputView(): Unit? {
    // invalidate only schedules a redraw, which happens later.
    return this.uiBinding?.inputView?.invalidate()
}
