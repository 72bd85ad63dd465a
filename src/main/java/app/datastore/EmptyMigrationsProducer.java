/*
 * A single shared one-argument function that, given a Context, returns an empty list.
 */
package app.datastore;

import android.content.Context;



import w6.l_2;

import x6.j_2;

public final class EmptyMigrationsProducer extends j_2 implements l_2 {
    public static final EmptyMigrationsProducer INSTANCE = new EmptyMigrationsProducer(1);

    @Override
    public final Object invoke(Object param) {
        // A non-Context argument fails here with ClassCastException.
        Context context = (Context) param;
        x6.i.f(context, "");
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public EmptyMigrationsProducer(int arity) {
        super(arity);
    }
}
