package jp.co.norladex.elnolio.domain.utils.fanship;

import androidx.datastore.preferences.protobuf.o_2;

import util.types.Pair;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless single-argument mapper used by buildFragment to render each pair; one shared INSTANCE.
 */
final class FanshipBootstrap$buildFragment$1 extends Lambda implements Function1 {
    public static final FanshipBootstrap$buildFragment$1 INSTANCE = new FanshipBootstrap$buildFragment$1();

    public FanshipBootstrap$buildFragment$1() {
        super(1);
    }

    /**
     * Maps (name, value) to "name=value"; only the value is URL-encoded, so names must already be
     * URL-safe.
     */
    public final CharSequence invoke(Pair pair) {
        try {
            Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
            String encodedName = (String) pair.first;
            String encodedValue = (String) pair.second;
            return o_2.p(encodedName, "=", URLEncoder.encode(encodedValue, "UTF-8"));
        } catch (Throwable thrown) {
            // URLEncoder.encode declares a checked exception; it is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        return invoke((Pair) o);
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
