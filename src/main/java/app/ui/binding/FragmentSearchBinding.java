/*
 * Holds direct references to the views of one inflated search form, so callers reach them without
 * repeated lookups. The constructor stores each view it is given, and getRoot hands back the root
 * ConstraintLayout that holds the others.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import jp.co.norladex.elnolio.CustomSpinner;

/**
 * Views of the hotel / JR+hotel search form (layout fragment_search) that HotelSearchFragment
 * and its tab listener use. startDateRow is the hotels-only group, travelerRow the JR-only group,
 * endDateRow the divider under the check-in row; dateLabel is the check-in label, startDateText
 * and endDateText the chosen check-in and check-out dates.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton countPlus;
    public final ImageButton countReduce;
    public final Button freewordExec;
    public final EditText freewordInput;
    public final Button hotelSearch;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references, so hiding
     * startDateRow or travelerRow swaps the whole hotels-only or JR-only block.
     */
    public final Group startDateRow;
    public final Group travelerRow;
    public final ConstraintLayout mlsLayDayto;
    public final ConstraintLayout mlsLayDayfrom;
    /**
     * Typed as a plain View, so only View methods are available on the divider.
     */
    public final View endDateRow;
    public final TextView mlsPersonvalue;
    /**
     * These four fields share the CustomSpinner type, so mixing up their order in the constructor
     * still compiles; the argument order must follow the field list.
     */
    public final CustomSpinner mlsSpnArea;
    public final CustomSpinner mlsSpnDest;
    public final CustomSpinner mlsSpnDptype;
    public final CustomSpinner mlsSpnPref;
    public final Space searchSpace;
    public final TabLayout tabLayout;
    public final TextView optionsLabel;
    /**
     * dateLabel names the check-in row, while startDateText and endDateText show the chosen dates;
     * labels and values are separate views.
     */
    public final TextView dateLabel;
    public final TextView endDateText;
    public final TextView startDateText;

    /**
     * Every argument is kept as given, and none is checked for null here.
     */
    public FragmentSearchBinding(ConstraintLayout root, ImageButton countPlus, ImageButton countReduce,
                                 Button freewordExec, EditText freewordInput, Button hotelSearch,
                                 Group startDateRow, Group travelerRow, ConstraintLayout mlsLayDayto,
                                 ConstraintLayout mlsLayDayfrom, View endDateRow, TextView mlsPersonvalue,
                                 CustomSpinner mlsSpnArea, CustomSpinner mlsSpnDest, CustomSpinner mlsSpnDptype,
                                 CustomSpinner mlsSpnPref, Space searchSpace, TabLayout tabLayout,
                                 TextView optionsLabel, TextView dateLabel, TextView endDateText,
                                 TextView startDateText) {
        this.root = root;
        this.countPlus = countPlus;
        this.countReduce = countReduce;
        this.freewordExec = freewordExec;
        this.freewordInput = freewordInput;
        this.hotelSearch = hotelSearch;
        this.startDateRow = startDateRow;
        this.travelerRow = travelerRow;
        this.mlsLayDayto = mlsLayDayto;
        this.mlsLayDayfrom = mlsLayDayfrom;
        this.endDateRow = endDateRow;
        this.mlsPersonvalue = mlsPersonvalue;
        this.mlsSpnArea = mlsSpnArea;
        this.mlsSpnDest = mlsSpnDest;
        this.mlsSpnDptype = mlsSpnDptype;
        this.mlsSpnPref = mlsSpnPref;
        this.searchSpace = searchSpace;
        this.tabLayout = tabLayout;
        this.optionsLabel = optionsLabel;
        this.dateLabel = dateLabel;
        this.endDateText = endDateText;
        this.startDateText = startDateText;
    }

    @Override
    public View getRoot() {
        // Returns the same root on every call; nothing is inflated again.
        return root;
    }
}
