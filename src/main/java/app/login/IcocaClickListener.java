/*
 * Click handling for ICOCASmartFragment: type 0 only removes the fragment, and any other type
 * first logs the skip event and then removes the fragment.
 */
package app.login;

import android.view.View;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment;

public final class IcocaClickListener implements View.OnClickListener {
    public final int type;
    public final ICOCASmartFragment fragment;

    public IcocaClickListener(ICOCASmartFragment iCOCASmartFragment, int i) {
        this.type = i;
        this.fragment = iCOCASmartFragment;
    }

    @Override
    public final void onClick(View view) {
        ICOCASmartFragment iCOCASmartFragment;
        switch (this.type) {
            case 0:
                iCOCASmartFragment = this.fragment;
                x6.i.f(iCOCASmartFragment, "this$0");
                iCOCASmartFragment.removeFragment();
                return;
            default:
                iCOCASmartFragment = this.fragment;
                // The event is sent before removeFragment, while requireContext can still return
                // the attached fragment's context.
                SendEvent.icocaidiregiSkip.send(iCOCASmartFragment.requireContext());
                iCOCASmartFragment.removeFragment();
                return;
        }
    }
}
