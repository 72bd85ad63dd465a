/*
 * Wraps an ImageTextBinding, hands its root view to super, and keeps the binding so its views stay
 * reachable.
 */
package adapter;

import app.ui.binding.ImageTextBinding;

import z0.k0_2;

public final class SecondaryBindingViewHolder extends k0_2 {
    public final ImageTextBinding binding;

    public SecondaryBindingViewHolder(ImageTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
