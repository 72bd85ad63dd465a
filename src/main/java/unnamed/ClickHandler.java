/*
 * Dispatches on the stored kind. Most branches cast owner and item to the types that kind implies
 * and hand them on, a few navigate or start activities directly, and kind 17 runs the form checks
 * in confirmMembership. Owner and item are fixed when the listener is built, so each row or button
 * gets its own instance. An owner or item of the wrong type fails with ClassCastException only
 * when clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import api.request.MenuDrawerAdapter;
import app.campaign.AreaInfoItem;
import app.campaign.AreaViewModel;
import app.home.information.NotificationAdapter;
import app.picker.CampaignViewHolder;
import app.picker.Recommend;
import app.picker.RecommendAdapter;
import jp.co.norladex.elnolio.domain.repository.entity.Banner;
import jp.co.norladex.elnolio.domain.repository.entity.RecommendPopContent;
import jp.co.norladex.elnolio.ui.home.AreaTabFragment;
import jp.co.norladex.elnolio.ui.home.HomeFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One click listener for many rows; kind picks the branch, owner is the adapter or screen that made
 * it and item the row's data.
 * <ul>
 * <li>0, 6, 11, 12: a row of MultiTypeListAdapter (AI planner, area, ticket, stamp rally), handed to
 * the adapter's item handler.</li>
 * <li>2: a drawer sub-item (item is an ItemEvent), handed to the drawer adapter's sub-item callback.</li>
 * <li>3: a banner row of MultiTypeListAdapter: its link is opened.</li>
 * <li>4: a campaign row, handed to its view holder's listener.</li>
 * <li>5: a recommended ticket of the ticket detail dialog, handed to the dialog's callback with the
 * ticket's id.</li>
 * <li>7: an area filter button of the area tab: the filter is applied.</li>
 * <li>8: a model row of the area tab (item is an AreaModel), 10: a row of the model course list
 * (item is a ModelSummary): the model course detail opens for the model's id.</li>
 * <li>9: the home screen's recommend card: its link is opened in the app's web screen.</li>
 * <li>13: a notification row, handed to the adapter's item callback.</li>
 * <li>15: the login screen's toolbar up button.</li>
 * <li>17: the membership form's confirm button (owner the UpdateMembershipInformationFragment): the
 * entries are checked and, when all pass, the confirmation screen opens with them.</li>
 * </ul>
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Read only at click time, so a kind this switch does not handle surfaces as the exception in
     * the default branch rather than at construction.
     */
    public final int kind;
    public final Object owner;
    public final Object item;

    public ClickHandler(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2: {
                // The drawer adapter's callback field is read at click time, so a callback
                // assigned after the rows were bound is still used.
                MenuDrawerAdapter adapter = (MenuDrawerAdapter) this.owner;
                // The callback may be null; then the click does nothing.
                if (adapter.onSubItemClick != null) {
                    adapter.onSubItemClick.invoke(this.item);
                }
                return;
            }
            case 0:
            case 6:
            case 11:
            case 12: {
                // The same handler slot may hold a Context for banner rows, so it is tested with
                // instanceof rather than cast. Anything that is not a Function1, including a
                // Context, is ignored for these kinds.
                Object handler = ((ItemHandlerOwner) this.owner).itemHandler();
                // Lists built without a handler ignore the click.
                if (handler instanceof Function1) {
                    ((Function1) handler).invoke(this.item);
                }
                return;
            }
            case 3: {
                Banner banner = (Banner) this.item;
                Object handler = ((ItemHandlerOwner) this.owner).itemHandler();
                // The link is read first but used only when the handler is not a function: a
                // Function1 handler takes the banner and no link is opened.
                String link = banner.getLink();
                if (handler instanceof Function1) {
                    ((Function1) handler).invoke(banner);
                } else if (link != null && !link.isEmpty()) {
                    // A Context handler starts the activity; any other non-function value falls
                    // back to the clicked view's context. A null or empty link opens nothing.
                    Context context = handler instanceof Context ? (Context) handler : view.getContext();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
                return;
            }
            case 4: {
                CampaignViewHolder holder = (CampaignViewHolder) this.owner;
                // The item is passed unchanged to the listener the view holder holds at click
                // time.
                holder.listener.invoke(this.item);
                return;
            }
            case 5: {
                RecommendAdapter adapter = (RecommendAdapter) this.owner;
                Recommend recommend = (Recommend) this.item;
                ((Function2) adapter.host).invoke(view, recommend.id);
                return;
            }
            case 7: {
                AreaTabFragment fragment = (AreaTabFragment) this.owner;
                AreaViewModel viewModel = fragment.getAreaViewModel();
                // The filter is set before the re-post below because the observer reads
                // viewModel.filter when it renders the areas.
                viewModel.filter = (AreaInfoItem) this.item;
                // The prefecture-state observer wires these buttons and renders the areas for the
                // current filter, so the current state is handed to it again.
                viewModel.prefectureState.setValue(viewModel.prefectureState.getValue());
                return;
            }
            case 8:
            case 10: {
                // Both item types expose getId but share no type here, so the kind chooses the
                // cast: 8 reads an AreaModel, 10 a ModelSummary.
                String courseId = this.kind == 8
                        ? ((jp.co.norladex.elnolio.domain.repository.entity.AreaModel) this.item).getId()
                        : ((jp.co.norladex.elnolio.domain.repository.entity.ModelSummary) this.item).getId();
                // The bundle is built by CourseDetailArgs, and navigation goes to the destination
                // id with no NavOptions.
                Bundle args = new app.course.ui.CourseDetailArgs(courseId).toBundle();
                // owner must be a Fragment hosted in navigation, since findNavController throws
                // when none is found.
                NavHostFragment.findNavController((androidx.fragment.app.Fragment) this.owner)
                        .navigate(jp.co.norladex.elnolio.R.id.courseDetailFragment, args, null);
                return;
            }
            case 9: {
                HomeFragment fragment = (HomeFragment) this.owner;
                RecommendPopContent content = (RecommendPopContent) this.item;
                // The same arguments as ElnolioUiUtils.openLink gives an in-app ("webview") link.
                Bundle args = new Bundle();
                // The link URL is stored as the content returns it; checkUrl is false and screenId
                // is web_normal for every recommend card.
                args.putString("url", content.getLinkUrl());
                args.putBoolean("checkUrl", false);
                args.putString("screenId", "web_normal");
                NavHostFragment.findNavController(fragment).navigate(jp.co.norladex.elnolio.R.id.web_fragment, args, null);
                return;
            }
            case 13: {
                NotificationAdapter adapter = (NotificationAdapter) this.owner;
                // The notification row's item goes to the adapter's callback unchanged.
                adapter.onItemClick.invoke(this.item);
                return;
            }
            case 15: {
                // owner may be a ScreenNavigator, whose navController is used, or the
                // NavController itself; item must be the Activity to finish.
                NavController navController = this.owner instanceof navigation.ScreenNavigator
                        ? ((navigation.ScreenNavigator) this.owner).navController : (NavController) this.owner;
                // At the start destination there is nothing to go up to: the login screen closes.
                if (!navController.navigateUp()) {
                    ((Activity) this.item).finish();
                }
                return;
            }
            case 17:
                confirmMembership((jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment) this.owner);
                return;
            default:
                // Reached by any kind this switch lacks, for example 1, 14 or 16, which then throw
                // on every click.
                throw new UnsupportedOperationException("ClickHandler kind " + this.kind + " is not joined yet");
        }
    }

    /**
     * The membership form's checks: names in full-width characters, readings in katakana, a birth
     * date, a 7-digit postal code with its prefecture, a 10 or 11 digit phone number and the
     * password rules of InputViewModel (typed the same twice). Every failed check adds its message
     * to one dialog; when none fails the confirmation screen opens with the entries as a
     * MembershipInformation (gender as its label, birth day yyyy-MM-dd, mail format "HTML"/"TEXT",
     * the two "kinshi" flags "0" when the box is ticked), which ConfirmClickListener converts.
     */
    private static void confirmMembership(jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment fragment) {
        app.ui.binding.MembershipBinding b = fragment.binding;
        // A null binding means the form's view is gone, and the click is ignored.
        if (b == null) return;
        Context context = fragment.requireContext();
        // Every value goes through text, so it is trimmed: " 1234567 " with spaces counts as a
        // 7-digit postal code.
        String lastName = text(b.lastNameText), firstName = text(b.firstNameText);
        String lastKana = text(b.lastNameKanaText), firstKana = text(b.firstNameKanaText);
        String year = text(b.yearText), month = text(b.monthText), day = text(b.dayText);
        String zip = text(b.postalCodeField), prefecture = text(b.prefectureText), phone = text(b.phoneText);
        String password = text(b.passwordText);
        // A code the fragment already holds wins over one derived from the prefecture text. When
        // both are null, the prefecture error is added below.
        String prefectureCode = fragment.getPrefectureCode() != null ? fragment.getPrefectureCode()
                : jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment.prefectureCodeOf(prefecture);
        // A LinkedHashSet keeps the messages in the order the checks run and drops repeats, so a
        // message produced twice shows once.
        java.util.LinkedHashSet<String> errors = new java.util.LinkedHashSet<>();
        // One message covers both name fields: either one failing adds it once.
        if (!app.login.InputViewModel.isFullWidthText(lastName) || !app.login.InputViewModel.isFullWidthText(firstName)) {
            errors.add(context.getString(jp.co.norladex.elnolio.R.string.membership_error_name));
        }
        if (!app.login.InputViewModel.isKatakana(lastKana) || !app.login.InputViewModel.isKatakana(firstKana)) {
            errors.add(context.getString(jp.co.norladex.elnolio.R.string.membership_error_kana));
        }
        // Only emptiness is checked here; the three values are formatted as numbers once every
        // check passes.
        if (year.isEmpty() || month.isEmpty() || day.isEmpty()) {
            errors.add(context.getString(jp.co.norladex.elnolio.R.string.membership_error_birth_date));
        }
        // matches needs the whole string to fit, and Java's \d is ASCII-only by default. 1234567
        // passes, while 123-4567 and full-width digits fail.
        if (!zip.matches("\\d{7}")) {
            errors.add(context.getString(jp.co.norladex.elnolio.R.string.membership_error_postal_code));
        }
        if (prefectureCode == null) {
            errors.add(context.getString(jp.co.norladex.elnolio.R.string.membership_error_prefecture));
        }
        // Ten or eleven ASCII digits with nothing else: 0123456789 passes, and the same digits
        // with hyphens fail.
        if (!phone.matches("\\d{10,11}")) {
            errors.add(context.getString(jp.co.norladex.elnolio.R.string.membership_error_phone));
        }
        // validatePassword returns a collection of messages; each one is cast to String and merged
        // into the same set.
        for (Object message : app.login.InputViewModel.validatePassword(context, password)) {
            errors.add((String) message);
        }
        // Both entries are trimmed before this comparison, so surrounding spaces never cause a
        // mismatch.
        if (!password.equals(text(b.confirmPasswordText))) {
            errors.add(context.getString(jp.co.norladex.elnolio.R.string.membership_error_password_mismatch));
        }
        // All failures show together in one ChoiceDialog, separated by blank lines, and the form
        // stays open for correction.
        if (!errors.isEmpty()) {
            new app.picker.ChoiceDialog(String.join("\n\n", errors),
                    context.getString(jp.co.norladex.elnolio.R.string.dialog_button_close), null)
                    .show(fragment.getParentFragmentManager(), null);
            return;
        }
        // The view model supplies the registration values that do not come from the form:
        // registerId, otp, registerDateTime and email.
        app.login.MembershipInformationArgs args = fragment.getViewModel();
        // Locale.ROOT keeps ASCII digits: year 1990, month 3 and day 7 give 1990-03-07.
        String birthDay = String.format(java.util.Locale.ROOT, "%04d-%02d-%02d",
                Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        // Only the TEXT button gives TEXT. Any other checked button, or none at all (id -1), gives
        // HTML.
        String mailFormat = b.radioGroup.getCheckedRadioButtonId() == jp.co.norladex.elnolio.R.id.radio_mail_format_text ? "TEXT" : "HTML";
        // The arguments follow the MembershipInformation constructor's order, and the second
        // checkbox fills the earlier of the two flag slots.
        jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation info =
                new jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation(args.registerId, true, args.otp,
                        args.registerDateTime, lastName, firstName, lastKana, firstKana, text(b.optionText), birthDay, zip,
                        prefectureCode, prefecture, text(b.addressText), text(b.optionalText), phone, args.email, mailFormat,
                        b.secondCheckBox.isChecked() ? "0" : "1", b.firstCheckBox.isChecked() ? "0" : "1", password);
        // The generated action carries info as its argument to the confirmation screen.
        NavHostFragment.findNavController(fragment).navigate(new app.login.ActionToConfirmMemberInformation(info));
    }

    /**
     * A null text becomes "", so the checks above never see null.
     */
    private static String text(android.widget.TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }
}
