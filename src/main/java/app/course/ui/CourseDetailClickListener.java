/*
 * Handles two taps on the course detail screen, chosen by kind. Kind 0 sends the movie event and
 * opens the course video in YoutubeViewActivity, and any other kind only sends the spot event.
 * Both paths first build the same region label from shared preferences and send the event with the
 * course name.
 */
package app.course.ui;

import app.web.bridge.PrefKey;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import jp.co.norladex.elnolio.domain.repository.ModelCourseDetail;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.custom.YoutubeViewActivity;
import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment;

public final class CourseDetailClickListener implements View.OnClickListener {
    /**
     * 0 selects the movie path; every other value selects the spot path.
     */
    public final int kind;
    public final ModelCourseDetailFragment fragment;
    public final ModelCourseDetail detail;

    public CourseDetailClickListener(ModelCourseDetailFragment fragment, ModelCourseDetail detail, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ModelCourseDetail it = detail;
                x6.i.f(it, "$modelCourseDetail");
                SendEvent courseDetailMovie = SendEvent.courseDetailMovie;
                ModelCourseDetailFragment fragment = this.fragment;
                Context context = fragment.h0();
                String title = it.getName();
                Context requiredContext = fragment.h0();
                Context applicationContext = requiredContext.getApplicationContext();
                PrefKey REGION_NAME_SELECTED = PrefKey.REGION_NAME_SELECTED;
                SharedPreferences sp = applicationContext.getSharedPreferences("elnolioData", 0);
                // A missing, null or empty stored region name becomes an empty label, so send
                // always gets a non-null string. A stored name is passed through unchanged.
                String regionName = sp.getString(REGION_NAME_SELECTED.name(), "");
                String label = (regionName == null || regionName.length() == 0) ? "" : regionName;
                courseDetailMovie.send(context, title, label);
                // The activity receives the movie id under the extra key "youTubeIDKey". If
                // getMovie() returns null, the getId() call throws NullPointerException before
                // anything opens.
                Intent intent = new Intent(fragment.t(), YoutubeViewActivity.class);
                intent.putExtra("youTubeIDKey", it.getMovie().getId());
                fragment.p0(intent);
                break;
            }
            default: {
                ModelCourseDetail it = detail;
                x6.i.f(it, "$modelCourseDetail");
                SendEvent courseDetailSpot = SendEvent.courseDetailSpot;
                ModelCourseDetailFragment fragment = this.fragment;
                Context context = fragment.h0();
                String title = it.getName();
                Context requiredContext = fragment.h0();
                Context applicationContext = requiredContext.getApplicationContext();
                PrefKey REGION_NAME_SELECTED = PrefKey.REGION_NAME_SELECTED;
                SharedPreferences sp = applicationContext.getSharedPreferences("elnolioData", 0);
                String regionName = sp.getString(REGION_NAME_SELECTED.name(), "");
                String label = (regionName == null || regionName.length() == 0) ? "" : regionName;
                // This path ends after the event is sent; it opens nothing.
                courseDetailSpot.send(context, title, label);
                break;
            }
        }
    }
}
