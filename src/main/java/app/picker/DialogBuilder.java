/*
 * A fluent builder: each setter stores a value and returns this, and show() packs the stored
 * values into the dialog's argument bundle under fixed keys, then creates and shows the dialog.
 * Button labels are resolved from resources at the moment they are set, which needs a context from
 * the fragment or the activity.
 */
package app.picker;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Builds and shows a MessageDialogFragment2: message, a title (the error code line), the button
 * labels, whether it can be cancelled, the request code (type) the result is reported with and a
 * params bundle handed back with the result. Shown in the fragment's child fragment manager when
 * a fragment is given (the fragment then gets the result), else in the activity's.
 */
public final class DialogBuilder {
    public final FragmentActivity activity;
    public final Fragment fragment;
    public String message;
    public String title;
    public String positiveText;
    public String negativeText;
    public int type;
    public Bundle extra;
    /**
     * A dialog can be cancelled unless a caller turns this off before show().
     */
    public boolean cancelable = true;

    public DialogBuilder(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public Context getContext() {
        // requireContext throws if the fragment is not attached, so labels must be set while it is
        // attached.
        return this.fragment != null ? this.fragment.requireContext() : this.activity;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /** The positive button's label, from a string resource (as withButtonText). */
    public DialogBuilder setMessage(int labelRes) {
        return withButtonText(labelRes);
    }

    public DialogBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        // Same as withTitle.
        return withTitle(title);
    }

    /** The positive button's label, from a string resource. */
    public DialogBuilder withButtonText(int labelRes) {
        this.positiveText = getContext().getString(labelRes);
        return this;
    }

    public DialogBuilder setPositiveButton(int labelRes) {
        return withButtonText(labelRes);
    }

    public DialogBuilder setNegativeButton(int labelRes) {
        this.negativeText = getContext().getString(labelRes);
        return this;
    }

    public MessageDialogFragment2 show() {
        Bundle args = new Bundle();
        args.putString("message", this.message);
        // The title is passed under the errorCode key, so the dialog shows it as that line.
        args.putString("errorCode", this.title);
        args.putString("positive_label", this.positiveText);
        args.putString("negative_label", this.negativeText);
        args.putBoolean("cancelable", this.cancelable);
        args.putInt("request_code", this.type);
        // Without an extra bundle, the params key is left out of the arguments entirely.
        if (this.extra != null) {
            args.putBundle("params", this.extra);
        }
        MessageDialogFragment2 dialog = new MessageDialogFragment2();
        dialog.setArguments(args);
        // With a fragment, the dialog lives in that fragment's child manager and is therefore
        // destroyed along with the fragment.
        FragmentManager manager = this.fragment != null
                ? this.fragment.getChildFragmentManager()
                : this.activity.getSupportFragmentManager();
        dialog.show(manager, "dialog");
        return dialog;
    }
}
