/*
 * Holds the views of either the home screen or the schedule time dialog, never both. The public
 * constructor fills the home fields and nulls the dialog ones; inflate finds the dialog views and
 * passes them to the private constructor, which does the reverse. Alias fields hold one view under
 * several names, so code written against different names shares it. getRoot returns the root
 * layout in both cases.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import jp.co.norladex.elnolio.ui.custom.CustomScrollView;

/**
 * Binding of two layouts that share this class: the home screen (HomeFragment builds it with the
 * fifteen-view constructor) and the schedule time dialog (ScheduleTimeDialog, through inflate).
 * Fields of the other layout stay null. Several callers name the same view differently, so some
 * fields hold the same view (for example recyclerView, areaTabList and ticketList).
 */
public final class HomeBinding implements ViewBinding {

    /**
     * The only field set in both cases. Every other field is null for one of the two layouts, so a
     * caller must know which layout it holds before reading anything else.
     */
    public final ConstraintLayout root;

    // Home screen (HomeFragment)
    public final View aiTourismCard;
    public final View recommendCloseButton;
    public final View recommendCard;
    public final View card;
    public final View recommendImage;
    public final View pointContainer;
    /**
     * recyclerView, areaTabList and ticketList always hold the same object, as do
     * defaultScrollView and scrollView, so a change made through one name shows through the
     * others.
     */
    public final View recyclerView;
    public final View areaTabList;
    public final View ticketList;
    public final View defaultScrollView;
    public final View scrollView;
    public final View travelScrollView;
    public final View limitedPointText;
    public final View pointText;
    public final View recommendLabel;
    public final View recommendMoreText;
    public final View recommendTitle;
    public final View fabButton;
    public final View menuCard;
    public final View loginBar;

    // Schedule time dialog (ScheduleTimeDialog and its listeners)
    public final NumberPicker datePicker;
    /**
     * dayPicker is datePicker under a second name, and the four DateTime and Date radios alias the
     * four time and operation radios.
     */
    public final NumberPicker dayPicker;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final RadioButton startTimeRadioButton;
    public final RadioButton goalTimeRadioButton;
    public final RadioButton firstOperationRadioButton;
    public final RadioButton lastOperationRadioButton;
    public final RadioButton firstDateTimeRadio;
    public final RadioButton secondDateTimeRadio;
    public final RadioButton firstDateRadio;
    public final RadioButton secondDateRadio;
    public final View topSeparator;
    public final View middleSeparator;
    public final View bottomSeparator;
    public final View timeGroup;
    public final View extraGroup;
    public final View dateOnlyGroup;
    /**
     * decideButton and closeButton are typed as plain View here, although inflate casts them to
     * Button and ImageButton.
     */
    public final View decideButton;
    public final View closeButton;

    /**
     * The home screen. The menu card, the floating button and the login bar are not among the
     * views HomeFragment checks, so they are looked up here (null when the layout lacks them).
     */
    public HomeBinding(ConstraintLayout root, CardView aiTourismCard, ImageButton recommendCloseButton,
                       CardView areaCard, CardView recommendCard, ImageView recommendImage,
                       LinearLayoutCompat pointContainer, RecyclerView recyclerView,
                       CustomScrollView defaultScrollView, CustomScrollView travelScrollView,
                       AppCompatTextView limitedPointText, AppCompatTextView pointText,
                       TextView recommendLabel, TextView recommendMoreText, TextView recommendTitle) {
        // areaCard is stored as card; its CardView type is not kept, because the field is a plain
        // View.
        this.root = root;
        this.aiTourismCard = aiTourismCard;
        this.recommendCloseButton = recommendCloseButton;
        this.card = areaCard;
        this.recommendCard = recommendCard;
        this.recommendImage = recommendImage;
        this.pointContainer = pointContainer;
        this.recyclerView = recyclerView;
        this.areaTabList = recyclerView;
        this.ticketList = recyclerView;
        this.defaultScrollView = defaultScrollView;
        this.scrollView = defaultScrollView;
        this.travelScrollView = travelScrollView;
        this.limitedPointText = limitedPointText;
        this.pointText = pointText;
        this.recommendLabel = recommendLabel;
        this.recommendMoreText = recommendMoreText;
        this.recommendTitle = recommendTitle;
        // findViewById searches root and its descendants and returns null when no view has the id,
        // so these three fields can be null while the others are set.
        this.fabButton = root.findViewById(R.id.home_fab_button);
        this.menuCard = root.findViewById(R.id.home_menu_card);
        this.loginBar = root.findViewById(R.id.home_login_bar);
        // Every dialog field is null in a home binding.
        this.datePicker = null;
        this.dayPicker = null;
        this.hourPicker = null;
        this.minutePicker = null;
        this.startTimeRadioButton = null;
        this.goalTimeRadioButton = null;
        this.firstOperationRadioButton = null;
        this.lastOperationRadioButton = null;
        this.firstDateTimeRadio = null;
        this.secondDateTimeRadio = null;
        this.firstDateRadio = null;
        this.secondDateRadio = null;
        this.topSeparator = null;
        this.middleSeparator = null;
        this.bottomSeparator = null;
        this.timeGroup = null;
        this.extraGroup = null;
        this.dateOnlyGroup = null;
        this.decideButton = null;
        this.closeButton = null;
    }

    /** The schedule time dialog. */
    private HomeBinding(ConstraintLayout root, NumberPicker datePicker, NumberPicker hourPicker,
                        NumberPicker minutePicker, RadioButton startTimeRadioButton,
                        RadioButton goalTimeRadioButton, RadioButton firstOperationRadioButton,
                        RadioButton lastOperationRadioButton, View topSeparator, View middleSeparator,
                        View bottomSeparator, View timeGroup, View extraGroup, View dateOnlyGroup,
                        Button decideButton, ImageButton closeButton) {
        this.root = root;
        // Every home field is null in a dialog binding, including fabButton, menuCard and
        // loginBar.
        this.aiTourismCard = null;
        this.recommendCloseButton = null;
        this.card = null;
        this.recommendCard = null;
        this.recommendImage = null;
        this.pointContainer = null;
        this.recyclerView = null;
        this.areaTabList = null;
        this.ticketList = null;
        this.defaultScrollView = null;
        this.scrollView = null;
        this.travelScrollView = null;
        this.limitedPointText = null;
        this.pointText = null;
        this.recommendLabel = null;
        this.recommendMoreText = null;
        this.recommendTitle = null;
        this.fabButton = null;
        this.menuCard = null;
        this.loginBar = null;
        this.datePicker = datePicker;
        this.dayPicker = datePicker;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.startTimeRadioButton = startTimeRadioButton;
        this.goalTimeRadioButton = goalTimeRadioButton;
        this.firstOperationRadioButton = firstOperationRadioButton;
        this.lastOperationRadioButton = lastOperationRadioButton;
        // For example, secondDateTimeRadio is goalTimeRadioButton, so checking one checks the
        // other.
        this.firstDateTimeRadio = startTimeRadioButton;
        this.secondDateTimeRadio = goalTimeRadioButton;
        this.firstDateRadio = firstOperationRadioButton;
        this.secondDateRadio = lastOperationRadioButton;
        this.topSeparator = topSeparator;
        this.middleSeparator = middleSeparator;
        this.bottomSeparator = bottomSeparator;
        this.timeGroup = timeGroup;
        this.extraGroup = extraGroup;
        this.dateOnlyGroup = dateOnlyGroup;
        this.decideButton = decideButton;
        this.closeButton = closeButton;
    }

    /** Inflates and binds the schedule time dialog (layout dialog_schedule_time). */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so a non-null parent supplies the layout params while the
        // view is added only when attachToParent asks for it. A true flag with a null parent
        // throws at addView.
        View view = inflater.inflate(R.layout.dialog_schedule_time, parent, false);
        if (attachToParent) {
            // The view is attached before the lookups, so if a view turns out to be missing it is
            // still in the parent when the exception is thrown.
            parent.addView(view);
        }
        // These ids are in the same order as the constructor arguments below: views[0] is the date
        // picker and views[13] the decide button. Reordering one list without the other passes the
        // wrong view or fails a cast.
        int[] ids = {R.id.schedule_date_picker, R.id.schedule_hour_picker, R.id.schedule_minute_picker,
                R.id.schedule_start_time_radio, R.id.schedule_goal_time_radio,
                R.id.schedule_first_operation_radio, R.id.schedule_last_operation_radio,
                R.id.schedule_top_separator, R.id.schedule_middle_separator,
                R.id.schedule_bottom_separator, R.id.schedule_time_group, R.id.schedule_extra_group,
                R.id.schedule_date_only_group, R.id.schedule_decide_button, R.id.schedule_close_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the inflated view's descendants; null means the id is not
            // in the layout.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                String name = view.getResources().getResourceName(ids[i]);
                // The first missing id ends the loop, and the message carries its full resource
                // name, not its number.
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // The casts follow the array order. The root must be a ConstraintLayout, and entries 7 to
        // 12 stay plain Views.
        return new HomeBinding((ConstraintLayout) view, (NumberPicker) views[0], (NumberPicker) views[1],
                (NumberPicker) views[2], (RadioButton) views[3], (RadioButton) views[4],
                (RadioButton) views[5], (RadioButton) views[6], views[7], views[8], views[9],
                views[10], views[11], views[12], (Button) views[13], (ImageButton) views[14]);
    }

    @Override
    public View getRoot() {
        // The same root field serves both layouts.
        return root;
    }
}
