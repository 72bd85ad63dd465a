package android.support.v4.media.session;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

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
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    /** Activity.findNavController(R.id.nav_host_fragment_activity_main): MainActivity's NavController. */
    public static NavController j(Activity activity) {
        return Navigation.findNavController(activity, jp.co.norladex.elnolio.R.id.nav_host_fragment_activity_main);
    }
}
