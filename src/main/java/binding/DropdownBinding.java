/*
 * Binds the header's region views by id and also passes them to HeaderBinding's constructor, so
 * the same views are reachable under both sets of names.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.HeaderBinding;

import jp.co.norladex.elnolio.AreaCustomSpinner;
import jp.co.norladex.elnolio.R;

/**
 * The region dropdown of MainActivity's header (part of activity_main). It is the header binding
 * the Java screens read as MainActivity.dropdownBinding (variant 1): root is the region layout,
 * topView the area spinner, bottomView the region name, centerView the region description, and
 * leftGroup/rightGroup the icons beside them.
 */
public final class DropdownBinding extends HeaderBinding {
    public final LinearLayout dropdownContainer;
    public final AreaCustomSpinner areaSpinner;
    public final ConstraintLayout regionLayout;

    public DropdownBinding(LinearLayout dropdownContainer, AreaCustomSpinner areaSpinner, ConstraintLayout regionLayout,
            ImageView regionIcon, TextView regionDescription, ImageView regionArrow, TextView regionName) {
        // Argument order matters: regionLayout is the header root. areaSpinner goes both here and
        // into its own field, so both names refer to one view.
        super(regionLayout, regionIcon, regionDescription, regionArrow, regionName, areaSpinner);
        this.dropdownContainer = dropdownContainer;
        this.areaSpinner = areaSpinner;
        this.regionLayout = regionLayout;
    }

    public static DropdownBinding bind(View root) {
        // Looks up each view under the given root; an id missing from the layout gives null for
        // that field rather than an error here.
        return new DropdownBinding(root.findViewById(R.id.dropdown_container),
                root.findViewById(R.id.area_spinner), root.findViewById(R.id.region_layout),
                root.findViewById(R.id.region_icon), root.findViewById(R.id.region_description),
                root.findViewById(R.id.region_arrow), root.findViewById(R.id.region_name));
    }
}
