/*
 * A no-argument function that returns one of the activity's view-model sources when invoked. Kind
 * 0 returns the default provider factory, kind 1 the view-model store, and any other kind the
 * default creation extras.
 */
package app.login;

import jp.co.norladex.elnolio.ui.login.LoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginActivityAction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final LoginActivity activity;

    public LoginActivityAction(LoginActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch(kind) {
            case 0: return activity.getDefaultViewModelProviderFactory();
            case 1: return activity.getViewModelStore();
            default: return activity.getDefaultViewModelCreationExtras();
        }
    }
}
