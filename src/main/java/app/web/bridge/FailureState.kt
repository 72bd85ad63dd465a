/*
 * Wraps a failed request's Throwable; error and exception hold that same object, not copies.
 */
package app.web.bridge

/** The request failed with [throwable] (callers read it also as error or exception). */
class FailureState(@JvmField val throwable: Throwable) : ResultState() {
    @JvmField val error: Throwable = throwable
    @JvmField val exception: Throwable = throwable
}
