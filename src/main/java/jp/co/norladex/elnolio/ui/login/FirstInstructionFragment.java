/*
 * Drives the first guidance step of login. It holds a checkbox bound to the stored auto-login
 * preference and forwards taps on the linked phrases, the row and both buttons to
 * FirstInstructionClickListener, told apart by index. It is a CommonAuthenticationWebViewFragment
 * and supplies its own layout id. By calling the base onViewCreated it also becomes the host
 * LoginActivity's AuthCallback target. onActivityCreated adds a back-press handler for the view's
 * lifetime, and onCreate sends the screen event once per fragment instance.
 */
package jp.co.norladex.elnolio.ui.login;

import app.db.ProviderLambda;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.binding.CheckableRowBinding;

import extensions.Extensions;

import api.request.DispatchLambda;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.RadioModeCheckedListener;

import app.login.BackPressHandler;
import app.login.FirstInstructionClickListener;
import app.login.LoginViewModel;

import app.web.bridge.PrefKey;

import providers.OwnerProducer;

import kotlin.Lazy;
import util.types.Pair;

import views.ViewFinder;

public final class FirstInstructionFragment extends CommonAuthenticationWebViewFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; every read in onViewCreated is
     * null-checked and throws outside that range.
     */
    public CheckableRowBinding binding;

    
    public FirstInstructionFragment() {
        ProviderLambda fragmentProvider = new ProviderLambda(this, 20);
        Lazy ownerLazy = Extensions.lazyUnsynchronized(new ProviderLambda(fragmentProvider, 21));
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new OwnerProducer(ownerLazy, 9), new OwnerProducer(ownerLazy, 10), new DispatchLambda(5, this, ownerLazy));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The back handler is added only when hosted by a LoginActivity; under any other host the
        // default back behavior stays.
        FragmentActivity hostActivity = getActivity();
        ComponentActivity activity;
        if (hostActivity instanceof LoginActivity) {
            activity = (LoginActivity) hostActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            // onActivityCreated runs after onViewCreated, so the view lifecycle owner exists here.
            // Tying the callback to it removes the callback automatically when this view is
            // destroyed.
            activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressHandler(activity, 0));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SendEvent.guidance1Screen.send(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the same id that getLayoutId returns, replacing the base class's onCreateView
        // with one that also builds the binding.
        View inflate = inflater.inflate(2131558514, container, false);
        // i tracks the id being looked up, so the exception below names the first view that is
        // missing.
        int i = 2131361979;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findView(inflate, 2131361979);
        if (linearLayoutCompat != null) {
            i = 2131362038;
            Button button = (Button) ViewFinder.findView(inflate, 2131362038);
            if (button != null) {
                i = 2131362039;
                Button button2 = (Button) ViewFinder.findView(inflate, 2131362039);
                if (button2 != null) {
                    i = 2131362698;
                    CheckBox checkBox = (CheckBox) ViewFinder.findView(inflate, 2131362698);
                    if (checkBox != null) {
                        i = 2131363385;
                        TextView textView = (TextView) ViewFinder.findView(inflate, 2131363385);
                        if (textView != null) {
                            i = 2131363386;
                            TextView textView2 = (TextView) ViewFinder.findView(inflate, 2131363386);
                            if (textView2 != null) {
                                LinearLayoutCompat root;
                                // The root is the inflated view itself, so the layout's top
                                // element must be a LinearLayoutCompat or the cast throws.
                                this.binding = new CheckableRowBinding(root = (LinearLayoutCompat) inflate, linearLayoutCompat, button, button2, checkBox, textView, textView2, 2);
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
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
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base call registers this fragment as the AuthCallback target on the host
        // LoginActivity, which onNewIntent needs in order to route a code and state redirect here.
        super.onViewCreated(view, bundle);
        CheckableRowBinding checkableRowBinding = this.binding;
        Intrinsics.checkNotNull(checkableRowBinding);
        // Each linked phrase gets its own listener instance: index 0 for this one and 1 for the
        // next.
        Extensions.setLinkedText((TextView) checkableRowBinding.westerIdText, new Pair("WESTER ID\u306b\u3064\u3044\u3066\u8a73\u3057\u304f\u306f\u3053\u3061\u3089", new FirstInstructionClickListener(this, 0)));
        CheckableRowBinding checkableRowBinding2 = this.binding;
        Intrinsics.checkNotNull(checkableRowBinding2);
        Extensions.setLinkedText((TextView) checkableRowBinding2.detailLinkText, new Pair("\u3053\u3061\u3089", new FirstInstructionClickListener(this, 1)));
        CheckableRowBinding checkableRowBinding3 = this.binding;
        Intrinsics.checkNotNull(checkableRowBinding3);
        CompoundButton checkBox = (CheckBox) checkableRowBinding3.autoLoginCheckBox;
        Context applicationContext = requireContext().getApplicationContext();
        PrefKey prefKey = PrefKey.IS_AUTO_LOGIN;
        // Auto-login is read from the "elnolioData" preferences and defaults to false when it has
        // never been saved.
        checkBox.setChecked(applicationContext.getSharedPreferences("elnolioData", 0).getBoolean(prefKey.name(), false));
        // The change listener is attached only after the stored value is applied, so restoring the
        // preference does not trigger the listener.
        CheckableRowBinding checkableRowBinding4 = this.binding;
        Intrinsics.checkNotNull(checkableRowBinding4);
        ((CheckBox) checkableRowBinding4.autoLoginCheckBox).setOnCheckedChangeListener(new RadioModeCheckedListener(this, 1));
        // A tap anywhere on the parent row is handled by listener index 2.
        CheckableRowBinding checkableRowBinding5 = this.binding;
        Intrinsics.checkNotNull(checkableRowBinding5);
        ((LinearLayoutCompat) checkableRowBinding5.parentLayout).setOnClickListener(new FirstInstructionClickListener(this, 2));
        // The two buttons use indexes 3 and 4 of the same listener class.
        CheckableRowBinding checkableRowBinding6 = this.binding;
        Intrinsics.checkNotNull(checkableRowBinding6);
        ((Button) checkableRowBinding6.primaryButton).setOnClickListener(new FirstInstructionClickListener(this, 3));
        CheckableRowBinding checkableRowBinding7 = this.binding;
        Intrinsics.checkNotNull(checkableRowBinding7);
        ((Button) checkableRowBinding7.secondaryButton).setOnClickListener(new FirstInstructionClickListener(this, 4));
    }

    @Override
    public final int getLayoutId() {
        // Must match the layout inflated in onCreateView, since the base class also reads this id.
        return 2131558514;
    }
}
