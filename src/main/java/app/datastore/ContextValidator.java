package app.datastore;

import android.content.Context;



import w6.l_2;

import x6.j_2;

public final class ContextValidator extends j_2 implements l_2 {
    public static final ContextValidator INSTANCE = new ContextValidator(1);

    @Override
    public final Object invoke(Object param) {
        Context context = (Context) param;
        x6.i.f(context, "");
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public ContextValidator(int arity) {
        super(arity);
    }
}
