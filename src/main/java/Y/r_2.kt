/*
 * A one-method interface whose suspending updateData takes a suspending transform from the current
 * value to a new one.
 */
package Y

/**
 * DataStore's initializer API (androidx.datastore.core.InitializerApi, internal in the library)
 * under its renamed name: updateData replaces the stored data with what transform makes of it.
 */
interface r_2 {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
