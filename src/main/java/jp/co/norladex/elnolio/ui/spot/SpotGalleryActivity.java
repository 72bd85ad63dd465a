/*
 * Builds a ViewPager2 in code and makes it the whole content, with one MediaFragment per media
 * item.
 */
package jp.co.norladex.elnolio.ui.spot;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.media.viewer.MediaFragment;

/**
 * スポットのメディア（画像・動画）を1枚ずつ横スワイプで表示するギャラリー。
 * Extras: "media" (the SpotMedia array, as a Serializable) and "index" (the page shown first).
 * Each page is a MediaFragment with its SpotMedia under "mediaKey"; its close button finishes
 * this activity.
 */
public final class SpotGalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("media");
        // A missing extra, or one that is not an array, gives an empty pager instead of a crash;
        // each element is cast to Serializable only when its page is created.
        final Object[] medias = extra instanceof Object[] ? (Object[]) extra : new Object[0];
        ViewPager2 pager = new ViewPager2(this);
        // The pager needs an id so that its fragments and position can be saved and restored.
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                MediaFragment fragment = new MediaFragment();
                Bundle args = new Bundle();
                // Each page carries only its own item, so the adapter can recreate any page from
                // its position alone.
                args.putSerializable("mediaKey", (java.io.Serializable) medias[position]);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return medias.length;
            }
        });
        setContentView(pager);
        // Only on first creation; after recreation the pager restores the page the user was on.
        if (savedInstanceState == null) {
            // An index beyond the last page is clamped by ViewPager2, and a missing extra starts
            // at page 0.
            pager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
        }
    }
}
