/* Stands in for Glide's ImageVideoWrapper (Glide is not served here); only what app/version/DelegatingHandler.java builds. */
package streams;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/** A stream and a file descriptor for the same data; either may be null. */
public final class StreamWrapper {
    public final InputStream stream;
    public final ParcelFileDescriptor fileDescriptor;

    public StreamWrapper(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }
}
