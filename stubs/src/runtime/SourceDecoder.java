/* Stands in for Glide's ResourceDecoder<ImageVideoWrapper, ?> (Glide is not served here); only what app/version/DelegatingHandler.java calls. */
package runtime;

import java.io.IOException;

import resources.DecodedResource;
import streams.StreamWrapper;

public interface SourceDecoder {
    DecodedResource decode(StreamWrapper source, int width, int height) throws IOException;

    String getId();
}
