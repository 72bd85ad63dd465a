/*
 * A base for tab views that report the size of their content and can reload their label, icon and
 * description. Subclasses supply all three; the class itself only builds a LinearLayout from a
 * context.
 */
package app.ui.tabs;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A tab's view that knows the size of its content (text and icon), so the selection indicator can
 * be drawn under the content instead of the whole tab. Material's TabLayout.TabView keeps these
 * members package-private, so the app's tab views expose them here.
 */
public abstract class TabContentView extends LinearLayout {
    public TabContentView(Context context) {
        super(context);
    }

    /**
     * Width of the text and icon only, not the whole tab; the indicator is sized from it.
     */
    public abstract int getContentWidth();

    public abstract int getContentHeight();

    /** Re-reads the tab's label, icon and description into the view. */
    public abstract void refresh();
}
