/*
 * Builds its content in code rather than from a layout: one padded TextView showing the package
 * name, the version and the device. It then passes the dismissal on to an optional callback.
 * callback is a public field, so it has effect only if it is set before the sheet is dismissed.
 */
package dialogs;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Debug sheet of DebugActivity: shows the app's package, version and device, and runs callback
 * when it is dismissed (DebugActivity then finishes).
 */
public final class DebugBottomSheetFragment extends BottomSheetDialogFragment {

    /** Run once the sheet is dismissed. */
    public Function0 callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        // 16 dp is converted to pixels with the screen density; for example, density 2.0 gives 32
        // px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        String version = "?";
        // If the lookup throws, version stays "?" and the sheet is still shown.
        try {
            PackageInfo info = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            // For example, version name 1.2.0 with version code 15 gives "1.2.0 (15)".
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException ignored) {
            // own package is always there
        }
        text.setText(requireContext().getPackageName() + "\n" + version + "\n" + Build.MANUFACTURER + " " + Build.MODEL
                + " / Android " + Build.VERSION.RELEASE);
        return text;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the dialog is closed before callback runs; when callback is null
        // the sheet just closes.
        super.onDismiss(dialog);
        if (callback != null) {
            callback.invoke();
        }
    }
}
