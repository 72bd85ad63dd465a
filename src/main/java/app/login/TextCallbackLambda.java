/*
 * Single-argument callback fixed by kind. SPLIT_LAMBDA returns E6.h_2.V(2, P1) for a String
 * argument and is used by ConfirmClickListener. BACK_CALLBACK_LAMBDA ignores its argument and
 * returns Unit.
 */
package app.login;

import kotlin.Unit;

public final class TextCallbackLambda extends x6.j_2 implements w6.l_2 {

    public static final TextCallbackLambda SPLIT_LAMBDA = new TextCallbackLambda(1, 0);
    public static final TextCallbackLambda BACK_CALLBACK_LAMBDA = new TextCallbackLambda(1, 1);

    public TextCallbackLambda(int arity, int kind) { super(arity); this.kind = kind; }
    public final int kind;   // 0 = SPLIT_LAMBDA, 1 = BACK_CALLBACK_LAMBDA

    @Override
    public final Object invoke(Object P1) {
        // Under kind 0 a non-String argument throws ClassCastException.
        return (this.kind == 0) ? E6.h_2.V(2, (String) P1) : Unit.INSTANCE;
    }
}
