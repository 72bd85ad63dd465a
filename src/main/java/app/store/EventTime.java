/*
 * An immutable value that records when and where in playback an event happened. It pairs the
 * event's own timeline, window, period and position with the player's current ones, and adds
 * wall-clock time and buffered duration. Equality is structural: two instances with the same ten
 * values are equal and hash alike, so they can serve as map keys or set members.
 */
package app.store;

import com.google.android.exoplayer2.Timeline;

import java.util.Arrays;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * ExoPlayer's AnalyticsListener.EventTime: ten final fields, every one of which takes part in both
 * equals and hashCode.
 */
public final class EventTime {
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final long eventPlaybackPositionMs;
    public final Timeline currentTimeline;
    public final int currentWindowIndex;
    public final MediaSource.MediaPeriodId currentMediaPeriodId;
    public final long currentPlaybackPositionMs;
    public final long totalBufferedDurationMs;

    public EventTime(
        long realtimeMs,
        Timeline timeline,
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        long eventPlaybackPositionMs,
        Timeline currentTimeline,
        int currentWindowIndex,
        MediaSource.MediaPeriodId currentMediaPeriodId,
        long currentPlaybackPositionMs,
        long totalBufferedDurationMs
    ) {
        // Fields are stored as given and nothing is checked, so null timelines and period ids are
        // accepted and handled by the null-safe comparison below.
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.eventPlaybackPositionMs = eventPlaybackPositionMs;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentMediaPeriodId = currentMediaPeriodId;
        this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
    }

    @Override
    public final boolean equals( final Object o ) {
        // The same reference returns true before any field is read.
        if ( this == o ) {
            return true;
        }
        // Stays false unless the class check and all ten field comparisons pass.
        boolean result = false;
        // The exact class must match. A null or any other type is never equal.
        if ( o != null && this.getClass() == o.getClass() ) {
            final EventTime that = (EventTime) o;
            // Primitives are compared with ==. The four object fields go through Objects.equal (null-safe).
            if ( this.realtimeMs == that.realtimeMs && this.windowIndex == that.windowIndex && this.eventPlaybackPositionMs == that.eventPlaybackPositionMs && this.currentWindowIndex == that.currentWindowIndex && this.currentPlaybackPositionMs == that.currentPlaybackPositionMs && this.totalBufferedDurationMs == that.totalBufferedDurationMs && com.google.common.base.Objects.equal( this.timeline, that.timeline ) && com.google.common.base.Objects.equal( this.mediaPeriodId, that.mediaPeriodId ) && com.google.common.base.Objects.equal( this.currentTimeline, that.currentTimeline ) && com.google.common.base.Objects.equal( this.currentMediaPeriodId, that.currentMediaPeriodId ) ) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Primitives are boxed into the array, so each long hashes as Long.hashCode (its high and low
     * 32 bits XORed). A null object field adds 0 to the running hash, which starts at 1 and is
     * multiplied by 31 before each element.
     */
    @Override
    public final int hashCode() {
        // Covers the same ten fields as equals. A field added to one must be added to the other,
        // or equal event times can hash apart.
        return Arrays.hashCode( new Object[] { this.realtimeMs, this.timeline, this.windowIndex, this.mediaPeriodId, this.eventPlaybackPositionMs, this.currentTimeline, this.currentWindowIndex, this.currentMediaPeriodId, this.currentPlaybackPositionMs, this.totalBufferedDurationMs } );
    }
}
