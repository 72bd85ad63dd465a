/*
 * Exposes a fixed base address for the ticket API through a static getter; the static initializer
 * sets it once.
 */
package jp.co.norladex.elnolio.domain.repository;

public class TicketApiClientManager {
    public static final Companion Companion;
    private static final String BASE_URL;

    static {
        BASE_URL = "https://api.travel-tickets.example/";
        Companion = new Companion();
    }

    public static final String getBaseUrl() {
        return BASE_URL;
    }

    public static final class Companion {
    }
}
