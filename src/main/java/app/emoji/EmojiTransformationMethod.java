/*
 * Chains EmojiCompat emoji processing after an optional delegate TransformationMethod. The
 * delegate's output, or the source when there is no delegate, is processed only while EmojiCompat
 * is loaded.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In edit mode even the delegate is skipped, and the raw source is shown.
        if (view.isInEditMode()) {
            return source;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            source = transformationMethod.getTransformation(source, view);
        }
        // A null result, or EmojiCompat not loaded (state 1), leaves the text as the delegate produced it.
        return (source == null || EmojiCompat.get().getLoadState() != 1) ? source : EmojiCompat.get().process(source, 0, source.length());
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus changes go only to the delegate; emoji processing has no focus behaviour of its
        // own.
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
