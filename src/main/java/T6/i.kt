package T6

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor

class i(arity: Int) : Lambda<Array<SerialDescriptor>>(arity), Function0<Array<SerialDescriptor>> {
    override fun invoke(): Array<SerialDescriptor> {
        // An empty collection falls back to the shared empty array
        val collection: Collection<SerialDescriptor>? = ArrayList<SerialDescriptor>(0).takeIf { it.isNotEmpty() }
        return collection?.toTypedArray() ?: emptyArray()
    }
}
