package app.store;

import com.google.android.exoplayer2.Timeline;

import java.util.Arrays;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Immutable key of ten final fields. Every field takes part in both equals and hashCode.
 */
public final class StoreKey {
    public final long sessionId;
    public final Timeline origin;
    public final int retryCount;
    public final MediaSource.MediaPeriodId payload;
    public final long expiresAt;
    public final Timeline fallback;
    public final int flags;
    public final MediaSource.MediaPeriodId extra;
    public final long startOffset;
    public final long endOffset;

    public StoreKey(
        long sessionId,
        Timeline origin,
        int retryCount,
        MediaSource.MediaPeriodId payload,
        long expiresAt,
        Timeline fallback,
        int flags,
        MediaSource.MediaPeriodId extra,
        long startOffset,
        long endOffset
    ) {
        this.sessionId = sessionId;
        this.origin = origin;
        this.retryCount = retryCount;
        this.payload = payload;
        this.expiresAt = expiresAt;
        this.fallback = fallback;
        this.flags = flags;
        this.extra = extra;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final boolean equals( final Object o ) {
        if ( this == o ) {
            return true;
        }
        boolean result = false;
        // The exact class must match. A null or any other type is never equal.
        if ( o != null && this.getClass() == o.getClass() ) {
            final StoreKey that = (StoreKey) o;
            // Primitives are compared with ==. The four object fields go through Objects.equal (null-safe).
            if ( this.sessionId == that.sessionId && this.retryCount == that.retryCount && this.expiresAt == that.expiresAt && this.flags == that.flags && this.startOffset == that.startOffset && this.endOffset == that.endOffset && com.google.common.base.Objects.equal( this.origin, that.origin ) && com.google.common.base.Objects.equal( this.payload, that.payload ) && com.google.common.base.Objects.equal( this.fallback, that.fallback ) && com.google.common.base.Objects.equal( this.extra, that.extra ) ) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Covers the same ten fields as equals. A field added to one must be added to the other,
        // or equal keys can hash apart.
        return Arrays.hashCode( new Object[] { this.sessionId, this.origin, this.retryCount, this.payload, this.expiresAt, this.fallback, this.flags, this.extra, this.startOffset, this.endOffset } );
    }
}
