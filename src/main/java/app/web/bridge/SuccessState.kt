/*
 * value and result are the same reference as data, read under other names.
 */
package app.web.bridge

/** The request ended; [data] is its result (callers read it also as value or result). */
class SuccessState(@JvmField val data: Any?) : ResultState() {
    @JvmField val value: Any? = data
    @JvmField val result: Any? = data
}
