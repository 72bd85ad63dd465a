package bridge;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-inset helpers for the edge-to-edge screens.
 */
public final class InsetUtils {

    private InsetUtils() {
    }

    /**
     * Keeps the view below the status bar: its top margin becomes its original top margin plus the
     * status-bar inset, each time insets are applied.
     */
    public static void applyTopInsetMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        final int baseTop = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin = baseTop + bars.top;
                v.setLayoutParams(lp);
            }
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
