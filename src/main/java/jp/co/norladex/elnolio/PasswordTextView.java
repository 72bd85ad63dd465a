/*
 * Shows a text in one view and a masked copy of it in the other, using the bottom_sheet_list_item
 * layout. The constructor inflates that layout, binds its button and two text views into a
 * ListItemBinding, sets the initial text from the first styled attribute and attaches a
 * ClickHandler to the button. passwordHidden starts as true.
 */
package jp.co.norladex.elnolio;

import api.request.ClickHandler;
import api.request.ThemeAttrs;

import app.ui.binding.ListItemBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.text.StringsKt;

import views.ViewFinder;

import runtime.Intrinsics;

public final class PasswordTextView extends FrameLayout {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public boolean passwordHidden;

    public final ListItemBinding binding;

    public PasswordTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.f(context, "context");

        // The view is inflated without attaching it, then added as the only child, so the layout's
        // root LinearLayout sits inside this FrameLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_list_item, this, false);
        addView(root);
        // i always holds the ID being looked up, so the exception below names the first missing
        // view; for example, if first_txt is absent, the message gives the resource name of
        // first_txt.
        int i = R.id.action_icon;
        Button button = (Button) ViewFinder.findChild(root, R.id.action_icon);
        if (button != null) {
            i = R.id.first_txt;
            TextView firstText = (TextView) ViewFinder.findChild(root, R.id.first_txt);
            if (firstText != null) {
                i = R.id.sec_txt;
                TextView secondText = (TextView) ViewFinder.findChild(root, R.id.sec_txt);
                if (secondText != null) {
                    this.binding = new ListItemBinding((LinearLayout) root, button, firstText, secondText, 8);
                    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ThemeAttrs.THEME_ATTRS, 0, 0);
                    Intrinsics.e(typedArray, "obtainStyledAttributes(...)");
                    // getString(0) returns null when the attribute is not set, and setText ignores
                    // null, so both views then keep their layout text.
                    setText(typedArray.getString(0));
                    button.setOnClickListener(new ClickHandler(this, 0));

                    // The TypedArray is recycled only after its string has been read.
                    typedArray.recycle();
                    this.passwordHidden = true;
                    return;
                }
            }
        }

        // Reached only when a lookup returned null; the constructor must throw here because the
        // final binding field was never assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    public final void setPasswordHidden(boolean z) {
        this.passwordHidden = z;
    }
    public final void setText(String str) {
        // Null or empty text leaves both views unchanged. Example: "abc" sets one view to "abc"
        // and the other to "●●●", one dot for each character.
        if (str == null || str.length() == 0) {
            return;
        }
        ListItemBinding listItemBinding = this.binding;
        ((TextView) listItemBinding.contentView).setText(str);
        ((TextView) listItemBinding.actionView).setText(StringsKt.repeat("●", str.length()));
    }
}
