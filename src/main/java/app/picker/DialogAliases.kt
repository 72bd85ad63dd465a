package app.picker

/** The number picker dialog (gender / prefecture) under the name ClickHandler kind 3 uses. */
typealias PickerDialog = PickerDialogFragment

/** The ICOCA error dialog under the name ClickHandler kind 1 uses (its close button). */
typealias InfoDialog = IcocaDialogFragment
