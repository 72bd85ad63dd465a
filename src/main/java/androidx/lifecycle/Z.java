/*
 * An abstract ViewModel base with only a no-argument constructor.
 */
package androidx.lifecycle;

/** ViewModel under its renamed name. */
public abstract class Z extends ViewModel {
    public Z() {
        super();
    }
}
