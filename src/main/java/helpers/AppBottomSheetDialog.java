/*
 * Bottom-sheet dialog that runs bindSheet after every setContentView. bindSheet finds the sheet
 * container and its behavior and installs a DelegatingHandler as the container's window-insets
 * listener. The public fields stay null until content is set.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.version.DelegatingHandler;

/**
 * A bottom-sheet dialog that keeps its sheet, behavior and insets callback where DelegatingHandler's
 * insets role (any type but 6) can reach them: each insets dispatch on the sheet swaps in a new
 * InsetsCallback on the behavior.
 */
public class AppBottomSheetDialog extends BottomSheetDialog {
    /** The callback made from the latest insets; null until the first dispatch. */
    public InsetsCallback insetsCallback;
    /**
     * Taken from getBehavior() on each setContentView; null before the first one.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    /** The sheet view (design_bottom_sheet) the content is placed in. */
    public FrameLayout container;

    public AppBottomSheetDialog(Context context) {
        super(context);
    }

    public AppBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        bindSheet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindSheet();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindSheet();
    }

    /**
     * Runs after super.setContentView because the sheet container is only found once the dialog
     * has wrapped the content. Calling it again replaces behavior, container and the listener.
     */
    private void bindSheet() {
        behavior = getBehavior();
        container = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (container != null) {
            // Type 0 selects DelegatingHandler's insets role, and passing this gives it the dialog
            // whose fields it updates.
            ViewCompat.setOnApplyWindowInsetsListener(container, new DelegatingHandler(this, 0));
        }
    }
}
