package f2;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface f {
    /**
     * No-op by default; implementers override only when needed.
     */
    default void e() {
    }

    /**
     * May throw at end of input or on interruption.
     */
    e_2 a(k_2 input, long position)
            throws O2.b_2, EOFException, InterruptedIOException;
}
