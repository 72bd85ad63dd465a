/*
 * Supplies the three favorites tabs to a ViewPager as fragments held by one FragmentManager.
 * instantiateItem, destroyItem and setPrimaryItem only record attach, add, detach and lifecycle
 * changes in a shared pending transaction, which finishUpdate commits synchronously and then
 * clears. Fragments are detached rather than removed, so each keeps its tag and state and is
 * reattached when its page returns. Only the fragment passed to setPrimaryItem may reach RESUMED
 * and show its menu; all others are capped at STARTED.
 */
package app.favorites;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import android.view.ViewGroup;

// Pager adapter for the three favorites tabs; only the current page's fragment is resumed.
public final class TabPagerAdapter extends PagerAdapter {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int behavior;
    /**
     * Shared by all page callbacks up to finishUpdate; null means nothing is pending.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * The page last made primary; null until setPrimaryItem runs, and again once that page is
     * destroyed.
     */
    public Fragment currentFragment = null;
    /**
     * Set while finishUpdate commits, so a nested finishUpdate during the commit does not commit
     * the same transaction again.
     */
    public boolean isDetaching;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // 1: pages that are not current are capped at STARTED instead of using the user visible hint.
        this.behavior = 1;
        this.context = context;
    }

    // Reattaches the page's fragment if it already exists, otherwise adds a new one.
    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // Tags come from the container id and position, e.g. container id 7 and position 1 give
        // android:switcher:7:1, so a page finds its earlier fragment after a detach.
        Fragment f = fragmentManager.findFragmentByTag(makeFragmentName(container.getId(), position));
        if (f != null) {
            currentTransaction.attach(f);
        } else {
            f = makeFragmentItem(position);
            currentTransaction.add(container.getId(), f, makeFragmentName(container.getId(), position));
        }
        // A new or reattached page starts hidden; setPrimaryItem raises it later if it becomes
        // current.
        if (f != currentFragment) {
            f.setMenuVisibility(false);
            if (this.behavior == 1) {
                currentTransaction.setMaxLifecycle(f, Lifecycle.State.STARTED);
            } else {
                f.setUserVisibleHint(false);
            }
        }

        return f;
    }

    // Detaches the page's fragment.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;

        if (this.currentTransaction == null) {
            currentTransaction = this.fragmentManager.beginTransaction();
        }
        FragmentManager attachedManager = f.isAdded() ? f.getParentFragmentManager() : null;
        // A fragment owned by another FragmentManager cannot be detached by this transaction, so
        // this fails fast instead.
        if (attachedManager != null && attachedManager != this.fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + f.toString() + " is already attached to a FragmentManager.");
        }
        this.currentTransaction.detach(f);
        if (f.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }

    // Runs the pending transaction right away, without allowing it on the back stack.
    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.currentTransaction != null) {
            if (!isDetaching) {
                try {
                    isDetaching = true;
                    // commitNow may not be used on a transaction added to the back stack, so one
                    // already marked for it is rejected before back stack use is disallowed.
                    if (!this.currentTransaction.isAddToBackStackAllowed()) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    this.currentTransaction.disallowAddToBackStack();
                    // Commits synchronously, even after state has been saved; the transaction is
                    // then dropped so the next update starts a fresh one.
                    this.currentTransaction.commitNowAllowingStateLoss();
                } finally {
                    isDetaching = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    // Whether the view belongs to the given fragment.
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares by identity, so nothing matches before the fragment has created its view.
        return ((Fragment) object).getView() == view;
    }

    // No state is saved.
    @Override
    public Parcelable saveState() {
        return null;
    }

    // Makes the given fragment the current one and lowers the previous one.
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        final Fragment f = (Fragment) object;

        // The pager may call this again for the same page; the identity check makes repeat calls
        // do nothing.
        if (f != this.currentFragment) {
            if (this.currentFragment != null) {
                this.currentFragment.setMenuVisibility(false);
                if (this.behavior == 1) {
                    if (this.currentTransaction == null) {
                        this.currentTransaction = this.fragmentManager.beginTransaction();
                    }
                    // The old page is lowered in the same pending transaction that raises the new
                    // one, so both changes commit together.
                    this.currentTransaction.setMaxLifecycle(this.currentFragment, Lifecycle.State.STARTED);
                } else {
                    this.currentFragment.setUserVisibleHint(false);
                }
            }

            f.setMenuVisibility(true);
            if (this.behavior == 1) {
                if (this.currentTransaction == null) {
                    this.currentTransaction = this.fragmentManager.beginTransaction();
                }
                this.currentTransaction.setMaxLifecycle(f, Lifecycle.State.RESUMED);
            } else {
                f.setUserVisibleHint(true);
            }

            this.currentFragment = f;
        }
    }

    // Fragment tags are built from the pager's id, so it must have one.
    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    // No state is restored.
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    private String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    // Number of pages.
    @Override
    public int getCount() {
        // Driven by the length of TabTitles.titles, so adding a tab needs both a title there and a
        // case in makeFragmentItem.
        return TabTitles.titles.length;
    }

    // Title of the given page.
    @Override
    public CharSequence getPageTitle(int position) {
        // position must be 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
        return this.context.getResources().getString(TabTitles.titles[position]);
    }

    private Fragment makeFragmentItem(int position) {
        // Positions follow the title order: 0 tickets, 1 coupons, 2 the favorite list; any other
        // position falls back to tickets.
        switch (position) {
            case 0:
                return new FavoriteTicketsFragment();
            case 1:
                return new FavoriteCouponListFragment();
            case 2:
                return new FavoriteListFragment();
            default:
                return new FavoriteTicketsFragment();
        }
    }
}
