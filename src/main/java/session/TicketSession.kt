/*
 * Gives Kotlin callers nullable properties over TicketUseCache's three static fields. Each
 * property reads and writes the field directly, so this object stores nothing itself.
 */
package session

import ticketdata.TicketUseCache

/**
 * The ticket being used, as confirmed by the last use-confirm request (api.request.SuspendTask
 * kind 26): its ticket detail id, its type and its first serial code. They are kept where
 * TicketUseActivity reads them (ticketdata.TicketUseCache): the confirm request (BackgroundTask 7)
 * asks by the detail id and serial, and putTicket falls back on the type and serial when its
 * parameters leave them empty.
 */
object TicketSession {
    /**
     * Assigning null stores an empty string, so a later read gives "" rather than null; ticketType
     * and code below follow the same rule.
     */
    var ticketId: String?
        get() = TicketUseCache.ticketDetailId
        set(value) { TicketUseCache.ticketDetailId = value.orEmpty() }

    var ticketType: String?
        get() = TicketUseCache.ticketType
        set(value) { TicketUseCache.ticketType = value.orEmpty() }

    var code: String?
        get() = TicketUseCache.serialNumber
        set(value) { TicketUseCache.serialNumber = value.orEmpty() }
}
