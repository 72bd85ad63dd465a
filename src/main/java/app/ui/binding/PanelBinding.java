/*
 * Wraps a root layout and up to four child views for several layouts, with layoutId picking the
 * container type that getRoot casts root back to. inflate builds one variant from a layout
 * resource, checking each required child in order and throwing as soon as one is missing; the
 * other constructors take views the caller has already found. The search-screen constructor is the
 * only one that also fills actionButton and message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {

    public final ViewGroup root;
    public final View first;
    public final View second;
    public final View third;
    public final Object extra;
    public final int layoutId;
    // The search screen's names for its views (set by the search screen's constructor only).
    public View actionButton;
    public View message;

    public PanelBinding(ViewGroup root, View first, View second, View third, Object extra, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
    }

    // The variant tells which layout this binding wraps, and so the type of its root.
    @Override
    public View getRoot() {
        switch (layoutId) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (LinearLayout) root;
            case 6:
                return (ConstraintLayout) root;
            case 7:
                return (FrameLayout) root;
            case 8:
                return (LinearLayoutCompat) root;
            case 9:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Inflates with no parent and without attaching, so the caller has to add getRoot() to a view
     * hierarchy itself.
     */
    public static PanelBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558465, null, false);
        // id always holds the resource currently being looked up, so when a lookup fails the
        // exception names that child.
        int id = 2131362199;
        TextView one = (TextView) ViewBindings.findChildViewById(rootView, 2131362199);
        if (one != null) {
            id = 2131362766;
            TextView two = (TextView) ViewBindings.findChildViewById(rootView, 2131362766);
            if (two != null) {
                id = 2131362906;
                Button button1 = (Button) ViewBindings.findChildViewById(rootView, 2131362906);
                if (button1 != null) {
                    id = 2131363078;
                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, 2131363078);
                    if (button2 != null) {
                        // With these argument types Java picks the TextView-first constructor
                        // because it is more specific, so one lands in third, two in first,
                        // button1 in second and button2 in extra; layoutId 1 makes getRoot cast to
                        // ConstraintLayout.
                        return new PanelBinding((ConstraintLayout) rootView, one, two, button1, button2, 1);
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example if both TextViews exist but the first
        // Button does not, id is 2131362906 and that resource's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The TextView parameter goes into third, not first, and the last view into extra, which is
     * typed Object.
     */
    public PanelBinding(ViewGroup root, TextView value, View tint, View label, View empty, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.third = value;
        this.first = tint;
        this.second = label;
        this.extra = empty;
    }

    /**
     * layoutId 8 matches the LinearLayoutCompat root in getRoot; save, clear and close fill first,
     * second and third, and the CheckBox goes into extra.
     */
    public PanelBinding(LinearLayoutCompat root, Button save, Button clear, Button find, Button close, CheckBox saveCheckBox) {
        this.layoutId = 8;
        this.root = root;
        this.first = save;
        this.second = clear;
        this.third = close;
        this.extra = saveCheckBox;
    }

    /**
     * layoutId 4: the label sits in third while the SearchView fills second and is aliased as
     * message, the ImageButton is aliased as actionButton, and the RecyclerView goes into extra.
     */
    public PanelBinding(ConstraintLayout root, ImageButton title, TextView label, SearchView subtitle, RecyclerView list) {
        this.layoutId = 4;
        this.root = root;
        this.first = title;
        this.third = label;
        this.second = subtitle;
        this.extra = list;
        this.actionButton = title;
        this.message = subtitle;
    }
}
