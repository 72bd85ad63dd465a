package app.home.information;

import androidx.lifecycle.E_2;
import androidx.lifecycle.Z;

/**
 * Holds the selected region's id and name; both start as empty strings, never null.
 */
public final class NotificationViewModel extends Z {
    public final E_2 event = new E_2();
    public String regionId = "";
    public String regionName = "";
}
