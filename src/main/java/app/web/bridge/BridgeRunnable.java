/*
 * Runnable with two behaviours chosen by the constructor used. The WebBridge constructor sets mode
 * 0, which updates the host activity's back buttons and the visibility of a button in its main
 * binding, then reports to a TicketCallback fragment. The other constructor sets mode 1, which
 * runs a block inside an optional trace section and reports success or failure to both a state
 * object and a future completer. Fields are untyped and reused across modes, so each case casts
 * them back to the types its constructor stored.
 */
package app.web.bridge;

import android.os.Trace;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Operation;

import app.ui.binding.SettingsBinding;
import jp.co.norladex.elnolio.MainActivity;

public final class BridgeRunnable implements Runnable {
    public final Object extra;
    /**
     * Holds a Boolean in mode 0 but the CallbackToFutureAdapter completer in mode 1, despite its
     * name.
     */
    public final Object hideButton;
    public final int mode;
    public final Object owner;
    public final Object secondary;
    public final String text;

    public BridgeRunnable(WebBridge owner, String text, Boolean hideButton, String secondary, String extra) {
        this.mode = 0;
        this.owner = owner;
        this.text = text;
        this.hideButton = hideButton;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WebBridge bridge = (WebBridge) this.owner;
                Boolean hideButton = (Boolean) this.hideButton;
                String groupId = (String) this.secondary;
                String resultCode = (String) this.extra;
                Fragment fragment = bridge.fragment;
                // Nothing changes while the fragment is not added, resumed and visible, or is
                // hidden or detached.
                if (bridge.isUnavailable()) {
                    return;
                }
                // text must be non-null; an empty string still resets the back buttons, by passing
                // an empty label.
                String str = this.text;
                if (str.length() > 0) {
                    FragmentActivity activity = fragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.updateBackButtons(str);
                    }
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.updateBackButtons("");
                    }
                }
                // null leaves the button untouched; true hides it with GONE (8), false shows it
                // with VISIBLE (0).
                if (hideButton != null) {
                    boolean booleanValue = hideButton.booleanValue();
                    FragmentActivity activity = fragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        SettingsBinding settingsBinding = mainActivity.mainBinding;
                        ((ImageButton) settingsBinding.nameText).setVisibility(booleanValue ? 8 : 0);
                    }
                }
                TicketCallback ticketCallback = fragment instanceof TicketCallback ? (TicketCallback) fragment : null;
                if (ticketCallback != null) {
                    // onResult runs only when both groupId and resultCode are non-empty, e.g.
                    // groupId "g1" with resultCode "" skips it; onCancel follows either way.
                    if (groupId.length() > 0) {
                        if (resultCode.length() > 0) {
                            ticketCallback.onResult(resultCode, groupId);
                        }
                    }
                    ticketCallback.onCancel();
                    return;
                }
                return;
            default:
                Object tracer = this.owner;
                String label = this.text;
                w6.a_2 block = (w6.a_2) this.secondary;
                androidx.lifecycle.E_2 state = (androidx.lifecycle.E_2) this.extra;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.hideButton;
                // Throws NullPointerException up front when owner is null, before any trace
                // section opens.
                tracer.getClass();
                // Reading isEnabled once keeps begin and end paired even if tracing toggles while
                // the block runs.
                boolean tracing = androidx.tracing.Trace.isEnabled();
                try {
                    if (tracing) {
                        androidx.tracing.Trace.beginSection(label);
                    }
                    // Success publishes Operation.SUCCESS to state and completer; any Throwable is
                    // wrapped in FAILURE for state and set as the completer's exception.
                    try {
                        block.invoke();
                        Operation.State.SUCCESS success = Operation.SUCCESS;
                        state.j(success);
                        completer.set(success);
                    } catch (Throwable th) {
                        state.j(new Operation.State.FAILURE(th));
                        completer.setException(th);
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
                return;
        }
    }

    /**
     * Mode 1 constructor; owner is only null-checked, and text names the trace section.
     */
    public BridgeRunnable(Object owner, String text, w6.a_2 secondary, androidx.lifecycle.E_2 extra, CallbackToFutureAdapter.Completer hideButton) {
        this.mode = 1;
        this.owner = owner;
        this.text = text;
        this.secondary = secondary;
        this.extra = extra;
        this.hideButton = hideButton;
    }
}
