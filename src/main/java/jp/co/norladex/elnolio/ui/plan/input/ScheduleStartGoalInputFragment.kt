/*
 * Lets the user enter a start or goal point, or fill it from the current location. onCreateView
 * checks many required children but keeps only the views it needs in ListScreenBinding, including
 * a nested ProgressBinding. onViewCreated observes the view model's results, registers a back
 * callback and copies pointType from the navigation arguments, which also sets the title. It then
 * attaches one listener class to five views by index. The location path runs
 * requestLocationPermission, then onRequestPermissionsResult when a request is needed, then
 * startLocationFetch, which needs GPS to be on. Each failing step shows the same current-location
 * failure dialog.
 */
package jp.co.norladex.elnolio.ui.plan.input

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ListScreenBinding
import app.ui.binding.ProgressBinding
import app.ui.callbacks.DispatchLambda
import app.picker.DialogResultListener
import app.picker.LocationFailureEvent
import app.version.DelegatingHandler
import com.google.android.gms.location.LocationServices
import app.campaign.StateObserver
import app.web.bridge.PrefKey
import app.ui.schedule.ScheduleStartGoalArgsProvider
import app.ui.schedule.ScheduleStartGoalClickListener
import app.ui.schedule.ScheduleStartGoalInputFragmentArgs
import app.ui.schedule.ScheduleStartGoalViewModel
import app.ui.schedule.StartGoalState

class ScheduleStartGoalInputFragment : Fragment(), DialogResultListener {
    var binding: ListScreenBinding? = null
    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not compare against it.
     */
    private val locationRequestCode = 1
    val viewModel: ScheduleStartGoalViewModel
        get() = viewModelDelegate.value as ScheduleStartGoalViewModel
    /**
     * ScheduleStartGoalArgsProvider serves two roles by index: 1 supplies the view model, 0
     * supplies the arguments bundle for NavArgsLazy below.
     */
    private val viewModelDelegate = lazy(ScheduleStartGoalArgsProvider(this,1))

    private val viewModelLazy = NavArgsLazy(ScheduleStartGoalInputFragmentArgs::class) { ScheduleStartGoalArgsProvider(this,0).invoke() as Bundle }

    @JvmField
    var state=StartGoalState.none

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558474, container, false)
        // Reports the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362103) ?: missingView(2131362103)
        val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362104) ?: missingView(2131362104)
        val secondLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362105) ?: missingView(2131362105)
        val thirdLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362106) ?: missingView(2131362106)
        val imageButton = ViewBindings.findChildViewById<ImageButton>(view, 2131362304) ?: missingView(2131362304)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362307) ?: missingView(2131362307)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362311) ?: missingView(2131362311)
        ViewBindings.findChildViewById<ImageView>(view, 2131362541) ?: missingView(2131362541)
        ViewBindings.findChildViewById<TextView>(view, 2131362542) ?: missingView(2131362542)
        val childView = ViewBindings.findChildViewById<View>(view, 2131362543) ?: missingView(2131362543)
        ViewBindings.findChildViewById<ImageView>(view, 2131362580) ?: missingView(2131362580)
        ViewBindings.findChildViewById<ImageView>(view, 2131362572) ?: missingView(2131362572)
        ViewBindings.findChildViewById<ImageView>(view, 2131362696) ?: missingView(2131362696)
        ViewBindings.findChildViewById<TextView>(view, 2131362697) ?: missingView(2131362697)
        val progressView = ViewBindings.findChildViewById<View>(view, 2131363084) ?: missingView(2131363084)
        // The progress overlay is an included layout, so it is bound separately and stored as its
        // own binding.
        val progress = ProgressBinding.bind(progressView)
        ViewBindings.findChildViewById<TextView>(view, 2131363157) ?: missingView(2131363157)
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363169) ?: missingView(2131363169)
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131363170) ?: missingView(2131363170)
        ViewBindings.findChildViewById<RecyclerView>(view, 2131363246) ?: missingView(2131363246)
        ViewBindings.findChildViewById<ImageView>(view, 2131363267) ?: missingView(2131363267)
        ViewBindings.findChildViewById<TextView>(view, 2131363268) ?: missingView(2131363268)
        ViewBindings.findChildViewById<TextView>(view, 2131363373) ?: missingView(2131363373)

        val root = view as ConstraintLayout
        // Views checked above but not passed here exist only to ensure the layout is complete.
        binding = ListScreenBinding(root, layout, secondLayout, thirdLayout, imageButton, childView, progress, linearLayout, textView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.resultLiveData.observe(viewLifecycleOwner, StateObserver(12, this))

        binding!!.itemList.setOnClickListener(ScheduleStartGoalClickListener(this,0))
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = DispatchLambda(this, 23) as (androidx.activity.OnBackPressedCallback) -> Unit)

        // Must run before the next line, which reads titleResId from this pointType.
        viewModel.pointType = viewModelLazy.value.pointType
        binding!!.title.setText(getString(viewModel.pointType.titleResId))
        binding!!.toolbar.setOnClickListener(ScheduleStartGoalClickListener(this,1))
        binding!!.icon.setOnClickListener(ScheduleStartGoalClickListener(this,2))
        binding!!.actionButton.setOnClickListener(ScheduleStartGoalClickListener(this, 3))
        // The input history row (footer); the progress overlay (panel) only blocks taps while shown.
        binding!!.footer.setOnClickListener(ScheduleStartGoalClickListener(this, 4))
    }

    /**
     * Dialog results, including those of the failure dialog shown with code 1, are ignored.
     */
    override fun onDialogButtonClicked(requestCode: Int, resultCode: Int, bundle: Bundle?) = Unit
    override fun onDialogCancelled(requestCode: Int, bundle: Bundle?) = Unit

    fun requestLocationPermission() {
        val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // Either permission is enough; fine location is checked first, and the first grant starts
        // the fetch and returns.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                startLocationFetch()
                return
            }
        }

        // When a rationale is due for either permission, the stored flag is not consulted and the
        // code goes straight to the request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
        } else {
            // Without a rationale, a set flag means the request was already made. For example,
            // after a denial with no further prompting, the failure dialog appears instead of a
            // new request.
            if (requireContext().applicationContext.getSharedPreferences("elnolioData", 0).getBoolean(PrefKey.IS_REQUESTED_POSITION_PERMISSION.name, false)) {
                LocationFailureEvent.CURRENT_LOCATION_FAILURE.show(1, this)
                return
            }
        }

        // Recorded before the request, so later calls can tell a first request from a repeated
        // one.
        requireContext().applicationContext.getSharedPreferences("elnolioData", 0).edit().apply {
            putBoolean(PrefKey.IS_REQUESTED_POSITION_PERMISSION.name,true)
            apply()
        }
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), locationRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Either fine or coarse location being granted is enough. An empty result means the
        // request was interrupted, so nothing is shown. requestCode is not checked.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            startLocationFetch()
        } else if (grantResults.isNotEmpty()) {
            LocationFailureEvent.CURRENT_LOCATION_FAILURE.show(1, this)
        }
    }

    private fun startLocationFetch() {
        // Uses the application context from the view model, so the check does not depend on the
        // fragment's context.
        val locationManager = viewModel.appContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; with just network location on, the failure dialog is
        // shown.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val context = requireContext()
            // The client is stored on the view model before updates start, so it is in place when
            // viewModel.locationCallback receives results.
            viewModel.locationClient = LocationServices.getFusedLocationProviderClient(context)
            DelegatingHandler(8, false).requestLocationUpdates(context, viewModel.locationCallback)
        } else {
            LocationFailureEvent.CURRENT_LOCATION_FAILURE.show(1, this)
        }
    }
}
