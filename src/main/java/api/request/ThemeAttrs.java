/*
 * Holds THEME_ATTRS, a one-element array of attribute IDs, as a shared static constant.
 */
package api.request;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS = {2130969680};
}
