/*
 * Intercepts link navigation inside the hosting activity's web view and turns certain URLs into
 * native actions instead of loading them. A URL is tested in a fixed order: the custom-scheme
 * location request, the custom-scheme external browser link, any other URL with that custom
 * scheme, then tel: links. Last come plain http and https links, which leave the web view only for
 * two specific flags values. Every branch that handles a URL returns true so the web view does not
 * load it, and anything unmatched goes to the default WebViewClient handling. The location branch
 * shares a SharedPreferences flag with the permission request, which is how a repeat request is
 * told apart from a first one.
 */
package app.favorites;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;
import java.util.Set;

import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;

import app.web.bridge.PrefKey;

import kotlin.text.StringsKt;

public final class MypageUrlOverrideClient extends WebViewClient {

    /**
     * Hosting activity, used as the Context for permission checks and intents; it also receives
     * location requests and the number to dial.
     */
    public final MypageWebViewActivity activity;

    /**
     * Compared against two fixed values near the end of shouldOverrideUrlLoading; only when it
     * matches either do http and https links open outside the web view.
     */
    public final int flags;

    public MypageUrlOverrideClient( final MypageWebViewActivity activity, final int flags ) {
        super();
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
        final WebView view,
        final WebResourceRequest request
    ) {
        // String.valueOf turns a null request or null URI into the text "null", so the prefix
        // checks below fail instead of throwing.
        final String url = String.valueOf( request != null ? request.getUrl() : null );
        final MypageWebViewActivity activity = this.activity;
        // The third argument is ignoreCase = false, so every prefix test here is case-sensitive.
        if ( StringsKt.startsWith( url, "elnolio://get-user-location", false ) ) {
            final Set allowedUrls = MypageWebViewActivity.ALLOWED_URLS;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) on a grant, so holding either
            // fine or coarse location is enough to ask the activity for the location at once and
            // stop.
            for ( final String permission : k6.k_2.g0( new String[]{ "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" } ) ) {
                if ( androidx.core.content.ContextCompat.checkSelfPermission( activity, permission ) == 0 ) {
                    activity.requestLocation();
                    return true;
                }
            }
            // The preferences flag is read last, only after neither permission offers a rationale.
            // On a first request the flag is still false, so control goes to the else branch and
            // asks the system.
            if ( !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale( activity, "android.permission.ACCESS_FINE_LOCATION" ) && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale( activity, "android.permission.ACCESS_COARSE_LOCATION" ) && activity.getApplicationContext().getSharedPreferences( "elnolioData", 0 ).getBoolean( PrefKey.IS_REQUESTED_POSITION_PERMISSION.name(), false ) ) {
                // Permission was asked for before and is no longer offered by the system: point to the settings instead
                new LocationSettingDialog( new WebViewInvoker( activity, 0 ), 0 ).show( activity.getSupportFragmentManager(), "LocationSetting" );
            }
            else {
                final Context applicationContext = activity.getApplicationContext();
                // The flag is saved before the request is made, so the next pass through this
                // branch can tell a first request from a repeat; apply() writes it asynchronously.
                applicationContext.getSharedPreferences( "elnolioData", 0 ).edit().putBoolean( PrefKey.IS_REQUESTED_POSITION_PERMISSION.name(), true ).apply();
                // Request code 1002 tags this permission request when its result comes back to the
                // activity.
                activity.requestPermissions( new String[]{ "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" }, 1002 );
            }
            return true;
        }
        // The real target travels in the url query parameter. Only an http or https target in any
        // letter case is opened; any other target, or a missing one, is dropped but still reported
        // as handled.
        if ( StringsKt.startsWith( url, "elnolio://external.browser", false ) ) {
            final String queryParameter = Uri.parse( url ).getQueryParameter( "url" );
            final Uri target = queryParameter != null ? Uri.parse( queryParameter ) : null;
            final String targetScheme = target != null ? target.getScheme() : null;
            if ( "https".equalsIgnoreCase( targetScheme ) || "http".equalsIgnoreCase( targetScheme ) ) {
                try {
                    activity.startActivity( new Intent( "android.intent.action.VIEW", target ) );
                } catch ( ActivityNotFoundException e ) {
                    // A device with no app for the target only logs the error; the URL still
                    // counts as handled.
                    e.printStackTrace();
                }
            }
            return true;
        }
        Uri requestUrl;
        String scheme;
        String lowerScheme;
        // The scheme comes from the request URI itself and is lower-cased with Locale.ROOT so the
        // result does not depend on the device language. A null request, URI or scheme leaves it
        // null, which fails the comparison below.
        if ( request != null && ( requestUrl = request.getUrl() ) != null && ( scheme = requestUrl.getScheme() ) != null ) {
            lowerScheme = scheme.toLowerCase( Locale.ROOT );
        }
        else {
            lowerScheme = null;
        }
        // This test comes after the two specific custom-scheme prefixes, so it catches only the
        // remaining URLs with that scheme.
        if ( StringsKt.equals( lowerScheme, "elnolio", false ) ) {
            final Intent intent = new Intent( "android.intent.action.VIEW", request != null ? request.getUrl() : null );
            // Other elnolio URLs go out as a VIEW intent marked as internal.
            intent.putExtra( "source", "internal" );
            activity.startActivity( intent );
            return true;
        }
        if ( StringsKt.startsWith( url, "tel:", false ) ) {
            // The number is stored on the activity before the permission check, so it is there
            // whether or not the CALL_PHONE request below is made.
            activity.dialNumber = url;
            if ( androidx.core.content.ContextCompat.checkSelfPermission( activity, "android.permission.CALL_PHONE" ) != 0 ) {
                // Request code 1001 tags the CALL_PHONE request; returning true keeps the web view
                // from loading the tel: URL meanwhile.
                activity.requestPermissions( new String[]{ "android.permission.CALL_PHONE" }, 1001 );
                return true;
            }
            // With the permission held, ACTION_DIAL opens a dialer with the number filled in
            // rather than placing the call.
            final Intent intent2 = new Intent( "android.intent.action.DIAL" );
            intent2.setData( Uri.parse( url ) );
            try {
                activity.startActivity( intent2 );
            } catch ( ActivityNotFoundException e ) {
                e.printStackTrace();
            }
            return true;
        }
        // Only for these two flags values do http and https links open in another app instead of
        // inside the web view.
        final int flags = this.flags;
        if ( flags == 2132017625 ) {
            final Set allowedUrls = MypageWebViewActivity.ALLOWED_URLS;
            if ( StringsKt.startsWith( url, "https", false ) || StringsKt.startsWith( url, "http", false ) ) {
                activity.startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( url ) ) );
                return true;
            }
        }
        if ( flags == 2132017843 ) {
            final Set allowedUrls = MypageWebViewActivity.ALLOWED_URLS;
            if ( StringsKt.startsWith( url, "https", false ) || StringsKt.startsWith( url, "http", false ) ) {
                activity.startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( url ) ) );
                return true;
            }
        }
        // Reached by any URL not matched above, including http and https links under any other
        // flags value.
        return super.shouldOverrideUrlLoading( view, request );
    }
}
