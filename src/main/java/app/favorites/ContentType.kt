/*
 * Names the three favorites tabs for the edit-state calls between the parent and its pages.
 */
package app.favorites

/**
 * Which favorites tab a fragment or the parent's edit state refers to, in the pager's page order
 * (tickets, coupons, courses).
 */
enum class ContentType {
    TICKET,
    COUPON,
    COURSE
}
