/*
 * Pairs a Uri with a flag as a value whose equality and hash both depend on the two fields.
 */
package U0

import android.net.Uri

class c_2(@JvmField val a: Uri, @JvmField val b: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so null and instances of any subclass are never equal.
        if (c_2::class.java != other?.javaClass) {
            return false
        }
        other as c_2
        if (a != other.a) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode() + a.hashCode() * 31
    }
}
