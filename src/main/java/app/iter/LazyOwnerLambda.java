/*
 * Supplies, on each call, either the view model store or the default creation extras of an owner
 * that is resolved only when first asked for. The owner therefore need not exist when the producer
 * is built.
 */
package app.iter;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producers for a view model whose owner is given lazily (e.g. the parent fragment): kind 3 (and
 * kind 5, as NotificationTabFragment names it) gives the owner's view model store, kind 4 (6) its
 * default creation extras (empty extras for an owner without a default factory).
 */
public final class LazyOwnerLambda extends Lambda<Object> implements Function0<Object> {
    public final Lazy owner;
    public final int kind;

    public LazyOwnerLambda(Lazy owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Reading the lazy here rather than in the constructor delays creating the owner until the
        // view model is first requested. The owner must be a ViewModelStoreOwner, or the cast
        // throws ClassCastException.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        if (this.kind == 3 || this.kind == 5) {
            return storeOwner.getViewModelStore();
        }
        // Every kind other than 3 and 5 reaches this extras path.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
