/*
 * Wraps one of three actions on a CommonAuthenticationWebViewFragment behind a no-argument invoke,
 * with the action fixed by kind at construction. AuthResultObserver gives kind 0 to
 * ViewUtils.showChoiceDialog for auth errors. Kind 1 builds a PreferenceStore from the fragment's
 * context, so the fragment must be attached. Any other kind returns the fragment itself.
 */
package app.login;

import androidx.navigation.fragment.NavHostFragment;

import app.web.bridge.PreferenceStore;
import jp.co.norladex.elnolio.ui.login.CommonAuthenticationWebViewFragment;

import kotlin.Unit;

public final class AuthFragmentAction extends x6.j_2 implements w6.a_2 {
    public final int kind;
    public final CommonAuthenticationWebViewFragment fragment;

    public AuthFragmentAction(CommonAuthenticationWebViewFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0: pops the back stack if possible, 1: creates the preference store, other: returns the fragment
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    androidx.fragment.app.Fragment target = this.fragment;
                    // The count comes from the parent fragment manager, but the pop goes through
                    // the NavController found for the fragment. With an empty back stack nothing
                    // is popped and Unit is still returned.
                    if (target.getParentFragmentManager().getBackStackEntryCount() > 0) {
                        NavHostFragment.findNavController(target).popBackStack();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                return new PreferenceStore(this.fragment.requireContext());
            default:
                return this.fragment;
        }
    }
}
