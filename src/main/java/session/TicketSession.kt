package session

/**
 * The ticket being used, as confirmed by the last use-confirm request (api.request.SuspendTask
 * kind 26): its ticket detail id and its first serial code. Null until a ticket was confirmed.
 */
object TicketSession {
    @JvmField var ticketId: String? = null
    @JvmField var code: String? = null
}
