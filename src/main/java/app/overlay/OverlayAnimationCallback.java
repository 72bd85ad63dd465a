package app.overlay;

import E.m_2;

import P.b0_2;
import P.r0_2;

import android.graphics.RectF;

import androidx.datastore.preferences.protobuf.o_2;

import app.util.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OverlayAnimationCallback extends m_2 {
    public final WindowInsetsOverlay owner;
    /**
     * Maps each tracked animation to a 4-bit edge mask: 1 left, 2 top, 4 right, 8 bottom.
     */
    public final HashMap bounds;

    public OverlayAnimationCallback(WindowInsetsOverlay overlay) {
        super(0);
        this.owner = overlay;
        this.bounds = new HashMap();
    }

    @Override
    public final void M(b0_2 animation) {
        ArrayList children = this.owner.children;
        // Only animations matching mask 519 are counted; others leave every node unchanged.
        if ((animation.a.d() & 519) != 0) {
            this.bounds.remove(animation);
            for (int size = children.size() - 1; size >= 0; size--) {
                OverlayNode node = (OverlayNode) children.get(size);
                // count drops even from zero and can go below it; only the step from one to zero
                // reaches the items check.
                boolean wasRunning = node.count > 0;
                node.count--;
                if (wasRunning && node.count == 0) {
                    ArrayList items = node.items;
                    int last = items.size() - 1;
                    if (last >= 0) {
                        throw o_2.k(last, items);
                    }
                }
            }
        }
    }

    @Override
    public final void N(b0_2 animation) {
        ArrayList children = this.owner.children;
        if ((animation.a.d() & 519) != 0) {
            for (int size = children.size() - 1; size >= 0; size--) {
                OverlayNode node = (OverlayNode) children.get(size);
                node.count++;
            }
        }
    }

    @Override
    public final r0_2 O(r0_2 insets, List list) {
        ArrayList children = this.owner.children;
        // Each edge starts at 1.0 and is replaced by the fraction of an animation that moves that
        // edge.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        // The list is walked from the end, so for an edge shared by several animations, the one at
        // index 0 sets it last.
        for (int size = list.size() - 1; size >= 0; size--) {
            b0_2 animation = (b0_2) list.get(size);
            Integer num = (Integer) this.bounds.get(animation);
            // Animations with no recorded mask leave the rectangle untouched.
            if (num != null) {
                float fraction = animation.a.a();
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
        H.b_2.b(insets.a.f(519), insets.a.f(64));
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
    public final e_2 P(b0_2 animation, e_2 animationBounds) {
        if ((animation.a.d() & 519) != 0) {
            H.b_2 first = (H.b_2) animationBounds.c;
            H.b_2 second = (H.b_2) animationBounds.b;
            int i = 0;
            // Each differing edge sets its bit; if only top and bottom differ, the mask is 2 | 8 =
            // 10.
            if (first.a != second.a) {
                i = 1;
            }
            if (first.b != second.b) {
                i |= 2;
            }
            if (first.c != second.c) {
                i |= 4;
            }
            if (first.d != second.d) {
                i |= 8;
            }
            this.bounds.put(animation, Integer.valueOf(i));
            return animationBounds;
        }
        // Non-matching animations are not recorded, and their bounds pass through unchanged.
        return animationBounds;
    }
}
