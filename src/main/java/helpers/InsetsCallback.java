/*
 * Bottom-sheet callback that recomputes the sheet's top padding on every slide and state change,
 * using the top inset and sheet padding captured when it was made. It changes nothing until attach
 * supplies a window, and attach applies the padding once right away.
 */
package helpers;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet's content below the status bar: while the sheet's top is inside the top
 * inset it gets that much extra top padding, and its own padding back once it moves lower.
 */
public class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View sheet;
    /**
     * Read once from the insets given to the constructor, so later inset changes need a new
     * callback.
     */
    private final int insetTop;
    /**
     * The padding to return to. It is zero when sheet is null, and in that case attach also skips
     * the first pass.
     */
    private final int basePaddingTop;
    private Window window;

    public InsetsCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insetTop = insets.getSystemWindowInsetTop();
        this.basePaddingTop = sheet != null ? sheet.getPaddingTop() : 0;
    }

    /** Binds the callback to the dialog's window and pads the sheet for its current position. */
    public void attach(Window window) {
        this.window = window;
        if (sheet != null) {
            applyPadding(sheet);
        }
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        applyPadding(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        applyPadding(bottomSheet);
    }

    private void applyPadding(View bottomSheet) {
        // No padding changes before attach, even if the behavior already reports slides.
        if (window == null) {
            return;
        }
        // Example: insetTop 63 with the sheet's top at 20 gives overlap 43, so the padding becomes
        // base+43. A top of 100 gives -37, so the base padding comes back.
        int overlap = insetTop - bottomSheet.getTop();
        int top = overlap > 0 ? basePaddingTop + overlap : basePaddingTop;
        // Skipping equal values avoids a setPadding, and the relayout it causes, on slide frames
        // where nothing entered or left the inset.
        if (bottomSheet.getPaddingTop() != top) {
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), top, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        }
    }
}
