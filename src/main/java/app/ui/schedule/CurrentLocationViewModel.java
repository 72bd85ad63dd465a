/*
 * Holds current-location screen state: a Location that starts null, a nearbyNodes array that
 * starts empty rather than null, a spot list and a resultLiveData object, each created once per
 * instance.
 */
package app.ui.schedule;

import android.location.Location;

import androidx.lifecycle.E_2;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import jp.co.norladex.elnolio.domain.repository.Node;

public final class CurrentLocationViewModel extends ViewModel {
    public Location currentLocation;
    public Node[] nearbyNodes;
    public final ArrayList spotList;
    public final E_2 resultLiveData;

    public CurrentLocationViewModel() {
        this.resultLiveData = new E_2();
        nearbyNodes = new Node[0];
        spotList = new ArrayList();
    }
}
