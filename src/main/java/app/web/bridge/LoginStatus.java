/*
 * Two states only; callers branch on the constant, which carries no data.
 */
package app.web.bridge;

/** Who is signed in, as the side menu is built for it: a guest, or a member whose registration is not finished. */
public enum LoginStatus {
    GUEST,
    NewMember
}
