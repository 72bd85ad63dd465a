/*
 * Text view that also sets its line height from a text appearance when one is applied.
 * setTextAppearance reads the MaterialTextAppearance styleable and asks resolveDimensionPixelSize
 * for the first usable dimension among two of its indexes, following theme attribute references.
 */
package app.textview;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... attrs) {
        // -1 marks "not found". The loop stops at the first attribute that gives a non-negative
        // size, so earlier attributes win: with attrs 2 and 4, an absent index 2 returns -1 and
        // index 4 is tried next.
        int dimensionPixelSize = -1;
        for (int index = 0; index < attrs.length && dimensionPixelSize < 0; index++) {
            int attr = attrs[index];
            TypedValue typedValue = new TypedValue();
            // An attribute reference is resolved through the theme.
            if (typedArray.getValue(attr, typedValue) && typedValue.type == 2) {
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                // A reference that does not resolve to a dimension gives -1 here, and the loop
                // moves on.
                dimensionPixelSize = themeArray.getDimensionPixelSize(0, -1);
                themeArray.recycle();
            } else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(attr, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Line height changes only when this theme boolean resolves true; it defaults to true when
        // the theme does not set it.
        if (MaterialAttributes.resolveBoolean(context, 2130969982, true)) {
            TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
            int iResolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), typedArrayObtainStyledAttributes, 2, 4);
            // Recycled once read; a negative result leaves the current line height as it is.
            typedArrayObtainStyledAttributes.recycle();
            if (iResolveDimensionPixelSize >= 0) {
                setLineHeight(iResolveDimensionPixelSize);
            }
        }
    }
}
