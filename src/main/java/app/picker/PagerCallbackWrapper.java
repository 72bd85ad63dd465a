/*
 * One ViewPager2 page-change callback class whose behavior is chosen by type, with target holding
 * the object each type works on. Type 1 keeps a list of callbacks and forwards every event to each
 * of them in order. Type 0 pauses and restarts a BannerViewPager's auto-scroll timer and wraps its
 * first and last pages around. Type 2 updates a TutorialFragment's page indicators and header, and
 * type 3 calls c(false) on its target. A type outside these four ignores every event.
 */
package app.picker;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import adapter.CampaignTab;
import app.task.PostedUiTask;
import app.ui.binding.HeaderBinding;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ui.custom.BannerViewPager;
import jp.co.norladex.elnolio.ui.launch.TutorialFragment;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * ViewPager2のページ変更コールバック。種別に応じて処理対象を切り替える
 */
public final class PagerCallbackWrapper extends ViewPager2.OnPageChangeCallback {

    /**
     * コールバック種別ID
     */
    public final int type;

    /**
     * 処理対象
     */
    public final Object target;

    /**
     * コンストラクタ: 複数コールバックへ配信する
     */
    public PagerCallbackWrapper() {
        // The fan-out list starts empty, with room for three callbacks.
        this.type = TYPE_MULTI;
        this.target = new ArrayList<>(3);
    }

    /**
     * コンストラクタ
     */
    public PagerCallbackWrapper(final Object target, final int type) {
        // target must be of the class the type expects: ArrayList, BannerViewPager,
        // TutorialFragment or androidx.viewpager2.adapter.c_2. A mismatch shows up as
        // ClassCastException on the first event, not here.
        this.type = type;
        this.target = target;
    }

    /**
     * コールバック種別ID: マルチ
     */
    private static final int TYPE_MULTI = 1;

    /**
     * コールバック種別ID: チュートリアルのインジケータ更新
     */
    private static final int TYPE_TUTORIAL_INDICATOR = 2;

    /**
     * コールバック種別ID: バナーの自動スクロール
     */
    private static final int TYPE_AUTO_SCROLL = 0;

    /**
     * コールバック種別ID: アダプタのFragment状態更新
     */
    private static final int TYPE_FRAGMENT_LIFECYCLE = 3;

    /**
     * スクロール状態変更時
     */
    @Override
    public void onPageScrollStateChanged(final int state) {
        switch (this.type) {
            case TYPE_MULTI:
                try {
                    ArrayList list = (ArrayList) this.target;
                    // The size is read once before the loop, and each callback gets the same state
                    // value in list order.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((ViewPager2.OnPageChangeCallback) list.get(i)).onPageScrollStateChanged(state);
                    }
                } catch (ConcurrentModificationException e) {
                    // Changing the list from inside a callback is not supported; a
                    // ConcurrentModificationException is rethrown as IllegalStateException with
                    // this message.
                    throw new IllegalStateException(
                            "Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
                break;
            case TYPE_FRAGMENT_LIFECYCLE:
                androidx.viewpager2.adapter.c_2 fragmentMaxLifecycleEnforcer = (androidx.viewpager2.adapter.c_2) this.target;
                // Type 3 handles scroll-state changes and page selection the same way, with
                // c(false), and ignores scroll offsets.
                fragmentMaxLifecycleEnforcer.c(false);
                break;
            case TYPE_AUTO_SCROLL:
                BannerViewPager bannerViewPager = (BannerViewPager) this.target;
                Integer currentItem = null;
                // state follows ViewPager2's constants: 0 is idle, 1 is dragging and 2 is
                // settling; settling is ignored.
                switch (state) {
                    case 1: {
                        // ドラッグ開始: 自動スクロールを止める
                        Handler handler = bannerViewPager.autoScrollHandler;
                        if (handler != null) {
                            // Removes every pending callback and message, so a queued auto-scroll
                            // step cannot fire while the user drags.
                            handler.removeCallbacksAndMessages(null);
                        }
                        bannerViewPager.autoScrollHandler = null;
                        break;
                    }
                    case 0: {
                        // 停止: 自動スクロールを再開し、端のページならループ先へ移動する
                        Handler oldHandler = bannerViewPager.autoScrollHandler;
                        if (oldHandler != null) {
                            // The old handler is cleared first so that only one timer stays
                            // pending.
                            oldHandler.removeCallbacksAndMessages(null);
                        }
                        bannerViewPager.autoScrollHandler = null;
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Posts PostedUiTask for the banner after 5000 ms on a fresh main-looper
                        // handler, which is stored so the next drag or stop can cancel it.
                        handler.postDelayed(new PostedUiTask(bannerViewPager, 5), 5000L);
                        bannerViewPager.autoScrollHandler = handler;
                        ViewPager2 viewPager = bannerViewPager.viewPager;
                        if (viewPager != null) {
                            currentItem = viewPager.getCurrentItem();
                        }
                        // When viewPager is null, the current item stays null; that takes this
                        // branch but matches no jump.
                        if (currentItem == null || currentItem.intValue() != 0) {
                            int itemCount = 0;
                            ViewPager2 viewPager2 = bannerViewPager.viewPager;
                            if (viewPager2 != null) {
                                androidx.recyclerview.widget.RecyclerView.Adapter adapter = viewPager2.getAdapter();
                                itemCount = adapter != null ? adapter.getItemCount() : 0;
                            }
                            // Stopping on the last page jumps to page 1 without animation; with 5
                            // pages, stopping on page 4 moves to page 1.
                            if (currentItem != null && currentItem.intValue() == itemCount - 1) {
                                ViewPager2 viewPager3 = bannerViewPager.viewPager;
                                if (viewPager3 != null) {
                                    viewPager3.setCurrentItem(1, false);
                                    break;
                                }
                            }
                        } else {
                            // Stopping on page 0 jumps to the second-to-last page without
                            // animation; with 5 pages, page 0 moves to page 3.
                            ViewPager2 viewPager4 = bannerViewPager.viewPager;
                            if (viewPager4 != null) {
                                androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = viewPager4.getAdapter();
                                int itemCount2 = adapter2 != null ? adapter2.getItemCount() : 0;
                                viewPager4.setCurrentItem(itemCount2 - 2, false);
                                break;
                            }
                        }
                        // Pages in between need no jump; only the timer restarts.
                        break;
                    }
                }
                break;
        }
    }

    /**
     * ページ位置変更スクロール時
     *
     * @param position    位置
     * @param posOffset   位置オフセット
     * @param posOffPixel 位置オフセット(Pixel)
     */
    @Override
    public void onPageScrolled(final int position, final float posOffset,
            final int posOffPixel) {
        // Only type 1 reacts to scroll offsets, and it passes all three values unchanged to each
        // listed callback.
        switch (this.type) {
            case TYPE_MULTI:
                try {
                    ArrayList list = (ArrayList) this.target;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((ViewPager2.OnPageChangeCallback) list.get(i)).onPageScrolled(position, posOffset,
                                posOffPixel);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException(
                            "Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
                break;
        }
    }

    /**
     * ページ位置変更選択時
     *
     * @param position 位置
     */
    @Override
    public void onPageSelected(final int position) {
        switch (this.type) {
            case TYPE_MULTI:
                try {
                    ArrayList list = (ArrayList) this.target;
                    int size = list.size();
                    // Selection is forwarded like the other events, in list order.
                    for (int i = 0; i < size; i++) {
                        ((ViewPager2.OnPageChangeCallback) list.get(i)).onPageSelected(position);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException(
                            "Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
                break;
            // Type 2 ignores scrolling and state changes and reacts only to selection.
            case TYPE_TUTORIAL_INDICATOR:
                TutorialFragment tutorialFragment = (TutorialFragment) this.target;
                // Every indicator view gets the off drawable except the one at position, so
                // exactly one shows as on while position is within range.
                final int indicatorSize = tutorialFragment.indicatorViews.size();
                for (int i = 0; i < indicatorSize; i++) {
                    if (i == position) {
                        ((View) tutorialFragment.indicatorViews.get(i)).setBackground(
                                tutorialFragment.getResources().getDrawable(
                                        R.drawable.ic_indicator_on_24, null));
                    } else {
                        ((View) tutorialFragment.indicatorViews.get(i)).setBackground(
                                tutorialFragment.getResources().getDrawable(
                                        R.drawable.ic_indicator_24, null));
                    }
                }
                // The last page is the CampaignTab count minus one; with 3 tabs, page 2 counts as
                // last.
                if (position == CampaignTab.values().length - 1) {
                    // On the last page, topView shows, rightGroup hides and leftGroup turns white.
                    HeaderBinding headerBinding = tutorialFragment.binding;
                    x6.i.c(headerBinding);
                    ((Button) headerBinding.topView).setVisibility(View.VISIBLE);

                    HeaderBinding headerBinding2 = tutorialFragment.binding;
                    x6.i.c(headerBinding2);
                    ((LinearLayout) headerBinding2.rightGroup).setVisibility(View.GONE);

                    HeaderBinding headerBinding3 = tutorialFragment.binding;
                    x6.i.c(headerBinding3);
                    ((LinearLayout) headerBinding3.leftGroup).setBackground(
                            tutorialFragment.requireContext().getDrawable(R.color.white));
                } else {
                    // Any earlier page restores the other state: topView hidden, rightGroup
                    // visible and leftGroup in the primary pink color.
                    HeaderBinding headerBinding4 = tutorialFragment.binding;
                    x6.i.c(headerBinding4);
                    ((Button) headerBinding4.topView).setVisibility(View.GONE);

                    HeaderBinding headerBinding5 = tutorialFragment.binding;
                    x6.i.c(headerBinding5);
                    ((LinearLayout) headerBinding5.rightGroup).setVisibility(View.VISIBLE);

                    HeaderBinding headerBinding6 = tutorialFragment.binding;
                    x6.i.c(headerBinding6);
                    ((LinearLayout) headerBinding6.leftGroup).setBackground(
                            tutorialFragment.requireContext().getDrawable(R.color.colorPinkPrimary));
                }
                break;
            case TYPE_FRAGMENT_LIFECYCLE:
                androidx.viewpager2.adapter.c_2 fragmentMaxLifecycleEnforcer = (androidx.viewpager2.adapter.c_2) this.target;
                fragmentMaxLifecycleEnforcer.c(false);
                break;
        }
    }

}
