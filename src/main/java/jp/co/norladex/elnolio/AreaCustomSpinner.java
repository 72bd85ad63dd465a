/*
 * Spinner whose dropdown opens only when allowOpen has been set beforehand, and which reports the
 * open to its SpinnerCallback.
 */
package jp.co.norladex.elnolio;

import api.request.SpinnerCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import runtime.Intrinsics;

@SuppressLint({"AppCompatCustomView"})
public final class AreaCustomSpinner extends CustomSpinner {
    public boolean allowOpen;

    public AreaCustomSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.f(context, "context");
    }

    @Override // jp.co.norladex.elnolio.CustomSpinner
    public final boolean performClick() {
        // Each permitted click clears allowOpen, so a second click without re-arming the flag
        // returns false and does not open the dropdown.
        if (!this.allowOpen) {
            return false;
        }
        this.allowOpen = false;
        setOpenInitiated(true);
        SpinnerCallback onEventClickListener = getOnEventClickListener();
        if (onEventClickListener != null) {
            onEventClickListener.bindSpinner(this);
        }
        return super.performClick();
    }
}
