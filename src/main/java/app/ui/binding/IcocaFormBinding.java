/*
 * Stores the views of one inflated ICOCA entry form and returns its root from getRoot. Several
 * fields are second names for the same view, so code using either name reaches one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the ICOCA entry screen (ICOCASmartFragment, layout fragment_icoca_smart_entry). The
 * next button is also the submit button whose enabled state follows the form's validity.
 */
public final class IcocaFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout bottomLayout;
    /**
     * next and submitButton are both btnNext, so enabling one enables the other.
     */
    public final Button next;
    public final Button submitButton;
    public final Button skipLayout;
    /**
     * editIcocaId and editText are one field view, so text read through either name is the same.
     */
    public final EditText editIcocaId;
    public final Guideline guideline;
    public final LinearLayout titleText;
    public final RadioGroup ticketGroup;
    public final RadioGroup campaignGroup;
    public final TextView unlinkedLayout;
    public final TextView idText;
    /** The groups and the ICOCA id field under the names RadioCheckedListener reads. */
    public final RadioGroup campaignRadioGroup;
    /**
     * ticketRadioGroup is ticketGroup and campaignRadioGroup is campaignGroup. A checked-change
     * listener set through one name replaces the listener set through the other.
     */
    public final RadioGroup ticketRadioGroup;
    public final EditText editText;

    /**
     * Some parameter names differ from the field names: btnSkip becomes skipLayout, layoutTitle
     * becomes titleText, tvUnlinked becomes unlinkedLayout and tvUserId becomes idText.
     */
    public IcocaFormBinding(ConstraintLayout root, LinearLayout bottomLayout, Button btnNext, Button btnSkip,
                            EditText editIcocaId, Guideline guideline, LinearLayout layoutTitle,
                            RadioGroup ticketGroup, RadioGroup campaignGroup, TextView tvUnlinked,
                            TextView tvUserId) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.next = btnNext;
        this.submitButton = btnNext;
        this.skipLayout = btnSkip;
        this.editIcocaId = editIcocaId;
        this.guideline = guideline;
        this.titleText = layoutTitle;
        this.ticketGroup = ticketGroup;
        this.campaignGroup = campaignGroup;
        this.unlinkedLayout = tvUnlinked;
        this.idText = tvUserId;
        this.campaignRadioGroup = campaignGroup;
        this.ticketRadioGroup = ticketGroup;
        this.editText = editIcocaId;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
