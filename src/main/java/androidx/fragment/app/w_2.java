/*
 * A Fragment base class with one-letter final accessors, each forwarding to a Fragment member, so
 * subclasses and callers reach those members under these names.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

/**
 * androidx.fragment.app.Fragment under its shrunk name w_2 (the subclasses override the real
 * callbacks). The shrunk accessors its callers use each hand straight to the real member.
 */
public class w_2 extends Fragment {

    public w_2() {
        super();
    }

    /** Fragment(contentLayoutId) */
    public w_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** requireContext() */
    public final Context h0() {
        // Throws IllegalStateException when the fragment is not attached to a context, while t
        // returns null instead.
        return requireContext();
    }

    /** requireActivity() */
    public final FragmentActivity f0() {
        return requireActivity();
    }

    /** getActivity() */
    public final FragmentActivity r() {
        // Null before attach and after detach, while f0 throws instead.
        return getActivity();
    }

    /** getContext() */
    public final Context t() {
        return getContext();
    }

    /** getViewLifecycleOwner() */
    public final LifecycleOwner A() {
        // Throws IllegalStateException when there is no view, before onCreateView returns or after
        // onDestroyView.
        return getViewLifecycleOwner();
    }

    /** getResources() */
    public final Resources x() {
        return getResources();
    }

    /** getLayoutInflater() */
    public final LayoutInflater u() {
        return getLayoutInflater();
    }

    /** requireArguments() */
    public final Bundle g0() {
        // Throws IllegalStateException when no arguments Bundle was set.
        return requireArguments();
    }

    /** getParentFragmentManager() */
    /** getChildFragmentManager (the decompiled callers check its result as "getChildFragmentManager(...)"). */
    public final FragmentManager s() {
        return getChildFragmentManager();
    }

    /** getParentFragmentManager */
    public final FragmentManager w() {
        // Throws IllegalStateException when the fragment is not yet associated with a
        // FragmentManager.
        return getParentFragmentManager();
    }

    /** startActivity(intent) */
    public final void p0(Intent intent) {
        startActivity(intent);
    }

    /** startActivityForResult(intent, requestCode) */
    @SuppressWarnings("deprecation")
    public final void q0(Intent intent, int requestCode) {
        // The result comes back through this fragment's onActivityResult with the same
        // requestCode.
        startActivityForResult(intent, requestCode);
    }

    /** getString(resId) */
    public final String y(int resId) {
        // Throws when the fragment is not attached, since the string comes from the host's
        // resources.
        return getString(resId);
    }
}
