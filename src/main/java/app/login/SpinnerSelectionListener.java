/*
 * Selection listener for the day, month and year spinners of the membership form, picked by kind:
 * 0 day, 1 month, any other value year. The first callback, which a Spinner sends for its initial
 * selection, only blanks the field's text. Each later selection copies the chosen number into the
 * matching TextView and marks it in that field's NumberAdapter. Month and year selections then
 * rebuild the day spinner's list from the month and year TextViews, so the day list follows them.
 */
package app.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import api.request.NumberAdapter;
import app.ui.binding.MembershipBinding;
import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Set to true from the second onItemSelected call on and never reset here, so it stays false
     * while only the initial selection has come in.
     */
    public boolean changedByUser;
    // False until the spinner has delivered its initial selection
    public boolean initialized;
    /**
     * Each instance serves one spinner, and initialized and changedByUser track that spinner only,
     * so the spinners need separate instances.
     */
    public final int kind;
    public final UpdateMembershipInformationFragment fragment;

    public SpinnerSelectionListener(UpdateMembershipInformationFragment updateMembershipInformationFragment, int i) {
        this.kind = i;
        this.fragment = updateMembershipInformationFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0: {
                // The spinner's own selected view is made GONE (8); the chosen value is shown
                // through dayText instead.
                if (view != null) {
                    view.setVisibility(8);
                }
                Integer year = null;
                View childAt;
                if (adapterView != null) {
                    childAt = adapterView.getChildAt(0);
                } else {
                    childAt = null;
                }
                LinearLayout linearLayout;
                // Only a LinearLayout as the spinner's first child has its background cleared; any
                // other child type, or an empty spinner, is left as is.
                if (childAt instanceof LinearLayout) {
                    linearLayout = (LinearLayout) childAt;
                } else {
                    linearLayout = null;
                }
                if (linearLayout != null) {
                    linearLayout.setBackground(null);
                }
                UpdateMembershipInformationFragment fragment = this.fragment;
                MembershipBinding membershipBinding = fragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                TextView dayText = membershipBinding.dayText;
                String text;
                // On the first call the text is set to "" instead of the initial item, so the
                // field appears empty until a selection is made.
                if (this.initialized) {
                    fragment.getMembershipData();
                    MembershipBinding membershipBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(membershipBinding2);
                    CharSequence monthChars = membershipBinding2.monthText.getText();
                    String monthString;
                    Integer month;
                    // toIntOrNull gives null for blank or non-numeric text, so month and year stay
                    // null until those fields hold numbers.
                    if (monthChars != null && (monthString = monthChars.toString()) != null) {
                        month = StringsKt.toIntOrNull(monthString);
                    } else {
                        month = null;
                    }
                    MembershipBinding membershipBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(membershipBinding3);
                    CharSequence yearChars = membershipBinding3.yearText.getText();
                    if (yearChars != null) {
                        String yearString = yearChars.toString();
                        if (yearString != null) {
                            year = StringsKt.toIntOrNull(yearString);
                        }
                    }
                    // Position i indexes the list daysOfMonth gives for the current month and year
                    // texts; the month and year branches load the day adapter with that same call,
                    // which keeps i within the list.
                    text = String.valueOf(((Number) InputViewModel.daysOfMonth(month, year).get(i)).intValue());
                } else {
                    text = "";
                }
                dayText.setText(text);
                if (this.initialized) {
                    ((NumberAdapter) fragment.dayAdapter.getValue()).setSelected(i);
                }
                if (this.initialized) {
                    this.changedByUser = true;
                }
                // initialized is set last, after both checks above have read false on the first
                // call; moving it earlier would treat the initial selection as a user choice.
                this.initialized = true;
                return;
            }
            case 1: {
                if (view != null) {
                    view.setVisibility(8);
                }
                Integer year = null;
                View childAt;
                if (adapterView != null) {
                    childAt = adapterView.getChildAt(0);
                } else {
                    childAt = null;
                }
                LinearLayout linearLayout;
                if (childAt instanceof LinearLayout) {
                    linearLayout = (LinearLayout) childAt;
                } else {
                    linearLayout = null;
                }
                if (linearLayout != null) {
                    linearLayout.setBackground(null);
                }
                UpdateMembershipInformationFragment fragment = this.fragment;
                MembershipBinding membershipBinding = fragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                TextView monthText = membershipBinding.monthText;
                String text;
                if (this.initialized) {
                    fragment.getMembershipData();
                    // The month list is 1..12, so position i shows month i + 1; e.g. i = 1 writes
                    // "2" into monthText.
                    text = String.valueOf(CollectionsKt.toList(new IntProgression(1, 12, 1)).get(i).intValue());
                } else {
                    text = "";
                }
                // monthText is written before the day list is rebuilt below, so the rebuild reads
                // the new month.
                monthText.setText(text);
                if (this.initialized) {
                    ((NumberAdapter) fragment.monthAdapter.getValue()).setSelected(i);
                }
                if (this.initialized) {
                    this.changedByUser = true;
                }
                this.initialized = true;
                // The day list is rebuilt on every month callback, the first one included; at that
                // point monthText is "", month parses to null and daysOfMonth(null, year) is used.
                MembershipBinding membershipBinding2 = fragment.binding;
                Intrinsics.checkNotNull(membershipBinding2);
                SpinnerAdapter adapter = membershipBinding2.daySpinner.getAdapter();
                NumberAdapter dayAdapter;
                // If the day spinner has no NumberAdapter yet (getAdapter returns null or another
                // type), the rebuild is skipped.
                if (adapter instanceof NumberAdapter) {
                    dayAdapter = (NumberAdapter) adapter;
                } else {
                    dayAdapter = null;
                }
                if (dayAdapter != null) {
                    fragment.getMembershipData();
                    MembershipBinding membershipBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(membershipBinding3);
                    CharSequence monthChars = membershipBinding3.monthText.getText();
                    String monthString;
                    Integer month;
                    if (monthChars != null && (monthString = monthChars.toString()) != null) {
                        month = StringsKt.toIntOrNull(monthString);
                    } else {
                        month = null;
                    }
                    MembershipBinding membershipBinding4 = fragment.binding;
                    Intrinsics.checkNotNull(membershipBinding4);
                    CharSequence yearChars = membershipBinding4.yearText.getText();
                    if (yearChars != null) {
                        String yearString = yearChars.toString();
                        if (yearString != null) {
                            year = StringsKt.toIntOrNull(yearString);
                        }
                    }
                    // setItems replaces the day list; the day spinner's current position is not
                    // adjusted here.
                    dayAdapter.setItems(InputViewModel.daysOfMonth(month, year));
                }
                return;
            }
            // Any kind other than 0 and 1 lands here and is handled as the year spinner.
            default: {
                if (view != null) {
                    view.setVisibility(8);
                }
                Integer year = null;
                View childAt;
                if (adapterView != null) {
                    childAt = adapterView.getChildAt(0);
                } else {
                    childAt = null;
                }
                LinearLayout linearLayout;
                if (childAt instanceof LinearLayout) {
                    linearLayout = (LinearLayout) childAt;
                } else {
                    linearLayout = null;
                }
                if (linearLayout != null) {
                    linearLayout.setBackground(null);
                }
                UpdateMembershipInformationFragment fragment = this.fragment;
                MembershipBinding membershipBinding = fragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                TextView yearText = membershipBinding.yearText;
                String text;
                if (this.initialized) {
                    fragment.getMembershipData();
                    // MembershipLazyProvider builds its year NumberAdapter from this same
                    // yearRange() list, so positions line up when that adapter is the one in use.
                    text = String.valueOf(((Number) InputViewModel.yearRange().get(i)).intValue());
                } else {
                    text = "";
                }
                // yearText is set before the day rebuild below, so the rebuild reads the new year
                // together with the current monthText.
                yearText.setText(text);
                if (this.initialized) {
                    ((NumberAdapter) fragment.yearAdapter.getValue()).setSelected(i);
                }
                if (this.initialized) {
                    this.changedByUser = true;
                }
                this.initialized = true;
                MembershipBinding membershipBinding2 = fragment.binding;
                Intrinsics.checkNotNull(membershipBinding2);
                SpinnerAdapter adapter = membershipBinding2.daySpinner.getAdapter();
                NumberAdapter dayAdapter;
                if (adapter instanceof NumberAdapter) {
                    dayAdapter = (NumberAdapter) adapter;
                } else {
                    dayAdapter = null;
                }
                if (dayAdapter != null) {
                    fragment.getMembershipData();
                    MembershipBinding membershipBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(membershipBinding3);
                    CharSequence monthChars = membershipBinding3.monthText.getText();
                    String monthString;
                    Integer month;
                    if (monthChars != null && (monthString = monthChars.toString()) != null) {
                        month = StringsKt.toIntOrNull(monthString);
                    } else {
                        month = null;
                    }
                    MembershipBinding membershipBinding4 = fragment.binding;
                    Intrinsics.checkNotNull(membershipBinding4);
                    CharSequence yearChars = membershipBinding4.yearText.getText();
                    if (yearChars != null) {
                        String yearString = yearChars.toString();
                        if (yearString != null) {
                            year = StringsKt.toIntOrNull(yearString);
                        }
                    }
                    dayAdapter.setItems(InputViewModel.daysOfMonth(month, year));
                }
                return;
            }
        }
    }

    /**
     * With nothing selected, the text fields and flags stay unchanged.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
