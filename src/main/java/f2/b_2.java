/*
 * Bundles many single-method interface implementations in one class, with the int a fixed at
 * construction choosing which value zza returns. Two static helpers stand apart: p builds a p0.l_2
 * with a fresh random UUID string as its id, and q deletes text around a collapsed cursor, widened
 * to whole v_2 spans, only when such a span lies there. k and a delegate to k3.d_2, and o compares
 * their two results; j copies an InputStream into an output stream through a buffer from J1.a_2.b.
 * The remaining overrides are one-line bodies.
 */
package f2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;

import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.N3;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import p0.A_2;

import v3.C_2;

public final class b_2 implements d_2, k3.b_2, k3.c_2, l.v_2, n2.h_2, q1.a_2, m1.a_2, T4.a_2, v4.d_2, v3.e_2, C_2 {
    /**
     * Chooses the branch of zza; values 15 to 28 have their own cases and any other value takes
     * the default.
     */
    public final int a;

    /**
     * コンストラクト
     */
    public b_2(int t) {
        this.a = t;
    }

    public static p0.l_2 p(Context context, A_2 destination, Bundle arguments, androidx.lifecycle.p hostLifecycleState, p0.t_2 registry) {
        // Each call generates a new random id, so two results built from identical arguments still
        // differ.
        String uuid = UUID.randomUUID().toString();
        x6.i.e(uuid, "randomUUID().toString()");
        x6.i.f(destination, "destination");
        x6.i.f(hostLifecycleState, "hostLifecycleState");
        return new p0.l_2(context, destination, arguments, hostLifecycleState, registry, uuid, null);
    }

    public static boolean q(g0.b_2 inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        int start;
        int end;
        // Rejects a null editable or a negative length before touching the text; whenever false is
        // returned, nothing has been deleted.
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Works only for a collapsed cursor: no selection (-1) or a selected range returns false.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // In code-point mode the lengths count characters, a surrogate pair counting as one, and a
        // broken pair on either side cancels the delete.
        if (inCodePoints) {
            // カーソル前をコードポイント単位で数え、サロゲートペアが壊れていれば -1 とする
            int remainingBefore = Math.max(beforeLength, 0);
            int length = editable.length();
            start = selectionStart;
            if (start < 0 || length < start || remainingBefore < 0) {
                start = -1;
            } else {
                boolean pendingSurrogate = false;
                // Walks left from the cursor; a low surrogate must be preceded by a high one, and
                // a lone high surrogate gives -1. Example: text "a" followed by a surrogate pair,
                // cursor at 3, beforeLength 1: index 2 is the low half, index 1 the high half, so
                // start ends at 1 and both halves are covered.
                while (remainingBefore != 0) {
                    if (--start < 0) {
                        // Running past the start stops at 0 when the text has fewer characters
                        // than asked, unless a low surrogate is still waiting for its high half,
                        // which gives -1.
                        start = pendingSurrogate ? -1 : 0;
                        break;
                    }
                    char charAt = editable.charAt(start);
                    if (pendingSurrogate) {
                        if (!Character.isHighSurrogate(charAt)) {
                            start = -1;
                            break;
                        }
                        remainingBefore--;
                        pendingSurrogate = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        remainingBefore--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        start = -1;
                        break;
                    } else {
                        pendingSurrogate = true;
                    }
                }
            }
            // カーソル後も同様に数える
            int remainingAfter = Math.max(afterLength, 0);
            length = editable.length();
            end = selectionEnd;
            if (end < 0 || length < end || remainingAfter < 0) {
                end = -1;
            } else {
                boolean pendingSurrogate = false;
                // Walks right the same way, where a high surrogate must be followed by a low one;
                // reaching the end of the text stops at its length unless a pair is half read.
                while (remainingAfter != 0) {
                    if (end >= length) {
                        if (pendingSurrogate) {
                            end = -1;
                        }
                        break;
                    }
                    char charAt = editable.charAt(end);
                    if (pendingSurrogate) {
                        if (!Character.isLowSurrogate(charAt)) {
                            end = -1;
                            break;
                        }
                        remainingAfter--;
                        end++;
                        pendingSurrogate = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        remainingAfter--;
                        end++;
                    } else if (Character.isLowSurrogate(charAt)) {
                        end = -1;
                        break;
                    } else {
                        end++;
                        pendingSurrogate = true;
                    }
                }
            }
            // A failure on either side aborts with no deletion.
            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // In code-unit mode the range is clamped to the text: cursor 2 with beforeLength 5
            // gives start 0.
            start = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        // The delete happens only when getSpans finds at least one v_2 span in the range;
        // otherwise false comes back with the text untouched.
        androidx.emoji2.text.v_2[] spans = editable.getSpans(start, end, androidx.emoji2.text.v_2.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // Widens the range to cover each found span whole, so none is cut partly: range 3..4 with
        // a span at 2..6 deletes 2..6.
        for (androidx.emoji2.text.v_2 span : spans) {
            start = Math.min(editable.getSpanStart(span), start);
            end = Math.max(editable.getSpanEnd(span), end);
        }
        // Clamps again so the widened range stays inside the editable.
        int deleteStart = Math.max(start, 0);
        int deleteEnd = Math.min(end, editable.length());
        inputConnection.beginBatchEdit();
        editable.delete(deleteStart, deleteEnd);
        inputConnection.endBatchEdit();
        return true;
    }

    @Override
    public int a(Context context, String str, boolean remote) {
        return k3.d_2.d(context, str, remote);
    }

    @Override
    public void b(l.k_2 menu, boolean closeAll) {
    }

    @Override
    public long c(long timeUs) {
        // Identity mapping: the time goes through unchanged, so an a_2 built with this source
        // interpolates the requested time directly.
        return timeUs;
    }

    @Override
    public boolean d(l.k_2 menu) {
        return false;
    }

    @Override
    public Object e(a2.c_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public File f(m1.b_2 key) {
        return null;
    }

    @Override
    public u_2 g() {
        return new p(-9223372036854775807L);
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public long h(k_2 input) {
        return -1L;
    }

    @Override
    public String i(String str, String str2) {
        return null;
    }

    @Override
    public boolean j(Object obj, BufferedOutputStream bufferedOutputStream) {
        InputStream inputStream = (InputStream) obj;
        // The finally passes the buffer to J1.a_2.b.b on both the success and the IOException
        // path.
        byte[] buffer = J1.a_2.b.a();
        try {
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream, the one place this loop reports success.
                if (read == -1) {
                    return true;
                }
                bufferedOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // An IOException ends the copy with false; bytes already written stay in the output
            // stream.
            if (!Log.isLoggable("StreamEncoder", 3)) {
                return false;
            }
            return false;
        } finally {
            J1.a_2.b.b(buffer);
        }
    }

    @Override
    public int k(Context context, String str) {
        return k3.d_2.a(context, str);
    }

    @Override
    public void l(m1.b_2 key) {
    }

    @Override
    public void m(long timeUs) {
    }

    @Override
    public void n(m1.b_2 key, d1.t_2 writer) {
    }

    @Override
    public Q2.h_2 o(Context context, String str, k3.b_2 versions) {
        Q2.h_2 result = new Q2.h_2();
        // Reads the local value first; it decides the flag passed to a, which is true only when
        // the local value is 0.
        int localVersion = versions.k(context, str);
        result.a = localVersion;
        int remoteVersion = localVersion != 0 ? versions.a(context, str, false) : versions.a(context, str, true);
        result.b = remoteVersion;
        int local = result.a;
        // c is 0 when both are 0, -1 when local is at least remote, else 1: local 5 and remote 7
        // give 1, local 7 and remote 5 give -1, local 0 and remote 3 give 1.
        result.c = local == 0 && remoteVersion == 0 ? 0 : local >= remoteVersion ? -1 : 1;
        return result;
    }

    @Override
    public Object zza() {
        // Each case first calls get on a b field, then reads a value through a(); in the Boolean
        // cases getClass throws NullPointerException if the value is null, so null never comes
        // back.
        switch (this.a) {
            case 15:
                d4_2.b.get();
                Boolean flag = (Boolean) f4_2.h.a();
                flag.getClass();
                return flag;
            case 16:
                d4_2.b.get();
                Boolean flag2 = (Boolean) f4_2.j.a();
                flag2.getClass();
                return flag2;
            case 17:
                d4_2.b.get();
                Boolean flag3 = (Boolean) f4_2.e.a();
                flag3.getClass();
                return flag3;
            case 18:
                d4_2.b.get();
                Boolean flag4 = (Boolean) f4_2.a.a();
                flag4.getClass();
                return flag4;
            case 19:
                d4_2.b.get();
                Boolean flag5 = (Boolean) f4_2.k.a();
                flag5.getClass();
                return flag5;
            case 20:
                h3_2.b.get();
                Boolean flag6 = (Boolean) j3_2.c.a();
                flag6.getClass();
                return flag6;
            case 21:
                n3_2.b.get();
                Boolean flag7 = (Boolean) p3_2.b.a();
                flag7.getClass();
                return flag7;
            case 22:
                n3_2.b.get();
                Boolean flag8 = (Boolean) p3_2.c.a();
                flag8.getClass();
                return flag8;
            case 23:
                L3_2.b.get();
                Boolean flag9 = (Boolean) N3.b.a();
                flag9.getClass();
                return flag9;
            case 24:
                t3_2.b.get();
                Boolean flag10 = (Boolean) v3_2.a.a();
                flag10.getClass();
                return flag10;
            case 25:
                W2.b.get();
                // Case 25 is the only non-Boolean result: a Long narrowed to int, so 4294967297
                // becomes 1.
                return (int) ((Long) Y2_2.V.a()).longValue();
            case 26:
                h3_2.b.get();
                Boolean flag11 = (Boolean) j3_2.b.a();
                flag11.getClass();
                return flag11;
            case 27:
                V2_2.b.get();
                Boolean flag12 = (Boolean) X2_2.a.a();
                flag12.getClass();
                return flag12;
            case 28:
                G3_2.b.get();
                Boolean flag13 = (Boolean) I3_2.a.a();
                flag13.getClass();
                return flag13;
            default:
                c3_2.b.get();
                Boolean flag14 = (Boolean) e3_2.a.a();
                flag14.getClass();
                return flag14;
        }
    }
}
