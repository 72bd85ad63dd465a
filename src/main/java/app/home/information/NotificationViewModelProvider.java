package app.home.information;

import androidx.lifecycle.d0_2;

/**
 * Stateless zero-argument supplier, so the single INSTANCE built with arity 0 serves every caller.
 */
public final class NotificationViewModelProvider extends x6.j_2 implements w6.a_2 {
    public static final NotificationViewModelProvider INSTANCE = new NotificationViewModelProvider(0);

    @Override
    public final Object invoke() {
        return new d0_2().a(NotificationViewModel.class);
    }

    public NotificationViewModelProvider(int arity) {
        super(arity);
    }
}
