/*
 * Exposes a field's focus flag, its highlight flag and a redraw, so that a focus listener can
 * update all three together.
 */
package app.inputlayout

/**
 * A field of an input layout that follows its focus (FocusChangeListener kind 2): the focus flag,
 * a redraw of its state, and a highlight that is cleared when the focus leaves.
 */
interface InputLayoutField {
    var focused: Boolean
    var hasHighlight: Boolean
    fun refreshState()
    fun setHighlighted(highlighted: Boolean)
}
