/*
 * Handles clicks on the terms-of-use screen, with mode choosing one of three behaviors for the
 * same fragment. Mode 0 keeps a button's enabled state in step with the checkbox. Mode 1 sends an
 * onboarding event and shows a warning. Any other mode records the accepted terms version from the
 * fragment arguments and then leaves the screen. Modes other than 0 read the tutorial-complete
 * flag from the same preferences file to decide whether onboarding is still running. The
 * fragment's binding is read at click time and must not be null.
 */
package app.favorites;

import app.web.bridge.ElnolioUiUtils;

import app.picker.LocationFailureEvent;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.navigation.fragment.NavHostFragment;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.mypage.TermsOfUseFragment;

import app.ui.binding.ContentBinding;

import app.web.bridge.PrefKey;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements View.OnClickListener {

    public final TermsOfUseFragment fragment;
    /**
     * 0, 1 or any other value, selecting the matching branch of onClick.
     */
    public final int mode;

    public TermsClickListener( final TermsOfUseFragment fragment, final int mode ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick( final View v ) {
        final int mode = this.mode;
        final TermsOfUseFragment fragment = this.fragment;
        switch ( mode ) {
            case 0: {
                Intrinsics.checkNotNullParameter( fragment, "this$0" );
                final ContentBinding binding = fragment.binding;
                Intrinsics.checkNotNull( binding );
                final View button = (Button) binding.buttonA;
                final ContentBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull( binding2 );
                // The button is enabled exactly while the checkbox is checked, so unchecking
                // disables it again.
                button.setEnabled( ( (CheckBox) binding2.checkBox ).isChecked() );
                return;
            }
            case 1: {
                final Context applicationContext = fragment.requireContext().getApplicationContext();
                final PrefKey tutorialCompleteKey = PrefKey.IS_TUTORIAL_COMPLETE;
                // The event goes out only while the tutorial flag is false or missing, since false
                // is the default.
                if ( !applicationContext.getSharedPreferences( "elnolioData", 0 ).getBoolean( tutorialCompleteKey.name(), false ) ) {
                    SendEvent.onboardingTermsPermissionOkNg.send( fragment.requireContext() );
                }
                LocationFailureEvent.TERMS_AGREEMENT_WARNING.show( 1, fragment );
                return;
            }
            default: {
                final Context applicationContext2 = fragment.requireContext().getApplicationContext();
                final PrefKey tutorialCompleteKey2 = PrefKey.IS_TUTORIAL_COMPLETE;
                if ( !applicationContext2.getSharedPreferences( "elnolioData", 0 ).getBoolean( tutorialCompleteKey2.name(), false ) ) {
                    SendEvent.onboardingTermsPermissionOk.send( fragment.requireContext() );
                }
                // Without an arguments bundle or the latestVersion key, null is written below, and
                // putString with null removes the stored version.
                final BaseBundle w = fragment.getArguments();
                String string;
                if ( w != null ) {
                    string = w.getString( "latestVersion" );
                }
                else {
                    string = null;
                }
                final String s = string;
                fragment.requireContext().getApplicationContext().getSharedPreferences( "elnolioData", 0 ).edit().putString( PrefKey.TERMS_OF_USE_VERSION.name(), s ).apply();
                final ContentBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull( binding3 );
                ( (WebView) binding3.footer ).getViewTreeObserver().removeOnScrollChangedListener( fragment.scrollListener );
                // With the tutorial flag set, the main activity is started with the current
                // activity's intent data applied as a deep link; otherwise the fragment navigates
                // to a fixed destination id in its navigation graph.
                if ( fragment.requireContext().getApplicationContext().getSharedPreferences( "elnolioData", 0 ).getBoolean( tutorialCompleteKey2.name(), false ) ) {
                    final Intent intent = new Intent( fragment.requireActivity(), MainActivity.class );
                    fragment.startActivity( ElnolioUiUtils.applyDeepLink( fragment.requireContext(), intent, fragment.requireActivity().getIntent().getData() ) );
                    return;
                }
                NavHostFragment.findNavController( fragment ).navigate( 2131361921, null, null );
                return;
            }
        }
    }
}
