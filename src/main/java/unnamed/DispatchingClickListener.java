/*
 * Switches on the stored kind at click time. Kind 18 builds a one-item media array from the spot's
 * photo and starts SpotGalleryActivity on it; every other kind returns without acting.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import jp.co.norladex.elnolio.domain.repository.SpotInfo;
import jp.co.norladex.elnolio.domain.repository.entity.SpotMedia;
import jp.co.norladex.elnolio.domain.repository.entity.User;
import jp.co.norladex.elnolio.ui.spot.SpotGalleryActivity;

/**
 * Click listener whose kind picks the branch; owner is the screen that made it and item the row's
 * data. Kind 18 (CourseDetailObserver): a spot photo of the model course detail opens the gallery
 * with that photo alone.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public DispatchingClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 18: {
                Fragment fragment = (Fragment) owner;
                SpotInfo info = (SpotInfo) item;
                String photo = info.getPhoto();
                // A null or empty photo opens nothing.
                if (photo == null || photo.length() == 0) {
                    return;
                }
                // The array holds exactly one media, so 0 is the only valid index for the extra
                // below.
                SpotMedia[] medias = new SpotMedia[]{new SpotMedia(photo, new User())};
                // requireContext throws if the fragment is detached when the photo is tapped.
                Intent intent = new Intent(fragment.requireContext(), SpotGalleryActivity.class);
                intent.putExtra("media", medias);
                intent.putExtra("index", 0);
                fragment.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
