/* Stands in for Glide's Key (Glide is not served here); only what TicketUseActivity uses: a request's signature. */
package imagekey;

public interface CacheKey {
}
