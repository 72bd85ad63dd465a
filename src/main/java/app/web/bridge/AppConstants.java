package app.web.bridge;

import java.util.Set;

import collections.SetUtils;

public abstract class AppConstants {

    public static final Set errorCodes = SetUtils.setOf(new String[]{"E203", "E252"});

    /**
     * エントリーフォームURL
     */
    public static String paste = "https://entry.rail-forms.example/webapp/form/25178_kglb_5/index.do";
    public static String pasteQ = "";

}
