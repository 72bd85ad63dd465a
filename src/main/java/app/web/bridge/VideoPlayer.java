package app.web.bridge;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.measurement.K1_2;

import analytics.AnalyticsHub;
import analytics.ListenerEvent;
import app.media.seek.ExtractorProvider;
import audio.AudioAttrs;
import util.ArgsUtils;
import drm.DrmManager;
import drm.DrmManagers;
import errors.SeekPositionException;
import loading.LoadErrorPolicy;
import mediasource.BaseSource;
import mediasource.ProgressiveSource;
import mediasource.ShuffleIndices;
import mediautil.Checks;
import mediautil.HandlerHolder;
import mediautil.ObjectUtils;
import playback.ClipConfig;
import playback.CorePlayer;
import playback.FocusController;
import playback.ListTimeline;
import playback.LiveConfig;
import playback.LocalConfig;
import playback.MediaEntry;
import playback.PlaybackSnapshot;
import playback.PlayerBuilder;
import playback.PlayerEngine;
import playback.PlayerWorker;
import playback.RequestInfo;
import playback.SetSourcesMessage;
import playback.SourceHolder;
import playback.SourceInfo;
import playback.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 1つの動画を再生するためのインスタンス．
 */
public final class VideoPlayer {

    public CorePlayer player;

    public final Context context;
    public final ProgressiveSource mediaSource;

    public int mediaItemIndex;
    public long positionMs;
    public boolean playWhenReady;

    /**
     * Builds one progressive source for url and prepares a player for it straight away. That first
     * player starts at item 0, position 0 and paused, because the fields still hold their
     * defaults.
     */
    public VideoPlayer(Context context, String url) {
        this.context = context;
        K1_2 dataSourceFactory = new K1_2(context, "elnolio");
        ExtractorProvider extractorsFactory = new ExtractorProvider();
        LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy();
        Uri uri = Uri.parse(url);
        List list = Collections.EMPTY_LIST;
        Map map = Collections.EMPTY_MAP;
        LocalConfig localConfig;
        String mediaId;
        if (uri != null) {
            localConfig = new LocalConfig(uri, null, null, list, list);
            mediaId = uri.toString();
        } else {
            mediaId = null;
            localConfig = null;
        }
        // Throws NullPointerException when uri is null, so a MediaEntry is never built without an
        // id.
        mediaId.getClass();
        ClipConfig clipConfig = new ClipConfig(Long.MIN_VALUE);
        LiveConfig liveConfig = new LiveConfig(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                -3.4028235E38F, -3.4028235E38F);
        RequestInfo requestInfo = new RequestInfo();
        MediaEntry mediaEntry = new MediaEntry(mediaId, clipConfig, localConfig, liveConfig, requestInfo);
        // Each of these throws NullPointerException if localConfig is null.
        mediaEntry.localConfig.getClass();
        mediaEntry.localConfig.getClass();
        mediaEntry.localConfig.getClass();
        mediaEntry.localConfig.getClass();
        DrmManager drmManager = DrmManagers.UNSUPPORTED;

        mediaSource = new ProgressiveSource(mediaEntry, dataSourceFactory, extractorsFactory, drmManager, loadErrorPolicy);
        prepare();
    }

    /**
     * Each call builds a new CorePlayer and copies playWhenReady, mediaItemIndex and positionMs
     * into it. Those fields must hold the wanted state before the call.
     */
    public void prepare() {
        PlayerBuilder builder = new PlayerBuilder(context);
        // A fresh builder has not built yet; setting the flag stops the same builder from building
        // a second player.
        Checks.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        CorePlayer player = new CorePlayer(builder);
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(mediaItemIndex, positionMs);
        AudioAttrs audioAttributes = player.audioAttributes;
        player.verifyThread();
        boolean released = player.released;
        AnalyticsHub analytics = player.analytics;
        if (!released) {
            if (!ObjectUtils.areEqual(player.audioAttributes, audioAttributes)) {
                player.audioAttributes = audioAttributes;
                player.sendRendererMessage(audioAttributes, 1, 3);
                audioAttributes.getClass();
                player.volumeManager.setStreamType(3);
                analytics.sendEvent(analytics.createEventTime(), 1016, new ListenerEvent(12));
                Iterator iterator = player.listeners.iterator();
                if (iterator.hasNext()) {
                    throw ArgsUtils.unexpected(iterator);
                }
            }
            FocusController audioFocus = player.audioFocus;
            audioFocus.setAttributes(audioAttributes);
            boolean ready = player.getPlayWhenReady();
            int focusResult = audioFocus.updateFocus(player.getPlaybackState(), ready);
            // The last argument is 2 when playback is wanted but the focus result is not 1;
            // otherwise it is 1.
            player.updatePlayWhenReady(ready, focusResult, ready && focusResult != 1 ? 2 : 1);
        }
        if (mediaSource != null) {
            // Replace the current playlist with this single media source.
            player.verifyThread();
            List<ProgressiveSource> mediaSources = java.util.Collections.singletonList(mediaSource);
            player.verifyThread();
            analytics.getClass();
            PlayerEngine internalPlayer = player.engine;
            PlaybackSnapshot playbackInfo = internalPlayer.playbackInfo;
            ArrayList mediaSourceHolders = internalPlayer.sourceHolders;

            int currentWindowIndex;
            // An empty timeline has no period to look up, so the masking index stands in for the
            // current window.
            if (playbackInfo.timeline.isEmpty()) {
                currentWindowIndex = internalPlayer.maskingWindowIndex;
            } else {
                PlaybackSnapshot playbackInfo2 = internalPlayer.playbackInfo;
                currentWindowIndex = playbackInfo2.timeline.getPeriodByUid(playbackInfo2.periodId.periodUid, internalPlayer.period).windowIndex;
            }
            long currentPositionMs = internalPlayer.getCurrentPositionMs();

            internalPlayer.pendingOperationAcks++;
            if (!mediaSourceHolders.isEmpty()) {
                int size = mediaSourceHolders.size();
                // Removing from the end keeps the lower indices in place while the loop runs.
                for (int j = size - 1; j >= 0; j--) {
                    mediaSourceHolders.remove(j);
                }
                // Drop the removed entries from the shuffle order and shift the remaining ones.
                ShuffleIndices shuffleOrder = internalPlayer.shuffleOrder;
                int[] shuffledIndices = shuffleOrder.shuffled;
                int[] newIndices = new int[shuffledIndices.length - size];
                int removedCount = 0;
                // Entries 0 to size-1 belong to the removed holders and are dropped; larger
                // entries shift down by size. For example, size 2 and shuffled [3,0,2,1] give
                // [1,0]. Since every holder was removed, the result is empty whenever shuffled has
                // exactly size entries.
                for (int k = 0; k < shuffledIndices.length; k++) {
                    int value = shuffledIndices[k];
                    if (value >= 0 && value < size) {
                        removedCount++;
                    } else {
                        newIndices[k - removedCount] = value >= 0 ? value - size : value;
                    }
                }
                // The replacement order gets its own Random, seeded from the old one's next value.
                long nextLong = shuffleOrder.random.nextLong();
                Random random = new Random(nextLong);
                internalPlayer.shuffleOrder = new ShuffleIndices(newIndices, random);
            }
            ArrayList holders = new ArrayList();
            for (int index = 0; index < mediaSources.size(); index++) {
                BaseSource source = mediaSources.get(index);
                boolean z = internalPlayer.useLazyPreparation;
                SourceHolder holder = new SourceHolder(source, z);
                holders.add(holder);
                // Each holder's info is inserted at its own index, so the list order matches
                // mediaSources.
                mediaSourceHolders.add(index, new SourceInfo(holder.uid, holder.mediaSource.timeline));
            }
            internalPlayer.shuffleOrder = internalPlayer.shuffleOrder.cloneAndInsert(holders.size());
            ListTimeline placeholderTimeline = new ListTimeline(mediaSourceHolders, internalPlayer.shuffleOrder);

            if (!placeholderTimeline.isEmpty() && -1 >= placeholderTimeline.windowCount) {
                throw new SeekPositionException();
            }

            PlaybackSnapshot newPlaybackInfo = internalPlayer.maskTimeline(internalPlayer.playbackInfo, placeholderTimeline, internalPlayer.getPeriodPosition(placeholderTimeline, currentWindowIndex, currentPositionMs));
            int playbackState = newPlaybackInfo.state;

            PlaybackSnapshot finalPlaybackInfo;
            // With a known window (not -1) and a state other than 1, the state becomes 4 when the
            // placeholder timeline is empty or too short for that window, and 2 otherwise.
            if (currentWindowIndex != -1 && playbackState != 1) {
                if (placeholderTimeline.isEmpty() || currentWindowIndex >= placeholderTimeline.windowCount) {
                    playbackState = 4;
                } else {
                    playbackState = 2;
                }
            }
            finalPlaybackInfo = newPlaybackInfo.withState(playbackState);

            PlayerWorker internalHandler = internalPlayer.worker;
            long windowPositionUs = TimeUtils.msToUs(currentPositionMs);
            ShuffleIndices shuffleOrder = internalPlayer.shuffleOrder;
            HandlerHolder messageHandler = internalHandler.handler;
            SetSourcesMessage message = new SetSourcesMessage(holders, shuffleOrder, currentWindowIndex, windowPositionUs);
            // The worker receives the new sources only through message 17 on its handler. Until it
            // handles that message, the state set below comes from the placeholder timeline.
            messageHandler.handler.obtainMessage(17, message).sendToTarget();

            internalPlayer.updatePlaybackInfo(finalPlaybackInfo, false, 4, 0, 1, false);
            player.prepare();
        }
        // Assigned last, so this field keeps the previous player until the new one is fully set
        // up.
        this.player = player;
    }
}
