/*
 * Drives a two-tab accommodation search screen: a JR tab and a hotels-and-inns tab. Each tab keeps
 * its own stay dates, party size and location choices in a PreferenceStore. onCreateView binds the
 * layout by hand, and onViewCreated wires four spinners, the two tabs, and the click and touch
 * handlers. Every later handler reads the active tab again through isJrMode rather than caching
 * it. Date cells open a range picker whose starting range is the stored pair normalized by
 * adjustDate. The search button checks the stay length, builds query parameters from the most
 * specific stored location code, sends an analytics event, and opens the result page through
 * openUrl.
 */
package app.hotel.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import app.campaign.HomeViewModel;
import app.campaign.StateObserver;
import app.picker.MessageDialogFragment;
import app.ui.binding.FragmentSearchBinding;
import app.ui.callbacks.DispatchLambda;
import app.ui.spinner.HotelSearchSpinnerCallback;
import app.web.bridge.FocusLossListener;
import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.ElnolioUiUtils;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.tabs.TabLayout;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import jp.co.norladex.elnolio.CustomSpinner;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.HotelSpinnerAdapter;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * One instance handles every button on the screen through onClick and watches the keyword field
 * through onTouch; all view access goes through binding, which is only non-null between
 * onCreateView and onDestroyView.
 */
public class HotelSearchFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Adapter for the area spinner (fourthSpinner); it is created in onViewCreated, like the other
     * three adapters.
     */
    public HotelSpinnerAdapter fourthAdapter;
    public FragmentSearchBinding binding;
    /**
     * Set in onViewCreated to the binding's dptype, dest, pref and area spinners, in that order;
     * the null checks around them cover calls made before that point.
     */
    public CustomSpinner firstSpinner, secondSpinner, thirdSpinner, fourthSpinner;
    public HotelSpinnerAdapter firstAdapter;
    public HotelSpinnerAdapter secondAdapter;
    public HotelSpinnerAdapter thirdAdapter;
    /**
     * Each Lazy is built on first access by a HotelSearchSupplier with its own selector value; the
     * casts at the use sites fix the types: PreferenceStore here, SearchViewModel for conditions,
     * HomeViewModel for viewModel and TravelHomeViewModel for urlConfig.
     */
    public final Lazy model = LazyKt.lazy(new HotelSearchSupplier(this, 5));

    public final Lazy conditions = LazyKt.lazy(new HotelSearchSupplier(this, 6));

    public final Lazy viewModel = LazyKt.lazy(new HotelSearchSupplier(this, 0));
    public final Lazy urlConfig = LazyKt.lazy(new HotelSearchSupplier(this, 7));

    /**
     * A single listener object is registered on all four spinners in onViewCreated, so it receives
     * the open and close events of every one of them.
     */
    public final HotelSearchSpinnerCallback spinnerListener = new HotelSearchSpinnerCallback(this);

    /**
     * The layout id is handed to Fragment, but onCreateView is overridden and inflates the same
     * layout itself, so that override decides what is shown.
     */
    public HotelSearchFragment() {
        super(R.layout.fragment_search);
    }

    // True when both dates fall on the same day or lie at least the given number of days apart.
    public static boolean isStayRejected(int days, long start, long end) {
        // The check is skipped only when both values are -1 (nothing stored); any other pair is
        // compared, including a pair where only one side is -1.
        if (start != end || start != -1) {
            // Worked example for days 8: a start at 10:00 on day D with an end at 10:00 on D+8 is
            // exactly 8 days apart and is rejected. An end at 09:00 on D+8 is one hour short, so
            // it passes, as long as it is not on day D.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(start);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(end);
            // Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR. days * 86400000 is int arithmetic and
            // stays in range only for days up to 24; the callers pass 6 and 8.
            if ((calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6)) || end - start >= days * 86400000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Normalizes the pair with adjustDate, shows both ends in the start and end text views, and
     * saves them under the keys of the active tab, so the picker, the search button and the labels
     * all see the same values afterwards.
     */
    public static final void applyDates(HotelSearchFragment fragment, long j2, long j3) {
        long adjustDate = adjustDate(true, j2, j3);
        long adjustDate2 = adjustDate(false, j2, j3);
        FragmentSearchBinding fragmentSearchBinding = fragment.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding);
        fragmentSearchBinding.startDateText.setText(formatDate(adjustDate));
        FragmentSearchBinding fragmentSearchBinding2 = fragment.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding2);
        fragmentSearchBinding2.endDateText.setText(formatDate(adjustDate2));
        // The JR tab and the hotels tab keep separate preference keys, so changing the range on
        // one tab leaves the other tab's stored range untouched.
        if (fragment.isJrMode()) {
            PreferenceStore preferenceStore = fragment.getModel();
            String formattedStartDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", adjustDate);
            preferenceStore.putLong(PrefKey.DATE_ACCOMMODATION_START, adjustDate);
            PreferenceStore preferenceStore1 = fragment.getModel();
            String formattedEndDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", adjustDate2);
            preferenceStore1.putLong(PrefKey.DATE_ACCOMMODATION_END, adjustDate2);
            return;
        }
        PreferenceStore preferenceStore1 = fragment.getModel();
        String formattedStartDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", adjustDate);
        preferenceStore1.putLong(PrefKey.DATE_ACCOMMODATION_START_HOTELS_INNS, adjustDate);
        PreferenceStore preferenceStore2 = fragment.getModel();
        String formattedEndDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", adjustDate2);
        preferenceStore2.putLong(PrefKey.DATE_ACCOMMODATION_END_HOTELS_INNS, adjustDate2);
    }

    /**
     * Returns the start (isStart true) or end (isStart false) of a stay. If either input is -1 (unset), or the
     * stored start lies on a day before today, the pair is replaced by tomorrow and the day after.
     * For example, with today as day D and a stored start of D-2, the start becomes D+1 and the
     * end D+2. Otherwise the stored value is returned unchanged.
     */
    public static long adjustDate(boolean isStart, long start, long end) {
        // The calendar starts at the current instant, so a replacement date keeps the current
        // clock time and is not set to midnight.
        Calendar calendar = Calendar.getInstance();
        // Only the start date decides whether the pair is stale, so both calls keep or replace
        // the pair together and the end is never set from a different rule than the start.
        if (start != -1 && end != -1) {
            // Today's day string is built from the current time plus the zone's raw offset, while
            // the start is formatted as stored. When the two strings match, the pair is kept even
            // if the LocalDate comparison below would call today later.
            boolean equals = ElnolioUiUtils.formatTimestamp("yyyyMMdd", calendar.getTimeInMillis() + TimeZone.getDefault().getRawOffset()).equals(ElnolioUiUtils.formatTimestamp("yyyyMMdd", start));
            LocalDate localDate = Instant.ofEpochMilli(calendar.getTimeInMillis()).atZone(ZoneId.systemDefault()).toLocalDate();
            Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
            LocalDate localDate2 = Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate();
            Intrinsics.checkNotNullExpressionValue(localDate2, "toLocalDate(...)");
            if (localDate.isAfter(localDate2) && !equals) {
                // Calendar field 6 is DAY_OF_YEAR, and add rolls over month and year ends. A stale
                // start therefore becomes now plus one day, and its end becomes now plus two days.
                calendar.add(6, isStart ? 1 : 2);
                return calendar.getTimeInMillis();
            }
            if (isStart) {
                return start;
            }
            return end;
        }
        // This is the unset case: if either input is -1, both calls land here and give tomorrow
        // and the day after, so the two ends stay one day apart.
        calendar.add(6, isStart ? 1 : 2);
        return calendar.getTimeInMillis();
    }

    /**
     * Renders a timestamp in the default zone as year/MM/dd followed by a one-character weekday in
     * parentheses. The result is used for the date labels and for the analytics event arguments.
     */
    public static String formatDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int year = calendar.get(1);
        // Calendar field 2 (MONTH) counts from 0, so one is added; January, index 0, becomes "01"
        // once zero-padded to two digits.
        Object[] objArr = {Integer.valueOf(calendar.get(2) + 1)};
        String format = String.format("%02d", Arrays.copyOf(objArr, objArr.length));
        Object[] objArr2 = {Integer.valueOf(calendar.get(5))};
        String format2 = String.format("%02d", Arrays.copyOf(objArr2, objArr2.length));
        int dayOfWeek = calendar.get(7);
        String weekday = "";
        // Field 7 (DAY_OF_WEEK) runs from 1 for Sunday to 7 for Saturday, and each value maps to a
        // single weekday character.
        switch (dayOfWeek) {
            case 1:
                weekday = "日";
                break;
            case 2:
                weekday = "月";
                break;
            case 3:
                weekday = "火";
                break;
            case 4:
                weekday = "水";
                break;
            case 5:
                weekday = "木";
                break;
            case 6:
                weekday = "金";
                break;
            case 7:
                weekday = "土";
                break;
        }
        return year + "/" + format + "/" + format2 + "(" + weekday + ")";
    }

    /**
     * Returns a map of four fixed tracking query parameters. The map comes from mapOf, so callers
     * merge it into their own mutable map with putAll and do not change it.
     */
    public static Map trackingParams(boolean z) {
        return z 
        ? MapsKt.mapOf(
            new Pair[]{
            new Pair("TRANSACTION_ID", "tbw-app"), 
            new Pair("utm_source", "tbw-app"),
            new Pair("utm_medium", "tbw-app"), 
            new Pair("utm_campaign", "tbw-app-gadget")
        })
         : MapsKt.mapOf(
           new Pair[]{
           new Pair("TRANSACTION_ID", "tbw-app"), 
           new Pair("utm_source", "tbw-app"),
           new Pair("utm_medium", "tbw-app"), 
           new Pair("utm_campaign", "tbw-app-gadget")
       });
    }

    /**
     * With exactly two prefecture items, position 1 is selected and the third spinner is locked;
     * with any other count the spinner is unlocked and its selection left as it is. Returns
     * whether the lock was applied.
     */
    public final boolean syncThirdSpinner() {
        if (getConditions().prefectureItems.size() == 2) {
            CustomSpinner customSpinner = thirdSpinner;
            if (customSpinner != null) {
                customSpinner.setSelection(1);
                customSpinner.setEnabled(false);
                customSpinner.setClickable(false);
            }
            return true;
        }
        CustomSpinner customSpinner = thirdSpinner;
        if (customSpinner != null) {
            customSpinner.setEnabled(true);
            customSpinner.setClickable(true);
        }
        return false;
    }

    /**
     * The URL is checked against the filter list held by the TravelHomeViewModel. A match opens
     * the page in "webview" mode and anything else in "external_browser" mode.
     */
    public final void openUrl(String str) {
        boolean matchesFilterConfig = ElnolioUiUtils.matchesFilterConfig(str, ((TravelHomeViewModel) urlConfig.getValue()).whiteBlackList);
        String str2 = matchesFilterConfig ? "webview" : "external_browser";
        ElnolioUiUtils.openLink(this, str2, str, true);
    }

    /**
     * Opens a Material date-range picker preset to the active tab's stored stay and limited to
     * dates from today up to 6 months ahead (JR) or 12 months ahead (hotels).
     */
    public final void showDatePicker() {
        long j2;
        long j3;
        // Stored values are read from the active tab's keys; they may be -1 when nothing has been
        // saved yet, and adjustDate below turns that into tomorrow and the day after.
        if (isJrMode()) {
            PreferenceStore preferenceStore = getModel();
            long j4 = PreferenceStore.getLong2(preferenceStore, PrefKey.DATE_ACCOMMODATION_START);
            String formattedStartDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", j4);
            j2 = j4;
        } else {
            PreferenceStore preferenceStore1 = getModel();
            long j5 = PreferenceStore.getLong2(preferenceStore1, PrefKey.DATE_ACCOMMODATION_START_HOTELS_INNS);
            String formattedStartDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", j5);
            j2 = j5;
        }
        if (isJrMode()) {
            PreferenceStore preferenceStore2 = getModel();
            long j6 = PreferenceStore.getLong2(preferenceStore2, PrefKey.DATE_ACCOMMODATION_END);
            String formattedEndDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", j6);
            j3 = j6;
        } else {
            PreferenceStore preferenceStore3 = getModel();
            long j7 = PreferenceStore.getLong2(preferenceStore3, PrefKey.DATE_ACCOMMODATION_END_HOTELS_INNS);
            String formattedEndDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", j7);
            j3 = j7;
        }
        // Normalizing here means the picker never opens on a past or unset range; the same rule is
        // applied again in applyDates and onClick.
        long adjustDate = adjustDate(true, j2, j3);
        long adjustDate2 = adjustDate(false, j2, j3);
        Calendar calendar = Calendar.getInstance();
        // Calendar field 2 is MONTH; this puts the latest selectable point 6 or 12 months after
        // now.
        calendar.add(2, isJrMode() ? 6 : 12);
        // The picker works in UTC midnight milliseconds, so the earliest allowed day is today's
        // date taken in UTC.
        long todayMillis = MaterialDatePicker.todayInUtcMilliseconds();
        DateValidatorPointForward pointForward = DateValidatorPointForward.from(todayMillis);
        // The local date-time is re-read as if it were UTC, keeping the same wall-clock day. In a
        // UTC+9 zone, 08:00 local is 23:00 UTC of the previous day; reinterpreting it as UTC keeps
        // the picker on the local day.
        long latestMillis = LocalDateTime.ofInstant(Instant.ofEpochMilli(calendar.getTimeInMillis()), ZoneId.systemDefault()).atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toInstant().toEpochMilli();
        // allOf makes a day selectable only when it passes both validators: on or after today and
        // before the latest point.
        List listOf = CollectionsKt.listOf(new CalendarConstraints.DateValidator[]{
            pointForward,
            DateValidatorPointBackward.before(latestMillis)
        });
        CompositeDateValidator compositeDateValidator = (CompositeDateValidator) CompositeDateValidator.allOf(listOf);
        CalendarConstraints.Builder calendarConstraintsBuilder = new CalendarConstraints.Builder();
        calendarConstraintsBuilder.setValidator(compositeDateValidator);
        // This changes the default locale for the whole process, not only the picker, so any later
        // locale-sensitive formatting in the app also uses the Japanese locale.
        Locale.setDefault(Locale.JAPAN);
        RangeDateSelector rangeDateSelector = new RangeDateSelector();
        CalendarConstraints build = calendarConstraintsBuilder.build();
        // The preset start and end get the same wall-clock-to-UTC shift as the bound above, so the
        // highlighted days match the local dates shown in the labels.
        long epochMilli = LocalDateTime.ofInstant(Instant.ofEpochMilli(adjustDate), ZoneId.systemDefault()).atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toInstant().toEpochMilli();
        long epochMilli2 = LocalDateTime.ofInstant(Instant.ofEpochMilli(adjustDate2), ZoneId.systemDefault()).atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toInstant().toEpochMilli();
        // A stored end earlier than its start makes this method throw before the picker is shown;
        // adjustDate only replaces stale or unset pairs and does not reorder them.
        if (epochMilli > epochMilli2) {
            throw new IllegalArgumentException();
        }

        rangeDateSelector.setSelection(new androidx.core.util.Pair<>(epochMilli, epochMilli2));

        // Open at the month of the selected start (the default bounds always hold it).
        build = calendarConstraintsBuilder.setOpenAt(epochMilli).build();
        // The arguments bundle sets the picker's keys directly, using a range selector, the
        // constraints built above and a title resource; the zero and null entries leave theme and
        // button texts at their defaults.
        MaterialDatePicker materialDatePicker = new MaterialDatePicker<>();
        Bundle bundle = new Bundle();
        bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
        bundle.putParcelable("DATE_SELECTOR_KEY", rangeDateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", build);
        bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
        bundle.putInt("TITLE_TEXT_RES_ID_KEY", R.string.hotel_date_picker_title);
        bundle.putCharSequence("TITLE_TEXT_KEY", null);
        bundle.putInt("INPUT_MODE_KEY", 0);
        bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        materialDatePicker.setArguments(bundle);
        // The positive-button listener is attached right after show; the dialog is shown through a
        // fragment transaction, so it is attached before the user can press anything.
        materialDatePicker.show(getParentFragmentManager(), materialDatePicker.toString());
        // The confirmed range is handed to a DispatchLambda bound to this fragment with selector
        // 10, wrapped in a DateRangePositiveListener.
        DispatchLambda dispatchLambda = new DispatchLambda(this, 10);
        DateRangePositiveListener positiveListener = new DateRangePositiveListener(dispatchLambda);
        materialDatePicker.addOnPositiveButtonClickListener(positiveListener);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        // i always holds the id of the view being looked up, so if that lookup returns null the
        // error message at the end names the missing view.
        int i = R.id.countPlus;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.countPlus);
        if (imageButton != null) {
            i = R.id.count_reduce;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.count_reduce);
            if (imageButton2 != null) {
                i = R.id.freeword_exec;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.freeword_exec);
                if (button != null) {
                    i = R.id.freeword_input;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.freeword_input);
                    if (editText != null) {
                        i = R.id.hotel_search;
                        Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.hotel_search);
                        if (button2 != null) {
                            i = R.id.hotels_inns_group;
                            Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.hotels_inns_group);
                            if (group != null) {
                                i = R.id.jr_group;
                                Group group2 = (Group) ViewBindings.findChildViewById(inflate, R.id.jr_group);
                                if (group2 != null) {
                                    i = R.id.leftside_guideline3;
                                    // The guideline, main layout and two location layouts are
                                    // checked for presence only and are not passed to the binding;
                                    // the layout still has to contain them, or inflation fails.
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.leftside_guideline3);
                                    if (guideline != null) {
                                        i = R.id.mainLayout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mainLayout);
                                        if (constraintLayout != null) {
                                            i = R.id.mls_lay_dayto;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mls_lay_dayto);
                                            if (constraintLayout2 != null) {
                                                i = R.id.mls_dest_layout;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mls_dest_layout);
                                                if (constraintLayout3 != null) {
                                                    i = R.id.mls_dep_layout;
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mls_dep_layout);
                                                    if (constraintLayout4 != null) {
                                                        i = R.id.mls_lay_dayfrom;
                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mls_lay_dayfrom);
                                                        if (constraintLayout5 != null) {
                                                            i = R.id.mls_line_dayfrom;
                                                            View view = ViewBindings.findChildViewById(inflate, R.id.mls_line_dayfrom);
                                                            if (view != null) {
                                                                i = R.id.mls_personvalue;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.mls_personvalue);
                                                                if (textView != null) {
                                                                    i = R.id.mls_spn_area;
                                                                    CustomSpinner customSpinner = (CustomSpinner) ViewBindings.findChildViewById(inflate, R.id.mls_spn_area);
                                                                    if (customSpinner != null) {
                                                                        i = R.id.mls_spn_dest;
                                                                        CustomSpinner customSpinner2 = (CustomSpinner) ViewBindings.findChildViewById(inflate, R.id.mls_spn_dest);
                                                                        if (customSpinner2 != null) {
                                                                            i = R.id.mls_spn_dptype;
                                                                            CustomSpinner customSpinner3 = (CustomSpinner) ViewBindings.findChildViewById(inflate, R.id.mls_spn_dptype);
                                                                            if (customSpinner3 != null) {
                                                                                i = R.id.mls_spn_pref;
                                                                                CustomSpinner customSpinner4 = (CustomSpinner) ViewBindings.findChildViewById(inflate, R.id.mls_spn_pref);
                                                                                if (customSpinner4 != null) {
                                                                                    i = R.id.search_space;
                                                                                    Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.search_space);
                                                                                    if (space != null) {
                                                                                        i = R.id.tabTypeofHouse;
                                                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabTypeofHouse);
                                                                                        if (tabLayout != null) {
                                                                                            i = R.id.tm_hlv_txtdptype;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tm_hlv_txtdptype);
                                                                                            if (textView2 != null) {
                                                                                                i = R.id.tm_hlv_txtplace;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tm_hlv_txtplace);
                                                                                                if (textView3 != null) {
                                                                                                    i = R.id.tm_txtLabelSelectdate;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tm_txtLabelSelectdate);
                                                                                                    if (textView4 != null) {
                                                                                                        i = R.id.tt_tv_label_freeword_keyword;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tt_tv_label_freeword_keyword);
                                                                                                        if (textView5 != null) {
                                                                                                            i = R.id.tt_txtLabelOptions;
                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tt_txtLabelOptions);
                                                                                                            if (textView6 != null) {
                                                                                                                i = R.id.tt_txtLabelSelectDest;
                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tt_txtLabelSelectDest);
                                                                                                                if (textView7 != null) {
                                                                                                                    i = R.id.tt_txtLabeldayfrom;
                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tt_txtLabeldayfrom);
                                                                                                                    if (textView8 != null) {
                                                                                                                        i = R.id.tt_txtLabeldayto;
                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tt_txtLabeldayto);
                                                                                                                        if (textView9 != null) {
                                                                                                                            i = R.id.tt_txtLabelpersons;
                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tt_txtLabelpersons);
                                                                                                                            if (textView10 != null) {
                                                                                                                                i = R.id.tt_txtNumberDayTo;
                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tt_txtNumberDayTo);
                                                                                                                                if (textView11 != null) {
                                                                                                                                    i = R.id.tt_txtdaytoValue;
                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tt_txtdaytoValue);
                                                                                                                                    if (textView12 != null) {
                                                                                                                                        i = R.id.tt_txtdayfromValue;
                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tt_txtdayfromValue);
                                                                                                                                        if (textView13 != null) {
                                                                                                                                            // The inflated root must be a ConstraintLayout; the
                                                                                                                                            // binding keeps it as its root view.
                                                                                                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                                            binding = new FragmentSearchBinding(root, imageButton, imageButton2, button, editText, button2, group, group2, constraintLayout2, constraintLayout5, view, textView, customSpinner, customSpinner2, customSpinner3, customSpinner4, space, tabLayout, textView6, textView8, textView12, textView13);
                                                                                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                                            return root;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup fails; the exception reports the resource name of the
        // first missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MutableLiveData<String> mutableLiveData = ((HomeViewModel) viewModel.getValue()).areaContents;
        FragmentSearchBinding fragmentSearchBinding = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding);
        mutableLiveData.setValue(fragmentSearchBinding.freewordInput.getText().toString());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentSearchBinding fragmentSearchBinding = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding);
        // Weight 600 on the default family gives both action buttons a semi-bold face without
        // needing a font resource.
        fragmentSearchBinding.freewordExec.setTypeface(Typeface.create((Typeface) null, 600, false));
        FragmentSearchBinding fragmentSearchBinding2 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding2);
        fragmentSearchBinding2.hotelSearch.setTypeface(Typeface.create((Typeface) null, 600, false));

        FragmentSearchBinding fragmentSearchBinding3 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding3);
        firstSpinner = fragmentSearchBinding3.mlsSpnDptype;
        FragmentSearchBinding fragmentSearchBinding4 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding4);
        secondSpinner = fragmentSearchBinding4.mlsSpnDest;
        FragmentSearchBinding fragmentSearchBinding5 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding5);
        thirdSpinner = fragmentSearchBinding5.mlsSpnPref;
        FragmentSearchBinding fragmentSearchBinding6 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding6);
        fourthSpinner = fragmentSearchBinding6.mlsSpnArea;
        // Only the departure adapter is built with the departure item list; the other three
        // adapters start without items, each with its own HotelSearchSupplier selector.
        HotelSpinnerAdapter hotelSpinnerAdapter = new HotelSpinnerAdapter(requireContext(), getConditions().departureItems, new HotelSearchSupplier(this, 2));
        hotelSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        firstAdapter = hotelSpinnerAdapter;
        CustomSpinner customSpinner = firstSpinner;
        if (customSpinner != null) {
            customSpinner.setAdapter(hotelSpinnerAdapter);
            // Each spinner gets its own SpinnerSelectionListener selector: 1 for departure, 2 for
            // destination, 3 for prefecture and 0 for area.
            customSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        }
        
        HotelSpinnerAdapter hotelSpinnerAdapter2 = new HotelSpinnerAdapter(requireContext(), new HotelSearchSupplier(this, 3));
        hotelSpinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secondAdapter = hotelSpinnerAdapter2;
        CustomSpinner customSpinner2 = secondSpinner;
        if (customSpinner2 != null) {
            customSpinner2.setAdapter(hotelSpinnerAdapter2);
            customSpinner2.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        }

        HotelSpinnerAdapter hotelSpinnerAdapter3 = new HotelSpinnerAdapter(requireContext(), new HotelSearchSupplier(this, 4));
        hotelSpinnerAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        thirdAdapter = hotelSpinnerAdapter3;
        CustomSpinner customSpinner3 = thirdSpinner;
        if (customSpinner3 != null) {
            customSpinner3.setAdapter(hotelSpinnerAdapter3);
            customSpinner3.setOnItemSelectedListener(new SpinnerSelectionListener(this, 3));
        }

        HotelSpinnerAdapter hotelSpinnerAdapter4 = new HotelSpinnerAdapter(requireContext(), new HotelSearchSupplier(this, 1));
        hotelSpinnerAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fourthAdapter = hotelSpinnerAdapter4;
        CustomSpinner customSpinner4 = fourthSpinner;
        if (customSpinner4 != null) {
            customSpinner4.setAdapter(hotelSpinnerAdapter4);
            customSpinner4.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        }

        // All four spinners share spinnerListener for their open and close events.
        CustomSpinner customSpinner5 = firstSpinner;
        if (customSpinner5 != null) {
            customSpinner5.setSpinnerEventsListener(spinnerListener);
        }
        CustomSpinner customSpinner6 = secondSpinner;
        if (customSpinner6 != null) {
            customSpinner6.setSpinnerEventsListener(spinnerListener);
        }
        CustomSpinner customSpinner7 = thirdSpinner;
        if (customSpinner7 != null) {
            customSpinner7.setSpinnerEventsListener(spinnerListener);
        }
        CustomSpinner customSpinner8 = fourthSpinner;
        if (customSpinner8 != null) {
            customSpinner8.setSpinnerEventsListener(spinnerListener);
        }
        PreferenceStore preferenceStore = getModel();
        // TYPE_OF_HOUSE defaults to 0 (the JR tab); this value decides which of the two tabs is
        // selected when they are added.
        int i2 = preferenceStore.getInt(PrefKey.TYPE_OF_HOUSE, 0);
        FragmentSearchBinding fragmentSearchBinding7 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding7);
        // This does the same as setting the tab text: it requires the tab to belong to a
        // TabLayout, uses the text as the content description when none is set, and redraws the
        // tab view.
        TabLayout.Tab newTab = fragmentSearchBinding7.tabLayout.newTab();
        View view2 = newTab.parent;
        if (view2 == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        CharSequence text = view2.getResources().getText(R.string.tm_hl_jr_tab);
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(text)) {
            newTab.view.setContentDescription(text);
        }
        newTab.setText(text);
        View tabContentView = newTab.view;
        if (tabContentView != null) {
            tabContentView.invalidate();
        }

        FragmentSearchBinding fragmentSearchBinding8 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding8);
        TabLayout.Tab newTab2 = fragmentSearchBinding8.tabLayout.newTab();
        View view3 = newTab2.parent;
        if (view3 == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        CharSequence text2 = view3.getResources().getText(R.string.tm_hl_hotel_tab);
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(text2)) {
            newTab2.view.setContentDescription(text2);
        }
        newTab2.setText(text2);
        View tabContentView2 = newTab2.view;
        if (tabContentView2 != null) {
            tabContentView2.invalidate();
        }

        FragmentSearchBinding fragmentSearchBinding9 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding9);
        Space space = fragmentSearchBinding9.searchSpace;
        // The spacer is shown only in JR mode; TravelSearchTabListener gets the same Space so it
        // can change it when the tab changes.
        ElnolioUiUtils.setVisibleOrGone(space, isJrMode());
        FragmentSearchBinding fragmentSearchBinding10 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding10);
        // Adding the listener before the tabs means the addTab call that selects a tab also
        // notifies it, which sets up the screen for the stored tab.
        fragmentSearchBinding10.tabLayout.addOnTabSelectedListener(new TravelSearchTabListener(this, space));
        FragmentSearchBinding fragmentSearchBinding11 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding11);
        TabLayout tabLayout = fragmentSearchBinding11.tabLayout;
        // A stored value of 0 selects the JR tab and 1 selects the hotels tab; the JR tab is
        // always added first, at position 0.
        tabLayout.addTab(newTab, i2 == 0);
        FragmentSearchBinding fragmentSearchBinding12 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding12);
        fragmentSearchBinding12.tabLayout.addTab(newTab2, i2 == 1);
        FragmentSearchBinding fragmentSearchBinding13 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding13);
        // All six clickable views report to onClick, which tells them apart by view id.
        fragmentSearchBinding13.mlsLayDayfrom.setOnClickListener(this);
        FragmentSearchBinding fragmentSearchBinding14 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding14);
        fragmentSearchBinding14.mlsLayDayto.setOnClickListener(this);
        FragmentSearchBinding fragmentSearchBinding15 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding15);
        fragmentSearchBinding15.countReduce.setOnClickListener(this);
        FragmentSearchBinding fragmentSearchBinding16 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding16);
        fragmentSearchBinding16.countPlus.setOnClickListener(this);
        FragmentSearchBinding fragmentSearchBinding17 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding17);
        fragmentSearchBinding17.freewordExec.setOnClickListener(this);
        FragmentSearchBinding fragmentSearchBinding18 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding18);
        fragmentSearchBinding18.hotelSearch.setOnClickListener(this);
        
        ((HomeViewModel) viewModel.getValue()).areaContents.observe(getViewLifecycleOwner(), new StateObserver(2, this));
        FragmentSearchBinding fragmentSearchBinding19 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding19);
        fragmentSearchBinding19.freewordInput.setOnFocusChangeListener(new FocusLossListener());
        FragmentSearchBinding fragmentSearchBinding20 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding20);
        // The touch listener only records a tap on the keyword field and returns false, so the
        // field still gets focus and the keyboard as usual.
        fragmentSearchBinding20.freewordInput.setOnTouchListener(this);
    }

    @Override
    public final void onClick(View view) {
        String url;
        long j2;
        long j3;
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.hotel_search) {
            if (valueOf != null && valueOf.intValue() == R.id.mls_lay_dayfrom) {
                // Both date cells open the same range picker; only the analytics event differs
                // between start and end and between the two tabs.
                showDatePicker();
                if (isJrMode()) {
                    SendEvent.homeTabiwaTravelTabJRDateFrom.send(requireContext(), getModel().getRegionName());
                    return;
                }
                SendEvent.homeTabiwaTravelTabHotelDateFrom.send(requireContext(), getModel().getRegionName());
                return;
            }
            if (valueOf != null && valueOf.intValue() == R.id.mls_lay_dayto) {
                showDatePicker();
                if (isJrMode()) {
                    SendEvent.homeTabiwaTravelTabJRDateTo.send(requireContext(), getModel().getRegionName());
                    return;
                }
                SendEvent.homeTabiwaTravelTabHotelDateTo.send(requireContext(), getModel().getRegionName());
                return;
            }
            if (valueOf != null && valueOf.intValue() == R.id.count_reduce) {
                // true means decrease and false means increase; the limits are applied in
                // changePaxCount.
                changePaxCount(true);
                return;
            }
            if (valueOf != null && valueOf.intValue() == R.id.countPlus) {
                changePaxCount(false);
                return;
            }
            if (valueOf != null && valueOf.intValue() == R.id.freeword_exec) {
                FragmentSearchBinding fragmentSearchBinding = binding;
                Intrinsics.checkNotNull(fragmentSearchBinding);
                Editable text = fragmentSearchBinding.freewordInput.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // A blank or whitespace-only keyword shows a message dialog and empties the field
                // instead of searching.
                if (StringsKt.isBlank(text)) {
                    String string = requireActivity().getString(R.string.tt_txtEnterfor);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = requireActivity().getString(R.string.result_dialog_header);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    new MessageDialogFragment(string, string2).show(getParentFragmentManager(), null);
                    FragmentSearchBinding fragmentSearchBinding2 = binding;
                    Intrinsics.checkNotNull(fragmentSearchBinding2);
                    fragmentSearchBinding2.freewordInput.setText("");
                    return;
                }
                Pair[] pairArr = new Pair[1];
                FragmentSearchBinding fragmentSearchBinding3 = binding;
                Intrinsics.checkNotNull(fragmentSearchBinding3);
                pairArr[0] = new Pair("planGroupKeyword", fragmentSearchBinding3.freewordInput.getText().toString());
                Map mutableMapOf = MapsKt.mutableMapOf(pairArr);
                // Tracking parameters are added only on the hotels tab; in JR mode the keyword is
                // the only query parameter.
                if (!isJrMode()) {
                    mutableMapOf.putAll(trackingParams(false));
                }
                // Keyword search always uses the hotels-and-inns base address, on either tab. The
                // keyboard is hidden after the page is opened.
                openUrl(ElnolioUiUtils.appendQueryParams(this, "https://www.nta.co.jp/dp-yado/hotels?Parts=tbw&SITE_ID=SITE_ID_PLACEHOLDER", mutableMapOf));
                View view2 = getView();
                if (view2 != null) {
                    ElnolioUiUtils.hideKeyboard(view2);
                }
                SendEvent sendEvent = SendEvent.homeTabiwaTravelTabHotelKeywordButton;
                Context contextRequireContext = requireContext();
                String[] strArr = new String[2];
                FragmentSearchBinding fragmentSearchBinding4 = binding;
                Intrinsics.checkNotNull(fragmentSearchBinding4);
                strArr[0] = fragmentSearchBinding4.freewordInput.getText().toString();
                strArr[1] = getModel().getRegionName();
                sendEvent.send(contextRequireContext, strArr);
            }
            return;
        }
        // The raw stored dates are read first because the length check runs on them, before any
        // normalization.
        if (isJrMode()) {
            PreferenceStore preferenceStore = getModel();
            long longValue = PreferenceStore.getLong2(preferenceStore, PrefKey.DATE_ACCOMMODATION_START);
            String formattedStartDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", longValue);
            j2 = longValue;
        } else {
            PreferenceStore preferenceStore1 = getModel();
            long longValue1 = PreferenceStore.getLong2(preferenceStore1, PrefKey.DATE_ACCOMMODATION_START_HOTELS_INNS);
            String formattedStartDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", longValue1);
            j2 = longValue1;
        }
        if (isJrMode()) {
            PreferenceStore preferenceStore2 = getModel();
            long longValue2 = PreferenceStore.getLong2(preferenceStore2, PrefKey.DATE_ACCOMMODATION_END);
            String formattedEndDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", longValue2);
            j3 = longValue2;
        } else {
            PreferenceStore preferenceStore3 = getModel();
            long longValue3 = PreferenceStore.getLong2(preferenceStore3, PrefKey.DATE_ACCOMMODATION_END_HOTELS_INNS);
            String formattedEndDate = ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", longValue3);
            j3 = longValue3;
        }
        Triple triple;
        // The limit is 6 days for JR and 8 for hotels. An unset pair (-1, -1) is never rejected
        // here and is replaced by tomorrow and the day after below.
        if (isJrMode() ? isStayRejected(6, j2, j3) : isStayRejected(8, j2, j3)) {
            String message;
            if (isJrMode()) {
                message = requireActivity().getString(R.string.tt_txtCheckDuringnight);
            } else {
                message = requireActivity().getString(R.string.tt_txtCheckDuringnight_hotel);
            }
            Intrinsics.checkNotNull(message);
            String string3 = requireActivity().getString(R.string.result_dialog_header);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            new MessageDialogFragment(message, string3).show(getParentFragmentManager(), null);
            // The Triple carries the pass flag and the unchanged dates; a rejected stay has
            // already shown its dialog, so the method just returns.
            triple = new Triple(Boolean.FALSE, Long.valueOf(j2), Long.valueOf(j3));
        } else {
            triple = new Triple(Boolean.TRUE, Long.valueOf(j2), Long.valueOf(j3));
        }

        if (!((Boolean) triple.getFirst()).booleanValue()) {
            return;
        }
        // Both ends are normalized together, so a stale stored start gives a one-night stay from
        // tomorrow, whatever end was stored.
        long adjustDate = adjustDate(true, ((Number) triple.getSecond()).longValue(), ((Number) triple.getThird()).longValue());
        long adjustDate2 = adjustDate(false, ((Number) triple.getSecond()).longValue(), ((Number) triple.getThird()).longValue());
        if (isJrMode()) {
            url = "https://www.nta.co.jp/dp-jr/hotels?Parts=tbw&SITE_ID=SITE_ID_PLACEHOLDER";
        } else {
            url = "https://www.nta.co.jp/dp-yado/hotels?Parts=tbw&SITE_ID=SITE_ID_PLACEHOLDER";
        }
        // A LinkedHashMap keeps insertion order, so the query parameters appear in the same order
        // on every search.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (isJrMode()) {
            linkedHashMap.put("goDate", ElnolioUiUtils.formatTimestamp("yyyyMMdd", adjustDate));
            String code = getModel().getPointOfDeparture().getCode();
            // The departure code is sent only when it is non-empty; otherwise the parameter is
            // left out entirely.
            if (code != null && code.length() != 0) {
                linkedHashMap.put("depAreaCode", String.valueOf(getModel().getPointOfDeparture().getCode()));
            }
            // The arrival code comes from the most specific non-empty choice: area first, then
            // prefecture, then destination. If all three are empty, no arrival parameter is sent.
            String code2 = getModel().getArea().getCode();
            if (code2 == null || code2.length() == 0) {
                String code3 = getModel().getPrefecture().getCode();
                if (code3 == null || code3.length() == 0) {
                    String code4 = getModel().getDestination().getCode();
                    if (code4 != null && code4.length() != 0) {
                        linkedHashMap.put("arrAreaCode", String.valueOf(getModel().getDestination().getCode()));
                    }
                } else {
                    linkedHashMap.put("arrAreaCode", String.valueOf(getModel().getPrefecture().getCode()));
                }
            } else {
                linkedHashMap.put("arrAreaCode", String.valueOf(getModel().getArea().getCode()));
            }
            linkedHashMap.put("adultPax", String.valueOf(getModel().getNumberPeopleInRoom()));
        } else {
            // The hotels tab follows the same fallback for areaCode: hotel area, then hotel
            // prefecture, then lodging.
            linkedHashMap.put("checkinDate", ElnolioUiUtils.formatTimestamp("yyyyMMdd", adjustDate));
            String code5 = getModel().getAreaHotelsInns().getCode();
            if (code5 == null || code5.length() == 0) {
                String code6 = getModel().getPrefectureHotelsInns().getCode();
                if (code6 == null || code6.length() == 0) {
                    String code7 = getModel().getLodging().getCode();
                    if (code7 != null && code7.length() != 0) {
                        linkedHashMap.put("areaCode", String.valueOf(getModel().getLodging().getCode()));
                    }
                } else {
                    linkedHashMap.put("areaCode", String.valueOf(getModel().getPrefectureHotelsInns().getCode()));
                }
            } else {
                linkedHashMap.put("areaCode", String.valueOf(getModel().getAreaHotelsInns().getCode()));
            }
            linkedHashMap.put("adultPax", String.valueOf(getModel().getNumberPeopleInRoomHotelsInns()));
        }

        Date date = new Date(adjustDate);
        // Nights is the millisecond difference divided by one day and truncated: a 3-day gap gives
        // "3", and a gap of 2 days 23 hours gives "2".
        linkedHashMap.put("nights", String.valueOf((int) ((double) (new Date(adjustDate2).getTime() - date.getTime()) / 86400000)));

        // The tracking pairs are added last, so they would overwrite any earlier key with the same
        // name.
        linkedHashMap.putAll(trackingParams(isJrMode()));
        // The search event uses formatted dates and the stored names; a null name is replaced by a
        // fixed Japanese fallback label, so every argument is non-null.
        if (isJrMode()) {
            SendEvent sendEvent2 = SendEvent.homeTabiwaTravelTabJRSearchButton;
            Context contextRequireContext2 = requireContext();
            String strFormatDate = formatDate(adjustDate);
            String strFormatDate2 = formatDate(adjustDate2);
            String name = getModel().getPointOfDeparture().getName();
            if (name == null) {
                name = "関西";
            }
            String name2 = getModel().getDestination().getName();
            if (name2 == null) {
                name2 = "方面";
            }
            String name3 = getModel().getPrefecture().getName();
            if (name3 == null) {
                name3 = "都道府県";
            }
            String name4 = getModel().getArea().getName();
            if (name4 == null) {
                name4 = "エリア";
            }
            sendEvent2.send(contextRequireContext2, strFormatDate, strFormatDate2, name, name2, name3, name4, String.valueOf(getModel().getNumberPeopleInRoom()), getModel().getRegionName());
        } else {
            SendEvent sendEvent3 = SendEvent.homeTabiwaTravelTabHotelSearchButton;
            Context contextRequireContext3 = requireContext();
            String strFormatDate3 = formatDate(adjustDate);
            String strFormatDate4 = formatDate(adjustDate2);
            String name5 = getModel().getLodging().getName();
            if (name5 == null) {
                name5 = "指定なし";
            }
            String name6 = getModel().getPrefectureHotelsInns().getName();
            if (name6 == null) {
                name6 = "指定なし";
            }
            String name7 = getModel().getAreaHotelsInns().getName();
            if (name7 == null) {
                name7 = "指定なし";
            }
            sendEvent3.send(contextRequireContext3, strFormatDate3, strFormatDate4, name5, name6, name7, String.valueOf(getModel().getNumberPeopleInRoomHotelsInns()), getModel().getRegionName());
        }
        // The final address is the base address with every collected parameter appended, opened in
        // a web view or external browser by openUrl.
        openUrl(ElnolioUiUtils.appendQueryParams(this, url, linkedHashMap));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == 1) {
            Integer num = null;
            if (view != null) {
                num = Integer.valueOf(view.getId());
            }

            if (num != null && num.intValue() == R.id.freeword_input) {
                SendEvent.homeTabiwaTravelTabHotelKeyword.send(requireContext(), getModel().getRegionName());
            }
        }
        return false;
    }

    /**
     * Moves the active tab's party size by one within 1 to 6 (JR) or 1 to 14 (hotels). For
     * example, pressing plus at 6 on the JR tab leaves 6. The value is saved even when unchanged,
     * then the label is refreshed and an event is sent.
     */
    public final void changePaxCount(boolean z) {
        int numberPeopleInRoom;
        if (isJrMode()) {
            numberPeopleInRoom = getModel().getNumberPeopleInRoom();
        } else {
            numberPeopleInRoom = getModel().getNumberPeopleInRoomHotelsInns();
        }

        // Each side's limit matches the bound updatePaxLabel uses to disable that button, so the
        // buttons and the stored value agree.
        if (z && numberPeopleInRoom > 1) {
            numberPeopleInRoom--;
        } else if (!z && numberPeopleInRoom < (isJrMode() ? 6 : 14)) {
            numberPeopleInRoom++;
        }
        if (isJrMode()) {
            PreferenceStore preferenceStore = getModel();
            preferenceStore.putInt(PrefKey.NUMBER_PEOPLE_IN_ROOM, numberPeopleInRoom);
        } else {
            PreferenceStore preferenceStore2 = getModel();
            preferenceStore2.putInt(PrefKey.NUMBER_PEOPLE_IN_ROOM_HOTELS_INNS, numberPeopleInRoom);
        }
        updatePaxLabel();
        if (isJrMode()) {
            SendEvent.homeTabiwaTravelTabJRPaxPerRoom.send(requireContext(), getModel().getRegionName());
        } else {
            SendEvent.homeTabiwaTravelTabHotelPaxPerRoom.send(requireContext(), getModel().getRegionName());
        }
    }

    /**
     * Returns the lazily built PreferenceStore that holds all stored dates, counts, tab choice and
     * location codes for both tabs.
     */
    public final PreferenceStore getModel() {
        return (PreferenceStore) model.getValue();
    }

    /**
     * Returns the SearchViewModel holding the spinner item lists, such as departureItems and
     * prefectureItems.
     */
    public final SearchViewModel getConditions() {
        return (SearchViewModel) conditions.getValue();
    }

    /**
     * Shows the active tab's party size followed by a fixed character. The plus button is disabled
     * at the tab's maximum (6 or 14) and the minus button at 1 or below.
     */
    public final void updatePaxLabel() {
        int i;
        if (isJrMode()) {
            i = getModel().getNumberPeopleInRoom();
        } else {
            i = getModel().getNumberPeopleInRoomHotelsInns();
        }
        FragmentSearchBinding fragmentSearchBinding = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding);
        TextView textView = fragmentSearchBinding.mlsPersonvalue;
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        // The character code 21517 is appended as a suffix after the number.
        sb.append((char) 21517);
        textView.setText(sb.toString());
        // Using >= and <= also disables the buttons when a stored value is already outside the
        // range.
        boolean z = i >= (isJrMode() ? 6 : 14);
        boolean z2 = i <= 1;
        FragmentSearchBinding fragmentSearchBinding2 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding2);
        fragmentSearchBinding2.countPlus.setEnabled(!z);
        FragmentSearchBinding fragmentSearchBinding3 = binding;
        Intrinsics.checkNotNull(fragmentSearchBinding3);
        fragmentSearchBinding3.countReduce.setEnabled(!z2);
    }

    /**
     * True when TYPE_OF_HOUSE is 0, which is also the default when nothing has been stored; every
     * mode-dependent branch in this class calls it anew.
     */
    public final boolean isJrMode() {
        PreferenceStore preferenceStore = getModel();
        return preferenceStore.getInt(PrefKey.TYPE_OF_HOUSE, 0) == 0;
    }
}
