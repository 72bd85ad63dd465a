/*
 * A lazily generated Sequence; iteration is left to D6.f, which receives this object with its b
 * and c.
 */
package D6

/**
 * A generated sequence (kotlin.sequences' generateSequence): b gives the first item, c the item
 * after a given one; the first null ends it. D6.f iterates it.
 */
class h_2<T : Any>(@JvmField val b: w6.a_2<T?>, @JvmField val c: w6.l_2<T, T?>) : Sequence<T> {

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = f(this) as Iterator<T>
}
