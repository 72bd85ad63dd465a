/*
 * Row holder for recommend mode: passes the binding's root layout to k0_2 and keeps the binding so
 * the adapter can fill its views.
 */
package app.picker;

import app.ui.binding.ContentBinding;
import z0.k0_2;

public final class RecommendViewHolder extends k0_2 {
    public final ContentBinding binding;

    public RecommendViewHolder(ContentBinding contentBinding) {
        super(contentBinding.rootLayout);
        this.binding = contentBinding;
    }
}
