/*
 * Lists spots around a Location passed in the "location" argument. onCreateView checks the
 * required children and builds ListBinding, which lives only until onDestroyView. onViewCreated
 * wires the action button and stores the location in CurrentLocationViewModel. It then observes
 * resultLiveData through StateObserver and starts the search with staring(latitude, longitude).
 * onActivityResult repeats that search when the request code is 1, so returning from that screen
 * reloads the list with the same coordinates.
 */
package jp.co.norladex.elnolio.ui.plan.input

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ListBinding
import api.request.ClickHandler
import app.campaign.StateObserver
import app.ui.schedule.CurrentLocationViewModel
import app.ui.schedule.ScheduleAroundSpotFragmentArgs
import app.ui.schedule.ViewModelSupplier
import app.ui.schedule.staring
import app.favorites.SwitchLambda

class ScheduleAroundSpotFragment : Fragment() {
    val viewModel: CurrentLocationViewModel
        get() = viewModelDelegate.value as CurrentLocationViewModel
    /**
     * The supplier decides how the view model is created; the viewModel getter casts the lazy
     * value on every access.
     */
    private val viewModelDelegate = lazy(ViewModelSupplier.locationViewModelSupplier)
    var binding: ListBinding? = null
    private val viewModelLazy = NavArgsLazy(ScheduleAroundSpotFragmentArgs::class) { SwitchLambda(this, 4).invoke() as Bundle }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558475, container, false)
        // Reports the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val imageButton = ViewBindings.findChildViewById<ImageButton>(view, 2131362088) ?: missingView(2131362088)
        // Checked for presence only, like the TextView below; neither is kept in ListBinding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362675) ?: missingView(2131362675)
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131362915) ?: missingView(2131362915)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363246) ?: missingView(2131363246)
        ViewBindings.findChildViewById<TextView>(view, 2131363336) ?: missingView(2131363336)

        val root = view as ConstraintLayout
        binding = ListBinding(root, imageButton, textView, recyclerView, 0)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ClickHandler is shared across screens, and index 24 selects this button's action.
        binding!!.actionButton.setOnClickListener(ClickHandler(this, 24))

        // The argument must be present and hold a Location, because the cast target type is
        // non-null.
        viewModel.currentLocation = arguments?.get("location") as Location
        //周辺検索リスト取得
        viewModel.resultLiveData.observe(viewLifecycleOwner, StateObserver(10, this))
        // Skipped when no location is set; with a location such as 35.0, 139.0 it calls
        // staring(35.0, 139.0).
        viewModel.currentLocation?.let{
            viewModel.staring(it.latitude, it.longitude)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 triggers a new search; other results are passed to super and
        // ignored.
        if (requestCode == 1) {
            viewModel.currentLocation?.let{
                viewModel.staring(it.latitude, it.longitude)
            }
        }
    }
}
