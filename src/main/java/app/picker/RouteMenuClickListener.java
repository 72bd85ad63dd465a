/*
 * Click handler for the ModalDialog route-menu buttons: kind picks the button and the dialog's
 * eventId picks the menu mode. Kinds 0 and 1 pass an action code and a RouteMenuAction callback to
 * the dialog's clickListener and then dismiss. Any other kind sends a cancel event in routeEdit
 * mode and then dismisses. clickListener must be set before a button is clicked in routeEdit or
 * saveRoute mode, or the click throws.
 */
package app.picker;

import android.content.Context;
import android.view.View;

import app.web.bridge.PrefKey;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import kotlin.jvm.internal.Intrinsics;

public final class RouteMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final ModalDialog fragment;

    public RouteMenuClickListener(ModalDialog screenType, int kind) {
        this.kind = kind;
        this.fragment = screenType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        String mode;
        ModalDialog screenType = this.fragment;
        switch (this.kind) {
            case 0:
                // In routeEdit mode this sends code 20 with the edit-event callback, and in
                // saveRoute mode code 40 with a dismiss-only callback. Any other eventId, null
                // included, sends nothing.
                mode = screenType.eventId;
                if (Intrinsics.areEqual(mode, "routeEdit")) {
                    ActionListener listener = screenType.clickListener;
                    if (listener == null) {
                        // Throws UninitializedPropertyAccessException naming clickListener when it
                        // was never set.
                        Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                        throw null;
                    }
                    listener.onActionSelected(20, null, new RouteMenuAction(screenType, 0));
                } else if (Intrinsics.areEqual(mode, "saveRoute")) {
                    ActionListener listener = screenType.clickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                        throw null;
                    }
                    listener.onActionSelected(40, null, new RouteMenuAction(screenType, 1));
                }
                // Dismisses straight away, although the callback also dismisses, so the dialog
                // closes even if the listener never runs the callback.
                screenType.dismiss();
                return;
            case 1:
                mode = screenType.eventId;
                // For the second button, routeEdit sends code 30 with the delete-event callback
                // and saveRoute sends 50 with a dismiss-only callback.
                if (Intrinsics.areEqual(mode, "routeEdit")) {
                    ActionListener listener = screenType.clickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                        throw null;
                    }
                    listener.onActionSelected(30, null, new RouteMenuAction(screenType, 2));
                } else if (Intrinsics.areEqual(mode, "saveRoute")) {
                    ActionListener listener = screenType.clickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                        throw null;
                    }
                    listener.onActionSelected(50, null, new RouteMenuAction(screenType, 3));
                }
                screenType.dismiss();
                return;
            default:
                // Only routeEdit mode sends the cancel event; the region name falls back to the
                // fixed default when none is saved.
                if (Intrinsics.areEqual(screenType.eventId, "routeEdit")) {
                    SendEvent sendEvent = SendEvent.schedulePlanDetailRoutemenuCancel;
                    Context context = screenType.requireContext();
                    String string = screenType.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_NAME_SELECTED.name(), "");
                    if (string != null && string.length() != 0) {
                        str = string;
                    } else {
                        str = "せとうち";
                    }
                    sendEvent.send(context, str);
                }
                screenType.dismiss();
                return;
        }
    }
}
