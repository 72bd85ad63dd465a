/*
 * Keeps a TextView's emoji support in step with an enabled flag, which starts true. Enabled means
 * the view's transformation is wrapped in an EmojiTransformationMethod and this helper's one
 * EmojiInputFilter is added to the filter list. Disabled means both are taken away. setEnabled
 * updates the transformation first and then reinstalls the filters it computes.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import common.EmojiHelperInternal;

public final class EmojiTextViewHelper extends EmojiHelperInternal {
    public final EmojiInputFilter inputFilter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.inputFilter = new EmojiInputFilter(textView);
    }

    /**
     * Only turning caps on re-applies the transformation. setAllCaps(false) does nothing.
     */
    @Override
    public final void setAllCaps(boolean allCaps) {
        if (allCaps) {
            updateTransformation();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateTransformation();
        TextView textView = this.textView;
        // The filter list is rebuilt from the view's current filters and set back, so other
        // filters keep their order.
        textView.setFilters(getFilters(textView.getFilters()));
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        if (!this.enabled) {
            SparseArray<InputFilter> toRemove = new SparseArray<>(1);
            // Every EmojiInputFilter is collected by index, not only this helper's own. For
            // example, [A, Emoji, B] gives index 1.
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof EmojiInputFilter) {
                    toRemove.put(i, filter);
                }
            }
            if (toRemove.size() == 0) {
                return filters;
            }
            int originalLength = filters.length;
            // The result shrinks by the number removed, so [A, Emoji, B] becomes [A, B].
            InputFilter[] newFilters = new InputFilter[filters.length - toRemove.size()];
            int newIndex = 0;
            for (int i = 0; i < originalLength; i++) {
                if (toRemove.indexOfKey(i) < 0) {
                    newFilters[newIndex] = filters[i];
                    newIndex++;
                }
            }
            return newFilters;
        }
        int originalLength = filters.length;
        // The check is by identity, so a second run never adds the filter twice. For example, [A]
        // becomes [A, inputFilter], and [A, inputFilter] is returned unchanged.
        for (int i = 0; i < originalLength; i++) {
            if (filters[i] == this.inputFilter) {
                return filters;
            }
        }
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, originalLength);
        newFilters[originalLength] = this.inputFilter;
        return newFilters;
    }

    public final void updateTransformation() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        // Disabling unwraps one level back to the stored delegate, which may be null.
        if (!this.enabled) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                transformationMethod = ((EmojiTransformationMethod) transformationMethod).delegate;
            }
        } else if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
            transformationMethod = new EmojiTransformationMethod(transformationMethod);
        }
        textView.setTransformationMethod(transformationMethod);
    }
}
