/*
 * Interpolates a seek target: static a maps a time linearly from one range onto a target range,
 * subtracts an offset plus a twentieth of the mapped distance, and clamps the result to
 * targetStartUs..targetEndUs-1. The constructor keeps the bounds in mutable fields and caches its
 * first estimate in h.
 */
package f2;

import com.google.android.exoplayer2.util.Util;

/**
 * シーク時の目標位置を補間する
 */
public final class c_2 {
    public final long a;
    public final long b;
    public long d;
    public long e;
    public long f;
    public long g;
    public final long c;
    public long h;

    public c_2(long startUs, long timeUs, long endUs, long targetStartUs, long targetEndUs, long offsetUs) {
        this.a = startUs;
        this.b = timeUs;
        this.d = 0;
        this.e = endUs;
        this.f = targetStartUs;
        this.g = targetEndUs;
        this.c = offsetUs;
        long seek = a(timeUs, 0, endUs, targetStartUs, targetEndUs, offsetUs);
        this.h = seek;
    }

    public static long a(long startUs, long timeUs, long endUs, long targetStartUs, long targetEndUs, long offsetUs) {
        // Degenerate ranges return the target start. Example a(50, 0, 100, 1000, 2000, 0): 50 x
        // 1000/100 = 500, then 500 + 1000 - 25 = 1475, inside 1000..1999.
        if (targetStartUs + 1 < targetEndUs && timeUs + 1 < endUs) {
            long timeDurationUs = endUs - timeUs;
            long targetDurationUs = targetEndUs - targetStartUs;
            long seekTimeUsFromStart = (long) ((float) (startUs - timeUs) * (targetDurationUs / ((float) timeDurationUs)));
            long output = seekTimeUsFromStart + targetStartUs - offsetUs - (seekTimeUsFromStart / 20);
            return Util.constrainValue(output, targetStartUs, targetEndUs - 1);
        }
        return targetStartUs;
    }
}
