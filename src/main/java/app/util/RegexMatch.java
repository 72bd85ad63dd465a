/*
 * Wraps one Toolbar and keeps its navigation icon and content description as they were at
 * construction, so the description can later be put back. The icon is captured once and never
 * refreshed.
 */
package app.util;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar side of the main screen's drawer toggle (DrawerToggleListener), the part that
 * appcompat keeps package-private in ActionBarDrawerToggle: it holds the toolbar (target), the
 * navigation icon the toolbar had when it was wrapped (icon) and its navigation description, and
 * sets the navigation button's description from a string resource.
 */
public final class RegexMatch {
    public final Object target;
    public final Object icon;
    private final CharSequence defaultDescription;

    public RegexMatch(Toolbar toolbar) {
        this.target = toolbar;
        this.icon = toolbar.getNavigationIcon();
        this.defaultDescription = toolbar.getNavigationContentDescription();
    }

    /** Resource 0 restores the description the toolbar had when it was wrapped. */
    public void setNavigationDescription(int descriptionRes) {
        Toolbar toolbar = (Toolbar) target;
        if (descriptionRes == 0) {
            toolbar.setNavigationContentDescription(defaultDescription);
        } else {
            // A nonzero id goes through the resource overload, which looks the string up in the
            // toolbar's context.
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
