package app.home.information;

import app.db.ProviderLambda;

import app.iter.LazyOwnerLambda;

import app.ui.binding.PanelBinding;

import app.ui.callbacks.DispatchLambda;

import app.ui.observers.ObserverAdapter;

import app.ui.refresh.RefreshListener;

import app.web.bridge.PrefKey;
import app.web.bridge.ElnolioUiUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.w_2;
import androidx.lifecycle.T_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.quavalor.popinfo.sdk.PopinfoUtilsAsync;

import kotlin.jvm.internal.Reflection;

/**
 * One tab of the notification list. sourceType comes from the "source_name" argument and picks the
 * data source: ordinal 0 reads messages from a cursor, ordinal 1 loads information items for the
 * selected region.
 */
public final class NotificationTabFragment2 extends w_2 {
    public NotificationAdapter adapter;
    public PanelBinding binding;
    public NotificationSourceType sourceType;
    public final kotlin.Lazy viewModel;
    /**
     * Kind 0 stores the unread count and kind 1 reloads messages after an update.
     */
    public final PopinfoCallback unreadCountCallback = new PopinfoCallback(0, this);
    public final PopinfoCallback messagesUpdateCallback = new PopinfoCallback(1, this);

    public NotificationTabFragment2() {
        super(2131558527);
        // Kind 1 yields the parent fragment and throws without one, so this fragment must be
        // hosted as a child before the view model is first read.
        FragmentActionLambda fragmentActionLambda = new FragmentActionLambda(this, 1);
        // Kind 2 supplies a new NotificationViewModelFactory.
        FragmentActionLambda factoryProducer = new FragmentActionLambda(this, 2);
        kotlin.Lazy lazy = X6.a_2.G(new ProviderLambda(fragmentActionLambda, 13));
        this.viewModel = X6.a_2.m(this, Reflection.getOrCreateKotlinClass(NotificationTabViewModel.class), new LazyOwnerLambda(lazy, 3), new LazyOwnerLambda(lazy, 4), factoryProducer);
    }

    /**
     * Needs a live binding. A true z hides the list and shows the text in third; false does the
     * reverse.
     */
    public static final void updateEmptyView(NotificationTabFragment2 notificationTabFragment2, boolean z) {
        PanelBinding panelBinding = notificationTabFragment2.binding;
        x6.i.c(panelBinding);
        ElnolioUiUtils.setVisibleOrGone((RecyclerView) panelBinding.second, !z);
        PanelBinding panelBinding2 = notificationTabFragment2.binding;
        x6.i.c(panelBinding2);
        ElnolioUiUtils.setVisibleOrGone((TextView) panelBinding2.third, z);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The value must match a NotificationSourceType constant name exactly, since valueOf
        // throws on any other string.
        String string = g0().getString("source_name");
        if (string != null) {
            this.sourceType = NotificationSourceType.valueOf(string);
            return;
        }
        // A missing source_name fails creation rather than falling back to a type.
        throw new IllegalStateException("sourceType must be provided");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        x6.i.f(inflater, "inflater");
        View inflate = inflater.inflate(2131558527, container, false);
        // i tracks the view being looked up, so the error below names the first missing one.
        int i = 2131362921;
        TextView textView = (TextView) i3.a_2.j(inflate, 2131362921);
        if (textView != null) {
            i = 2131362927;
            View statusView = i3.a_2.j(inflate, 2131362927);
            if (statusView != null) {
                i = 2131362928;
                RecyclerView recyclerView = (RecyclerView) i3.a_2.j(inflate, 2131362928);
                if (recyclerView != null) {
                    i = 2131362930;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) i3.a_2.j(inflate, 2131362930);
                    if (swipeRefreshLayout != null) {
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        // Readers cast second to RecyclerView, third to TextView and extra to
                        // SwipeRefreshLayout, and use first as the status view, so these slots
                        // must keep those types.
                        this.binding = new PanelBinding(frameLayout, textView, statusView, recyclerView, swipeRefreshLayout, 7);
                        x6.i.e(frameLayout, "getRoot(...)");
                        return frameLayout;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is cleared together with the view. updateEmptyView and FragmentActionLambda kind
        // 0 then find it null.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        NotificationSourceType type = this.sourceType;
        if (type == null) {
            x6.i.l("sourceType");
            throw null;
        }
        // Only the FANSHIP source pulls new messages here, and the response triggers a reload
        // through messagesUpdateCallback.
        if (type == NotificationSourceType.FANSHIP) {
            PopinfoUtilsAsync.updateMessages(h0(), this.messagesUpdateCallback);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String str;
        x6.i.f(view, "view");
        Context applicationContext = h0().getApplicationContext();
        PrefKey pref = PrefKey.REGION_ID_SELECTED;
        // An absent value and an empty one are treated alike.
        String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(pref.name(), "");
        if (string == null || string.length() == 0) {
            // Default region when none has been selected
            str = "10";
        }
        else {
            str = string;
        }
        PanelBinding panelBinding = this.binding;
        x6.i.c(panelBinding);
        RecyclerView recyclerView = (RecyclerView) panelBinding.second;
        PanelBinding panelBinding2 = this.binding;
        x6.i.c(panelBinding2);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) panelBinding2.extra;
        PanelBinding panelBinding3 = this.binding;
        x6.i.c(panelBinding3);
        View statusView = panelBinding3.first;
        DispatchLambda dispatchLambda = new DispatchLambda(this, 6);
        // The adapter is created before any observer is registered, since the observers throw when
        // it is missing.
        this.adapter = new NotificationAdapter(dispatchLambda);
        h0();
        recyclerView.setLayoutManager(new LinearLayoutManager(h0(), 1, false));
        NotificationAdapter notificationAdapter = this.adapter;
        if (notificationAdapter != null) {
            recyclerView.setAdapter(notificationAdapter);
            // The refresh listener gets the same region id as the first load.
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(2, this, str));
            getViewModel().loading.f(A(), new ObserverAdapter(new DispatchLambda(statusView, 7), 3));
            NotificationSourceType type = this.sourceType;
            if (type == null) {
                x6.i.l("sourceType");
                throw null;
            }
            // Branches on ordinal, so reordering NotificationSourceType constants changes which
            // source a tab uses. Ordinals other than 0 and 1 set up no data at all.
            int ordinal = type.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    getViewModel().loadInformation(str, false);
                    // Information lists go to DataObserver kind 1, which never touches the cursor
                    // path.
                    getViewModel().informationList.f(A(), new ObserverAdapter(new DataObserver(this, swipeRefreshLayout, 1), 3));
                    G6.y_2.o(T_2.g(A()), null, 0, new ScreenCollectCoroutine(this, null, 1), 3);
                    return;
                }
                return;
            }
            // Messages are loaded first and then observed through DataObserver kind 0.
            getViewModel().loadMessages(t());
            getViewModel().messageCursor.f(A(), new ObserverAdapter(new DataObserver(this, swipeRefreshLayout, 0), 3));
            return;
        }
        x6.i.l("adapter");
        throw null;
    }

    /**
     * The first call resolves the lazy view model, so the parent fragment must exist by then.
     */
    public final NotificationTabViewModel getViewModel() {
        return (NotificationTabViewModel) this.viewModel.getValue();
    }
}
