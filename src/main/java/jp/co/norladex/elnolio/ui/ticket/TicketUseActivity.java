/*
 * Shows a ticket being used. onCreate binds the detail layout and reads the JSON "parameter"
 * object from the "params" intent extra. If ticket_type is empty it asks the view model to load
 * ticket data; otherwise putTicket sends the use request. Results come back through two observers
 * on the view model. Three java.util.Timer fields run a 100 ms clock task, a one-second countdown
 * task and a one-shot close task. onResume arms the close task from the view model's usedAt and
 * displayDuration. Saved state holds only the close event, so a recreated activity sends that
 * event and finishes.
 */
package jp.co.norladex.elnolio.ui.ticket;

import api.request.ApiCallCoroutine;
import api.request.SuspendTask;

import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.InsetApplier;
import app.web.bridge.PrefKey;

import imagetarget.LoopingImageTarget;

import androidx.core.view.ViewCompat;


import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.login.BackPressHandler;
import app.picker.DialogResultListener;
import app.ticket.TicketRequestCoroutine;
import app.ticket.TicketUseObserver;
import app.ticket.TicketUseTimerTask;
import app.ticket.TicketUseViewModel;
import app.ticket.TicketUseViewModelProvider;
import app.ui.binding.DetailBinding;
import app.ui.binding.ProgressBinding;
import app.ui.callbacks.StringChecks;
import app.ui.callbacks.StringUtils;

import imageload.ImageRequestBuilder;
import imageload.ImageRequestManager;

import views.ViewFinder;

import util.types.SynchronizedLazy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import jp.co.norladex.elnolio.domain.repository.TicketPutData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.quavalor.popinfo.sdk.Popinfo;


import imagekey.CacheKey;

import org.json.JSONObject;

import coroutines.CoroutineLauncher;

import imageloader.ImageLoader;

import signature.KeyCache;
import signature.SignatureKey;

import ticketdata.TicketUseCache;

public final class TicketUseActivity extends AppCompatActivity implements DialogResultListener {

    /** Read by the ticket classes before they touch the activity; its value is never used. */
    public static int defaultCode;

    /**
     * Created in onCreate just before the clock timer starts.
     */
    public Handler clockHandler;

    /**
     * Runs TicketUseTimerTask mode 0 every 100 ms from onCreate until onDestroy cancels it.
     */
    public Timer clockTimer;

    /**
     * One-shot timer armed in onResume with TicketUseTimerTask mode 1. It is cancelled by
     * closeTicket and onDestroy and replaced on each onResume that still has time left.
     */
    public Timer closeTimer;

    /**
     * Repeats TicketUseTimerTask mode 2 every second. Each startCountdown call cancels and
     * replaces it.
     */
    public Timer countdownTimer;

    public Handler countdownHandler;

    /**
     * Wall-clock millisecond instant at which the countdown reaches zero. onResume recomputes the
     * remaining time from it, so the countdown does not drift while the timer was paused in the
     * background.
     */
    public long countdownEndTime;

    /**
     * startCountdown sets this together with countdownScheduled. onResume restarts the countdown
     * only while both are true.
     */
    public boolean countdownActive;

    public boolean countdownScheduled;

    public Long cachedLong;

    /**
     * Digits of the "quantity" parameter as an int, or 0 when there are none. putTicket sends it.
     */
    public int quantity;

    /**
     * Assigned only in onCreate, and only when the "params" extra is present. closeTicket,
     * putTicket and onActivityResult read it without a null check.
     */
    public JSONObject parameter;

    public DetailBinding binding;

    /**
     * Set to null by closeTicket.
     */
    public Handler closeHandler = new Handler();

    /**
     * Raw "quantity" text as received, before the digits are extracted.
     */
    public String quantityText = "";

    /**
     * Updated by putTicket to the "passcode" parameter, which is the empty string when the key is
     * absent.
     */
    public String passcode = "";

    /**
     * Sent back as "ticket_use_error_code" when either dialog callback closes the screen.
     */
    public String errorCode = "";

    /**
     * "S" prints the full millisecond count with no padding. For example, 450 ms gives
     * 12:03:05.450 and 7 ms gives 12:03:05.7.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.S");

    /**
     * Created on first getViewModel call through TicketUseViewModelProvider mode 1. Later calls
     * return the same instance.
     */
    public final SynchronizedLazy viewModelLazy = new SynchronizedLazy(new TicketUseViewModelProvider(this, 1));

    /** Starts the once-a-second countdown, or shows the expired text when no time is left. */
    public final void startCountdown(long remaining) {
        // An earlier countdown is cancelled first, so at most one countdown task is ever
        // scheduled.
        Timer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        if (remaining <= 0L) {
            this.binding.remainingTimeText.setText(getString(2132017888));
            return;
        }
        // Example: startCountdown(5000) at time 1000 stores 6000. An onResume at 4000 restarts the
        // countdown with 2000.
        this.countdownEndTime = System.currentTimeMillis() + remaining;
        this.countdownScheduled = true;
        this.countdownActive = true;
        // A fresh Handler is made on every start, on the calling thread.
        this.countdownHandler = new Handler();
        Timer newTimer = new Timer();
        this.countdownTimer = newTimer;
        // Delay 0 makes the first tick run at once, then every 1000 ms.
        newTimer.schedule(new TicketUseTimerTask(this, 2), 0L, 1000L);
    }

    /** Stops the close timer, reports the close event when available and finishes. */
    public final void closeTicket() {
        // Cleared before the timer is cancelled.
        this.closeHandler = null;
        Timer timer = this.closeTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.closeTimer = null;
        // The close event is sent only when the view model holds both an id and a value; otherwise
        // the screen just finishes.
        if (getViewModel().closeEventId != null && getViewModel().closeEventValue != null) {
            SendEvent ticketUseClose = SendEvent.ticketUseClose;
            Context applicationContext = getApplicationContext();
            String eventId = getViewModel().closeEventId;
            String ticket = this.parameter.optString("ticket");
            String eventValue = getViewModel().closeEventValue;
            Context preferenceContext = getApplicationContext();
            PrefKey regionKey = PrefKey.REGION_NAME_SELECTED;
            // Region comes from the "elnolioData" preferences under the enum's name. A missing or
            // empty value falls back to a fixed region name.
            String region = preferenceContext.getSharedPreferences("elnolioData", 0).getString(regionKey.name(), "");
            // The event carries the "ticket" parameter, or "" when that key is absent.
            ticketUseClose.send(applicationContext, eventId, ticket, eventValue,
                    region == null || region.length() == 0 ? "\u305b\u3068\u3046\u3061" : region);
        }
        finish();
    }

    @Override
    public final void onDialogCancelled(int requestCode, Bundle extras) {
        // Both dialog callbacks behave the same way, whatever the request code or button. They
        // return result 1011 with the stored error code.
        Intent intent = new Intent();
        intent.putExtra("ticket_use_error_code", this.errorCode);
        setResult(1011, intent);
        finish();
    }

    @Override
    public final void onDialogButtonClicked(int requestCode, int which, Bundle extras) {
        Intent intent = new Intent();
        intent.putExtra("ticket_use_error_code", this.errorCode);
        setResult(1011, intent);
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 with any result except 99 repeats the same load-or-put choice that
        // onCreate makes.
        if (requestCode == 1 && resultCode != 99) {
            // An empty ticket_type means the type is not known yet, so the view model loads it
            // (SuspendTask mode 26) instead of sending a put.
            if (this.parameter.optString("ticket_type").equals("")) {
                TicketUseViewModel viewModel = getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                        new SuspendTask(viewModel, null, 26), 3);
                return;
            }
            putTicket();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            PackageInfo info = null;
            EdgeToEdge.enable(this);
            super.onCreate(bundle);
            // A non-null bundle means the activity is being recreated. Nothing is rebuilt: the
            // close event saved by onSaveInstanceState is sent if both parts survived, then the
            // screen finishes.
            if (bundle != null) {
                String eventId = bundle.getString(getViewModel().closeEventIdKey);
                String eventValue = bundle.getString(getViewModel().closeEventValueKey);
                if (eventId != null && eventValue != null) {
                    SendEvent ticketUseClose = SendEvent.ticketUseClose;
                    String params = getIntent().getStringExtra("params");
                    // getJSONObject throws JSONException when "parameter" is missing. The catch
                    // below rethrows it unchanged.
                    String ticket = params != null
                            ? new JSONObject(params).getJSONObject("parameter").optString("ticket")
                            : "";
                    Context applicationContext = getApplicationContext();
                    PrefKey regionKey = PrefKey.REGION_NAME_SELECTED;
                    String region = applicationContext.getSharedPreferences("elnolioData", 0).getString(regionKey.name(), "");
                    ticketUseClose.send(this, eventId, ticket, eventValue,
                            region == null || region.length() == 0 ? "\u305b\u3068\u3046\u3061" : region);
                }
                finish();
                return;
            }
            // Inflated without a parent, and used as the content view below.
            View view = getLayoutInflater().inflate(2131558440, null, false);
            int missingId;
            // Any required child that cannot be found ends in the exception below.
            bindViews:
            {
                // missingId is set before each lookup, so the exception after the block names the
                // first view that is absent.
                missingId = 2131361988;
                ImageView animationImage = (ImageView) ViewFinder.findChildViewById(view, 2131361988);
                if (animationImage == null) {
                    break bindViews;
                }
                missingId = 2131362089;
                Button actionButton = (Button) ViewFinder.findChildViewById(view, 2131362089);
                if (actionButton == null) {
                    break bindViews;
                }
                missingId = 2131362122;
                TextView headerTitleText = (TextView) ViewFinder.findChildViewById(view, 2131362122);
                if (headerTitleText == null) {
                    break bindViews;
                }
                missingId = 2131362304;
                ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(view, 2131362304);
                if (backButton == null) {
                    break bindViews;
                }
                missingId = 2131362306;
                // Some views are only checked for presence and not kept, so the layout must still
                // contain them.
                if ((TextView) ViewFinder.findChildViewById(view, 2131362306) == null) {
                    break bindViews;
                }
                missingId = 2131362307;
                FrameLayout headerLayout = (FrameLayout) ViewFinder.findChildViewById(view, 2131362307);
                if (headerLayout == null) {
                    break bindViews;
                }
                missingId = 2131362579;
                LinearLayout ticketInfoLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362579);
                if (ticketInfoLayout == null) {
                    break bindViews;
                }
                missingId = 2131362986;
                TextView ticketNameText = (TextView) ViewFinder.findChildViewById(view, 2131362986);
                if (ticketNameText == null) {
                    break bindViews;
                }
                missingId = 2131362987;
                if ((TextView) ViewFinder.findChildViewById(view, 2131362987) == null) {
                    break bindViews;
                }
                missingId = 2131362988;
                LinearLayout ticketNameLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362988);
                if (ticketNameLayout == null) {
                    break bindViews;
                }
                missingId = 2131363084;
                View progressView = ViewFinder.findChildViewById(view, 2131363084);
                if (progressView == null) {
                    break bindViews;
                }
                // The progress child is wrapped in its own binding. hideLoading later reaches its
                // container through it.
                ProgressBinding progress = ProgressBinding.bind(progressView);
                missingId = 2131363087;
                TextView shopNameText = (TextView) ViewFinder.findChildViewById(view, 2131363087);
                if (shopNameText == null) {
                    break bindViews;
                }
                missingId = 2131363088;
                if ((TextView) ViewFinder.findChildViewById(view, 2131363088) == null) {
                    break bindViews;
                }
                missingId = 2131363089;
                LinearLayout shopNameLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131363089);
                if (shopNameLayout == null) {
                    break bindViews;
                }
                missingId = 2131363116;
                TextView usageText = (TextView) ViewFinder.findChildViewById(view, 2131363116);
                if (usageText == null) {
                    break bindViews;
                }
                missingId = 2131363165;
                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, 2131363165);
                if (scrollView == null) {
                    break bindViews;
                }
                missingId = 2131363270;
                TextView validityText = (TextView) ViewFinder.findChildViewById(view, 2131363270);
                if (validityText == null) {
                    break bindViews;
                }
                missingId = 2131363271;
                if ((TextView) ViewFinder.findChildViewById(view, 2131363271) == null) {
                    break bindViews;
                }
                missingId = 2131363272;
                LinearLayout validityLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131363272);
                if (validityLayout == null) {
                    break bindViews;
                }
                missingId = 2131363337;
                if ((TextView) ViewFinder.findChildViewById(view, 2131363337) == null) {
                    break bindViews;
                }
                missingId = 2131363338;
                if ((TextView) ViewFinder.findChildViewById(view, 2131363338) == null) {
                    break bindViews;
                }
                missingId = 2131363396;
                CardView ticketCard = (CardView) ViewFinder.findChildViewById(view, 2131363396);
                if (ticketCard == null) {
                    break bindViews;
                }
                missingId = 2131363403;
                View divider = ViewFinder.findChildViewById(view, 2131363403);
                if (divider == null) {
                    break bindViews;
                }
                missingId = 2131363404;
                LinearLayout passcodeLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131363404);
                if (passcodeLayout == null) {
                    break bindViews;
                }
                missingId = 2131363405;
                TextView passcodeText = (TextView) ViewFinder.findChildViewById(view, 2131363405);
                if (passcodeText == null) {
                    break bindViews;
                }
                missingId = 2131363406;
                LinearLayout quantityLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131363406);
                if (quantityLayout == null) {
                    break bindViews;
                }
                missingId = 2131363443;
                TextView quantityValueText = (TextView) ViewFinder.findChildViewById(view, 2131363443);
                if (quantityValueText == null) {
                    break bindViews;
                }
                missingId = 2131363555;
                TextView userNameText = (TextView) ViewFinder.findChildViewById(view, 2131363555);
                if (userNameText == null) {
                    break bindViews;
                }
                missingId = 2131363556;
                LinearLayout userNameLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131363556);
                if (userNameLayout == null) {
                    break bindViews;
                }
                missingId = 2131363557;
                TextView useTimeText = (TextView) ViewFinder.findChildViewById(view, 2131363557);
                if (useTimeText == null) {
                    break bindViews;
                }
                missingId = 2131363560;
                TextView remainingTimeText = (TextView) ViewFinder.findChildViewById(view, 2131363560);
                if (remainingTimeText == null) {
                    break bindViews;
                }
                missingId = 2131363561;
                TextView currentTimeText = (TextView) ViewFinder.findChildViewById(view, 2131363561);
                if (currentTimeText == null) {
                    break bindViews;
                }
                missingId = 2131363562;
                LinearLayout currentTimeLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131363562);
                if (currentTimeLayout == null) {
                    break bindViews;
                }
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new DetailBinding(root,
                        animationImage, actionButton, headerTitleText, backButton, headerLayout,
                        ticketInfoLayout, ticketNameText, ticketNameLayout, progress, shopNameText,
                        shopNameLayout, usageText, scrollView, validityText, validityLayout,
                        ticketCard, divider, passcodeLayout, passcodeText, quantityLayout,
                        quantityValueText, userNameText, userNameLayout, useTimeText, remainingTimeText,
                        currentTimeText, currentTimeLayout);
                setContentView(root);
                // The header gets a top margin from the window insets. The scroll view instead
                // keeps its original bottom padding, which is handed to InsetApplier, and with
                // clipToPadding off its content can scroll under the padded area.
                ElnolioUiUtils.applyTopInsetMargin(this.binding.headerLayout);
                this.binding.scrollView.setClipToPadding(false);
                View insetTarget = this.binding.scrollView;
                int paddingBottom = insetTarget.getPaddingBottom();
                InsetApplier insetApplier = new InsetApplier(paddingBottom, 1);
                ViewCompat.setOnApplyWindowInsetsListener(insetTarget, insetApplier);
                // Insets are requested at once so the listener also runs for the first layout.
                ViewCompat.requestApplyInsets(insetTarget);
                // Observer mode 0 handles successful use results and mode 1 handles errors. Both
                // are tied to this activity's lifecycle.
                getViewModel().useResult.observe(this, new TicketUseObserver(this, 0));
                getViewModel().errorResult.observe(this, new TicketUseObserver(this, 1));
                String params = getIntent().getStringExtra("params");
                if (params != null) {
                    JSONObject jsonObject = new JSONObject(params).getJSONObject("parameter");
                    this.parameter = jsonObject;
                    // optString returns "" for a missing key, so an absent quantity falls into the
                    // zero branch.
                    String quantityValue = jsonObject.optString("quantity");
                    this.quantityText = quantityValue;
                    int parsedQuantity;
                    if (quantityValue.length() != 0) {
                        // Keep only the digits of the quantity text.
                        Pattern pattern = Pattern.compile("[^\\d]");
                        // Example: "3 sheets" leaves "3", which parses to 3. "abc" leaves "" and
                        // gives 0. A digit run above 2147483647 makes parseInt throw
                        // NumberFormatException, which leaves onCreate through rethrow.
                        String digits = pattern.matcher(this.quantityText).replaceAll("");
                        if (digits.length() != 0) {
                            parsedQuantity = Integer.parseInt(digits);
                        } else {
                            parsedQuantity = 0;
                        }
                    } else {
                        parsedQuantity = 0;
                    }
                    this.quantity = parsedQuantity;
                    TicketUseViewModel viewModel = getViewModel();
                    String userName = this.parameter.optString("user_name");
                    // The view model's ticketStatus field receives the "user_name" parameter.
                    viewModel.ticketStatus = userName;
                    String ticketDetailId = this.parameter.optString("ticket_detail_id");
                    // Stored in the shared TicketUseCache. putTicket falls back to that cache for
                    // the ticket type and serial number.
                    TicketUseCache.ticketDetailId = ticketDetailId;
                    if (this.parameter.optString("ticket_type").equals("")) {
                        TicketUseViewModel ticketViewModel = getViewModel();
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ticketViewModel), null, 0,
                                new SuspendTask(ticketViewModel, null, 26), 3);
                    } else {
                        putTicket();
                    }
                    String purchaseId = this.parameter.optString("purchase_id");
                    // When there is a purchase id, a separate coroutine on the activity's
                    // lifecycle scope requests the purchase, passing the transferred flag.
                    if (!StringChecks.isBlank(purchaseId)) {
                        boolean isTransferred = this.parameter.optBoolean("is_transferred_ticket");
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0,
                                new TicketRequestCoroutine(this, purchaseId, isTransferred, null, 1), 3);
                    }
                }
                this.clockHandler = new Handler();
                Timer timer = new Timer();
                this.clockTimer = timer;
                // Starts with no delay and then repeats every 100 ms, ten times as often as the
                // countdown.
                timer.schedule(new TicketUseTimerTask(this, 0), 0L, 100L);
                ImageView targetView = this.binding.animationImage;
                LoopingImageTarget target = new LoopingImageTarget(targetView);
                // A loop count of -1 is assigned so the animation has no loop limit.
                target.maxLoopCount = -1;
                ImageRequestManager requestManager = ImageLoader.retriever.get(this);
                Integer animationResId = 2131951617;
                ImageRequestBuilder requestBuilder = requestManager.as(Integer.class);
                Context context = requestManager.context;
                ConcurrentHashMap cache = KeyCache.cache;
                String packageName = context.getPackageName();
                ConcurrentHashMap keyCache = KeyCache.cache;
                // Cache key is tied to the installed app version.
                CacheKey key = (CacheKey) keyCache.get(packageName);
                if (key == null) {
                    try {
                        info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // If the package lookup failed, a random UUID is used instead. That key then
                    // differs in each process, so cached images are not reused across runs.
                    String version = info != null
                            ? String.valueOf(info.versionCode)
                            : UUID.randomUUID().toString();
                    SignatureKey signatureKey = new SignatureKey(version);
                    // putIfAbsent keeps the first key stored under this package name. If another
                    // thread won the race, its key is used and this one is dropped.
                    key = (CacheKey) keyCache.putIfAbsent(packageName, signatureKey);
                    if (key == null) {
                        key = signatureKey;
                    }
                }
                // The request fields are set directly: the version key as signature and the raw
                // resource id as the model, with isModelSet marking the model as present.
                requestBuilder.signature = key;
                requestBuilder.model = animationResId;
                requestBuilder.isModelSet = true;
                requestBuilder.into(target);
                // Back presses go to BackPressHandler mode 4 while this activity is started.
                getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 4));
                return;
            }
            // Reached only through a break above. The message names the missing view's resource.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable thrown) {
            // Every failure leaves through rethrow: JSON errors, parse errors and the missing-view
            // exception.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared ElnolioUiUtils.enabled flag is set back to true when the screen is destroyed.
        ElnolioUiUtils.enabled = true;
        // The clock, close and countdown timers are cancelled so their tasks stop firing after the
        // screen is gone.
        Timer timer = this.clockTimer;
        if (timer != null) {
            timer.cancel();
            // The fields are nulled so later null checks skip timers that are already cancelled.
            this.clockTimer = null;
        }
        Timer timer1 = this.closeTimer;
        if (timer1 != null) {
            timer1.cancel();
            this.closeTimer = null;
        }
        Timer timer2 = this.countdownTimer;
        if (timer2 != null) {
            timer2.cancel();
            this.countdownTimer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarting from countdownEndTime updates the text at once after a return from the
        // background. If the time has already passed, the expired text is shown instead.
        if (this.countdownScheduled && this.countdownActive) {
            long remaining = this.countdownEndTime - System.currentTimeMillis();
            if (remaining > 0L) {
                startCountdown(remaining);
            } else {
                this.binding.remainingTimeText.setText(getString(2132017888));
            }
        }
        TicketUseViewModel viewModel = getViewModel();
        // Example: usedAt 10000, displayDuration 30000 and now 25000 give elapsed 15000, so the
        // close task runs 15000 ms later. At now 45000 the delay is 0 and the screen closes at
        // once. A zero or negative elapsed, meaning the clock is at or before usedAt, also gives
        // 0.
        long elapsed = Calendar.getInstance().getTimeInMillis() - viewModel.usedAt;
        long delay;
        if (1L <= elapsed) {
            long duration = viewModel.displayDuration;
            if (elapsed < duration) {
                delay = duration - elapsed;
            } else {
                delay = 0L;
            }
        } else {
            delay = 0L;
        }
        if (delay > 0L) {
            // Any earlier close timer is replaced, so repeated resumes leave only one pending
            // close.
            Timer timer = this.closeTimer;
            if (timer != null) {
                timer.cancel();
            }
            Timer newTimer = new Timer();
            this.closeTimer = newTimer;
            newTimer.schedule(new TicketUseTimerTask(this, 1), delay);
            return;
        }
        // A zero delay skips the timer and closes at once.
        closeTicket();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Only the close event id and value are saved, under keys the view model supplies.
        // onCreate reads them back to send the event on recreation.
        outState.putString(getViewModel().closeEventIdKey, getViewModel().closeEventId);
        outState.putString(getViewModel().closeEventValueKey, getViewModel().closeEventValue);
    }

    /** Builds the ticket use request from the parameters and sends it. */
    public final void putTicket() {
        // Without an id from getPopinfoId no request is sent and the method returns quietly.
        String popinfoId = Popinfo.getPopinfoId(this);
        if (popinfoId.length() == 0) {
            return;
        }
        String shopId = this.parameter.optString("shop_id");
        String serialNumbers;
        // Serial numbers are left out when either the parameter or the cached ticket type is
        // "multi-coupon". Otherwise the parameter's serial number is used, or the cached one when
        // the parameter is empty.
        if (!this.parameter.optString("ticket_type").equals("multi-coupon")
                && !TicketUseCache.ticketType.equals("multi-coupon")) {
            if (!this.parameter.optString("ticket_detail_serial_number").equals("")) {
                serialNumbers = this.parameter.optString("ticket_detail_serial_number");
            } else {
                serialNumbers = TicketUseCache.serialNumber;
            }
        } else {
            serialNumbers = null;
        }
        String ticketDetailId = this.parameter.optString("ticket_detail_id");
        String ticketType;
        // An empty ticket_type parameter falls back to the type cached in TicketUseCache.
        if (!this.parameter.optString("ticket_type").equals("")) {
            ticketType = this.parameter.optString("ticket_type");
        } else {
            ticketType = TicketUseCache.ticketType;
        }
        String type = this.parameter.optString("type");
        // A comma-separated value becomes a list; for example, "A1,B2" gives ["A1", "B2"]. A null
        // input stays null.
        List serialList = serialNumbers != null
                ? kotlin.collections.CollectionsKt.toList((Iterable) StringUtils.split(serialNumbers, new String[]{","}))
                : null;
        String typeId;
        if (!this.parameter.optString("type_id").equals("")) {
            typeId = this.parameter.optString("type_id");
        } else {
            typeId = null;
        }
        int count = this.quantity;
        // An empty shop_id is sent as null rather than "".
        String shop = shopId.length() == 0 ? null : shopId;
        String passcodeValue;
        // has() is checked before reading the value, so an absent passcode is sent as null while a
        // present empty one is sent as "".
        if (this.parameter.has("passcode")) {
            passcodeValue = this.parameter.optString("passcode");
        } else {
            passcodeValue = null;
        }
        boolean isTransferred = this.parameter.optBoolean("is_transferred_ticket");
        String purchaseId = this.parameter.optString("purchase_id");
        Integer quantityValue = count;
        TicketPutData ticketPutData = new TicketPutData(isTransferred, purchaseId, ticketDetailId, ticketType, type,
                serialList, typeId, quantityValue, shop, passcodeValue, popinfoId);
        String passcodeText = this.parameter.optString("passcode");
        this.passcode = passcodeText;
        TicketUseViewModel viewModel = getViewModel();
        // The request runs on the view model's scope (ApiCallCoroutine mode 27), so it is not tied
        // to this activity's lifecycle. Its result reaches the observers registered in onCreate.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                new ApiCallCoroutine(viewModel, ticketPutData, null, 27), 3);
    }

    public final TicketUseViewModel getViewModel() {
        // The cast relies on the provider given to viewModelLazy producing a TicketUseViewModel.
        return (TicketUseViewModel) this.viewModelLazy.getValue();
    }

    public final void hideLoading() {
        // 8 is View.GONE, so the progress container is hidden and no longer takes up layout space.
        this.binding.progress.progressContainer.setVisibility(8);
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // It is declared to return RuntimeException only so callers can write "throw rethrow(e)".
        // The erased cast means the original throwable leaves as-is, and the method never returns.
        throw (T) thrown;
    }
}
