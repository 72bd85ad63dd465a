package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.norladex.elnolio.AreaCustomSpinner;
import jp.co.norladex.elnolio.R;

/** The region dropdown of MainActivity's header (part of activity_main). */
public final class DropdownBinding {
    public final LinearLayout dropdownContainer;
    public final AreaCustomSpinner areaSpinner;
    /** The area spinner, as MainClickListener and MainMenuAction read it. */
    public final View topView;
    public final ConstraintLayout regionLayout;

    public DropdownBinding(LinearLayout dropdownContainer, AreaCustomSpinner areaSpinner, ConstraintLayout regionLayout) {
        this.dropdownContainer = dropdownContainer;
        this.areaSpinner = areaSpinner;
        this.topView = areaSpinner;
        this.regionLayout = regionLayout;
    }

    public static DropdownBinding bind(View root) {
        return new DropdownBinding(root.findViewById(R.id.dropdown_container),
                root.findViewById(R.id.area_spinner), root.findViewById(R.id.region_layout));
    }
}
