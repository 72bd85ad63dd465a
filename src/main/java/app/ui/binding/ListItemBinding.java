/*
 * Wraps the root and two or three views of several list-row and screen layouts, with variant
 * telling getRoot which container type to cast root back to. Two general constructors take the
 * variant from the caller and differ in argument order and types, a third fixes variant 1, and the
 * membership confirmation constructor fixes variant 6. That last one alone fills the named fields,
 * which all other constructors leave null.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {

    public final ViewGroup root;
    /**
     * Typed Object because it holds either a view or, in variant 1, a nested ProgressBinding;
     * callers cast it according to the variant.
     */
    public final Object extra;
    public final View actionView;
    public final View contentView;
    public final int variant;
    // Membership confirmation screen (ConfirmMembershipInformationFragment, variant 6).
    public Button editButton;
    public Button registerButton;
    public jp.co.norladex.elnolio.PasswordTextView passwordText;
    public TextView addressText;
    public TextView birthDateText;
    public TextView emailText;
    public TextView genderText;
    public TextView mobilePhoneText;
    public TextView nameText;
    public TextView nameKanaText;
    public TextView newsletterText;
    public TextView nicknameText;
    public TextView occupationText;
    public TextView phoneNumberText;
    public TextView postalCodeText;
    public TextView receiptSendText;

    public ListItemBinding(ViewGroup root, Object extra, View actionView, View contentView, int variant) {
        this.variant = variant;
        this.root = root;
        this.extra = extra;
        this.actionView = actionView;
        this.contentView = contentView;
    }

    @Override
    public View getRoot() {
        // A root that is not the type its case expects fails with ClassCastException here: variant
        // 2 needs a DrawerLayout, 6 a LinearLayoutCompat, 8 a LinearLayout, and every other value
        // a ConstraintLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (DrawerLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            case 6:
                return (LinearLayoutCompat) root;
            case 7:
                return (ConstraintLayout) root;
            case 8:
                return (LinearLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Same fields as the first general constructor, but contentView comes before actionView; since
     * TextView and View are more specific than View and Object, a call whose arguments fit both
     * constructors resolves to this one, so argument order decides which field receives which
     * view.
     */
    public ListItemBinding(ViewGroup root, View extra, TextView contentView, View actionView, int variant) {
        this.variant = variant;
        this.root = root;
        this.extra = extra;
        this.contentView = contentView;
        this.actionView = actionView;
    }

    /**
     * The parameter names do not match the fields: title becomes actionView, allowButton becomes
     * contentView, and the ProgressBinding denyButton goes into extra.
     */
    public ListItemBinding(ConstraintLayout root, ImageButton title, FrameLayout allowButton, ProgressBinding denyButton) {
        this.variant = 1;
        this.root = root;
        this.actionView = title;
        this.contentView = allowButton;
        this.extra = denyButton;
    }

    /** The membership confirmation screen: its two buttons, the password and thirteen values. */
    public ListItemBinding(LinearLayoutCompat root, Button editButton, Button registerButton,
                           jp.co.norladex.elnolio.PasswordTextView passwordText, TextView addressText,
                           TextView birthDateText, TextView emailText, TextView genderText,
                           TextView mobilePhoneText, TextView nameText, TextView nameKanaText,
                           TextView newsletterText, TextView nicknameText, TextView occupationText,
                           TextView phoneNumberText, TextView postalCodeText, TextView receiptSendText) {
        // extra stays null in this variant, and the two buttons are also reachable through the
        // general fields, registerButton as actionView and editButton as contentView.
        this.variant = 6;
        this.root = root;
        this.extra = null;
        this.actionView = registerButton;
        this.contentView = editButton;
        this.editButton = editButton;
        this.registerButton = registerButton;
        this.passwordText = passwordText;
        this.addressText = addressText;
        this.birthDateText = birthDateText;
        this.emailText = emailText;
        this.genderText = genderText;
        this.mobilePhoneText = mobilePhoneText;
        this.nameText = nameText;
        this.nameKanaText = nameKanaText;
        this.newsletterText = newsletterText;
        this.nicknameText = nicknameText;
        this.occupationText = occupationText;
        this.phoneNumberText = phoneNumberText;
        this.postalCodeText = postalCodeText;
        this.receiptSendText = receiptSendText;
    }
}
