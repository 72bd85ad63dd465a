/*
 * Follows window-insets animations whose type mask overlaps 519 for the overlay's nodes. onPrepare
 * raises every node's count, and onStart records which edges the animation moves. onProgress turns
 * those edges into per-side interpolated fractions, and onEnd drops the record and lowers each
 * count. The callback reads the overlay's children list and keeps its own map from animation to
 * edge bits, so an animation only affects onProgress after onStart has stored it.
 */
package app.overlay;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import android.graphics.RectF;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OverlayAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    public final WindowInsetsOverlay owner;
    public final HashMap bounds;

    public OverlayAnimationCallback(WindowInsetsOverlay overlay) {
        super(0);
        this.owner = overlay;
        this.bounds = new HashMap();
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        ArrayList children = this.owner.children;
        if ((animation.getTypeMask() & 519) != 0) {
            this.bounds.remove(animation);
            for (int size = children.size() - 1; size >= 0; size--) {
                OverlayNode node = (OverlayNode) children.get(size);
                // The drop to zero is acted on only if the count was positive. An onEnd without a
                // matching onPrepare therefore leaves the count negative without reaching the
                // items check.
                boolean wasRunning = node.count > 0;
                node.count--;
                if (wasRunning && node.count == 0) {
                    ArrayList items = node.items;
                    int last = items.size() - 1;
                    // A node that still holds items when its last animation ends throws what o_2.k
                    // returns.
                    if (last >= 0) {
                        throw o_2.k(last, items);
                    }
                }
            }
        }
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        ArrayList children = this.owner.children;
        if ((animation.getTypeMask() & 519) != 0) {
            for (int size = children.size() - 1; size >= 0; size--) {
                OverlayNode node = (OverlayNode) children.get(size);
                node.count++;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> list) {
        ArrayList children = this.owner.children;
        // Sides start at 1 and take an animation's interpolated fraction only when that animation
        // moves them. The list is walked from the end, so for a side shared by two animations, the
        // one listed first writes last and wins.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimationCompat animation = list.get(size);
            Integer num = (Integer) this.bounds.get(animation);
            if (num != null) {
                float fraction = animation.getInterpolatedFraction();
                int i = num.intValue();
                if ((i & 1) != 0) {
                    rectF.left = fraction;
                }
                if ((i & 2) != 0) {
                    rectF.top = fraction;
                }
                if ((i & 4) != 0) {
                    rectF.right = fraction;
                }
                if ((i & 8) != 0) {
                    rectF.bottom = fraction;
                }
            }
        }
        Insets.max(insets.getInsets(519), insets.getInsets(64));
        // Any node with items ends in the throw, so insets come back unchanged only when every
        // node's list is empty.
        for (int size2 = children.size() - 1; size2 >= 0; size2--) {
            ArrayList items = ((OverlayNode) children.get(size2)).items;
            int last = items.size() - 1;
            if (last >= 0) {
                throw o_2.k(last, items);
            }
        }
        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat animationBounds) {
        if ((animation.getTypeMask() & 519) != 0) {
            Insets first = animationBounds.getUpperBound();
            Insets second = animationBounds.getLowerBound();
            // Bits 1, 2, 4 and 8 mark left, top, right and bottom. Bounds that differ in top and
            // bottom give 2|8 = 10; identical bounds give 0.
            int i = 0;
            if (first.left != second.left) {
                i = 1;
            }
            if (first.top != second.top) {
                i |= 2;
            }
            if (first.right != second.right) {
                i |= 4;
            }
            if (first.bottom != second.bottom) {
                i |= 8;
            }
            this.bounds.put(animation, Integer.valueOf(i));
            return animationBounds;
        }
        return animationBounds;
    }
}
