/*
 * Enumerates the home-screen tabs whose unread counts are tracked.
 */
package home

/** Tabs of the home screen that carry an unread badge. */
enum class HomeTab {
    INFORMATION
}
