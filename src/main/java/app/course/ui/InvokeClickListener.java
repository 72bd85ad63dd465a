/*
 * Adapts a DetailFunction to a click listener. Each click calls invoke on the wrapped function and
 * drops the return value, whatever the kind.
 */
package app.course.ui;

import android.view.View;

public final class InvokeClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailFunction target;

    public InvokeClickListener(DetailFunction target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: target.invoke(); break;
            default: target.invoke(); break;
        }
    }
}
