/*
 * Checked-change handler for the four schedule mode buttons of ScheduleTimeDialog, chosen by the
 * constructor's mode index. Each handler acts only when its button becomes checked. It then shows
 * or hides dateOnlyGroup, extraGroup, timeGroup and the hour and minute pickers, and records a new
 * mode on the owner: index 0 sets 1, index 1 sets 2, index 2 sets 3, and any other index sets 4.
 * Modes 3 and 4 hide the hour and minute pickers, so switching to mode 1 or 2 shows them again and
 * resets them to the current time.
 */
package app.picker;

import android.widget.CompoundButton;

import app.ui.binding.HomeBinding;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleModeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final ScheduleTimeDialog owner;

    public ScheduleModeListener(ScheduleTimeDialog scheduleTimeDialog, int i) {
        this.mode = i;
        this.owner = scheduleTimeDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
                // The unchecked event is ignored, so in a group only the newly checked button
                // changes the layout.
                if (z) {
                    ScheduleTimeDialog scheduleTimeDialog = this.owner;
                    HomeBinding homeBinding = scheduleTimeDialog.binding;
                    Intrinsics.checkNotNull(homeBinding);
                    // INVISIBLE (4) keeps the view's space, so the other groups do not shift
                    // position.
                    homeBinding.dateOnlyGroup.setVisibility(4);
                    HomeBinding homeBinding2 = scheduleTimeDialog.binding;
                    Intrinsics.checkNotNull(homeBinding2);
                    homeBinding2.extraGroup.setVisibility(0);
                    HomeBinding homeBinding3 = scheduleTimeDialog.binding;
                    Intrinsics.checkNotNull(homeBinding3);
                    homeBinding3.timeGroup.setVisibility(0);
                    // Read before it is overwritten below, so this check sees the previous mode.
                    int i = scheduleTimeDialog.mode;
                    // Coming from a date-only mode: show the time pickers again, set to the current time
                    if (i == 3 || i == 4) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(new Date());
                        HomeBinding homeBinding4 = scheduleTimeDialog.binding;
                        Intrinsics.checkNotNull(homeBinding4);
                        homeBinding4.hourPicker.setVisibility(0);
                        HomeBinding homeBinding5 = scheduleTimeDialog.binding;
                        Intrinsics.checkNotNull(homeBinding5);
                        homeBinding5.minutePicker.setVisibility(0);
                        HomeBinding homeBinding6 = scheduleTimeDialog.binding;
                        Intrinsics.checkNotNull(homeBinding6);
                        // Calendar field 11 is the 24-hour hour and 12 is the minute, so at 14:05
                        // the pickers read 14 and 5.
                        homeBinding6.hourPicker.setValue(instance.get(11));
                        HomeBinding homeBinding7 = scheduleTimeDialog.binding;
                        Intrinsics.checkNotNull(homeBinding7);
                        homeBinding7.minutePicker.setValue(instance.get(12));
                        HomeBinding homeBinding8 = scheduleTimeDialog.binding;
                        Intrinsics.checkNotNull(homeBinding8);
                        // The day picker is set to 31 whenever the time pickers are restored.
                        homeBinding8.dayPicker.setValue(31);
                    }
                    // Setting mode 1 here means a later switch from this mode skips the time
                    // reset.
                    scheduleTimeDialog.mode = 1;
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
                // Same layout as index 0 except that extraGroup is hidden.
                if (z) {
                    ScheduleTimeDialog scheduleTimeDialog2 = this.owner;
                    HomeBinding homeBinding9 = scheduleTimeDialog2.binding;
                    Intrinsics.checkNotNull(homeBinding9);
                    homeBinding9.dateOnlyGroup.setVisibility(4);
                    HomeBinding homeBinding10 = scheduleTimeDialog2.binding;
                    Intrinsics.checkNotNull(homeBinding10);
                    homeBinding10.extraGroup.setVisibility(4);
                    HomeBinding homeBinding11 = scheduleTimeDialog2.binding;
                    Intrinsics.checkNotNull(homeBinding11);
                    homeBinding11.timeGroup.setVisibility(0);
                    int i2 = scheduleTimeDialog2.mode;
                    // Same reset as index 0, needed because modes 3 and 4 hid these pickers.
                    if (i2 == 3 || i2 == 4) {
                        Calendar instance2 = Calendar.getInstance();
                        instance2.setTime(new Date());
                        HomeBinding homeBinding12 = scheduleTimeDialog2.binding;
                        Intrinsics.checkNotNull(homeBinding12);
                        homeBinding12.hourPicker.setVisibility(0);
                        HomeBinding homeBinding13 = scheduleTimeDialog2.binding;
                        Intrinsics.checkNotNull(homeBinding13);
                        homeBinding13.minutePicker.setVisibility(0);
                        HomeBinding homeBinding14 = scheduleTimeDialog2.binding;
                        Intrinsics.checkNotNull(homeBinding14);
                        homeBinding14.hourPicker.setValue(instance2.get(11));
                        HomeBinding homeBinding15 = scheduleTimeDialog2.binding;
                        Intrinsics.checkNotNull(homeBinding15);
                        homeBinding15.minutePicker.setValue(instance2.get(12));
                        HomeBinding homeBinding16 = scheduleTimeDialog2.binding;
                        Intrinsics.checkNotNull(homeBinding16);
                        homeBinding16.dayPicker.setValue(31);
                    }
                    // Mode 2 also skips the reset on a later switch.
                    scheduleTimeDialog2.mode = 2;
                    return;
                }
                return;
            case 2:
                ScheduleTimeDialog scheduleTimeDialog3 = this.owner;
                Intrinsics.checkNotNullParameter(scheduleTimeDialog3, "this$0");
                Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
                // Date-only layout with extraGroup hidden; the hour and minute pickers are hidden
                // but keep their values.
                if (z) {
                    HomeBinding homeBinding17 = scheduleTimeDialog3.binding;
                    Intrinsics.checkNotNull(homeBinding17);
                    homeBinding17.dateOnlyGroup.setVisibility(0);
                    HomeBinding homeBinding18 = scheduleTimeDialog3.binding;
                    Intrinsics.checkNotNull(homeBinding18);
                    homeBinding18.extraGroup.setVisibility(4);
                    HomeBinding homeBinding19 = scheduleTimeDialog3.binding;
                    Intrinsics.checkNotNull(homeBinding19);
                    homeBinding19.timeGroup.setVisibility(4);
                    HomeBinding homeBinding20 = scheduleTimeDialog3.binding;
                    Intrinsics.checkNotNull(homeBinding20);
                    homeBinding20.hourPicker.setVisibility(4);
                    HomeBinding homeBinding21 = scheduleTimeDialog3.binding;
                    Intrinsics.checkNotNull(homeBinding21);
                    homeBinding21.minutePicker.setVisibility(4);
                    // Mode 3 makes a later switch to index 0 or 1 reset the time pickers.
                    scheduleTimeDialog3.mode = 3;
                    return;
                }
                return;
            // Covers every index other than 0, 1 and 2.
            default:
                ScheduleTimeDialog scheduleTimeDialog4 = this.owner;
                Intrinsics.checkNotNullParameter(scheduleTimeDialog4, "this$0");
                Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
                if (z) {
                    HomeBinding homeBinding22 = scheduleTimeDialog4.binding;
                    Intrinsics.checkNotNull(homeBinding22);
                    homeBinding22.dateOnlyGroup.setVisibility(0);
                    HomeBinding homeBinding23 = scheduleTimeDialog4.binding;
                    Intrinsics.checkNotNull(homeBinding23);
                    // The only date-only mode that keeps extraGroup visible.
                    homeBinding23.extraGroup.setVisibility(0);
                    HomeBinding homeBinding24 = scheduleTimeDialog4.binding;
                    Intrinsics.checkNotNull(homeBinding24);
                    homeBinding24.timeGroup.setVisibility(4);
                    HomeBinding homeBinding25 = scheduleTimeDialog4.binding;
                    Intrinsics.checkNotNull(homeBinding25);
                    homeBinding25.hourPicker.setVisibility(4);
                    HomeBinding homeBinding26 = scheduleTimeDialog4.binding;
                    Intrinsics.checkNotNull(homeBinding26);
                    homeBinding26.minutePicker.setVisibility(4);
                    // Mode 4, like 3, makes a later switch to index 0 or 1 reset the time pickers.
                    scheduleTimeDialog4.mode = 4;
                    return;
                }
                return;
        }
    }
}
