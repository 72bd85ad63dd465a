/*
 * Static helper that registers a back-press callback with a dispatcher, tied to a LifecycleOwner.
 */
package android.support.v4.media.session;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/**
 * R8-merged statics under a shrunk name (the package is R8's, not the media library's). Each member
 * hands straight to the real one.
 */
public final class b_2 {

    private b_2() {
    }

    /** OnBackPressedDispatcher.addCallback(owner, enabled = true, onBackPressed); mask 2 = enabled left at its default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static OnBackPressedCallback a(OnBackPressedDispatcher dispatcher, LifecycleOwner owner,
            Function1 onBackPressed, int mask) {
        // Tying the callback to owner makes it active only while owner is at least STARTED and
        // removes it when owner is destroyed; the lambda receives the callback itself, so it can
        // disable it.
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }
}
