/* Stands in for Glide's ResourceDecoder (Glide is not served here); only what app/version/DelegatingHandler.java implements. */
package decoding;

import java.io.IOException;

import resources.DecodedResource;

public interface StreamDecoder {
    DecodedResource decode(Object source, int width, int height) throws IOException;

    String getId();
}
