/*
 * Two banner patterns, each carrying the string that serves as both the remote config value and
 * the analytics label.
 */
package app.startup;

/**
 * The A/B pattern of the travel tab's banners, chosen by the remote config key
 * "travel_tab_banner_size": ORIGINAL or TEST_PATTERN (narrower cards, 260/390 of the screen
 * width). value is the remote config string and the label sent with analytics events.
 */
public enum BannerSize {
    ORIGINAL("original"),
    TEST_PATTERN("test_pattern");

    /**
     * The lowercase form of the constant's name.
     */
    public final String value;

    BannerSize(String value) {
        this.value = value;
    }
}
