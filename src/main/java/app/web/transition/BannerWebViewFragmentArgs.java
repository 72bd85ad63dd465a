/*
 * Navigation arguments made of a required title and url plus an optional spotName. fromBundle
 * reads them from a Bundle, and equals, hashCode and toString cover all three fields.
 */
package app.web.transition;

import android.os.Bundle;


import util.ArgsUtils;

public final class BannerWebViewFragmentArgs implements androidx.navigation.NavArgs {
    public final String title;
    public final String url;
    public final String spotName;

    public BannerWebViewFragmentArgs(String title, String url, String spotName) {
        this.title = title;
        this.url = url;
        this.spotName = spotName;
    }

    public static final BannerWebViewFragmentArgs fromBundle(Bundle bundle) {
        if (!ArgsUtils.hasArgument(bundle, "bundle", BannerWebViewFragmentArgs.class, "title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("title");
        // A missing url key throws. A key that is present but mapped to null passes and leaves url
        // null.
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("url");
        // A missing spotName becomes an empty string, while a present key mapped to null stays
        // null.
        String string3 = bundle.containsKey("spotName") ? bundle.getString("spotName") : "";
        return new BannerWebViewFragmentArgs(string, string2, string3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BannerWebViewFragmentArgs)) return false;
        BannerWebViewFragmentArgs args = (BannerWebViewFragmentArgs) obj;
        return (title == null ? args.title == null : title.equals(args.title))
                && (url == null ? args.url == null : url.equals(args.url))
                && (spotName == null ? args.spotName == null : spotName.equals(args.spotName));
    }

    @Override
    public int hashCode() {
        // Computes (t*31 + u)*31 + s from the three field hashes, counting null as 0. This matches
        // equals, so equal args hash alike.
        return (((title == null ? 0 : title.hashCode()) * 31) + (url == null ? 0 : url.hashCode())) * 31
                + (spotName == null ? 0 : spotName.hashCode());
    }

    @Override
    public String toString() {
        return "BannerWebViewFragmentArgs(title=" + title + ", url=" + url + ", spotName=" + spotName + ")";
    }
}
