/*
 * Registers a new node in its overlay's children list; OverlayAnimationCallback raises and lowers
 * count around matching animations.
 */
package app.overlay;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.ArrayList;

public final class OverlayNode {
    public final WindowInsetsOverlay owner;
    public int count = 0;
    public final ArrayList items = new ArrayList();
    public boolean flag = false;

    public OverlayNode(WindowInsetsOverlay windowInsetsOverlay, ArrayList arrayList) {
        if (arrayList.size() > 0) {
            throw o_2.k(0, arrayList);
        }
        if (arrayList.size() > 0) {
            throw o_2.k(0, arrayList);
        }
        // A fresh node is never already listed, and its items are still empty, so neither throw
        // below runs; the node is listed before owner is set.
        if (!windowInsetsOverlay.children.contains(this)) {
            windowInsetsOverlay.children.add(this);
            int size = this.items.size() - 1;
            if (size >= 0) {
                throw o_2.k(size, this.items);
            }
            int size2 = this.items.size() - 1;
            if (size2 >= 0) {
                throw o_2.k(size2, this.items);
            }
        }
        this.owner = windowInsetsOverlay;
    }
}
