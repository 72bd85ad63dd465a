/*
 * Observes ResultState values and drives TicketUseActivity from them. With kind 0 it handles the
 * ticket load: InitialState shows the progress bar, and SuccessState with a TicketUse sends the
 * screen event, wires both buttons to TicketUseCloseListener, fills or hides card rows and may
 * start a countdown. SuccessState with null data instead reads an error from the view model's
 * stored JSON and shows it in a dialog. FailureState sends expired or missing logins to
 * LoginActivity and shows a choice dialog for other parsed auth errors. With any other kind,
 * success calls putTicket and failure finishes the activity.
 */
package app.ticket;

import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.PrefKey;
import app.web.bridge.ResultState;
import app.web.bridge.RoundedOutlineProvider;
import app.web.bridge.SuccessState;
import app.web.bridge.TicketError;

import app.picker.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.regex.MatchResult;
import app.ui.callbacks.StringUtils;
import app.ui.callbacks.StringUtils3;

import app.webview.WebUtils;

import app.picker.DialogBuilder;

import kotlin.NoWhenBranchMatchedException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.TicketAttribute;
import jp.co.norladex.elnolio.domain.repository.TicketUse;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.error.ApiErrorCode;


import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

    public final class TicketUseObserver implements Observer {
        public final TicketUseActivity activity;
        /**
         * Chooses the handler: 0 for the ticket-load states, any other value for the flow that
         * calls putTicket on success.
         */
        public final int kind;

        public TicketUseObserver(TicketUseActivity activity, int i) {
            this.kind = i;
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object obj) {
            switch (this.kind) {
                case 0:
                    ResultState resultState = (ResultState) obj;
                    final int defaultCode = TicketUseActivity.defaultCode;
                    {
                        // InitialState only shows the spinner; the hideLoading calls in the
                        // success and failure paths clear it.
                        if (resultState instanceof InitialState initialState) activity.binding.details.progressBar.setVisibility(0);
                        else if (resultState instanceof SuccessState successState) {
                            Object data = successState.data;
                            // Null data is treated as an error response: the else branch below
                            // reads the error from the view model's stored JSON.
                            if (data != null) {
                                final TicketUse ticketUse = (TicketUse) data;
                                String ticketType = ticketUse.getTicketType();
                                // Picks the first TicketType whose key equals the API ticket type;
                                // with no match the name is empty, and that empty string is what
                                // the analytics event and the close listeners receive.
                                List<TicketType> types = new ArrayList<>();
                                for (TicketType type : TicketType.values()) {
                                    if (type.key.equals(ticketType)) {
                                        types.add(type);
                                    }
                                }
                                final String ticketTypeName = types.isEmpty() ? "" : types.get(0).displayName;
                                Context applicationContext = activity.getApplicationContext();
                                // Falls back to the fixed string when no region name was saved,
                                // the same way the close listener does.
                                String regionName = applicationContext.getSharedPreferences("elnolioData", 0)
                                        .getString(PrefKey.REGION_NAME_SELECTED.name(), "");
                                SendEvent.ticketUseScreen.send(
                                        activity,
                                        ticketTypeName,
                                        activity.parameter.optString("ticket"),
                                        ticketUse.getTicketDetail().getName(),
                                        regionName == null || regionName.length() == 0 ? "\u305b\u3068\u3046\u3061" : regionName
                                );
                                ticketUse.toString();
                                // Both buttons get the same close behaviour; the final argument
                                // only selects the listener's branch.
                                activity.binding.closeButton.setOnClickListener(new TicketUseCloseListener(activity, ticketTypeName, ticketUse, 0));
                                activity.binding.actionButton.setOnClickListener(new TicketUseCloseListener(activity, ticketTypeName, ticketUse, 1));
                                // Stores the close event's type name and ticket name on the view
                                // model alongside the listeners.
                                activity.getViewModel().closeEventId = ticketTypeName;
                                activity.getViewModel().closeEventValue = ticketUse.getTicketDetail().getName();
                                // Only freepass tickets use their own colour code; every other
                                // type passes 0 to themeResourceFor, while the text colour check
                                // below still reads the raw code.
                                int backgroundColor = Intrinsics.areEqual(ticketUse.getTicketType(), "freepass")
                                        ? ticketUse.getBackgroundColor() : 0;
                                activity.binding.card.setCardBackgroundColor(activity.getColor(TicketUseViewModel.themeResourceFor(backgroundColor)));
                                activity.binding.rightText.setText(ticketUse.getTicketDetail().getName());
                                // Colour code 10 is the one value that switches the name and title
                                // text to black; any other code uses white.
                                if (ticketUse.getBackgroundColor() == 10) {
                                    activity.binding.rightText.setTextColor(activity.getColor(R.color.black));
                                    activity.binding.titleText.setTextColor(activity.getColor(R.color.black));
                                } else {
                                    activity.binding.rightText.setTextColor(activity.getColor(R.color.white));
                                    activity.binding.titleText.setTextColor(activity.getColor(R.color.white));
                                }
                                String userName = ticketUse.getUserName();
                                // With a null or empty user name this row shows the view model's
                                // ticket status; otherwise o_2.o is given the user name and a
                                // fixed suffix.
                                activity.binding.timeText.setText((userName == null || userName.length() == 0)
                                        ? activity.getViewModel().ticketStatus :
                                        androidx.datastore.preferences.protobuf.o_2.o(ticketUse.getUserName(), "\u69d8"));
                                String stockDate = ticketUse.getStockDate();
                                // A blank stock date hides both the status text and its row;
                                // otherwise dashes become dots, so a value like YYYY-MM-DD shows
                                // as YYYY.MM.DD.
                                if (stockDate == null || StringUtils3.isBlank(stockDate)) {
                                    activity.binding.statusText.setVisibility(8);
                                    activity.binding.statusRow.setVisibility(8);
                                } else {
                                    activity.binding.statusText.setText(StringUtils3.replace(ticketUse.getStockDate(), "-", "."));
                                }
                                String stockCategory = ticketUse.getStockCategory();
                                // A blank stock category hides the footer row and the note text.
                                if (stockCategory == null || StringUtils3.isBlank(stockCategory)) {
                                    activity.binding.footerRow.setVisibility(8);
                                    activity.binding.noteText.setVisibility(8);
                                } else {
                                    activity.binding.noteText.setText(ticketUse.getStockCategory());
                                }
                                String expireAt = ticketUse.getExpireAt();
                                // The expiry rows are hidden when the expiry or the label is
                                // blank, or when a "ticket" type has a stock category; only
                                // otherwise are the label and expiry shown.
                                if (expireAt == null || StringUtils3.isBlank(expireAt) ||
                                        (ticketUse.getLabel() == null || StringUtils3.isBlank(ticketUse.getLabel())) ||
                                        (Intrinsics.areEqual(ticketUse.getTicketType(), "ticket") &&
                                                ticketUse.getStockCategory() != null && !StringUtils3.isBlank(ticketUse.getStockCategory()))) {
                                    activity.binding.bottomRow.setVisibility(8);
                                    activity.binding.dateText.setVisibility(8);
                                } else {
                                    activity.binding.hintText.setText(ticketUse.getLabel());
                                    String trim2 = StringUtils.trim(ticketUse.getExpireAt()).toString();
                                    Long l = null;
                                    // Time tickets parse the remaining time out of the expiry text
                                    // and count down from it; other tickets show the expiry text
                                    // unchanged.
                                    if (ticketUse.getTimeTicketFlag()) {
                                        if (trim2 == null || StringUtils3.isBlank(trim2)) {
                                            l = null;
                                        } else {
                                            // Remaining time given as h:mm:ss after the prefix, converted to milliseconds
                                            Matcher matcher = Pattern.compile("\u6b8b\u308a\\s*(\\d{1,2}):(\\d{2}):(\\d{2})").matcher(trim2);
                                            // find(0) scans from the start of the text, so the
                                            // pattern may sit anywhere in it; no match leaves l
                                            // null.
                                            MatchResult match = matcher.find(0) ? matcher.toMatchResult() : null;
                                            if (match != null) {
                                                MatchResult matchGroups = match;
                                                int parseInt = Integer.parseInt(matchGroups.group(1));
                                                int parseInt2 = Integer.parseInt(matchGroups.group(2));
                                                int parseInt3 = Integer.parseInt(matchGroups.group(3));
                                                // Worked example: 1:02:03 gives 1*3600000 + 2*60000
                                                // + 3*1000 = 3723000 ms; each factor is cast to long
                                                // before multiplying.
                                                long j = ((long) parseInt3 *1000L) + ((long) parseInt * 3600000) + ((long) parseInt2 *60000);
                                                l = j;
                                            }
                                        }
                                        // When a time ticket's text does not match, neither the
                                        // date text nor the countdown is set, so dateText is left
                                        // unchanged.
                                        if (l != null) {
                                            // Rebuilds the text as the fixed prefix, one space,
                                            // and the rest with the prefix removed and trimmed,
                                            // which normalises the spacing after the prefix.
                                            activity.binding.dateText.setText("\u6b8b\u308a " + StringUtils.trim(StringUtils.removeText(trim2, "\u6b8b\u308a")).toString());
                                            activity.startCountdown(l);
                                        }
                                    } else {
                                        activity.binding.dateText.setText(ticketUse.getExpireAt());
                                    }
                                }
                                // An empty passcode hides the info row together with the subtitle.
                                if (activity.passcode.length() > 0) {
                                    activity.binding.subtitle.setText(activity.passcode);
                                } else {
                                    activity.binding.infoRow.setVisibility(8);
                                    activity.binding.subtitle.setVisibility(8);
                                }
                                String sectionMap = ticketUse.getSectionMap();
                                // A blank section map hides the container; otherwise an ImageView
                                // is built in code and appended to it.
                                if (sectionMap == null || StringUtils3.isBlank(sectionMap)) {
                                    activity.binding.container.setVisibility(8);
                                } else {
                                    String sectionMap2 = ticketUse.getSectionMap();
                                    ImageView imageView = new ImageView(activity);
                                    float f = imageView.getResources().getDisplayMetrics().density;
                                    // Margins are scaled by display density: 15dp at the sides and
                                    // 20dp at the top, e.g. 30 and 40 pixels on a density of 2.0.
                                    int i = (int) (15 * f);
                                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                                    layoutParams.setMargins(i, (int) (f * 20), i, 0);
                                    imageView.setLayoutParams(layoutParams);
                                    imageView.setOutlineProvider(new RoundedOutlineProvider());
                                    // Picasso loads the URL into the view asynchronously, fitted
                                    // and centred inside it, showing the error drawable if the
                                    // load fails.
                                    RequestCreator request = Picasso.get().load(sectionMap2);
                                    request.fit();
                                    request.centerInside();
                                    request.error(R.drawable.error);
                                    request.into(imageView);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    activity.binding.container.addView(imageView);
                                }
                                TicketAttribute[] attribute = ticketUse.getAttribute();
                                // No attributes hides the left column and sets the right row's
                                // background to the right_color_bg drawable.
                                if (attribute == null || attribute.length == 0) {
                                    activity.binding.leftRow.setVisibility(8);
                                    activity.binding.rightRow.setBackground(activity.getResources().getDrawable(R.drawable.right_color_bg, null));
                                } else {
                                    // Attributes are only drawn for the freepass, ticket and
                                    // discount-coupon types; for other types the left row stays as
                                    // laid out.
                                    if (Intrinsics.areEqual(ticketUse.getTicketType(), "freepass") ||
                                            Intrinsics.areEqual(ticketUse.getTicketType(), "ticket") ||
                                            Intrinsics.areEqual(ticketUse.getTicketType(), "discount-coupon")) {
                                        TicketAttribute[] attributes = ticketUse.getAttribute();
                                        List<TicketAttribute> arrayList = new ArrayList<>();
                                        for (TicketAttribute ticketAttribute : attributes) {
                                            // Entries with a null name or value are dropped before
                                            // indexing, so the heading below goes before the first
                                            // kept entry.
                                            if (ticketAttribute.getName() != null && ticketAttribute.getValue() != null) {
                                                arrayList.add(ticketAttribute);
                                            }
                                        }
                                        int i2 = 0;
                                        for (Object next : arrayList) {
                                            int i3 = i2 + 1;
                                            // Kotlin's index overflow guard, reached only if the
                                            // counter wraps past Integer.MAX_VALUE.
                                            if (i2 < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            TicketAttribute ticketAttribute2 = (TicketAttribute) next;
                                            // Only for the first kept attribute: shows the divider
                                            // tinted with the card theme and adds one heading row
                                            // of a 30dp line, a centred label with 5dp margins and
                                            // another 30dp line.
                                            if (i2 == 0) {
                                                activity.binding.divider.setVisibility(0);
                                                View view = activity.binding.divider;
                                                view.setBackgroundColor(activity.getColor(TicketUseViewModel.themeResourceFor(backgroundColor)));
                                                float f2 = activity.getResources().getDisplayMetrics().density;
                                                LinearLayout linearLayout = new LinearLayout(activity);
                                                ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                                                layoutParams2.setMargins(0, (int) (10 * f2), 0, 0);
                                                linearLayout.setLayoutParams(layoutParams2);
                                                // Orientation 0 is horizontal and gravity 17 is
                                                // CENTER, so the line, label and line sit centred in
                                                // one row.
                                                linearLayout.setOrientation(0);
                                                linearLayout.setGravity(17);
                                                View view2 = new View(activity);
                                                view2.setLayoutParams(new LinearLayout.LayoutParams((int) (30 * f2), (int) (1 * f2)));
                                                view2.setBackgroundColor(view2.getContext().getColor(R.color.black));
                                                TextView textView = new TextView(activity);
                                                textView.setTextSize(18.0f);
                                                textView.setGravity(17);
                                                textView.setText("\u5229\u7528\u679a\u6570");
                                                ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
                                                layoutParams3.setMarginStart((int) (5 * f2));
                                                layoutParams3.setMarginEnd((int) (f2 * 5));
                                                textView.setLayoutParams(layoutParams3);
                                                View view3 = new View(activity);
                                                view3.setLayoutParams(new LinearLayout.LayoutParams((int) (30 * f2), (int) (1 * f2)));
                                                view3.setBackgroundColor(view3.getContext().getColor(R.color.black));
                                                linearLayout.addView(view2);
                                                linearLayout.addView(textView);
                                                linearLayout.addView(view3);
                                                activity.binding.leftRow.addView(linearLayout);
                                            }
                                            // Each attribute becomes bold, centred 30sp text with
                                            // the name on the first line and the value on the
                                            // second.
                                            String str = ticketAttribute2.getName() + "\n" + ticketAttribute2.getValue();
                                            TextView textView2 = new TextView(activity);
                                            textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                            textView2.setTextSize(30.0f);
                                            textView2.setTypeface(Typeface.DEFAULT_BOLD);
                                            textView2.setGravity(17);
                                            textView2.setText(str);
                                            activity.binding.leftRow.addView(textView2);
                                            i2 = i3;
                                        }
                                    }
                                }
                                // Multi-coupon tickets show the chosen quantity, the total count
                                // and the remaining count, e.g. 10 total with 3 used shows 7
                                // remaining; other types hide these four views.
                                if (Intrinsics.areEqual(ticketUse.getTicketType(), "multi-coupon")) {
                                    activity.binding.valueText.setText(activity.quantityText + "\u679a");
                                    activity.binding.leftText.setText(activity.getString(R.string.ticket_total_count, ticketUse.getTicketCount()));
                                    int ticketCount = ticketUse.getTicketCount() - ticketUse.getTicketUsedCount();
                                    activity.binding.labelText.setText("\u6b8b\u308a\u679a\u6570\uff1a" + ticketCount + "\u679a");
                                } else {
                                    activity.binding.extraRow.setVisibility(8);
                                    activity.binding.valueText.setVisibility(8);
                                    activity.binding.leftText.setVisibility(8);
                                    activity.binding.labelText.setVisibility(8);
                                }
                                String currentAt = ticketUse.getCurrentAt();
                                Long finalL = null;
                                // currentAt is parsed as a time of day with ".000" appended to
                                // fill the milliseconds field, e.g. 12:34:56 becomes 12:34:56.000;
                                // a parse failure is swallowed and leaves the value null.
                                if (currentAt != null && currentAt.length() != 0) {
                                    try {
                                        Locale locale = Locale.getDefault();
                                        Date parse = new SimpleDateFormat("HH:mm:ss.SSS", locale).parse(currentAt + ".000");
                                        if (parse != null) {
                                            finalL = parse.getTime();
                                        }
                                    } catch (Exception unused) {
                                    }
                                }
                                // cachedLong is written on every successful load, so a missing or
                                // unparseable currentAt clears any earlier value.
                                activity.cachedLong = finalL;
                            } else {
                                // Null success data means ticketCode holds the response JSON; only
                                // the first entry of response.errors is read.
                                TicketUseViewModel viewModel = activity.getViewModel();
                                TicketError error = null;
                                try {
                                    JSONObject jSONObject = new JSONObject(viewModel.ticketCode);
                                    JSONObject response = jSONObject.getJSONObject("response");
                                    if (response.has("errors")) {
                                        JSONArray jSONArray = response.getJSONArray("errors");
                                        // isNull(0) is also true for an empty array, in which case
                                        // error stays null and no dialog is shown.
                                        if (!jSONArray.isNull(0)) {
                                            JSONObject jSONObject2 = jSONArray.getJSONObject(0);
                                            String string = jSONObject2.has("error_code") ? jSONObject2.getString("error_code") : "";
                                            // Code E990 uses the app's ferror_e990 text; other
                                            // codes use the server's error_message, which is empty
                                            // when absent.
                                            String string2 = Intrinsics.areEqual(jSONObject2.optString("error_code", ""), "E990") ?
                                                    viewModel.getApplication().getResources().getString(R.string.ferror_e990) :
                                                    jSONObject2.optString("error_message", "");
                                            error = new TicketError(string, string2);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A malformed body, or one without a "response" object,
                                    // propagates as the original JSONException through rethrow.
                                    throw rethrow(e);
                                }
                                if (error != null) {
                                    // Non-cancelable dialog titled with the error code, which is
                                    // also kept on the activity for later reads; dialog type 8 is
                                    // passed to the builder.
                                    DialogBuilder dialog = new DialogBuilder(activity, null);
                                    String message = error.errorMessage;
                                    String code = error.errorCode;
                                    dialog.message = message;
                                    activity.errorCode = code;
                                    dialog.setTitle(code);
                                    dialog.setPositiveButton(R.string.button_OK);
                                    dialog.type = 8;
                                    dialog.cancelable = false;
                                    dialog.show();
                                }
                            }
                            // Runs after both success outcomes so the progress bar shown for
                            // InitialState is cleared.
                            activity.hideLoading();
                        }
                        else if (resultState instanceof FailureState failureState) {
                            // Loading is cleared first; after that the failure is acted on only
                            // when its message parses to an ApiErrorCode, and other failures end
                            // here.
                            activity.hideLoading();
                            String message2 = failureState.throwable.getMessage();
                            if (message2 != null) {
                                ApiErrorCode error = WebUtils.parseAuthError(message2);
                                if (error != null) {
                                    // An expired token or a missing login opens LoginActivity with
                                    // request code 1; any other parsed code shows a choice dialog
                                    // backed by a TicketUseViewModelProvider of kind 0.
                                    if (CollectionsKt.listOf(new ApiErrorCode[]{
                                            ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN}).contains(error)) {
                                        activity.startActivityForResult(
                                                new Intent(activity, (Class<?>) LoginActivity.class),
                                                1
                                        );
                                    } else {
                                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                        ViewUtils.showChoiceDialog(
                                                activity,
                                                supportFragmentManager,
                                                error,
                                                new TicketUseViewModelProvider(activity, 0)
                                        );
                                    }
                                }
                            }
                        }
                        else throw new NoWhenBranchMatchedException();
                    }
                    return;
                default:
                    // Unlike kind 0, failure here shows no dialog: loading is hidden and the
                    // activity is finished.
                    ResultState resultState2 = (ResultState) obj;
                    int defaultCode2 = TicketUseActivity.defaultCode;
                    {
                        if (resultState2 instanceof InitialState initialState) activity.binding.details.progressBar.setVisibility(0);
                        else if (resultState2 instanceof SuccessState successState) activity.putTicket();
                        else if (resultState2 instanceof FailureState failureState) {
                            activity.hideLoading();
                            activity.finish();
                        }
                        else throw new NoWhenBranchMatchedException();
                    }
            }
        }

        // Rethrows a checked exception without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Generic type erasure makes the cast unchecked at runtime, so the original checked
            // exception is thrown while the declared RuntimeException return lets callers write
            // "throw rethrow(e)".
            throw (T) thrown;
        }
    }
