/*
 * Shared factory whose invoke asks a new d0_2 for a MediaViewModel; MediaFragment's constructor
 * passes INSTANCE to X6.a_2.H.
 */
package app.media.viewer;

import androidx.lifecycle.d0_2;

import x6.j_2;

/**
 * @see MediaViewModel
 */
public final class MediaViewModelInitializer extends j_2 implements w6.a_2 {
    public static final MediaViewModelInitializer INSTANCE = new MediaViewModelInitializer(0);

    public MediaViewModelInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new d0_2().a(MediaViewModel.class);
    }
}
