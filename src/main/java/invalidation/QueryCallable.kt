package invalidation

/** The query a Room flow re-runs after each table invalidation: java.util.concurrent.Callable. */
typealias QueryCallable = java.util.concurrent.Callable<Any?>
