/*
 * Holds the membership update form's views, already found, so the fragment and its listeners read
 * them as fields instead of looking each one up. The constructor takes one argument per distinct
 * widget and stores some of them under two or three field names. Aliased fields therefore point at
 * the same object, so text, visibility or listeners set through one name show through the other.
 * Every field is final and set only here, and getRoot hands the ScrollView passed first to the
 * ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import jp.co.norladex.elnolio.CustomSpinner;

/**
 * Binding of the membership update form (UpdateMembershipInformationFragment, layout 0x7f0d009d).
 * The screen's Kotlin code and its Java listeners name some views differently; both names are
 * fields here and hold the same view: the three spinners are the birth day, month and year
 * (prefectureSpinner is daySpinner), the zip code field is postalCodeField, the optional block
 * with its expand icon is expandableLayout / expandIcon, and the birth date's placeholder and day
 * text are placeholder / inputField.
 */
public final class MembershipBinding implements ViewBinding {
    /**
     * The layout's root as passed in; getRoot returns it.
     */
    public final ScrollView root;
    public final View headingView;
    public final AppCompatButton submitButton;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final EditText optionalText;
    public final TextInputEditText confirmPasswordText;
    public final EditText phoneText;
    public final AppCompatEditText lastNameKanaText;
    public final AppCompatEditText lastNameText;
    public final AppCompatEditText firstNameKanaText;
    public final AppCompatEditText firstNameText;
    public final TextInputEditText passwordText;
    public final EditText zipCodeText;
    /**
     * Same EditText as zipCodeText, since both are set from one parameter.
     */
    public final EditText postalCodeField;
    public final EditText addressText;
    public final ImageView expandIcon;
    public final LinearLayoutCompat optionLayout;
    /**
     * Same LinearLayoutCompat as optionLayout; showing or hiding one shows or hides the other.
     */
    public final LinearLayoutCompat expandableLayout;
    public final RadioGroup radioGroup;
    /**
     * A separate parameter from root, kept under its own name.
     */
    public final ScrollView scrollView;
    /**
     * Same CustomSpinner as daySpinner, so an adapter or selection set through either name affects
     * the other.
     */
    public final CustomSpinner prefectureSpinner;
    public final CustomSpinner daySpinner;
    public final CustomSpinner monthSpinner;
    public final CustomSpinner yearSpinner;
    public final TextView emailText;
    public final TextView optionText;
    public final TextView prefectureText;
    /**
     * Shared with prefectureText, as both take the placeholder argument.
     */
    public final TextView placeholder;
    public final TextView prefectureSpinnerText;
    public final TextView dayText;
    /**
     * Third name for the dayText view, along with prefectureSpinnerText.
     */
    public final TextView inputField;
    public final TextView monthSpinnerText;
    public final TextView monthText;
    public final TextView yearSpinnerText;
    public final TextView yearText;
    public final TextView footerText;

    /**
     * Takes 29 views, fewer than the fields, because the aliased fields reuse these arguments and
     * have no parameter of their own.
     */
    public MembershipBinding(ScrollView root, View headingView, AppCompatButton submitButton,
                             CheckBox firstCheckBox, CheckBox secondCheckBox, EditText optionalText,
                             TextInputEditText confirmPasswordText, EditText phoneText,
                             AppCompatEditText lastNameKanaText, AppCompatEditText lastNameText,
                             AppCompatEditText firstNameKanaText, AppCompatEditText firstNameText,
                             TextInputEditText passwordText, EditText zipCodeText, EditText addressText,
                             ImageView expandIcon, LinearLayoutCompat optionLayout, RadioGroup radioGroup,
                             ScrollView scrollView, CustomSpinner daySpinner, CustomSpinner monthSpinner,
                             CustomSpinner yearSpinner, TextView emailText, TextView optionText,
                             TextView placeholder, TextView dayText, TextView monthText, TextView yearText,
                             TextView footerText) {
        this.root = root;
        this.headingView = headingView;
        this.submitButton = submitButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.optionalText = optionalText;
        this.confirmPasswordText = confirmPasswordText;
        this.phoneText = phoneText;
        this.lastNameKanaText = lastNameKanaText;
        this.lastNameText = lastNameText;
        this.firstNameKanaText = firstNameKanaText;
        this.firstNameText = firstNameText;
        this.passwordText = passwordText;
        this.zipCodeText = zipCodeText;
        // Alias assignment: postalCodeField and zipCodeText hold one object.
        this.postalCodeField = zipCodeText;
        this.addressText = addressText;
        this.expandIcon = expandIcon;
        this.optionLayout = optionLayout;
        // Alias: expandableLayout is optionLayout.
        this.expandableLayout = optionLayout;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        // Alias: prefectureSpinner is the day spinner passed in.
        this.prefectureSpinner = daySpinner;
        this.daySpinner = daySpinner;
        this.monthSpinner = monthSpinner;
        this.yearSpinner = yearSpinner;
        this.emailText = emailText;
        this.optionText = optionText;
        // Alias: prefectureText and placeholder hold one TextView.
        this.prefectureText = placeholder;
        this.placeholder = placeholder;
        // dayText fills three fields: prefectureSpinnerText, dayText and inputField.
        this.prefectureSpinnerText = dayText;
        this.dayText = dayText;
        this.inputField = dayText;
        // The month and year texts each get two names, monthSpinnerText/monthText and
        // yearSpinnerText/yearText.
        this.monthSpinnerText = monthText;
        this.monthText = monthText;
        this.yearSpinnerText = yearText;
        this.yearText = yearText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        // Always the root passed to the constructor, never null unless null was passed.
        return root;
    }
}
