/*
 * Packs several no-argument actions on the my page activity into one Kotlin Function0, with tag
 * choosing which one runs. Tags 0 and 1 both call sendLocationToWeb on the activity's web view
 * with false and null. Tag 2 calls l on the view model's events with the activity and then
 * finishes it. Any other tag returns a MypageViewModel obtained through b0_2 for the activity's
 * Application; the other tags return Unit. MypageUrlOverrideClient hands a tag 0 instance to
 * LocationSettingDialog.
 */
package app.favorites;

import android.app.Application;
import android.webkit.WebView;

import androidx.lifecycle.b0_2;

import java.util.Set;

import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewInvoker extends Lambda implements Function0 {
    public final int tag;
    public final MypageWebViewActivity activity;

    public WebViewInvoker( final MypageWebViewActivity activity, final int tag ) {
        super( 0 );
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final int tag = this.tag;
        final Unit unit = Unit.INSTANCE;
        final MypageWebViewActivity activity = this.activity;
        switch ( tag ) {
            case 0: {
                final WebView webview = activity.webview;
                // The web view is a late-initialized property; reading it before the activity sets
                // it makes throwUninitializedPropertyAccessException throw, so the following throw
                // is never reached.
                if ( webview == null ) {
                    Intrinsics.throwUninitializedPropertyAccessException( "webview" );
                    throw null;
                }
                MypageWebViewActivity.sendLocationToWeb( webview, false, null );
                return unit;
            }
            case 1: {
                final WebView webview = activity.webview;
                if ( webview == null ) {
                    Intrinsics.throwUninitializedPropertyAccessException( "webview" );
                    throw null;
                }
                MypageWebViewActivity.sendLocationToWeb( webview, false, null );
                return unit;
            }
            case 2: {
                final Set allowedUrls = MypageWebViewActivity.ALLOWED_URLS;
                // The events call runs before finish(), while the activity is still alive.
                activity.getViewModel().events.l( activity );
                activity.finish();
                return unit;
            }
            default: {
                final Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue( application, "getApplication(...)" );
                return new b0_2( application, 0 ).a( MypageViewModel.class );
            }
        }
    }
}
