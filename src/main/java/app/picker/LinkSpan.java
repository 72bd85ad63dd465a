/*
 * Clickable span that MessageDialogFragment2 puts over a link string in its message. A click
 * compares the span's text with two string resources. The FAQ link text opens a web page, and the
 * phone-number text opens the dialer after asking for CALL_PHONE if needed; any other text does
 * nothing. updateDrawState recolors the link.
 */
package app.picker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import jp.co.norladex.elnolio.R;

/**
 * クリック、リンクの装飾
 */
public final class LinkSpan extends ClickableSpan {

    /**
     * link text
     */
    public final String text;

    /**
     * {@link MessageDialogFragment2}
     */
    public final MessageDialogFragment2 fragment;

    /**
     * コンストラクタ
     *
     * @param text     linkを選定するテキスト
     * @param fragment {@link MessageDialogFragment2}
     */
    public LinkSpan(final String text, final MessageDialogFragment2 fragment) {
        this.text = text;
        this.fragment = fragment;
    }

    /**
     * クリックリスナー
     *
     * @param widget クリックされたwidget
     */
    @Override
    public final void onClick(final View widget) {
        x6.i.f(widget, "view");
        if (this.text.equals(this.fragment.getString(R.string.dialog_message_faq_link))) {
            // FAQリンクの場合
            final Uri uri = Uri.parse(
                    "https://support.example/contents/faq.html");
            Intent faqIntent = new Intent(Intent.ACTION_VIEW, uri);
            widget.getContext().startActivity(faqIntent);

        } else if (this.text.equals(this.fragment.getString(R.string.dialog_message_phone_number))) {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any other value
            // means the permission must be requested.
            int result = androidx.core.content.ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.CALL_PHONE");
            if (result != 0) {
                // The request uses the fragment's requestCode, so the result comes back to
                // MessageDialogFragment2.onRequestPermissionsResult, which dials from there.
                this.fragment.requestPermissions(new String[]{"android.permission.CALL_PHONE"},
                        this.fragment.requestCode);
            } else {
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse(this.fragment.phoneNumber));
                try {
                    this.fragment.startActivity(phoneIntent);
                } catch (ActivityNotFoundException e) {
                    // On a device with no dialer app, the click only logs the stack trace.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * リンク文字に装飾付与
     */
    @Override
    public final void updateDrawState(final TextPaint ds) {
        x6.i.f(ds, "ds");
        super.updateDrawState(ds);
        // Runs after super, so this color replaces the default link color while the underline set
        // by ClickableSpan stays.
        ds.setColor(this.fragment.requireContext().getColor(R.color.linkText));
    }
}
