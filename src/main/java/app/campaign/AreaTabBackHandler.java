/*
 * Callbacks bound to an AreaTabFragment, picked by kind. Kind 0 is a back-press handler that pops
 * the parent fragment's child back stack through the "prefecture" entry. Any other kind takes a
 * Boolean, for example one forwarded by ObserverDelegate from a LiveData, and shows or hides the
 * host activity's progress indicator.
 */
package app.campaign;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;
import util.functional.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.ui.home.AreaTabFragment;

public final class AreaTabBackHandler extends LambdaBase implements Function1 {
    public final int kind;
    public final AreaTabFragment fragment;

    public AreaTabBackHandler(AreaTabFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                    // With no parent fragment there is no child back stack to pop, and the handler
                    // does nothing.
                    Fragment parentFragment = this.fragment.getParentFragment();
                    if (parentFragment != null) {
                        FragmentManager manager = parentFragment.getChildFragmentManager();
                        if (manager != null) {
                            // pops the back stack up to and including the "prefecture" entry
                            manager.popBackStack("prefecture", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean flag = (Boolean) o;
                    // A null Boolean throws here instead of being treated as false.
                    Intrinsics.checkNotNull(flag);
                    boolean booleanValue = flag;
                    Fragment host = this.fragment;
                    // The cast assumes the host is MainActivity; any other host activity throws
                    // ClassCastException.
                    if (booleanValue) {
                        ((MainActivity) host.requireActivity()).showProgress();
                    } else {
                        ((MainActivity) host.requireActivity()).hideProgress();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
