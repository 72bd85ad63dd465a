/*
 * Seek map that is always seekable and reports the duration b given at construction. getSeekPoints
 * maps the time through source a, then c_2.a scales that value from the range 0..c onto d..e,
 * adjusted by f, and returns one SeekPoint at the resulting position.
 */
package f2;

/**
 * シーク時の目標位置設定
 */
public final class a_2 implements com.google.android.exoplayer2.extractor.SeekMap {
    public final d_2 a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final long f;

    public a_2(d_2 source, long durationUs, long dataEndUs, long timeOffsetUs, long firstFrameUs, long lastFrameUs) {
        this.a = source;
        this.b = durationUs;
        this.c = dataEndUs;
        this.d = timeOffsetUs;
        this.e = firstFrameUs;
        this.f = lastFrameUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.b;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        long offset = a.c(timeUs);
        long value = c_2.a(offset, 0L, c, d, e, f);
        com.google.android.exoplayer2.extractor.SeekPoint obj = new com.google.android.exoplayer2.extractor.SeekPoint(timeUs, value);
        // The same point fills both slots, giving one exact target rather than a bracketing pair.
        return new SeekPoints(obj, obj);
    }
}
