/*
 * Callers read these entries by ordinal, so they must not be reordered and no entry may be
 * inserted between them.
 */
package app.favorites

/**
 * Toolbar mode of the favorites screen, in the order MainActivity's action-button handling reads
 * by ordinal: the edit button or the cancel button, each enabled or disabled, or no button.
 */
enum class FavoriteToolbarMode {
    editEnabled,
    cancelEnabled,
    editDisabled,
    cancelDisabled,
    none
}
