/*
 * Shows the last guidance step, with a linked phrase leading to more detail and two buttons: one
 * for registration and one that returns to the first guidance step to log in. onCreateView only
 * checks that both buttons exist and keeps just the text view in a LinearTextBinding.
 * onViewCreated finds the buttons again by id to wire them. Each button sends its own analytics
 * event and then navigates.
 */
package jp.co.norladex.elnolio.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.LinearTextBinding;

import extensions.Extensions;

import api.request.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import app.login.InstructionFragmentProvider;

import util.types.Pair;

import views.ViewFinder;

public final class EndInstructionFragment extends Fragment {

    public LinearTextBinding binding;


    public EndInstructionFragment() {
        // The layout id given to the Fragment constructor is the one onCreateView inflates.
        super(2131558506);
        Extensions.lazy(new InstructionFragmentProvider(this, 1));
        Extensions.lazy(new InstructionFragmentProvider(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131558506, container, false);
        // The two buttons are only checked for presence here and are not stored. A missing one
        // still fails with its resource name, because i was set just before its lookup.
        int i = 2131362032;
        if (((Button) ViewFinder.findView(inflate, 2131362032)) != null) {
            i = 2131362040;
            if (((Button) ViewFinder.findView(inflate, 2131362040)) != null) {
                i = 2131363385;
                TextView textView = (TextView) ViewFinder.findView(inflate, 2131363385);
                if (textView != null) {
                    LinearLayout root;
                    this.binding = new LinearTextBinding(root = (LinearLayout) inflate, textView, 0);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // i names the view whose lookup returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view be released; a read after this point fails
        // the null check in onViewCreated.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearTextBinding linearTextBinding = this.binding;
        Intrinsics.checkNotNull(linearTextBinding);
        // The fixed phrase is paired with a ClickHandler, which receives this fragment and is used
        // when that phrase is tapped.
        Extensions.setLinkedText(linearTextBinding.textView, new Pair("\u4f1a\u54e1\u767b\u9332\u30fb\u30ed\u30b0\u30a4\u30f3\u306b\u3064\u3044\u3066\u8a73\u3057\u304f\u306f\u3053\u3061\u3089", new ClickHandler(this, 13)));
        // Register: the mail address entry of the registration; log in: back to guidance 1, which starts the login.
        view.findViewById(jp.co.norladex.elnolio.R.id.btn_guidance_registration).setOnClickListener(v -> {
            // The analytics event is sent before navigating, in both handlers.
            jp.co.norladex.elnolio.domain.utils.fanship.SendEvent.guidance3Registration.send(requireContext());
            // navigate pushes the registration destination on top of this one, so back from there
            // returns here.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(jp.co.norladex.elnolio.R.id.action_guidance2_to_registrationMail);
        });
        view.findViewById(jp.co.norladex.elnolio.R.id.btn_guidance_login).setOnClickListener(v -> {
            jp.co.norladex.elnolio.domain.utils.fanship.SendEvent.guidance3LoginAndHandover.send(requireContext());
            // With inclusive false, instructionFragment itself stays and everything above it is
            // popped, so the user returns to the existing first guidance screen instead of a new
            // copy.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack(jp.co.norladex.elnolio.R.id.instructionFragment, false);
        });
    }
    
}
