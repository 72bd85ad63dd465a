/*
 * Lets a focus listener read an input layout's text and write that same text back.
 */
package app.inputlayout

/**
 * An input layout whose text is written back when its field's focus changes (FocusChangeListener
 * kind 1 re-applies the current text, e.g. to refresh the end icon).
 */
interface InputLayoutController {
    fun currentText(): CharSequence?
    fun setText(text: CharSequence?)
}
