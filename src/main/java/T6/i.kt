package T6

import kotlin.jvm.internal.Lambda

class i(arity: Int) : Lambda<Array<S6.c_2>>(arity), Function0<Array<S6.c_2>> {
    override fun invoke(): Array<S6.c_2> {
        // An empty collection falls back to the shared empty array
        val collection: Collection<S6.c_2>? = ArrayList<S6.c_2>(0).takeIf { it.isNotEmpty() }
        return collection?.toTypedArray() ?: b_2.c
    }
}
