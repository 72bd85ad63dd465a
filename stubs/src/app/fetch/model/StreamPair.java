/* Stands in for Glide's ImageVideoWrapper (Glide is not served here); only what app/util/DualHolder.java builds. */
package app.fetch.model;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/** A stream and a file descriptor for the same source; either may be null. */
public final class StreamPair {
    public final InputStream stream;
    public final ParcelFileDescriptor fileDescriptor;

    public StreamPair(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }
}
