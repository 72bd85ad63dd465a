/*
 * Callback receiving an action code, a string value and a follow-up callback.
 */
package app.picker;

import kotlin.jvm.functions.Function0;

public interface ActionListener {
    void onActionSelected(int i, String str, Function0 authCallback);
}
