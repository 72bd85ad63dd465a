/*
 * An Observer whose onChanged forwards to b, so implementers supply only b.
 */
package androidx.lifecycle;

/** Observer under its renamed name: b is onChanged. */
public interface F_2<T> extends Observer<T> {
    void b(T value);

    @Override
    default void onChanged(T value) {
        b(value);
    }
}
