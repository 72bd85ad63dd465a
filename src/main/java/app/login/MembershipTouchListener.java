package app.login;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.inputlayout.InputLayout;
import app.ui.binding.MembershipBinding;
import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two roles, picked by kind: 0 means target must be an UpdateMembershipInformationFragment,
 * any other value means an InputLayout. A wrong target type fails the cast on the first touch.
 */
public final class MembershipTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public MembershipTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                UpdateMembershipInformationFragment updateMembershipInformationFragment = (UpdateMembershipInformationFragment) this.target;
                // On ACTION_DOWN this drops focus from the postal code field, which runs
                // PostalCodeFocusListener and may start the address lookup.
                if (motionEvent.getAction() == 0) {
                    MembershipBinding membershipBinding = updateMembershipInformationFragment.binding;
                    Intrinsics.checkNotNull(membershipBinding);
                    membershipBinding.postalCodeField.clearFocus();
                }
                // Returning false leaves the touch unhandled, so the touched view still gets its
                // normal behavior.
                return false;
            default:
                InputLayout inputLayout = (InputLayout) this.target;
                if (motionEvent.getAction() == 1) {
                    // Uses the time since the previous release. For example, a release at 1000 ms
                    // and another at 1250 ms gives 250, so touchConfirmed stays true. At 1400 ms
                    // the gap is 400, so it is cleared before confirmTouch runs.
                    long elapsed = SystemClock.uptimeMillis() - inputLayout.lastTouchTime;
                    if (elapsed < 0 || elapsed > 300) {
                        inputLayout.touchConfirmed = false;
                    }
                    inputLayout.confirmTouch();
                    inputLayout.touchConfirmed = true;
                    inputLayout.lastTouchTime = SystemClock.uptimeMillis();
                }
                return false;
        }
    }
}
