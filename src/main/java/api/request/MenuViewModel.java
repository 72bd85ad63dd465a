package api.request;

import androidx.lifecycle.E_2;
import androidx.lifecycle.Z;

public final class MenuViewModel extends Z {
    public static final int UNSET_VALUE = 0;
    public E_2 _navigationEvent;
    public E_2 _pendingAction;
    public E_2 error;
    public final E_2 loading;
    public E_2 selected;
    /** The member-menu load result (ResultState), replaced before each load. */
    public E_2 resultData = new E_2();
    /** The user info request state (ResultState). */
    public final E_2 userInfo = new E_2();
    /** The ICOCA user info request state (ResultState). */
    public final E_2 userIcoca = new E_2();

    public MenuViewModel() {
        new E_2();
        loading = new E_2();
        error = new E_2();
        // selected and _pendingAction start holding an explicit null. The others use the
        // no-argument constructor.
        selected = new E_2(null);
        _navigationEvent = new E_2();
        _pendingAction = new E_2(null);
    }
}
