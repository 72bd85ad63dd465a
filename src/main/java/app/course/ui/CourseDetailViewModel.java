/*
 * Holds the course detail screen's state: two state holders, a query string that starts empty, and
 * the shared FavoriteApi instance. loadDetail starts an ApiRequestSuspendLambda with selector 0
 * through y_2.o. It returns the resulting coroutine Job, which callers can cancel or join.
 */
package app.course.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.E_2;
import androidx.lifecycle.T_2;

import app.network.FavoriteApi;

import kotlinx.coroutines.Job;
import G6.y_2;

import jp.co.norladex.elnolio.domain.repository.ModelCourseDetail;
import jp.co.norladex.elnolio.ui.map.MapPinInfo;

public final class CourseDetailViewModel extends AndroidViewModel {
    public final E_2 detailState;
    public final E_2 mapState;
    public String query;
    public final FavoriteApi eventChannel;
    public ModelCourseDetail detail;
    public MapPinInfo[] pins;
    public boolean flag;

    public CourseDetailViewModel(Application application) {
        super(application);
        x6.i.f(application, "application");
        detailState = new E_2();
        mapState = new E_2();
        query = "";
        eventChannel = FavoriteApi.INSTANCE;
    }

    public final Job loadDetail(String query) {
        return y_2.o(T_2.i(this), null, 0, new ApiRequestSuspendLambda(this, query, null, 0), 3);
    }
}
