package app.web.bridge;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.util.Collections;

/**
 * 1つの動画を再生するためのインスタンス．
 */
public final class VideoPlayer {

    public ExoPlayer player;

    public final Context context;
    public final ProgressiveMediaSource mediaSource;

    public int currentWindow;
    public long playbackPosition;
    public boolean playWhenReady;

    /**
     * Builds one progressive source for url and prepares a player for it straight away. That first
     * player starts at item 0, position 0 and paused, because the fields still hold their
     * defaults.
     */
    public VideoPlayer(Context context, String url) {
        this.context = context;
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "elnolio");
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        // Uri.parse throws NullPointerException for a null url, so no item is built without an id.
        Uri uri = Uri.parse(url);
        MediaItem mediaEntry = MediaItem.fromUri(uri);
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setDrmSessionManagerProvider(item -> DrmSessionManager.DRM_UNSUPPORTED)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .createMediaSource(mediaEntry);
        prepare();
    }

    /**
     * Each call builds a new ExoPlayer and copies playWhenReady, currentWindow and playbackPosition
     * into it. Those fields must hold the wanted state before the call.
     */
    public void prepare() {
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        // The player's own attributes again, without audio focus handling.
        player.setAudioAttributes(player.getAudioAttributes(), false);
        if (mediaSource != null) {
            // Replace the current playlist with this single media source, keeping the position
            // set above.
            player.setMediaSources(Collections.singletonList(mediaSource), false);
            player.prepare();
        }
        // Assigned last, so this field keeps the previous player until the new one is fully set
        // up.
        this.player = player;
    }
}
