package app.media.viewer;

/**
 * 画像読み込み時に使用する
 */
public final class MediaLoadCallback {
    public final MediaFragment fragment;

    /**
     * Carries the fragment for the image load started in MediaFragment.H.
     */
    public MediaLoadCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }
}
