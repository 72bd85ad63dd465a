/*
 * Holds app-wide static values: a fixed two-element error-code set, the entry form URL, and
 * mutable strings that other code assigns at runtime. Of these strings, only loginId starts as
 * null rather than empty.
 */
package app.web.bridge;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class AppConstants {

    public static final Set errorCodes = SetsKt.setOf(new String[]{"E203", "E252"});

    /**
     * エントリーフォームURL
     */
    public static String entryFormUrl = "https://entry.rail-forms.example/webapp/form/25178_kglb_5/index.do";
    public static String pasteQ = "";

    /** Sent as popinfo_id when the Popinfo SDK has no id yet. */
    public static String entryUrlOverride = "";

    /** The popinfo id of the last login request (CommonAuthenticationWebViewFragment.loadPopinfo), sent again with the token request. */
    public static String loginId;

}
