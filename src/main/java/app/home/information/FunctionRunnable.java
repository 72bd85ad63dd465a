package app.home.information;

/**
 * Adapts a FragmentActionLambda to Runnable. Both kinds run the same function, so kind changes
 * nothing here.
 */
public final class FunctionRunnable implements Runnable {
    public final int kind;
    public final FragmentActionLambda function;

    public FunctionRunnable(FragmentActionLambda fragmentActionLambda, int kind) {
        this.kind = kind;
        this.function = fragmentActionLambda;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.function.invoke();
                break;
            default:
                this.function.invoke();
                break;
        }
    }
}
