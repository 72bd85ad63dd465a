package button

/**
 * Which of MainActivity's footer buttons shows and whether it can be pressed; MainActivity
 * branches on the ordinal, so the order is fixed.
 */
enum class ActionButtonState {
    MAIN_ENABLED,
    SUB_ENABLED,
    MAIN_DISABLED,
    SUB_DISABLED,
    HIDDEN
}
