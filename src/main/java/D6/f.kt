/*
 * Iterates in one of two modes kept in a: mode 0 walks the iterator of a wrapped sequence and
 * skips its null items, while mode 1 builds each item by invoking a function on the previous item,
 * starting from a seed function. The state code in c drives both modes: hasNext computes at most
 * one item ahead into b, and next hands that item out and marks the following one as not yet
 * computed.
 */
package D6

import java.util.NoSuchElementException

class f<T : Any> : Iterator<T?> {

    // 0: skips the null items of a sequence, 1: produces the items of a generator sequence
    @JvmField
    val a: Int

    // the wrapped iterator (mode 0) or the generator sequence (mode 1)
    @JvmField
    val d: Any

    /**
     * State code: -2 means the first item has not been generated (mode 1), -1 means the next item
     * must be computed, 0 means the items are exhausted, and 1 means an item is waiting in b.
     */
    @JvmField
    var c: Int

    /**
     * The pending item; in mode 1 it also keeps the last returned item, which is the argument for
     * the next step.
     */
    @JvmField
    var b: Any? = null

    constructor(element: g_2<T?>) {
        a = 0
        d = (element.b as Sequence<*>).iterator()
        c = -1
    }

    constructor(iterator: h_2<T>) {
        a = 1
        d = iterator
        c = -2
    }

    /**
     * Pulls items until the first non-null one, so for the source items null, null, 5 it stores 5
     * and sets c to 1; if the source runs out first, c becomes 0.
     */
    fun a() {
        val iterator = d as Iterator<*>
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next != null) {
                b = next
                c = 1
                return
            }
        }
        c = 0
    }

    @Suppress("UNCHECKED_CAST")
    fun b() {
        val source = d as h_2<*>
        // The first step (c == -2) invokes source.b with no argument, and each later step invokes
        // source.c on the previous item; a null result ends the iteration.
        val next = if (c == -2) {
            (source.b as w6.a_2<*>).invoke()
        } else {
            (source.c as w6.l_2<Any, *>).invoke(b!!)
        }

        b = next
        c = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (a == 0) {
            if (c == -1) {
                a()
            }
        } else {
            if (c < 0) {
                b()
            }
        }
        // Repeated calls do not advance, because c stays 1 until next consumes the item.
        return c == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T? {
        if (a == 0) {
            if (c == -1) {
                a()
            }
            if (c == 0) {
                throw NoSuchElementException()
            }
            val result = b
            // Clearing the item and setting c to -1 makes the next call fetch a fresh item.
            b = null
            c = -1
            return result as T?
        } else {
            if (c < 0) {
                b()
            }
            if (c == 0) {
                throw NoSuchElementException()
            }
            val result = b as T
            // b is kept here because the next generation step takes it as its argument.
            c = -1
            return result
        }
    }
}
