/*
 * Click handler for ScheduleTimeDialog's buttons. Kind 0 serializes the chosen date or date-time
 * into ScheduleTimeData JSON with Gson and passes it to the dialog's ActionListener with code 70;
 * any other kind only dismisses. The radio buttons are checked in a fixed order, so the first
 * checked one wins, and getSelectedDateTime or getSelectedDate supplies its value. The listener
 * must be set before a save click, otherwise an UninitializedPropertyAccessException is thrown.
 */
package app.picker;

import android.view.View;

import app.ui.binding.HomeBinding;

import com.google.gson.Gson;

import jp.co.norladex.elnolio.domain.utils.ScheduleTimeData;

import kotlin.jvm.internal.Intrinsics;

import app.db.ProviderLambda;

public final class ScheduleSaveListener implements View.OnClickListener {
    public final int kind;
    public final ScheduleTimeDialog owner;

    public ScheduleSaveListener(ScheduleTimeDialog scheduleTimeDialog, int i) {
        this.kind = i;
        this.owner = scheduleTimeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ScheduleTimeDialog scheduleTimeDialog = this.owner;
                HomeBinding homeBinding = scheduleTimeDialog.binding;
                Intrinsics.checkNotNull(homeBinding);
                boolean checked = homeBinding.firstDateTimeRadio.isChecked();
                // Only the slot of the checked option is filled; the others stay empty
                String json = "";
                // For example, with firstDateTimeRadio checked the data is (dateTime, "", "", "");
                // with only secondDateRadio checked it is ("", "", "", date).
                if (checked) {
                    String dateTime = scheduleTimeDialog.getSelectedDateTime();
                    ScheduleTimeData data = new ScheduleTimeData(dateTime, "", "", "");
                    json = new Gson().toJson(data);
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                } else {
                    HomeBinding homeBinding2 = scheduleTimeDialog.binding;
                    Intrinsics.checkNotNull(homeBinding2);
                    if (homeBinding2.secondDateTimeRadio.isChecked()) {
                        String dateTime = scheduleTimeDialog.getSelectedDateTime();
                        ScheduleTimeData data = new ScheduleTimeData("", dateTime, "", "");
                        json = new Gson().toJson(data);
                        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    } else {
                        HomeBinding homeBinding3 = scheduleTimeDialog.binding;
                        Intrinsics.checkNotNull(homeBinding3);
                        if (homeBinding3.firstDateRadio.isChecked()) {
                            String date = scheduleTimeDialog.getSelectedDate();
                            ScheduleTimeData data = new ScheduleTimeData("", "", date, "");
                            json = new Gson().toJson(data);
                            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                        } else {
                            HomeBinding homeBinding4 = scheduleTimeDialog.binding;
                            Intrinsics.checkNotNull(homeBinding4);
                            // If none of the four buttons is checked, json stays "" and is still
                            // sent with code 70.
                            if (homeBinding4.secondDateRadio.isChecked()) {
                                String date = scheduleTimeDialog.getSelectedDate();
                                ScheduleTimeData data = new ScheduleTimeData("", "", "", date);
                                json = new Gson().toJson(data);
                                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                            }
                        }
                    }
                }
                ActionListener actionListener = scheduleTimeDialog.listener;
                if (actionListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
                // ProviderLambda with index 4 is handed to the listener together with the JSON;
                // the dialog is not dismissed here.
                actionListener.onActionSelected(70, json, new ProviderLambda(scheduleTimeDialog, 4));
                return;
            }
            default:
                // Any kind other than 0 closes the dialog without sending anything.
                this.owner.dismiss();
                return;
        }
    }
}
