/*
 * Shows a read-only summary of the member data received as navigation arguments, and lets the user
 * register it or go back to edit it. onCreate sends a screen event. onCreateView builds a
 * ListItemBinding by looking up each required child view and fails fast, naming the first one that
 * is missing. onViewCreated observes the view model's result, fills the text fields from
 * getMembershipInfo and wires the two buttons. onDestroyView removes that observer and drops the
 * binding, so nothing keeps the destroyed view hierarchy alive.
 */
package jp.co.norladex.elnolio.ui.login;

import app.db.TaskRunner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import app.ui.binding.ListItemBinding;

import extensions.Extensions;

import java.util.List;

import jp.co.norladex.elnolio.PasswordTextView;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.login.ConfirmClickListener;
import app.login.ConfirmFragmentLambda;
import app.login.ConfirmMembershipInformationFragmentArgs;
import app.login.ConfirmMembershipInformationViewModel;

import app.campaign.StateObserver;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import views.ViewFinder;

public final class ConfirmMembershipInformationFragment extends Fragment {

    /**
     * Holds a value only between onCreateView and onDestroyView; each read in onViewCreated goes
     * through a null check that throws outside that window.
     */
    public ListItemBinding binding;

    /**
     * Created on first access through ConfirmFragmentLambda; onViewCreated and onDestroyView both
     * resolve it, so the first of them creates it.
     */
    public final Lazy viewModel = Extensions.lazy(new ConfirmFragmentLambda(this, 1));

    /**
     * Parsed from the fragment arguments on first read, then cached; every field shown in
     * onViewCreated comes from this one object.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ConfirmMembershipInformationFragmentArgs.class), new ConfirmFragmentLambda(this, 0));

    
    public ConfirmMembershipInformationFragment() {
        // The layout id given to the Fragment constructor is the same one onCreateView inflates
        // explicitly.
        super(2131558500);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sent from onCreate rather than onViewCreated, so the event fires once per fragment
        // instance and not again when the view is rebuilt on returning from the back stack.
        SendEvent.userInfoConfirmationScreen.send(requireContext());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching here would add it twice.
        View inflate = inflater.inflate(2131558500, container, false);
        // i always holds the id being looked up, so when a lookup fails the exception below can
        // name that view.
        int i = 2131362029;
        Button button = (Button) ViewFinder.findView(inflate, 2131362029);
        if (button != null) {
            i = 2131362043;
            Button button2 = (Button) ViewFinder.findView(inflate, 2131362043);
            if (button2 != null) {
                i = 2131362989;
                PasswordTextView passwordTextView = (PasswordTextView) ViewFinder.findView(inflate, 2131362989);
                if (passwordTextView != null) {
                    i = 2131363341;
                    TextView textView = (TextView) ViewFinder.findView(inflate, 2131363341);
                    if (textView != null) {
                        i = 2131363342;
                        TextView textView2 = (TextView) ViewFinder.findView(inflate, 2131363342);
                        if (textView2 != null) {
                            i = 2131363345;
                            TextView textView3 = (TextView) ViewFinder.findView(inflate, 2131363345);
                            if (textView3 != null) {
                                i = 2131363348;
                                TextView textView4 = (TextView) ViewFinder.findView(inflate, 2131363348);
                                if (textView4 != null) {
                                    i = 2131363349;
                                    TextView textView5 = (TextView) ViewFinder.findView(inflate, 2131363349);
                                    if (textView5 != null) {
                                        i = 2131363350;
                                        TextView textView6 = (TextView) ViewFinder.findView(inflate, 2131363350);
                                        if (textView6 != null) {
                                            i = 2131363351;
                                            TextView textView7 = (TextView) ViewFinder.findView(inflate, 2131363351);
                                            if (textView7 != null) {
                                                i = 2131363352;
                                                TextView textView8 = (TextView) ViewFinder.findView(inflate, 2131363352);
                                                if (textView8 != null) {
                                                    i = 2131363355;
                                                    TextView textView9 = (TextView) ViewFinder.findView(inflate, 2131363355);
                                                    if (textView9 != null) {
                                                        i = 2131363356;
                                                        TextView textView10 = (TextView) ViewFinder.findView(inflate, 2131363356);
                                                        if (textView10 != null) {
                                                            i = 2131363366;
                                                            TextView textView11 = (TextView) ViewFinder.findView(inflate, 2131363366);
                                                            if (textView11 != null) {
                                                                i = 2131363370;
                                                                TextView textView12 = (TextView) ViewFinder.findView(inflate, 2131363370);
                                                                if (textView12 != null) {
                                                                    i = 2131363371;
                                                                    TextView textView13 = (TextView) ViewFinder.findView(inflate, 2131363371);
                                                                    if (textView13 != null) {
                                                                        LinearLayoutCompat root;
                                                                        // The views must be passed in ListItemBinding's
                                                                        // constructor order. The root is the inflated view
                                                                        // itself, so the layout's top element has to be a
                                                                        // LinearLayoutCompat or the cast throws.
                                                                        this.binding = new ListItemBinding(root = (LinearLayoutCompat) inflate, button, button2, passwordTextView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13);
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
        // Reached only when a lookup returned null. For example, if the second Button is missing,
        // i was set to its id just before the lookup, so its resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        ((ConfirmMembershipInformationViewModel) viewModel.getValue()).result.removeObservers(getViewLifecycleOwner());
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ConfirmMembershipInformationViewModel) viewModel.getValue()).result.observe(getViewLifecycleOwner(), new StateObserver(5, this));
        ListItemBinding listItemBinding = this.binding;
        Intrinsics.checkNotNull(listItemBinding);
        // Family name first, joined to the given name by one space: last name A and first name B
        // show as "A B".
        listItemBinding.nameText.setText(getMembershipInfo().member.getLastName() + " " + getMembershipInfo().member.getFirstName());
        ListItemBinding listItemBinding2 = this.binding;
        Intrinsics.checkNotNull(listItemBinding2);
        listItemBinding2.nameKanaText.setText(getMembershipInfo().member.getLastNameKana() + " " + getMembershipInfo().member.getFirstNameKana());
        ListItemBinding listItemBinding3 = this.binding;
        Intrinsics.checkNotNull(listItemBinding3);
        listItemBinding3.nicknameText.setText(getMembershipInfo().member.getNickname());
        ListItemBinding listItemBinding4 = this.binding;
        Intrinsics.checkNotNull(listItemBinding4);
        TextView textView = listItemBinding4.birthDateText;
        String birthDate = getMembershipInfo().member.getBirthDate();
        // str is later used for the postal code. str2 holds the formatted birth date and stays
        // null when there is no date or no context, which clears the text view.
        String str = null;
        String str2 = null;
        if (birthDate != null) {
            // The hyphenated value is split into three parts for the format string
            List parts = StringsKt.split(birthDate, new String[]{"-"}, false, 0);
            // Expects three hyphen-separated parts: a value "y-m-d" gives parts y, m and d. A
            // value with fewer than two hyphens makes get throw IndexOutOfBoundsException, and any
            // parts after the third are ignored.
            String str3 = (String) parts.get(0);
            String str4 = (String) parts.get(1);
            String str5 = (String) parts.get(2);
            Context context = getContext();
            if (context != null) {
                // The three parts are passed to the string resource as format arguments in split
                // order.
                str2 = context.getString(2132017285, str3, str4, str5);
            }
        }
        textView.setText(str2);
        ListItemBinding listItemBinding5 = this.binding;
        Intrinsics.checkNotNull(listItemBinding5);
        TextView textView2 = listItemBinding5.postalCodeText;
        String postalCode = getMembershipInfo().member.getPostalCode();
        if (postalCode != null) {
            // insert(3, "-") puts the hyphen after the third character, so "1234567" becomes
            // "123-4567"; a code shorter than three characters throws
            // StringIndexOutOfBoundsException.
            str = new StringBuilder(postalCode).insert(3, "-").toString();
        }
        // Postal mark followed by the code with a hyphen after the third digit
        textView2.setText("\u3012" + str);
        ListItemBinding listItemBinding6 = this.binding;
        Intrinsics.checkNotNull(listItemBinding6);
        listItemBinding6.mobilePhoneText.setText(getMembershipInfo().member.getMobilePhoneNumber());
        ListItemBinding listItemBinding7 = this.binding;
        Intrinsics.checkNotNull(listItemBinding7);
        listItemBinding7.emailText.setText(getMembershipInfo().member.getEmail());
        ListItemBinding listItemBinding8 = this.binding;
        Intrinsics.checkNotNull(listItemBinding8);
        listItemBinding8.addressText.setText(getMembershipInfo().member.getAddress());
        ListItemBinding listItemBinding9 = this.binding;
        Intrinsics.checkNotNull(listItemBinding9);
        listItemBinding9.phoneNumberText.setText(getMembershipInfo().member.getPhoneNumber());
        ListItemBinding listItemBinding10 = this.binding;
        Intrinsics.checkNotNull(listItemBinding10);
        final TextView textView4 = listItemBinding10.occupationText;
        textView4.setText(getMembershipInfo().member.getOccupation());
        // Posting defers the task until after the current UI work, so it runs with the occupation
        // text already set. It is given both the text view and this fragment.
        textView4.post(new TaskRunner(17, textView4, this));
        ListItemBinding listItemBinding11 = this.binding;
        Intrinsics.checkNotNull(listItemBinding11);
        listItemBinding11.genderText.setText(getMembershipInfo().member.getGender());
        ListItemBinding listItemBinding12 = this.binding;
        Intrinsics.checkNotNull(listItemBinding12);
        TextView textView5 = listItemBinding12.receiptSendText;
        String receiptSendFlag = getMembershipInfo().member.getReceiptSendFlag();
        // The default label covers every flag value except exactly "0", so "1", an empty string or
        // null all keep it. Only "0" swaps in the alternate resource.
        String string = getResources().getString(2132017331);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        if (Intrinsics.areEqual(receiptSendFlag, "0")) {
            string = getResources().getString(2132017182);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        textView5.setText(string);
        ListItemBinding listItemBinding13 = this.binding;
        Intrinsics.checkNotNull(listItemBinding13);
        TextView textView6 = listItemBinding13.newsletterText;
        // Same rule as the receipt flag: only the exact string "0" selects the alternate label.
        String newsletterFlag = getMembershipInfo().member.getNewsletterFlag();
        String string2 = getResources().getString(2132017332);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        if (Intrinsics.areEqual(newsletterFlag, "0")) {
            string2 = getResources().getString(2132017183);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        }
        textView6.setText(string2);
        ListItemBinding listItemBinding14 = this.binding;
        Intrinsics.checkNotNull(listItemBinding14);
        listItemBinding14.passwordText.setText(getMembershipInfo().member.getPassword());
        ListItemBinding listItemBinding15 = this.binding;
        Intrinsics.checkNotNull(listItemBinding15);
        // Both buttons use ConfirmClickListener, told apart by the second argument: 0 for the
        // register button and 1 for the edit button below.
        listItemBinding15.registerButton.setOnClickListener(new ConfirmClickListener(this, 0));
        ListItemBinding listItemBinding16 = this.binding;
        Intrinsics.checkNotNull(listItemBinding16);
        listItemBinding16.editButton.setOnClickListener(new ConfirmClickListener(this, 1));
    }

    public final ConfirmMembershipInformationFragmentArgs getMembershipInfo() {
        // Called once per shown field; the navigation-args lazy caches the parsed object, so
        // repeated calls do not re-read the bundle.
        return (ConfirmMembershipInformationFragmentArgs) this.args.getValue();
    }
}
