/*
 * Lets subclasses extend Lambda, passing the arity given at construction straight through.
 */
package x6;

/** kotlin.jvm.internal.Lambda under its renamed name. */
public abstract class j_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
