/*
 * Spinner that reports dropdown open and close to a SpinnerCallback, and that also notifies its
 * item listener when the current position is selected again. performClick sets openInitiated and
 * calls bindSpinner; the next time the window regains focus with that flag set, the flag is
 * cleared and onDismiss is called.
 */
package jp.co.norladex.elnolio;

import api.request.SpinnerCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import runtime.Intrinsics;

@SuppressLint({"AppCompatCustomView"})
public class CustomSpinner extends Spinner {

    // Written by both setOnEventClickListener and setSpinnerEventsListener, so whichever was
    // called last is the one notified.
    public SpinnerCallback onEventClickListener;
    public boolean openInitiated;

    public final SpinnerCallback getOnEventClickListener() {
        return this.onEventClickListener;
    }

    public final boolean getOpenInitiated() {
        return this.openInitiated;
    }

    public CustomSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.f(context, "context");
    }

    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        // Focus losses are ignored, and clearing the flag means only the first focus regain after
        // a click calls onDismiss.
        if (this.openInitiated && hasWindowFocus) {
            this.openInitiated = false;
            SpinnerCallback onEventClickListener = this.onEventClickListener;
            if (onEventClickListener != null) {
                onEventClickListener.onDismiss();
            }
        }
    }

    public boolean performClick() {
        this.openInitiated = true;
        SpinnerCallback onEventClickListener = this.onEventClickListener;
        if (onEventClickListener != null) {
            onEventClickListener.bindSpinner(this);
        }
        return super.performClick();
    }

    @Override // android.widget.AdapterView
    public void setSelection(int i) {
        // The comparison has to happen before super.setSelection changes the selection. The
        // framework does not call onItemSelected when the position is unchanged, so this does.
        // Example: with position 2 selected, setSelection(2) calls the listener with 2;
        // setSelection(3) leaves notification to the framework.
        boolean sameSelected = i == getSelectedItemPosition();
        super.setSelection(i);
        if (sameSelected) {
            OnItemSelectedListener onItemSelectedListener = getOnItemSelectedListener();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, getSelectedView(), i, getSelectedItemId());
            }
        }
    }

    public final void setOnEventClickListener(SpinnerCallback listener) {
        this.onEventClickListener = listener;
    }

    public final void setOpenInitiated(boolean openInitiated) {
        this.openInitiated = openInitiated;
    }

    @Override // android.widget.AbsSpinner
    public final void setSelection(int i, boolean z) {
        // Same re-notification rule as the one-argument overload, applied before the animated
        // selection change.
        boolean sameSelected = i == getSelectedItemPosition();
        super.setSelection(i, z);
        if (sameSelected) {
            OnItemSelectedListener onItemSelectedListener = getOnItemSelectedListener();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, getSelectedView(), i, getSelectedItemId());
            }
        }
    }

    public final void setSpinnerEventsListener(SpinnerCallback spinnerEventsListener) {
        this.onEventClickListener = spinnerEventsListener;
    }
}
