package app.home.information;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Selects a page on a ViewPager2, and both kinds set the same index. index is unboxed to int, so a
 * null index throws instead of selecting a page.
 */
public final class PagerSelectRunnable implements Runnable {
    public final int kind;
    public final Integer index;
    public final ViewPager2 viewPager;

    public PagerSelectRunnable(ViewPager2 viewPager2, Integer num, int kind) {
        this.kind = kind;
        this.viewPager = viewPager2;
        this.index = num;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager = this.viewPager;
                x6.i.f(viewPager, "$viewPager");
                x6.i.f(this.index, "$index");
                viewPager.setCurrentItem(this.index);
                break;
            default:
                ViewPager2 viewPager2 = this.viewPager;
                x6.i.f(viewPager2, "$viewPager");
                Integer num = this.index;
                x6.i.c(num);
                viewPager2.setCurrentItem(num);
                break;
        }
    }
}
