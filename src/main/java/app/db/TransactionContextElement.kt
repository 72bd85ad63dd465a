/*
 * A coroutine context element whose presence alone marks a transaction.
 */
package app.db

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine context that runs inside a database transaction (Room keeps its own such
 * element internal). runDatabaseQuery refuses to run under one.
 */
class TransactionContextElement : AbstractCoroutineContextElement(Key) {
    /**
     * The companion is the Key, so context[TransactionContextElement] looks the element up.
     */
    companion object Key : CoroutineContext.Key<TransactionContextElement>
}
