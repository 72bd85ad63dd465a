package app.login;

import kotlin.Unit;

/**
 * Shared stateless suppliers: type 0 returns Unit, any other type Boolean.FALSE. The first
 * constructor argument only goes to the superclass.
 */
public final class ConstantLambda extends x6.j_2 implements w6.a_2 {
    public static final ConstantLambda UNIT_PROVIDER = new ConstantLambda(0, 0);
    public static final ConstantLambda FALSE_PROVIDER = new ConstantLambda(0, 1);
    /** The no-op callback (returns Unit) that IcocaDialogFragment starts with. */
    public static final ConstantLambda INSTANCE = UNIT_PROVIDER;
    public final int type;

    public ConstantLambda(int i, int i2) {
        super(i);
        this.type = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Boolean.FALSE;
        }
    }
}
