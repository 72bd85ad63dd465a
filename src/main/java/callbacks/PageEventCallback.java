package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer function for a view model's page requests: each Integer value switches the pager to
 * that page (a null value is ignored). kind only tells which caller built it; the
 * NotificationTabFragment uses kind 6 with itself as owner.
 */
public final class PageEventCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final ViewPager2 viewPager;

    public PageEventCallback(int kind, Object owner, ViewPager2 viewPager) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.viewPager = viewPager;
    }

    @Override
    public final Object invoke(Object page) {
        if (page instanceof Integer) {
            this.viewPager.setCurrentItem((Integer) page);
        }
        return Unit.INSTANCE;
    }
}
