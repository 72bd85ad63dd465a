package app.picker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PanelBinding;
import jp.co.norladex.elnolio.R;

import java.util.regex.Pattern;

/**
 * ダイアログフラグメント
 */
public final class MessageDialogFragment2 extends androidx.fragment.app.DialogFragment {

    /**
     * Set in K() and cleared in Q(). While null, button and cancel results go nowhere.
     */
    public DialogResultListener listener;

    /**
     * Only set between u0() and P().
     */
    public PanelBinding binding;

    /**
     * Request code for the CALL_PHONE request. V() reacts only to this value.
     */
    public final int requestCode;

    public final String phoneNumber;

    public MessageDialogFragment2() {
        this.requestCode = 1001;
        this.phoneNumber = "tel: 0000-00-0000";
    }

    /**
     * 親Fragment、なければActivityを結果通知先として保持する
     */
    @Override
    public final void onAttach(final Context context) {
        x6.i.f(context, "context");
        super.onAttach(context);
        // When M is non-null but not a listener, attach succeeds and listener stays null. Without
        // M, r() must be a listener or IllegalStateException is thrown.
        Object parent = getParentFragment();
        if (parent == null) {
            parent = this.getActivity();
            if (!(parent instanceof DialogResultListener)) {
                throw new IllegalStateException("Check failed.");
            }
        }
        if (parent instanceof DialogResultListener) {
            this.listener = (DialogResultListener) parent;
        }
    }

    /**
     * ビュー破棄時にバインディングを解放する
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * デタッチ時に通知先を解放する
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * 電話発信権限結果を受け取る
     *
     * @param requestCode  リクエストコード
     * @param permissions  リクエストした権限
     * @param grantResults 設定された権限
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
            final int[] grantResults) {
        x6.i.f(permissions, "permissions");
        if (requestCode == this.requestCode) {
            // An empty grantResults, as when the request is interrupted, is treated as denied and
            // nothing happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse(this.phoneNumber));
                try {
                    this.startActivity(phoneIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 表示開始時にダイアログ幅を画面幅の90%にする
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                // For example, a 1080 px screen gives 972 px. A height of -2 is WRAP_CONTENT.
                widthPixels = (int) ((double) widthPixels * 0.9);
                window.setLayout(widthPixels, -2);
            }
        }
    }

    /**
     * キャンセルを親クラスへ通知
     */
    @Override
    public final void onCancel(final DialogInterface dialog) {
        x6.i.f(dialog, "dialog");
        DialogResultListener dialogResultListener = this.listener;
        if (dialogResultListener != null) {
            // Uses the same request code lookup as the button callbacks.
            dialogResultListener.onDialogCancelled(this.getRequestCode(),
                    this.requireArguments().getBundle("params"));
        }
    }

    /**
     * ダイアログを描画
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        Bundle args = this.requireArguments();
        String message = args.getString("message", null);
        String errorCode = this.requireArguments().getString("errorCode", null);
        String positiveLabel = this.requireArguments()
                .getString("positive_label", null);
        String negativeLabel = this.requireArguments()
                .getString("negative_label", null);
        this.setCancelable(this.requireArguments().getBoolean("cancelable"));

        Dialog dialog = new Dialog(this.requireContext());
        this.binding = PanelBinding.inflate(LayoutInflater.from(this.getContext()));

        Window window = dialog.getWindow();
        x6.i.c(window);
        // requestFeature must come before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window = dialog.getWindow();
        x6.i.c(window);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        PanelBinding panel = this.binding;
        x6.i.c(panel);
        dialog.setContentView((ConstraintLayout) panel.root);
        window = dialog.getWindow();
        x6.i.c(window);
        // Replaces the default window background so only the content layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //bind
        panel = this.binding;
        x6.i.c(panel);
        TextView messageTextView = (TextView) panel.first;
        panel = this.binding;
        x6.i.c(panel);
        TextView errorCodeTextView = (TextView) panel.third;
        panel = this.binding;
        x6.i.c(panel);
        Button positiveButton = (Button) panel.extra;
        panel = this.binding;
        x6.i.c(panel);
        Button negativeButton = (Button) panel.second;

        // A missing or blank message leaves the text view as inflated.
        if (message != null && !E6.p.D(message)) {
            // メッセージ中でリンクにする文字列を探す
            String linkString = null;
            // Each candidate is compiled as a regular expression, so metacharacters in it are
            // interpreted. The first candidate that finds a match wins.
            for (Object candidate : X6.a_2.I(this.getString(R.string.dialog_message_faq_link))) {
                String linkPattern = (String) candidate;
                x6.i.c(linkPattern);
                Pattern pattern = Pattern.compile(linkPattern);
                x6.i.e(pattern, "compile(...)");
                if (pattern.matcher(message).find()) {
                    linkString = linkPattern;
                    break;
                }
            }

            if (linkString != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                        message);
                // The span starts at the first literal occurrence. For example, a 3-character link
                // at index 10 spans [10, 13).
                int start = E6.h_2.R(message, linkString, 0, false, 6);
                int end = start + linkString.length();
                spannableStringBuilder.setSpan(new LinkSpan(linkString, this), start,
                        end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                messageTextView.setText(spannableStringBuilder);
                messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Without a link candidate the message is read as HTML, and LinkMovementMethod
                // makes its anchors clickable.
                messageTextView.setText(Html.fromHtml(message, 0));
                messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // The error code row is hidden when the code is missing or blank.
        if (errorCode != null && !E6.p.D(errorCode)) {
            errorCodeTextView.setText(errorCode);
            errorCodeTextView.setVisibility(View.VISIBLE);
        } else {
            errorCodeTextView.setVisibility(View.GONE);
        }

        // A button whose label is missing or blank is hidden and gets no click listener.
        if (positiveLabel != null && !E6.p.D(positiveLabel)) {
            positiveButton.setText(positiveLabel);
            positiveButton.setOnClickListener(new DialogButtonClickListener(this,
                DialogButtonClickListener.TYPE_POSITIVE));
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        if (negativeLabel != null && !E6.p.D(negativeLabel)) {
            negativeButton.setText(negativeLabel);
            negativeButton.setOnClickListener(new DialogButtonClickListener(this,
                DialogButtonClickListener.TYPE_NEGATIVE));
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        return dialog;
    }

    /**
     * @return target request code
     */
    public final int getRequestCode() {
        // Without the "request_code" argument, the fragment's target request code is returned.
        if (this.requireArguments().containsKey("request_code")) {
            return this.requireArguments().getInt("request_code");
        } else {
            return super.getTargetRequestCode();
        }
    }
}
