/*
 * Keeps direct references to every view of one ConstraintLayout-rooted detail screen, all filled
 * once by the single constructor and never changed afterwards. Several views are stored twice,
 * once under a general name and once under a screen-specific alias, so code using either set of
 * names sees the same objects. details and progress hold a nested ProgressBinding rather than a
 * view, so that included layout's own views are reached through it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final Button actionButton;
    public final TextView titleText;
    public final ImageButton closeButton;
    public final FrameLayout frame;
    public final LinearLayout container;
    public final TextView subtitle;
    public final LinearLayout infoRow;
    /**
     * A nested binding for an included layout rather than a view; it is the same object that
     * progress holds.
     */
    public final ProgressBinding details;
    public final TextView valueText;
    public final LinearLayout extraRow;
    public final TextView labelText;
    public final ScrollView scroller;
    public final TextView noteText;
    public final LinearLayout footerRow;
    public final CardView card;
    public final View divider;
    public final LinearLayout leftRow;
    public final TextView leftText;
    public final LinearLayout rightRow;
    public final TextView rightText;
    public final TextView statusText;
    public final LinearLayout statusRow;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView hintText;
    public final LinearLayout bottomRow;
    // The same views under the names TicketUseActivity gives them.
    public final ImageView animationImage;
    public final FrameLayout headerLayout;
    public final ProgressBinding progress;
    public final TextView remainingTimeText;
    public final ScrollView scrollView;

    /**
     * Parameters map to fields by position, not by name: the ImageButton called buttonPause
     * becomes closeButton, the FrameLayout called actionButton becomes frame, and the ScrollView
     * called tvPresetName becomes scroller, so a new view has to be added at the same position in
     * both the parameter list and the assignments.
     */
    public DetailBinding(ConstraintLayout rootView, ImageView ivIcon, Button checkButton, TextView tvTitle, ImageButton buttonPause, FrameLayout actionButton, LinearLayout layoutButtonTablet, TextView btnTabletPause, LinearLayout presetLayout, ProgressBinding adminButton, TextView btnUninstall, LinearLayout layoutUseTabletMode, TextView switchTabletMode, ScrollView tvPresetName, TextView btnApps, LinearLayout customizationButton, CardView switchStartOnBoot, View switchProject, LinearLayout btnRadio, TextView switchFlashlightSync, LinearLayout switchPaperTheme, TextView afterDisableOverScrollSensor, TextView layoutDevider, LinearLayout tvSystemSettings, TextView supportSessionLogs, TextView applySystemTheme, TextView showPanelsText, LinearLayout btnCancel) {
        this.root = rootView;
        this.icon = ivIcon;
        this.actionButton = checkButton;
        this.titleText = tvTitle;
        this.closeButton = buttonPause;
        this.frame = actionButton;
        this.container = layoutButtonTablet;
        this.subtitle = btnTabletPause;
        this.infoRow = presetLayout;
        this.details = adminButton;
        this.valueText = btnUninstall;
        this.extraRow = layoutUseTabletMode;
        this.labelText = switchTabletMode;
        this.scroller = tvPresetName;
        this.noteText = btnApps;
        this.footerRow = customizationButton;
        this.card = switchStartOnBoot;
        this.divider = switchProject;
        this.leftRow = btnRadio;
        this.leftText = switchFlashlightSync;
        this.rightRow = switchPaperTheme;
        this.rightText = afterDisableOverScrollSensor;
        this.statusText = layoutDevider;
        this.statusRow = tvSystemSettings;
        this.timeText = supportSessionLogs;
        this.dateText = applySystemTheme;
        this.hintText = showPanelsText;
        this.bottomRow = btnCancel;
        // Each alias below repeats an earlier assignment: animationImage equals icon, headerLayout
        // equals frame, progress equals details, remainingTimeText equals dateText and scrollView
        // equals scroller, so changing one of these parameters changes both fields.
        this.animationImage = ivIcon;
        this.headerLayout = actionButton;
        this.progress = adminButton;
        this.remainingTimeText = applySystemTheme;
        this.scrollView = tvPresetName;
    }

    @Override
    public View getRoot() {
        // Returns the outer ConstraintLayout received as the first constructor argument.
        return root;
    }

}
