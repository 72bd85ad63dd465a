package app.store;

import Z1.k0_2;

import java.util.Arrays;

import z2.q_2;

/**
 * Immutable key of ten final fields. Every field takes part in both equals and hashCode.
 */
public final class StoreKey {
    public final long sessionId;
    public final k0_2 origin;
    public final int retryCount;
    public final q_2 payload;
    public final long expiresAt;
    public final k0_2 fallback;
    public final int flags;
    public final q_2 extra;
    public final long startOffset;
    public final long endOffset;

    public StoreKey(
        long sessionId,
        k0_2 origin,
        int retryCount,
        q_2 payload,
        long expiresAt,
        k0_2 fallback,
        int flags,
        q_2 extra,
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
            // Primitives are compared with ==. The four object fields go through d1.f.g.
            if ( this.sessionId == that.sessionId && this.retryCount == that.retryCount && this.expiresAt == that.expiresAt && this.flags == that.flags && this.startOffset == that.startOffset && this.endOffset == that.endOffset && d1.f.g( this.origin, that.origin ) && d1.f.g( this.payload, that.payload ) && d1.f.g( this.fallback, that.fallback ) && d1.f.g( this.extra, that.extra ) ) {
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
