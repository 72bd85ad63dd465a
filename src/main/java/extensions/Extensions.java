package extensions;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import util.types.Pair;

/**
 * Merged helpers of the login screens: Kotlin's lazy (synchronized and unsynchronized), each
 * handing straight to the real one, and the app's setLinkedText.
 */
public final class Extensions {

    private Extensions() {
    }

    /** kotlin.LazyKt.lazy(initializer) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /** kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Lazy lazyUnsynchronized(Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    /**
     * Makes each link text (first of a pair) inside the view's text clickable, with the listener
     * (second of the pair) as its click action. A link text that does not occur is skipped.
     */
    public static void setLinkedText(TextView view, Pair... links) {
        String text = view.getText().toString();
        SpannableString spannable = new SpannableString(text);
        for (Pair link : links) {
            final String linkText = (String) link.first;
            final View.OnClickListener listener = (View.OnClickListener) link.second;
            int start = text.indexOf(linkText);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setUnderlineText(true);
                }
            }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
