/*
 * Reacts to the hotel search form's spinners. When one opens it hides the soft keyboard and clears
 * the keyword field's focus; closing needs nothing.
 */
package app.ui.spinner;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import api.request.SpinnerCallback;

import app.hotel.search.HotelSearchFragment;

import jp.co.norladex.elnolio.CustomSpinner;

/**
 * Spinner events of the hotel search form: opening a spinner closes the soft keyboard and takes
 * the focus off the keyword field, so the dropdown is not covered; closing needs nothing.
 */
public final class HotelSearchSpinnerCallback implements SpinnerCallback {
    public final HotelSearchFragment fragment;

    public HotelSearchSpinnerCallback(HotelSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindSpinner(CustomSpinner customSpinner) {
        InputMethodManager manager = (InputMethodManager) customSpinner.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and the keyboard step is then skipped while focus is
        // still cleared.
        if (manager != null) {
            manager.hideSoftInputFromWindow(customSpinner.getWindowToken(), 0);
        }
        // binding is null when the fragment has no view, so only the keyboard is hidden then.
        if (this.fragment.binding != null) {
            this.fragment.binding.freewordInput.clearFocus();
        }
    }

    @Override
    public void onDismiss() {
    }
}
