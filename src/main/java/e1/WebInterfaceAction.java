package e1;

import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoWebInterface;

import kotlin.jvm.functions.Function0;

/**
 * Deferred actions of the app's JavaScript interfaces, one per kind. Kind 1: send the page's
 * tracking event (identifier, parameter JSON) through PopinfoWebInterface.runTrackEvent.
 */
public final class WebInterfaceAction implements Function0 {
    private final Object target;
    private final String first;
    private final String second;
    private final int kind;

    public WebInterfaceAction(Object target, String first, String second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                return PopinfoWebInterface.runTrackEvent((PopinfoWebInterface) this.target, this.first, this.second);
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
