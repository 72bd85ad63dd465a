/*
 * Lets a view model be resolved against an owner created on demand. The owner is taken from the
 * Lazy on every invoke, so the first invoke is what creates it. Paired kinds return the same
 * thing.
 */
package providers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Producers for a view model owned by another ViewModelStoreOwner (held lazily): kinds 7 and 9
 * give the owner's ViewModelStore, kinds 8 and 10 its default CreationExtras (Empty when the
 * owner has none).
 */
@SuppressWarnings("rawtypes")
public final class OwnerProducer implements Function0 {

    public final Lazy ownerLazy;
    public final int kind;

    public OwnerProducer(Lazy ownerLazy, int kind) {
        this.ownerLazy = ownerLazy;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Throws ClassCastException if the lazy value is not a ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        switch (kind) {
            case 7:
            case 9:
                return owner.getViewModelStore();
            case 8:
            case 10:
                // An owner without a default factory falls back to Empty extras instead of
                // failing.
                return owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
            default:
                throw new IllegalStateException("OwnerProducer: unknown kind " + kind);
        }
    }
}
