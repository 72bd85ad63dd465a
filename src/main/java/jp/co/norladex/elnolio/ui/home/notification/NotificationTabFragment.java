/*
 * Hosts a ViewPager2 of notification pages with a TabLayout above it, both taken from a
 * FooterBinding that exists only between onCreateView and onDestroyView. onViewCreated sets the
 * pager adapter and restores the page held in NotificationTabViewModel. It links tabs to pages,
 * shows a popinfo message once if the arguments carry its id, and then attaches a tab listener,
 * observers for menu and page events, and a menu provider. The view model outlives the view, so
 * selectedPage and messageShown keep their values when the view is recreated.
 */
package jp.co.norladex.elnolio.ui.home.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.w_2;
import androidx.lifecycle.E_2;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import X6.a_2;

import adapter.OnboardingPagerAdapter;

import app.ui.binding.FooterBinding;

import app.ui.tabs.TabLayoutMediator;

import callbacks.PageEventCallback;

import com.google.android.material.tabs.TabLayout;

import app.ui.callbacks.DispatchLambda;

import java.util.HashMap;

import jp.quavalor.popinfo.sdk.PopinfoUiUtils;

import app.db.ProviderLambda;

import app.ui.observers.ObserverAdapter;

import app.home.information.FragmentProviderLambda;
import app.home.information.NotificationMenuProvider;
import app.home.information.NotificationTabFragmentArgs;
import app.home.information.NotificationTabViewModel;
import app.home.information.PagerSelectRunnable;
import app.home.information.TabSelectionListener;

import androidx.navigation.NavArgsLazy;

import app.iter.LazyOwnerLambda;

import app.dispatch.CallbackDispatcher;

import x6.i;

public final class NotificationTabFragment extends w_2 {
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(NotificationTabFragmentArgs.class), new FragmentProviderLambda(this, 1));
    public final Lazy viewModelDelegate;
    public FooterBinding binding;
    public TabLayout tabLayout;

    public NotificationTabFragment() {
        // The same layout resource that onCreateView inflates by hand.
        super(2131558528);
        FragmentProviderLambda factoryProducer = new FragmentProviderLambda(this, 0);
        FragmentProviderLambda ownerProducer = new FragmentProviderLambda(this, 2);
        // Both LazyOwnerLambda wrappers below take this one Lazy, so the owner from ownerProducer
        // is resolved once and shared.
        Lazy storeProducer = a_2.G(new ProviderLambda(ownerProducer, 14));
        this.viewModelDelegate = a_2.m(this, Reflection.getOrCreateKotlinClass(NotificationTabViewModel.class), new LazyOwnerLambda(storeProducer, 5), new LazyOwnerLambda(storeProducer, 6), factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.f(inflater, "inflater");
        View inflate = inflater.inflate(2131558528, container, false);
        // Holds the id of the lookup now in progress, so the exception names the view that was
        // missing; for example, if the tabs are found but the pager is not, the value is
        // 2131362932 when it is reported.
        int missingViewId = 2131362931;
        TabLayout tabLayoutView = (TabLayout) i3.a_2.j(inflate, 2131362931);
        if (tabLayoutView != null) {
            missingViewId = 2131362932;
            ViewPager2 viewPagerView = (ViewPager2) i3.a_2.j(inflate, 2131362932);
            if (viewPagerView != null) {
                LinearLayout root = (LinearLayout) inflate;
                // onViewCreated reads the pager back from this binding's tabLayout field and the
                // tab layout from its listView field.
                this.binding = new FooterBinding(root, tabLayoutView, viewPagerView, 5);
                i.e(root, "getRoot(...)");
                return root;
            }
        }
        String missingId = inflate.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not hold views after they are destroyed; it is null until
        // the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i.f(view, "view");
        FooterBinding footerBinding = this.binding;
        i.c(footerBinding);
        ViewPager2 viewPager = (ViewPager2) footerBinding.tabLayout;
        FooterBinding footerBinding2 = this.binding;
        i.c(footerBinding2);
        this.tabLayout = (TabLayout) footerBinding2.listView;
        viewPager.setAdapter(new OnboardingPagerAdapter(1, this));
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // A null value skips the restore, and the pager keeps its adapter's first page.
        Integer selectedPage = getNotificationViewModel().selectedPage.d();
        if (selectedPage != null) {
            // Posted to the pager, so the selection runs after the current pass instead of while
            // the adapter has only just been set.
            viewPager.post(new PagerSelectRunnable(viewPager, selectedPage, 0));
        }
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            new TabLayoutMediator(tabLayout, viewPager, new CallbackDispatcher(this, 12)).attach();
            // messageShown lives in the view model, so the message is shown at most once per view
            // model even when the view is recreated.
            if (!getNotificationViewModel().messageShown) {
                long popinfoMessageId = ((NotificationTabFragmentArgs) this.args.getValue()).popinfoMessageId;
                // A popinfoMessageId of -1 means the arguments carry no message, and nothing is
                // shown.
                if (popinfoMessageId != -1L) {
                    PopinfoUiUtils.showMessageView(t(), popinfoMessageId);
                    NotificationTabViewModel notificationViewModel = getNotificationViewModel();
                    if (!notificationViewModel.messageShown) {
                        // Set straight after the message is shown, so a later onViewCreated skips
                        // this block.
                        notificationViewModel.messageShown = true;
                        notificationViewModel.messageCountEvent.m(0);
                    }
                }
            }
            TabLayout tabLayout2 = this.tabLayout;
            if (tabLayout2 != null) {
                tabLayout2.addOnTabSelectedListener(new TabSelectionListener(this, 0));
                E_2 menuEvent = getNotificationViewModel().menuEvent;
                LifecycleOwner viewLifecycleOwner = A();
                menuEvent.f(viewLifecycleOwner, new ObserverAdapter(new DispatchLambda(this, 8), 4));
                E_2 pageEvent = getNotificationViewModel().pageEvent;
                LifecycleOwner pageEventOwner = A();
                // Each page event is handled with this view's viewPager, which is captured here.
                pageEvent.f(pageEventOwner, new ObserverAdapter(new PageEventCallback(6, this, viewPager), 4));
                // Registers the menu provider for the view lifecycle, replacing any earlier registration
                androidx.fragment.app.FragmentActivity hostActivity = f0();
                NotificationMenuProvider menuProvider = new NotificationMenuProvider(this);
                LifecycleOwner owner = A();
                hostActivity.addMenuProvider(menuProvider, owner);
                return;
            }
            i.l("tabLayout");
            throw null;
        }
        i.l("tabLayout");
        throw null;
    }

    public final NotificationTabViewModel getNotificationViewModel() {
        return (NotificationTabViewModel) this.viewModelDelegate.getValue();
    }

}
