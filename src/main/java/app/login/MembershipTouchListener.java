package app.login;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
                // target is Material's dropdown end-icon delegate, whose state is private to it.
                Object inputLayout = this.target;
                if (motionEvent.getAction() == 1) {
                    // Uses the time since the previous release. For example, a release at 1000 ms
                    // and another at 1250 ms gives 250, so dropdownPopupDirty stays true. At 1400 ms
                    // the gap is 400, so it is cleared before showHideDropdown runs.
                    long elapsed = SystemClock.uptimeMillis() - (Long) delegateField(inputLayout, "dropdownPopupActivatedAt", null);
                    if (elapsed < 0 || elapsed > 300) {
                        delegateField(inputLayout, "dropdownPopupDirty", Boolean.FALSE);
                    }
                    delegateShowHideDropdown(inputLayout);
                    delegateField(inputLayout, "dropdownPopupDirty", Boolean.TRUE);
                    delegateField(inputLayout, "dropdownPopupActivatedAt", SystemClock.uptimeMillis());
                }
                return false;
        }
    }

    /** Reads the delegate's private field name, or sets it when value is not null. */
    private static Object delegateField(Object delegate, String name, Object value) {
        try {
            java.lang.reflect.Field field = delegate.getClass().getDeclaredField(name);
            field.setAccessible(true);
            if (value != null) {
                field.set(delegate, value);
            }
            return field.get(delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The delegate's own (private) showHideDropdown. */
    private static void delegateShowHideDropdown(Object delegate) {
        try {
            java.lang.reflect.Method method = delegate.getClass().getDeclaredMethod("showHideDropdown");
            method.setAccessible(true);
            method.invoke(delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
