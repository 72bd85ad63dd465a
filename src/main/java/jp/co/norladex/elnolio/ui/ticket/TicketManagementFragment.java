/*
 * Shows one ticket's web page and ties it to the host activity and view model. onCreate parses the
 * arguments and the share text, and onCreateView sets up the web view, its bridges and the share
 * and favorite buttons. onViewCreated registers back handling and the two view-model observers,
 * then either restores the saved page or builds the ticket URL and loads it with the access token.
 * An expired token from the page starts a session check whose result returns through refreshState.
 * Dialog results and history changes are forwarded to the page and to the toolbar.
 */
package jp.co.norladex.elnolio.ui.ticket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;

import app.ticket.TicketManagementFragmentArgs;
import app.ticket.TicketManagementLazyInit;
import app.ticket.TicketManagementObserver;
import app.ticket.TicketManagementViewModel;
import app.ui.binding.FooterBinding;
import app.ticket.TicketBackPressedHandler;
import app.webview.WebUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import jp.co.norladex.elnolio.R;

/**
 * The ticket management screen: the web page of one purchased ticket (use, transfer, favorite,
 * share). Its arguments are TicketManagementFragmentArgs; the page's login and refresh results
 * come through the view model and TicketManagementObserver.
 */
public final class TicketManagementFragment extends w_2 implements app.picker.ActionListener,
        app.web.bridge.BooleanListener, app.web.bridge.ActionListener {

    /** The page of one ticket; the ticket's serial and purchase id are added as query. */
    public static final String TICKET_PAGE_URL = "https://app.trip-portal.example/ticketManagement";

    /**
     * Set in onCreateView and nulled in onDestroyView; the callbacks below check it because they
     * can arrive after the view is gone.
     */
    public WebView webView;
    /** Footer with the web page (primaryView) and the action bar (secondaryView). */
    public FooterBinding layoutBinding;
    /** Set while a navigation started by the favorite button is under way. */
    public boolean isNavigating;
    /** The page back goes to ticketManagement from (set by the page). */
    public String pendingUrl;
    /** Set when a permission must be asked for once the settings dialog closes. */
    public boolean needsPermissionRequest;
    /** The text the share button hands to MainActivity. */
    public String shareText = "";

    /**
     * Built on the first getViewModel() call by TicketManagementLazyInit kind 4, then reused for
     * the fragment's lifetime.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(() -> new TicketManagementLazyInit(this, 4).invoke());
    /**
     * Null when no serialNumber argument was given; every use checks for that.
     */
    private TicketManagementFragmentArgs args;

    public TicketManagementViewModel getViewModel() {
        return (TicketManagementViewModel) viewModelLazy.getValue();
    }

    /** True for a ticket handed over by another user: its page closes itself on back. */
    public boolean n() {
        // False when no arguments were parsed.
        return args != null && args.isTransferredTicket;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Parsed only when serialNumber is present, so a bundle without it leaves args null and
        // the page loads without query parameters.
        if (arguments != null && arguments.containsKey("serialNumber")) {
            args = TicketManagementFragmentArgs.fromBundle(arguments);
            // A null ticket name gives an empty share text rather than null.
            shareText = args.ticketName != null ? args.ticketName : "";
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ticket_web, container, false);
        WebView page = root.findViewById(R.id.ticket_web_view);
        layoutBinding = new FooterBinding((ConstraintLayout) root, page, root.findViewById(R.id.ticket_action_bar), 1);
        webView = page;
        // Settings, AppWebViewClient, the chrome client (page permission requests through
        // TicketBackPressedHandler) and the page's bridges: WebBridge as "android" (openModal's
        // ticket confirmations, doNext, setBrightness ...) and PopinfoWebInterface.
        WebUtils.setupWebView(this, webView, new TicketBackPressedHandler(this, 1), null);
        // The action bar's share (shareText through MainActivity) and favorite (the page's
        // onFavorite()) buttons: TicketFavoriteClickListener branches 0 and 1.
        int[] actionIds = {R.id.ticket_share_button, R.id.ticket_favorite_button};
        for (int branch = 0; branch < actionIds.length; branch++) {
            View action = root.findViewById(actionIds[branch]);
            // Both buttons are made visible whatever the layout sets; branch is the index into
            // actionIds, so 0 is share and 1 is favorite.
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(new app.ticket.TicketFavoriteClickListener(this, branch));
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // system back steps back through the page's history (TicketBackPressedHandler branch 0)
        OnBackPressedDispatcherKt.addCallback(f0().getOnBackPressedDispatcher(), this, true, new TicketBackPressedHandler(this, 0));
        layoutBinding.primaryView.setVisibility(View.INVISIBLE);
        TicketManagementViewModel viewModel = getViewModel();
        viewModel.refreshState.f(getViewLifecycleOwner(), new TicketManagementObserver(this, 0));
        viewModel.ticketState.f(getViewLifecycleOwner(), new TicketManagementObserver(this, 2));
        // After recreation the web view's saved history replaces a fresh load, so lastUrl is not
        // rebuilt and no token header is sent again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
            return;
        }
        // For example, serial "A1" and purchase id "9" give the query
        // serial_number=A1&purchase_id=9; a null value is left out rather than sent empty.
        android.net.Uri.Builder url = android.net.Uri.parse(TICKET_PAGE_URL).buildUpon();
        if (args != null) {
            if (args.serialNumber != null) {
                url.appendQueryParameter("serial_number", args.serialNumber);
            }
            if (args.purchaseId != null) {
                url.appendQueryParameter("purchase_id", args.purchaseId);
            }
        }
        // Stored in the view model before loading, so it survives the view.
        viewModel.lastUrl = url.build().toString();
        // A signed-in user's ticket is asked for with the access token, as the web screens do.
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        // Read from the elnolioData preferences in private mode (0); a missing token reads as
        // empty, and then no header is added.
        String token = requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0)
                .getString(app.web.bridge.PrefKey.ACCESS_TOKEN.name(), "");
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        // The headers go only with this request; pages the web view loads later do not carry them.
        webView.loadUrl(viewModel.lastUrl, headers);
    }

    /**
     * The page's token_expired with auto-login on (openModal ticketErrorNomal, WebActionCallback):
     * the session is checked again, refreshing the token, into refreshState (TicketManagementObserver
     * branch 0 hands the tokens to the page).
     */
    @Override
    public void onEvent() {
        // Skipped once the fragment is detached, because the session check needs a context.
        if (getContext() != null) {
            app.web.transition.SessionCheck.run(getViewModel(), getViewModel().refreshState, requireContext());
        }
    }

    /** The web view client's history update: the toolbar follows it (messaging.q_2 branch 1). */
    @Override
    public void onChanged(boolean value) {
        if (webView != null) {
            // Posted to the web view's queue, and skipped entirely when the view is gone.
            webView.post(new com.google.firebase.messaging.q_2(this, webView, value, 1));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Writes the page history into the same bundle that onViewCreated restores from.
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the view references are dropped here.
        layoutBinding = null;
        webView = null;
    }

    /**
     * The result of a dialog the page opened with this screen as its target (TicketDetailDialog
     * after a change or refund: action 80 with the event id or the tapped recommendation) goes
     * back to the page, as the web screens answer theirs (TransitionFragment.answerModal).
     */
    @Override
    public void onActionSelected(int action, String value, kotlin.jvm.functions.Function0 callback) {
        jp.co.norladex.elnolio.ui.web.TransitionFragment.answerModal(webView, action, value, callback);
    }

    /** Hands the toolbar back to the host's default header. */
    public void resetToolbar() {
        android.app.Activity activity = getActivity();
        if (activity instanceof jp.co.norladex.elnolio.MainActivity) {
            ((jp.co.norladex.elnolio.MainActivity) activity).resetHeader();
        }
    }

    /**
     * A result of the ticket page's requests: in progress shows the host's progress, a failure
     * goes to the common API error handling, a success reloads the page.
     */
    public void handleResultState(app.web.bridge.ResultState result) {
        android.app.Activity activity = getActivity();
        // InitialState stands for a request under way and is the only state that shows progress;
        // every other state hides it first.
        if (result instanceof app.web.bridge.InitialState) {
            if (activity instanceof jp.co.norladex.elnolio.MainActivity) {
                ((jp.co.norladex.elnolio.MainActivity) activity).showProgress();
            }
            return;
        }
        if (activity instanceof jp.co.norladex.elnolio.MainActivity) {
            ((jp.co.norladex.elnolio.MainActivity) activity).hideProgress();
        }
        // A failure keeps the current page; only a success reloads it, and only while the web view
        // still exists.
        if (result instanceof app.web.bridge.FailureState) {
            app.web.bridge.ElnolioUiUtils.handleApiError(this, ((app.web.bridge.FailureState) result).throwable, 1);
        } else if (result instanceof app.web.bridge.SuccessState && webView != null) {
            webView.reload();
        }
    }

    /**
     * After the page history was unwound (toolbar navigation): the back arrow while the page can
     * still go back (drawer locked), else the host's default header with its menu icon.
     */
    public void updateToolbarNavigation() {
        android.app.Activity activity = getActivity();
        if (!(activity instanceof jp.co.norladex.elnolio.MainActivity)) {
            return;
        }
        jp.co.norladex.elnolio.MainActivity host = (jp.co.norladex.elnolio.MainActivity) activity;
        // With page history left, the back arrow shows and the drawer is locked so a swipe cannot
        // open it; otherwise resetHeader restores the default header and the menu icon returns.
        if (webView != null && webView.canGoBack()) {
            host.toolbarBinding().toolbar.setNavigationIcon(host.getDrawable(R.drawable.ic_back));
            host.setShowingMenuIcon(false);
            host.setDrawerLocked(true);
        } else {
            host.resetHeader();
            host.setShowingMenuIcon(true);
        }
    }
}
