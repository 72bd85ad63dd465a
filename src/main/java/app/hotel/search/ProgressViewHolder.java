/*
 * Holds a FooterBinding and hands its root, cast to FrameLayout, to the superclass constructor,
 * keeping the binding for later use.
 */
package app.hotel.search;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FooterBinding;

public final class ProgressViewHolder extends z0.k0_2 {

    public final FooterBinding binding;

    public ProgressViewHolder(FooterBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
