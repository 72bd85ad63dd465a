/*
 * Forwards the picker's selection unchanged on every OK press. The raw Function1 and the Object
 * type parameter leave any cast of the selection to the callback.
 */
package app.hotel.search;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/**
 * OK button of the stay-date range picker: hands the chosen range (a Pair of UTC day millis) to
 * the search screen's callback.
 */
public final class DateRangePositiveListener implements MaterialPickerOnPositiveButtonClickListener<Object> {
    public final Function1 onSelected;

    public DateRangePositiveListener(Function1 onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        this.onSelected.invoke(selection);
    }
}
