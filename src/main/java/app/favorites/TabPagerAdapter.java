package app.favorites;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.P_2;
import androidx.fragment.app.Y_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.w_2;
import androidx.viewpager.widget.ViewPager;

// Pager adapter for the three favorites tabs; only the current page's fragment is resumed.
public final class TabPagerAdapter extends P0.a_2 {
    public final Context context;
    public final P_2 fragmentManager;
    public final int behavior;
    /**
     * Created on demand by e, a and i and shared by them until b commits it and sets it back to
     * null.
     */
    public a_2 currentTransaction = null;
    /**
     * The page marked resumed; null before the first i call and after its fragment is detached.
     */
    public w_2 currentFragment = null;
    /**
     * Set only while b commits, so a nested b call skips the commit.
     */
    public boolean isDetaching;

    public TabPagerAdapter(Context context, P_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
        // 1: pages that are not current are capped at STARTED instead of using the user visible hint.
        this.behavior = 1;
        this.context = context;
    }

    // Reattaches the page's fragment if it already exists, otherwise adds a new one.
    @Override
    public w_2 e(ViewPager container, int position) {
        if (this.currentTransaction == null) {
            currentTransaction = new a_2(fragmentManager);
        }

        // Tag from the pager id and position, e.g. id 100 and position 2 give
        // "android:switcher:100:2"; a hit reuses the existing fragment instead of creating a
        // second one.
        w_2 f = fragmentManager.D(makeFragmentName(container.getId(), position));
        if (f != null) {
            currentTransaction.b(new Y_2(7, f));
        } else {
            f = makeFragmentItem(position);
            currentTransaction.f(container.getId(), f, makeFragmentName(container.getId(), position), 1);
        }
        // Any page other than the current one starts lowered, so only the current page is resumed.
        if (f != currentFragment) {
            f.m0(false);
            if (this.behavior == 1) {
                currentTransaction.j(f, androidx.lifecycle.p.STARTED);
            } else {
                f.o0(false);
            }
        }

        return f;
    }

    // Detaches the page's fragment.
    @Override
    public void a(int position, Object object) {
        w_2 f = (w_2) object;

        if (this.currentTransaction == null) {
            currentTransaction = new a_2(this.fragmentManager);
        }
        P_2 attachedManager = f.J;
        // A fragment owned by another manager can't be detached through this transaction.
        if (attachedManager != null && attachedManager != this.currentTransaction.r) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + f.toString() + " is already attached to a FragmentManager.");
        }
        this.currentTransaction.b(new Y_2(6, f));
        // Clearing it keeps i from lowering a detached fragment.
        if (f.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }

    // Runs the pending transaction right away, without allowing it on the back stack.
    @Override
    public void b() {
        if (this.currentTransaction != null) {
            if (!isDetaching) {
                try {
                    isDetaching = true;
                    if (this.currentTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    this.currentTransaction.h = false;
                    this.currentTransaction.r.z(this.currentTransaction, true);
                } finally {
                    isDetaching = false;
                }
            }
            // Dropped even when the commit was skipped, so the next call starts a fresh
            // transaction.
            this.currentTransaction = null;
        }
    }

    // Whether the view belongs to the given fragment.
    @Override
    public boolean f(View view, Object object) {
        return ((w_2) object).X == view;
    }

    // No state is saved.
    @Override
    public Parcelable h() {
        return null;
    }

    // Makes the given fragment the current one and lowers the previous one.
    @Override
    public void i(Object object) {
        final w_2 f = (w_2) object;

        // Selecting the current page again does nothing.
        if (f != this.currentFragment) {
            if (this.currentFragment != null) {
                this.currentFragment.m0(false);
                if (this.behavior == 1) {
                    if (this.currentTransaction == null) {
                        this.currentTransaction = new a_2(this.fragmentManager);
                    }
                    this.currentTransaction.j(this.currentFragment, androidx.lifecycle.p.STARTED);
                } else {
                    this.currentFragment.o0(false);
                }
            }

            f.m0(true);
            if (this.behavior == 1) {
                if (this.currentTransaction == null) {
                    this.currentTransaction = new a_2(this.fragmentManager);
                }
                this.currentTransaction.j(f, androidx.lifecycle.p.RESUMED);
            } else {
                f.o0(true);
            }

            this.currentFragment = f;
        }
    }

    // Fragment tags are built from the pager's id, so it must have one.
    @Override
    public void j(ViewPager container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    // No state is restored.
    @Override
    public void g(Parcelable state, ClassLoader loader) {
    }

    private String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    // Number of pages.
    @Override
    public int c() {
        // Page count follows TabTitles, so makeFragmentItem needs a case for every index.
        return TabTitles.titles.length;
    }

    // Title of the given page.
    @Override
    public CharSequence d(int position) {
        // A position outside the titles array throws ArrayIndexOutOfBoundsException.
        return this.context.getResources().getString(TabTitles.titles[position]);
    }

    private w_2 makeFragmentItem(int position) {
        switch (position) {
            case 0:
                return new FavoriteTicketsFragment();
            case 1:
                return new FavoriteCouponListFragment();
            case 2:
                return new FavoriteListFragment();
            // Unknown positions fall back to the tickets page.
            default:
                return new FavoriteTicketsFragment();
        }
    }
}
