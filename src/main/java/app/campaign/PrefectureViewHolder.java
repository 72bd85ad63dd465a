/*
 * Holds the FooterBinding of one prefecture tab, using its root cast to ConstraintLayout as the
 * item view so the adapter can restyle the bound views.
 */
package app.campaign;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FooterBinding;

public final class PrefectureViewHolder extends RecyclerView.ViewHolder {
    public final FooterBinding binding;

    public PrefectureViewHolder(FooterBinding footerBinding) {
        super((ConstraintLayout) footerBinding.root);
        this.binding = footerBinding;
    }
}
