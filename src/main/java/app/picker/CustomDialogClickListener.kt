package app.picker

/**
 * The name the Kotlin dialogs give the result listener of their target fragment: the same
 * ActionListener that the Java listeners of these dialogs (TimePickerClickListener,
 * RouteMenuClickListener, DeleteConfirmClickListener, ScheduleSaveListener, ...) call.
 */
typealias CustomDialogClickListener = ActionListener
