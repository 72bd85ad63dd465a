/*
 * a reads the input at a position and returns a timestamp search result; e is an optional hook,
 * empty by default.
 */
package f2;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface f {
    default void e() {
    }

    com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult a(com.google.android.exoplayer2.extractor.ExtractorInput input, long position)
            throws com.google.android.exoplayer2.ParserException, EOFException, InterruptedIOException;
}
