/*
 * Holds the suspending task a. Calling a.b() runs it and returns whatever it produces, which may
 * be null.
 */
package v0

/**
 * Stands for the library class that BackgroundTask's default id receives (not identified: the
 * no library class is known under v0.a_2). a is the task it holds; b() runs it and gives its result.
 */
class a_2(@JvmField val a: Task) {
    fun interface Task {
        suspend fun b(): Any?
    }
}
