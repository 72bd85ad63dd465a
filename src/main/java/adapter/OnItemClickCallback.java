/*
 * Receives the clicked view and its row position; ItemClickListener kind 2 calls it.
 */
package adapter;

import android.view.View;

public interface OnItemClickCallback {
    void onItemClick(View view, int position);
}
