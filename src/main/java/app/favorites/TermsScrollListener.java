/*
 * Runs on each scroll change of the view tree and enables the agreement checkbox once the terms
 * WebView cannot scroll any further down. Nothing here disables the checkbox again, so it stays
 * enabled after the first time.
 */
package app.favorites;

import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.CheckBox;

import jp.co.norladex.elnolio.ui.mypage.TermsOfUseFragment;

import app.ui.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TermsScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final TermsOfUseFragment fragment;

    public TermsScrollListener( final TermsOfUseFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        final TermsOfUseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter( fragment, "this$0" );
        final ContentBinding binding = fragment.binding;
        Intrinsics.checkNotNull( binding );
        // The terms can only be accepted once they were scrolled to the end
        if ( !( (WebView) binding.footer ).canScrollVertically( 1 ) ) {
            final ContentBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull( binding2 );
            ( (CheckBox) binding2.checkBox ).setEnabled( true );
        }
    }
}
