/*
 * Lets subclasses extend Lambda through this package, passing the arity given at construction
 * straight to Lambda.
 */
package util.functional;

import kotlin.jvm.internal.Lambda;

/** The name under which kotlin.jvm.internal.Lambda appears in some files; arity as given. */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
