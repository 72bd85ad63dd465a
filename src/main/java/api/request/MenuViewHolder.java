/*
 * Keeps a menu row's PanelBinding and passes its root, cast to ConstraintLayout, to the k0_2
 * constructor.
 */
package api.request;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PanelBinding;
import z0.k0_2;

public final class MenuViewHolder extends k0_2 {
    public final PanelBinding binding;

    public MenuViewHolder(PanelBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
