/*
 * Keeps the web screen's page targets, region and LiveData channels in the view model so they
 * survive view recreation; the screen and its helpers read and write these public fields directly.
 * regionId is read once when the model is created, while convertUrl reads the stored region again
 * on every call, so the two can differ after the region changes.
 */
package app.web.transition;

import androidx.lifecycle.E_2;
import androidx.lifecycle.ViewModel;

/** State of the web (transition) screen that outlives its view. */
public final class TransitionModel extends app.transition.TransitionViewModel {
    /** The page to open in MainActivity instead of this screen; blank when none. */
    public String targetUrl = "";
    /**
     * The region the screen's filters were built for: the one chosen when the screen opens (empty
     * means "10", as TransitionObserver reads it), so a page opened with filters keeps them.
     */
    public String regionId = currentRegion();
    /** A request the page made that waits for the login to finish (restored from saved state). */
    public String waitRequest;
    /** The login check result (ResultState) the screen observes before it loads its page. */
    public final E_2 transitionState = new E_2();
    /** The login state the screen watches; every change rebuilds or reattaches the page. */
    public final E_2<Boolean> loginState = new E_2<>();
    /** The page-load check (ApiState) the web screen observes before it loads pageUrl. */
    public final E_2<Object> webState = new E_2<>();
    /** The session check after a log-in (ResultState, SessionCheck); the screen injects the tokens. */
    public final E_2<Object> sessionState = new E_2<>();
    /** Tells the page which screen asked for the login check (set on each successful check). */
    public final Event injectTest = new Event();
    /** A deep link to open instead of the screen's own page; cleared once opened. */
    public String deepLinkUrl;
    /** The page to open after the current redirect. */
    public String redirectUrl;
    /** Saved WebView state, restored instead of a fresh load when present. */
    public android.os.Bundle webViewState;

    /**
     * Reads the selected region through Application.current, since a field initializer has no
     * context of its own; a missing or empty preference gives "10".
     */
    private static String currentRegion() {
        String region = jp.co.norladex.elnolio.Application.current.getSharedPreferences("elnolioData", 0)
                .getString(app.web.bridge.PrefKey.REGION_ID_SELECTED.name(), "");
        return region == null || region.isEmpty() ? "10" : region;
    }

    /**
     * Adds the region and Popinfo id of this install to a page URL; null for a missing URL or
     * context.
     */
    public String convertUrl(android.content.Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return null;
        }
        String region = context.getApplicationContext().getSharedPreferences("elnolioData", 0)
                .getString(app.web.bridge.PrefKey.REGION_ID_SELECTED.name(), "");
        if (region == null || region.isEmpty()) {
            region = "10";
        }
        // Example: "/page?a=1" with no stored region becomes "/page?a=1&region_id=10", plus
        // popinfo_id when an id exists.
        android.net.Uri parsed = android.net.Uri.parse(url);
        android.net.Uri.Builder builder = parsed.buildUpon();
        // A page URL TransitionObserver built already carries both (no second copy).
        if (!parsed.isHierarchical() || parsed.getQueryParameter("region_id") == null) {
            builder.appendQueryParameter("region_id", region);
        }
        String popinfoId = jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils.getPopinfoId(context);
        // A null id adds nothing, and an existing popinfo_id is kept untouched.
        if (popinfoId != null && (!parsed.isHierarchical() || parsed.getQueryParameter("popinfo_id") == null)) {
            builder.appendQueryParameter("popinfo_id", popinfoId);
        }
        return builder.build().toString();
    }

    /** A LiveData whose value is a one-off event. */
    public static final class Event extends E_2<Object> {
        /**
         * Only exposes the inherited setValue under another name; nothing here resets the value
         * after it is read.
         */
        public void setEvent(Object value) {
            setValue(value);
        }
    }
}
