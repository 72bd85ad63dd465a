/*
 * Hosts the map screen as an activity. onCreate inflates the layout and checks for an image
 * button, a text view, a frame and an included progress view. It then stores the bound views, sets
 * the layout as content, applies a top inset margin to the frame and wires the image button to
 * ClickHandler selector 17. If a view is missing, an exception names it.
 */
package jp.co.norladex.elnolio.ui.map;

import api.request.ClickHandler;

import app.ui.binding.ListItemBinding;
import app.ui.binding.ProgressBinding;

import app.web.bridge.ElnolioUiUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import h.h_2;

import views.ViewFinder;

import runtime.Intrinsics;

public final class MapActivity extends h_2 {

	public ListItemBinding binding;

	public static final int DEFAULT_STATE;

	static {
		DEFAULT_STATE = 0;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		o_2.a(this, null, 3);
		super.onCreate(bundle);
		View inflate = getLayoutInflater().inflate(2131558433, null, false);
		ImageButton imageView;
		int id;
		if ((imageView = (ImageButton) ViewFinder.findChildViewById(inflate, (id = 2131362089))) != null) { 
			ConstraintLayout layout = (ConstraintLayout) inflate;
			// The text view is only checked for presence; it is not kept in the binding.
			if ((TextView) ViewFinder.findChildViewById(inflate, (id = 2131362306)) != null) {
				FrameLayout frameLayout;
				if ((frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, (id = 2131362307))) != null) {
					View findChildViewById;
					if ((findChildViewById = ViewFinder.findChildViewById(inflate, (id = 2131363084))) != null) {
						// The included progress layout is bound by ProgressBinding from the view
						// just found.
						ProgressBinding progressBinding = ProgressBinding.bind(findChildViewById);
						binding = new ListItemBinding(layout, imageView, frameLayout, progressBinding);
						// The layout becomes the content view before the frame gets its inset
						// margin and the button its listener.
						setContentView(layout);
						ListItemBinding mapBinding = binding;
						if (mapBinding == null) {
							Intrinsics.l("mapBinding");
							throw null;
						} else {
							ElnolioUiUtils.applyTopInsetMargin((FrameLayout) mapBinding.contentView);
							mapBinding = binding;
							if (mapBinding == null) {
								Intrinsics.l("mapBinding");
								throw null;
							} else {
								((ImageButton) mapBinding.actionView).setOnClickListener(new ClickHandler(this, 17));
								return;
							}
						}
					}
				}
			}
		}
		String resourceName = inflate.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
