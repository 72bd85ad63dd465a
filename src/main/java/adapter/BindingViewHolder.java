/*
 * Wraps a LinearTextBinding, hands its root view to super, and keeps the binding for later access
 * to its views.
 */
package adapter;

import app.ui.binding.LinearTextBinding;

import z0.k0_2;

public final class BindingViewHolder extends k0_2 {
    public final LinearTextBinding binding;

    public BindingViewHolder(LinearTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
