/*
 * Declares two callbacks: bindSpinner, which takes a CustomSpinner, and onDismiss, which takes no
 * arguments.
 */
package api.request;

import jp.co.norladex.elnolio.CustomSpinner;

public interface SpinnerCallback {
    void bindSpinner(CustomSpinner customSpinner);

    void onDismiss();
}
