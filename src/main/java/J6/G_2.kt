/*
 * Two fixed SharingStarted values kept as static fields; b, which is Lazily, starts on the first
 * subscriber and then never stops.
 */
package J6

import kotlinx.coroutines.flow.SharingStarted

/**
 * Start modes of the sharing coroutine of api.request.SuspendTask kind 2 (shareIn): [a] is
 * SharingStarted.Eagerly, [b] the mode it runs with. Anything but Eagerly waits for the first
 * subscriber before collecting the upstream.
 */
object G_2 {
    @JvmField val a: SharingStarted = SharingStarted.Eagerly
    @JvmField val b: SharingStarted = SharingStarted.Lazily
}
