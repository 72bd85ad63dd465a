/*
 * Loads the ticket receive page in a WebView and adds a serial_number query parameter when a
 * serial is known. The serial comes from the "serialNumber" argument and is stored in the view
 * model's pendingSerial, so the view model holds it for each view the fragment builds. The WebView
 * bridge set up in onCreateView and the StateObserver set up in onViewCreated carry the page's
 * outcome back to this screen. That outcome ends in requestLogin or showReceiveError.
 */
package jp.co.norladex.elnolio.ui.ticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.w_2;

import app.campaign.StateObserver;
import app.ticket.TicketReceiveViewModel;
import app.ticket.TicketReceiveViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ui.login.LoginActivity;

/**
 * The ticket receive screen: a ticket handed over by another user is taken in by its serial (the
 * "serialNumber" argument). The result (StateObserver kind 15) opens the received ticket page or
 * shows the receive error.
 */
public final class TicketReceiveFragment extends w_2 {

    /** The page that takes a handed-over ticket in. */
    public static final String RECEIVE_PAGE_URL = "https://app.trip-portal.example/eTicketReceive";

    public WebView webView;

    /**
     * The view model is made on the first getViewModel call, not when the fragment is constructed,
     * so the factory first runs once the fragment is in use; later calls return the same instance.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(() -> new TicketReceiveViewModelFactory(this, 2).invoke());

    public TicketReceiveViewModel getViewModel() {
        return (TicketReceiveViewModel) viewModelLazy.getValue();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ticket_web, container, false);
        webView = root.findViewById(R.id.ticket_web_view);
        // The page's bridge ("android"): its receivedTicketSuccess / ticketErrorNomal events reach
        // WebActionCallback with this screen as the bridge's fragment.
        app.webview.WebUtils.setupWebView(this, webView, null, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments or without the key, serial stays null and pendingSerial keeps whatever
        // the view model already held.
        String serial = arguments != null ? arguments.getString("serialNumber") : null;
        if (serial != null) {
            getViewModel().pendingSerial = serial;
        }
        getViewModel().receiveState.f(getViewLifecycleOwner(), new StateObserver(15, this));
        android.net.Uri.Builder url = android.net.Uri.parse(RECEIVE_PAGE_URL).buildUpon();
        // An empty pendingSerial loads the bare page; otherwise the serial is appended
        // URL-encoded, so a serial of ABC 123 becomes serial_number=ABC%20123.
        if (!getViewModel().pendingSerial.isEmpty()) {
            url.appendQueryParameter("serial_number", getViewModel().pendingSerial);
        }
        webView.loadUrl(url.build().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the reference is dropped here; the next onCreateView inflates and sets up a new
        // WebView.
        webView = null;
    }

    /** Receiving needs a login: the login screen opens (request code 1). */
    public void requestLogin() {
        startActivityForResult(new Intent(requireContext(), LoginActivity.class), 1);
    }

    /** The ticket could not be received: says so, and the user stays on this screen. */
    public void showReceiveError() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.ticket_receive_error)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
