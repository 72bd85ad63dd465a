package app.favorites;

// String resource ids of the tab titles, in page order.
public abstract class TabTitles {
    /**
     * Order must match makeFragmentItem; the length sets the page count.
     */
    public static final Integer[] titles = {2132017834, 2132017832, 2132017833};
}
