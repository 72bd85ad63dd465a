/* Stands in for Glide's DataFetcher (Glide is not served here); only what app/util/DualHolder.java calls. */
package app.fetch;

/** Opens the data for one load; cancel/cleanup end it. */
public interface StreamSource {
    Object openStreams(int index) throws java.net.MalformedURLException;

    void cancel();

    void cleanup();

    String getId();
}
