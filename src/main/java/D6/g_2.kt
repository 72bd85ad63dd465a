/*
 * A Sequence whose iterator depends on kind a: kind 3 reads text lines from a BufferedReader, and
 * any other kind passes this object to D6.f for its iterator.
 */
package D6

import java.io.BufferedReader

/**
 * Sequences merged under one name, told apart by kind a:
 * 3 - the lines of the BufferedReader b, read lazily (kotlin.io's lineSequence);
 * any other kind - the non-null items of the sequence b, iterated by D6.f.
 */
class g_2<T>(@JvmField val b: Any, @JvmField val a: Int) : Sequence<T> {

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = when (a) {
        // Each call wraps the same reader again, so lines an earlier pass consumed are not seen by
        // a later one.
        3 -> (b as BufferedReader).lineSequence().iterator() as Iterator<T>
        else -> f<Any>(this as g_2<Any?>) as Iterator<T>
    }
}
