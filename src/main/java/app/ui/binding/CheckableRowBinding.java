/*
 * Collects two checkboxes, two images and two labels from a row layout. It exposes them under
 * generic names and again under aliases that point to the same objects. bind looks the views up in
 * a fixed order and fails with the id of the first one missing. The constructor can also be called
 * directly with a variant code, which getRoot uses to cast the stored ViewGroup back to its layout
 * class.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class CheckableRowBinding implements ViewBinding
{
    // Tells which layout this binding was created for; decides the root's type
    public final int variant;
    /**
     * Typed as ViewGroup so one field can hold any of the four root classes that getRoot casts to.
     */
    public final ViewGroup root;

    /**
     * Declared as View, so callers must cast before using type-specific calls. bind passes
     * CheckBox, ImageView and TextView instances.
     */
    public final View checkBoxOne;
    public final View checkBoxTwo;
    public final View imageOne;
    public final View imageTwo;
    public final View labelOne;
    public final View labelTwo;
    // The same slots under the names of the first login guidance screen (FirstInstructionFragment).
    public final View parentLayout;
    public final View primaryButton;
    public final View secondaryButton;
    public final View autoLoginCheckBox;
    public final View detailLinkText;
    public final View westerIdText;

    /**
     * variant must match the real class of root (0 NestedScrollView, 1 TableLayout, 2
     * LinearLayoutCompat, any other value ConstraintLayout), or getRoot throws ClassCastException.
     */
    public CheckableRowBinding(ViewGroup root, View checkBoxOne, View checkBoxTwo, View imageOne, View imageTwo, View labelOne, View labelTwo, int variant) {
        this.variant = variant;
        this.root = root;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.parentLayout = checkBoxOne;
        this.primaryButton = checkBoxTwo;
        this.secondaryButton = imageOne;
        this.autoLoginCheckBox = imageTwo;
        this.detailLinkText = labelOne;
        this.westerIdText = labelTwo;
    }

    /**
     * id is updated before each lookup, so a null result leaves it naming that view. For example,
     * a null for image1 leaves id at R.id.image1, and the message ends with its resource name.
     * Views after a missing one are not looked up.
     */
    public static CheckableRowBinding bind(View rootView) {
        int id = R.id.checkBox1;
        CheckBox checkBox1 = (CheckBox) i3.a_2.j(rootView, R.id.checkBox1);
        if (checkBox1 != null) {
            id = R.id.checkBox2;
            CheckBox checkBox2 = (CheckBox) i3.a_2.j(rootView, R.id.checkBox2);
            if (checkBox2 != null) {
                id = R.id.image1;
                ImageView image1 = (ImageView) i3.a_2.j(rootView, R.id.image1);
                if (image1 != null) {
                    id = R.id.image2;
                    ImageView image2 = (ImageView) i3.a_2.j(rootView, R.id.image2);
                    if (image2 != null) {
                        id = R.id.label1;
                        TextView label1 = (TextView) i3.a_2.j(rootView, R.id.label1);
                        if (label1 != null) {
                            id = R.id.label2;
                            TextView label2 = (TextView) i3.a_2.j(rootView, R.id.label2);
                            if (label2 != null) {
                                // The TableLayout cast throws ClassCastException for any other
                                // root, and variant 1 keeps getRoot's cast in line with it.
                                return new CheckableRowBinding((TableLayout) rootView, checkBox1, checkBox2, image1, image2, label1, label2, 1);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (NestedScrollView) root;
            case 1:
                return (TableLayout) root;
            case 2:
                return (LinearLayoutCompat) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
