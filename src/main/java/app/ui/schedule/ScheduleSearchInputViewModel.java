/*
 * Holds search-screen state: the found spots, which start as an empty array; the history list; the
 * last submitted query, which starts empty; a searchInProgress flag, false until set; and the
 * PointType, which defaults to PointType.from.
 */
package app.ui.schedule;

import androidx.lifecycle.E_2;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import jp.co.norladex.elnolio.domain.repository.RouteSpot;
import jp.co.norladex.elnolio.ui.plan.input.PointType;

public final class ScheduleSearchInputViewModel extends ViewModel {
    public final E_2 resultLiveData;

    public RouteSpot[] spots = new RouteSpot[0];
    public final ArrayList historyList;
    public String query;
    public boolean searchInProgress;
    public PointType pointType;

    public ScheduleSearchInputViewModel() {
        this.resultLiveData = new E_2();
        this.historyList = new ArrayList();
        this.query = "";
        this.pointType = PointType.from;
    }
}
