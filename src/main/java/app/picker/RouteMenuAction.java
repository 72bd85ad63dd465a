/*
 * A Kotlin no-argument callback that RouteMenuClickListener builds and passes to the dialog's
 * ActionListener. Kinds 0 and 2 send the route-menu edit or delete event, tagged with the selected
 * region name, and then dismiss the ModalDialog. Kinds 1 and 3 only dismiss. Each kind returns
 * Unit.
 */
package app.picker;

import android.content.Context;

import app.web.bridge.PrefKey;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RouteMenuAction extends Lambda implements Function0 {
    public final int kind;
    public final ModalDialog fragment;

    public RouteMenuAction(ModalDialog screenType, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = screenType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        String str2;
        switch (this.kind) {
            case 0:
                SendEvent sendEvent = SendEvent.schedulePlanDetailRoutemenuEdit;
                ModalDialog screenType = this.fragment;
                Context context = screenType.requireContext();
                // Reads the region name saved under REGION_NAME_SELECTED in the app's shared
                // preferences. A missing or empty value falls back to a fixed non-empty default,
                // so the event always carries a region name.
                String string = screenType.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_NAME_SELECTED.name(), "");
                if (string != null && string.length() != 0) {
                    str2 = string;
                } else {
                    str2 = "せとうち";
                }
                // requireContext above throws IllegalStateException if the dialog is no longer
                // attached when this callback runs.
                sendEvent.send(context, str2);
                screenType.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            case 2:
                SendEvent sendEvent2 = SendEvent.schedulePlanDetailRoutemenuDelete;
                ModalDialog screenType2 = this.fragment;
                Context context2 = screenType2.requireContext();
                // Uses the same region lookup and default as the edit branch.
                String string2 = screenType2.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_NAME_SELECTED.name(), "");
                if (string2 != null && string2.length() != 0) {
                    str = string2;
                } else {
                    str = "せとうち";
                }
                sendEvent2.send(context2, str);
                screenType2.dismiss();
                return Unit.INSTANCE;
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
