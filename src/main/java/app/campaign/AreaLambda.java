/*
 * Two shared one-argument callbacks picked by kind. Kind 0 maps an Area to the string form of its
 * name. Any other kind takes a back-press callback receiver and only null-checks it.
 */
package app.campaign;

import jp.co.norladex.elnolio.domain.repository.entity.Area;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;
import util.functional.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AreaLambda extends LambdaBase implements Function1 {
    public static final AreaLambda AREA_ID_MAPPER = new AreaLambda(1, 0);
    public static final AreaLambda BACK_CALLBACK = new AreaLambda(1, 1);
    public final int kind;

    public AreaLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    Area area = (Area) o;
                    Intrinsics.checkNotNullParameter(area, "it");
                    // String.valueOf resolves to the Object overload here, so a null name becomes
                    // the text "null" rather than throwing.
                    return String.valueOf(area.getName());
                }
            default:
                // BACK_CALLBACK lands here, so as a back handler it does nothing beyond this
                // check.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                return Unit.INSTANCE;
        }
    }
}
