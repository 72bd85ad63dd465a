/*
 * Turns values emitted by LiveData into UI updates for many screens through one Observer. Its
 * integer kind picks both the fragment class it casts to and the branch that runs. Values first
 * pass through asApiState, so bridge result states and plain ApiState values share the same
 * ApiLoading, ApiSuccess and ApiError handling. Most branches show a loading indicator, hide it on
 * success or error, and render or navigate on success. On error they show the
 * api_network_error_toast for the E_002 message, pop the back stack when possible and pass the
 * error to the shared handleApiError helper. Several branches remove their own LiveData's
 * observers once a result arrives, so later emissions for that view are not handled again.
 */
package app.campaign

import adapter.SpotAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.viewbinding.ViewBindings
import app.error.ApiErrorCode
import app.error.ApiErrorBody as ErrorBody
import aroundspot.AroundSpotClickListener
import app.campaign.NtaCampaignFragment
import common.ApiError
import common.ApiLoading
import common.ApiState
import common.ApiSuccess
import app.web.bridge.ElnolioUiUtils
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import app.web.transition.BannerViewModel
import app.login.ConfirmMembershipInformationViewModel
import app.web.bridge.PrefKey as PreferenceKey
import app.ui.binding.ProgressBinding as LoadingBinding
import app.picker.ViewUtils
import dialog.MessageDialog
import app.picker.LocationFailureEvent
import app.favorites.FavoriteCouponListFragment as FavoriteCouponFragment
import app.favorites.FavoriteListFragment as FavoriteCourseFragment
import app.favorites.ContentType
import app.favorites.FavoriteTicketsFragment as FavoriteTicketFragment
import java.io.Serializable
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.AddressInformation
import jp.co.norladex.elnolio.domain.repository.EmailResponse
import jp.co.norladex.elnolio.domain.repository.MembershipInfoResponse
import jp.co.norladex.elnolio.domain.repository.Node
import jp.co.norladex.elnolio.domain.repository.RouteSpot
import jp.co.norladex.elnolio.domain.repository.WeekWeatherData
import jp.co.norladex.elnolio.domain.repository.entity.Information
import jp.co.norladex.elnolio.domain.repository.entity.ModelSummary
import jp.co.norladex.elnolio.domain.repository.entity.NtaCampaignSummaryData
import jp.co.norladex.elnolio.domain.repository.entity.RegionsList
import jp.co.norladex.elnolio.domain.repository.entity.Version
import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoTracker
import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoWebUtil
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent
import jp.co.norladex.elnolio.ui.home.ModelCourseListFragment
import jp.co.norladex.elnolio.ui.home.notification.NotificationInfoDetailFragment
import jp.co.norladex.elnolio.ui.launch.SplashFragment
import jp.co.norladex.elnolio.ui.launch.regionselection.RegionSelectionFragment
import jp.co.norladex.elnolio.ui.login.ConfirmMembershipInformationFragment
import jp.co.norladex.elnolio.ui.login.LoginActivity
import jp.co.norladex.elnolio.ui.login.OneTimePasswordFragment
import jp.co.norladex.elnolio.ui.login.RegistrationMailFragment
import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment
import jp.co.norladex.elnolio.ui.plan.input.ScheduleAroundSpotFragment
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputActivity
import jp.co.norladex.elnolio.ui.plan.input.ScheduleSearchInputFragment
import jp.co.norladex.elnolio.ui.plan.input.ScheduleStartGoalInputFragment
import jp.co.norladex.elnolio.ui.reservation.ReservationFragment
import jp.co.norladex.elnolio.ui.reservation.ReservationTaxiFragment
import jp.co.norladex.elnolio.ui.ticket.TicketReceiveFragment
import jp.co.norladex.elnolio.ui.weather.WeatherBaseActivity
import jp.co.norladex.elnolio.ui.weather.WeatherDetailFragment
import jp.co.norladex.elnolio.ui.web.BannerWebViewFragment
import jp.co.norladex.elnolio.ui.web.TransitionFragment
import app.hotel.search.HotelSearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import schedule.SearchSpotClickListener
import startgoal.LocationTask
import startup.SplashTask
import api.request.ResultObserver
import app.ticket.TicketReceiveViewModelFactory
import app.webview.WebUtils
import weather.WeatherIcon
import app.web.transition.TransitionFragmentCallback

/**
 * Holds the fragment strongly for as long as the observer stays registered. Kind values 0 to 17
 * each expect one specific fragment class, and any other kind value is treated as the web
 * transition screen. A fragment of the wrong class for the kind throws ClassCastException on the
 * first emission, not at construction, because every branch casts without checking.
 */
class StateObserver(val kind: Int, val fragment: Fragment) : Observer<Any?> {



    /**
     * Handles each emission in a single pass and keeps no state of its own; everything it reads or
     * changes lives on the fragment, its view model, its activity or shared preferences. Branches
     * that return early simply end the call, because no work follows the when block.
     */
    override fun onChanged(t: Any?) {
        // View models that post app.web.bridge.ResultState (InitialState, SuccessState,
        // FailureState) are read as the ApiState each stands for; other values pass unchanged.
        @Suppress("NAME_SHADOWING")
        val t = asApiState(t)

        // Kind picks the branch. The ApiState casts inside each branch are unchecked for their
        // type argument, so a payload of the wrong type only fails later, where data.data is used
        // as that type.
        when(kind){
            // Model course list: a null emission, or any value that is none of the three ApiState
            // cases, falls to the empty else and is ignored.
            0 -> {

                val f = fragment as ModelCourseListFragment

                when (val data = t as ApiState<Array<ModelSummary>?>?) {
                    is ApiLoading -> {
                        (f.activity as? MainActivity)?.showLoading()
                    }
                    is ApiSuccess -> {
                        // The array is assigned to the course view model before renderSummaries
                        // runs, so the view model already holds the new summaries when rendering
                        // starts; a null array is stored as null.
                        f.getCourseViewModel().summaries = data.data
                        f.renderSummaries()
                        (f.activity as? MainActivity)?.hideLoading()
                    }
                    is ApiError -> {
                        (f.activity as? MainActivity)?.hideLoading()

                        val context = f.requireContext()
                        // Only the E_002 message gets the toast and back navigation. Popping
                        // happens only when the parent fragment manager has back stack entries, so
                        // a root screen stays shown; any other message skips this block.
                        when (data.error.message) {
                            "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                                if (f.parentFragmentManager.backStackEntryCount > 0) {
                                    f.findNavController().popBackStack()
                                }
                            }
                        }

                        // Runs for every error, including E_002 after the toast and pop above, so
                        // the shared handler sees the same error as well, always with the argument
                        // 1.
                        ElnolioUiUtils.handleApiError(f, data.error, 1)
                    }
                    else -> {}
                }
            }
            // お知らせ関連
            1 -> {

                // Notification detail: every state here casts requireActivity to MainActivity
                // without a safe cast, so this screen must be hosted by MainActivity.
                val f = fragment as NotificationInfoDetailFragment

                when (val data = t as ApiState<Information?>) {
                    is ApiLoading -> {
                        (f.requireActivity() as MainActivity).showLoading()
                    }
                    is ApiSuccess -> {
                        (f.requireActivity() as MainActivity).hideLoading()
                        val info = data.data
                        // A null information item still hides the loading indicator but changes
                        // nothing else, and the event observers stay registered.
                        if (info != null) {
                            // Event observers for this view lifecycle are dropped as soon as
                            // content arrives, before the views are filled.
                            f.detailViewModel.event.removeObservers(f.viewLifecycleOwner)
                            f.titleView.text = info.titleJa
                            // The detail HTML comes from the response itself rather than from a
                            // URL, so it is loaded as data with no base URL and no history URL.
                            f.webView.loadDataWithBaseURL(null, info.informationDetailJa, "text/html", "UTF8", null)

                            // A blank link hides the detail link action. If the options menu has not
                            // been created yet, nothing is hidden.
                            if (info.urlJa.isBlank()) {
                                val menu = f.menu
                                if (menu != null) {
                                    menu.findItem(R.id.menu_notification_detail_link).isVisible = false
                                }
                            } else {
                                val deepLink = f.detailViewModel

                                // A non-blank link is kept in the detail view model's regionName
                                // field, and the menu item is left as it is.
                                deepLink.regionName = info.urlJa
                            }

                        }


                    }
                    is ApiError -> {
                        (f.requireActivity() as MainActivity).hideLoading()

                        val context = f.requireContext()
                        // Errors on this screen follow the same E_002 toast-and-pop rule as the
                        // course list.
                        when (data.error.message) {
                            "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                                if (f.parentFragmentManager.backStackEntryCount > 0) {
                                    // Before popping, the event observers are removed so the
                                    // leaving view does not react to further events.
                                    f.detailViewModel.event.removeObservers(f.viewLifecycleOwner)
                                    f.findNavController().popBackStack()
                                }
                            }
                        }
                        // The shared handler runs after any E_002 handling, as in the other
                        // branches.
                        ElnolioUiUtils.handleApiError(f, data.error, 1)
                    }
                    else -> {}
                }
            }
            // キーワード入力欄に反映
            2 -> {
                // Keyword field: the emitted value is not read; the text comes from the home view
                // model's areaContents. That value must be a String or null, or the cast throws,
                // and a null value leaves the field empty.
                val f = fragment as HotelSearchFragment
                f.binding!!.freewordInput.setText((f.viewModel.value as HomeViewModel).areaContents.value as String?)
                // Focus is cleared after the programmatic update so the field is not left focused.
                f.binding!!.freewordInput.clearFocus()
            }
            // スプラッシュ/バージョンアップ
            3 -> {

                // Splash: the loading state does nothing here; only a version result or an error
                // acts.
                val f = fragment as SplashFragment


                when (val data = t as ApiState<Version>) {
                    is ApiLoading -> {
                    }
                    is ApiSuccess -> {
                        // Version observers are removed first, so the version check, preference
                        // write and navigation run once per view even if the LiveData emits again.
                        f.getViewModel().versionState.removeObservers(f.viewLifecycleOwner)
                        val context = f.requireContext()
                        val version = data.data

                        // clientIdの取得
                        val clientId = version.clientId ?: "YOUR_CLIENT_ID"

                        // ClientIdをローカルに保存する
                        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                        // Uses the master key alias from MasterKeys. Key names are encrypted with
                        // AES256_SIV, which is deterministic so the same name can be looked up
                        // again, and values with AES256_GCM.
                        val preferences = EncryptedSharedPreferences.create(
                            "secret_shared_prefs_elnolio",
                            masterKeyAlias,
                            context,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        )
                        val editor = preferences.edit()
                        editor.putString("CLIENT_ID", clientId)
                        // apply writes asynchronously and reports no failure, so the version check
                        // below does not wait for the write.
                        editor.apply()

                        // バージョン比較
                        // NGなら アップグレードフラグ判定へ
                        val currentVersionName: String? = f.requireActivity().packageManager
                            .getPackageInfo(f.requireActivity().packageName, PackageManager.GET_META_DATA).versionName
                        // Version strings are compared as integers after every dot is removed. For
                        // example, appVersion 2.1.0 gives 210 and an installed 2.0.5 gives 205;
                        // 210 is greater, so the update branch below is taken. A non-numeric
                        // appVersion makes toInt throw.
                        val apiVersion = version.appVersion.replace(".", "").toInt()
                        if (currentVersionName != null) {
                            // toIntOrNull yields null for an installed version that does not
                            // parse, which skips the early return and leads to the update dialogs.
                            val currentVersionCode = currentVersionName.replace(".", "").toIntOrNull()

                            // When the installed version is at least the API version, the update
                            // result observer is registered with ResultObserver kind 2 before
                            // SplashTask starts in the view model scope. This ties the next step
                            // of the splash flow to that result.
                            if (currentVersionCode != null && apiVersion <= currentVersionCode) {
                                f.getViewModel().updateState.observe(f.viewLifecycleOwner, ResultObserver(2, f, version))
                                val viewModel = f.getViewModel()
                                viewModel.viewModelScope.launch(block = SplashTask(viewModel, null, 9))

                                // The return ends onChanged and skips the update dialogs. The
                                // dialogs are reached only when the API version is higher or the
                                // installed version is missing or unparseable.
                                return
                            }
                        }

                        // forceUpdate chooses between the two update events, each shown on this
                        // fragment with its own request code.
                        if (version.forceUpdate) {
                            LocationFailureEvent.APP_FORCE_UPDATE.show(1001, f)
                        } else {
                            LocationFailureEvent.APP_UPDATE.show(1000, f)
                        }
                    }
                    is ApiError -> {
                        // Splash errors use the same E_002 toast and pop, and remove the version
                        // observers before leaving.
                        val context = f.requireContext()
                        when (data.error.message) {
                            "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                                if (f.parentFragmentManager.backStackEntryCount > 0) {
                                    f.getViewModel().versionState.removeObservers(f.viewLifecycleOwner)
                                    f.getViewModel().versionState.removeObservers(f.viewLifecycleOwner)
                                    f.findNavController().popBackStack()
                                }
                            }
                        }
                        ElnolioUiUtils.handleApiError(f, data.error, 1)
                    }
                    else -> {}
                }

            }
            // 地域選択

            4 -> {
                // Region selection: progress is driven through the fragment's own binding rather
                // than an activity loading view, and the binding is required to be non-null here.
                val f = fragment as RegionSelectionFragment
                when (val data = t as ApiState<RegionsList?>?) {
                    is ApiLoading -> {
                        f.binding!!.content.progressContainer.visibility = View.VISIBLE
                    }
                    is ApiSuccess -> {
                        f.binding!!.content.progressContainer.visibility = View.GONE
                        val navController = f.findNavController()
                        val regionList = data.data
                        val bundle = Bundle()
                        // The bundle entry type is chosen at runtime from RegionsList's declared
                        // interfaces, Parcelable first and then Serializable. A class that is
                        // neither throws UnsupportedOperationException before any navigation, and
                        // a null list is stored as a null entry under regionList.
                        if (Parcelable::class.java.isAssignableFrom(RegionsList::class.java)) {
                            bundle.putParcelable("regionList", regionList as Parcelable?)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(RegionsList::class.java)) {
                                throw UnsupportedOperationException(
                                    RegionsList::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            bundle.putSerializable("regionList", regionList as Serializable?)
                        }

                        // The next destination receives the list under the regionList key, with no
                        // navigation options.
                        navController.navigate(R.id.action_selectRegionToSelectPrefecture, bundle, null)
                    }
                    is ApiError -> {
                        f.binding!!.content.progressContainer.visibility = View.GONE
                        val context = f.requireContext()
                        when (data.error.message) {
                            "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                                if (f.parentFragmentManager.backStackEntryCount > 0) {
                                    f.findNavController().popBackStack()
                                }
                            }
                        }
                        ElnolioUiUtils.handleApiError(f, data.error, 1)
                    }
                    else -> {}
                }
            }
            // ユーザー情報登録

            5 -> {
                // Membership confirmation: a success carries a Pair of status code and body, and
                // the code, not the state class, decides between continuing and returning to the
                // main screen.
                val f = fragment as ConfirmMembershipInformationFragment
                val loginDeepLink = f.viewModel
                when (val response = t as ApiState<Pair<Int, Any?>>?) {
                    is ApiLoading -> {
                        (f.activity as? LoginActivity)?.showProgress()
                    }
                    is ApiSuccess -> {
                        (f.activity as? LoginActivity)?.hideProgress()
                        response.data.run {
                            when {
                                // Codes below 400, for example 200, continue registration, and
                                // exactly 400 restarts at MainActivity. Any code above 400, such
                                // as 404 or 500, matches no branch, so only the progress is
                                // hidden.
                                first < 400 -> {
                                    // The body is cast without a safe cast, so a code below 400
                                    // must come with a MembershipInfoResponse.
                                    val membershipResponse = second as MembershipInfoResponse
                                    val s = membershipResponse.westerId

                                    // Nothing happens for a null or empty westerId; the screen
                                    // stays put with progress already hidden.
                                    if (!s.isNullOrEmpty()){
                                        val profile = (loginDeepLink.value as ConfirmMembershipInformationViewModel).membershipInformation
                                        if (profile != null) {
                                            val context = f.requireContext()
                                            // This local t shadows the onChanged parameter inside
                                            // this block only.
                                            val t = PopinfoTracker
                                            // with(t) makes toTrackerProfile callable as a member
                                            // extension of the tracker. Segments are sent before
                                            // navigating, and only when the view model holds a
                                            // profile.
                                            t.sendSegments(context, with(t) { profile.toTrackerProfile() })
                                        }

                                        val bundle = Bundle()
                                        bundle.putString("westerId", s)
                                        // The westerId is the only argument passed to the mail
                                        // registration screen.
                                        f.findNavController().navigate(R.id.action_confirmMembershipInformationToMailRegister, bundle, null)
                                    }

                                }

                                first == 400 -> {
                                    val activity = f.activity
                                    Toast.makeText(activity, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                                    // The current activity is finished after MainActivity is
                                    // started, so back does not return to this flow; a null
                                    // activity skips both calls.
                                    activity?.startActivity(Intent(activity, MainActivity::class.java))
                                    activity?.finish()
                                }
                            }
                        }
                    }
                    is ApiError -> {
                        (f.activity as? LoginActivity)?.run {
                            // All of this error handling runs only when the host is a
                            // LoginActivity; in any other host the error is dropped.
                            this.hideProgress()
                            Toast.makeText(this, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                            this.startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        }
                    }
                    else -> {}
                }
            }
            // ワンタイムパスワード入力画面

            6 -> {
                // One-time password: as in kind 5, the status code in the Pair decides the
                // outcome, and codes above 400 do nothing beyond hiding progress.
                val f = fragment as OneTimePasswordFragment
                when (val response = t as ApiState<Pair<Int, Any?>>?) {
                    is ApiLoading -> {
                        (f.activity as? LoginActivity)?.showProgress()
                    }
                    is ApiSuccess -> {
                        (f.activity as? LoginActivity)?.hideProgress()
                        val resultCode = response.data.first
                        val body = response.data.second
                        when {
                            resultCode < 400 -> {
                                // Below 400, a null body or success=false leaves the user on this
                                // screen with no message.
                                val data = body as EmailResponse?
                                if (data != null && data.success) {
                                    val navController = f.findNavController()
                                    val bundle = Bundle()
                                    bundle.putString("email", f.getSharedViewModel().mail)
                                    // The otp argument is read from the input view at navigation
                                    // time, while email, registerId and registerDatetime come from
                                    // the shared view model.
                                    bundle.putString("otp", (f.binding!!.secondaryView as EditText).text.toString())
                                    bundle.putString("registerId", f.getSharedViewModel().registerId)
                                    bundle.putLong("registerDateTime", f.getSharedViewModel().registerDatetime)
                                    navController.navigate(R.id.action_oneTimePasswordToSelectPrefecture, bundle, null)


                                }


                            }

                            resultCode == 400 -> {
                                // A body that is not an ErrorBody, or one with a null message,
                                // falls back to the otp_error_message string for the dialog title.
                                val errorBody = body as? ErrorBody
                                val title = errorBody?.message ?: f.resources.getString(R.string.otp_error_message)
                                val detailMessage = f.resources.getString(R.string.register_dialog_message)

                                val dialog =
                                    MessageDialog(title, detailMessage)
                                // The dialog is shown on the activity's fragment manager with no
                                // tag.
                                dialog.show(f.requireActivity().supportFragmentManager, null)

                            }
                        }
                    }
                    is ApiError -> {
                        (f.activity as? LoginActivity)?.hideProgress()
                        val context = f.requireContext()
                        // E_002 and a null or empty message both show the generic toast; any other
                        // message text is shown verbatim as the toast.
                        val message = response.error.message
                        when {
                            message == "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                            }
                            message.isNullOrEmpty() -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {}
                }
            }
            // メールアドレス登録画面

            7 -> {
                // Mail registration: navigation needs a non-null body, success=true and a non-null
                // registerDatetime; if any is missing, progress is hidden and the screen stays.
                val f = fragment as RegistrationMailFragment

                when (val response = t as ApiState<EmailResponse?>?) {
                    is ApiLoading -> {
                        (f.activity as? LoginActivity)?.showProgress()
                    }
                    is ApiSuccess -> {
                        (f.activity as? LoginActivity)?.hideProgress()
                        val data = response.data
                        if (data != null && data.success && data.registerDatetime != null) {
                            val navController = f.findNavController()
                            val bundle = Bundle()
                            // Leading and trailing whitespace is trimmed, so input " abc " is
                            // passed on as "abc".
                            bundle.putString("mail", (f.binding!!.actionView as EditText).text.toString().trim())
                            bundle.putString("registerId", f.getViewModel().uuid)
                            // The !! is covered by the registerDatetime null check above.
                            bundle.putLong("registerDatetime", data.registerDatetime!!)

                            navController.navigate(R.id.action_registrationMailToOneTimePassword, bundle, null)
                        }
                    }
                    is ApiError -> {
                        (f.activity as? LoginActivity)?.hideProgress()
                        val context = f.requireContext()
                        // Errors follow the same toast rules as the one-time password screen.
                        val message = response.error.message
                        when {
                            message == "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                            }
                            message.isNullOrEmpty() -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {}
                }
            }
            //　ユーザー登録入力
            8 -> {
                // Address lookup by postal code: membership LiveData observers are removed on both
                // success and error, so each lookup result is handled once.
                val f = fragment as UpdateMembershipInformationFragment
                when (val response = t as ApiState<Pair<Int, Any?>>?) {
                    is ApiLoading -> {
                        (f.activity as? LoginActivity)?.showProgress()
                    }
                    is ApiSuccess -> {
                        f.membershipData.liveData.removeObservers(f.viewLifecycleOwner)
                        (f.activity as? LoginActivity)?.hideProgress()
                        response.data.run {
                            when {
                                // Codes below 400 fill in the address; every other code marks the
                                // postal code field as wrong and shows a dialog.
                                first < 400 -> {
                                    val item = second as? AddressInformation
                                    // prefectureCode is always overwritten and becomes null when
                                    // the body is not AddressInformation. The text fields below
                                    // change only when the new value is non-empty, so an empty
                                    // value keeps what was shown before.
                                    f.prefectureCode = item?.todofukenCode

                                    // スピナー
                                    if (item?.todofuken.isNullOrEmpty().not()) {
                                        f.binding!!.prefectureText.text = item?.todofuken
                                    }

                                    // 入力テキスト
                                    if (item?.shikuchosonBanchi.isNullOrEmpty().not()) {
                                        f.binding!!.addressText.setText(item?.shikuchosonBanchi)
                                    }
                                }
                                else -> {
                                    f.binding!!.postalCodeField.requestFocus()
                                    f.binding!!.postalCodeField.background = f.requireContext().getDrawable(R.drawable.edit_error_background)
                                    val title: String? = f.getString(R.string.postal_code_not_found_dialog_title)
                                    val message = f.resources.getString(R.string.register_dialog_message)
                                    val dialog =
                                        MessageDialog(title, message)
                                    // This dialog goes on the child fragment manager, unlike the
                                    // one-time password dialog, which uses the activity's.
                                    dialog.show(f.childFragmentManager, null)
                                }
                            }
                        }
                    }
                    is ApiError -> {
                        f.membershipData.liveData.removeObservers(f.viewLifecycleOwner)
                        (f.activity as? LoginActivity)?.hideProgress()
                        // On error the postal code field is focused and marked before the toast,
                        // the same as for a not-found result.
                        f.binding!!.postalCodeField.requestFocus()
                        f.binding!!.postalCodeField.background = f.requireContext().getDrawable(R.drawable.edit_error_background)
                        val context = f.requireContext()
                        val message = response.error.message
                        when {
                            message == "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                            }
                            message.isNullOrEmpty() -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {}
                }
            }
            // お気に入り
            9 -> {
                // The emitted value is ignored; the selected tab is read from the view model.
                // Every tab change sends one tracking event and re-applies that tab's edit mode.
                val f = fragment as FavoriteFragment
                val viewPagerAdapter = f.childFragmentManager

                // The child fragment manager's current fragments are searched by class, so only
                // tab fragments that already exist are updated.
                val favoritePagerFragment = viewPagerAdapter.fragments

                // A null or unrecognised tab value matches the empty else and sends no event.
                when (f.viewModel.visibilityLiveData.value) {
                    ContentType.TICKET -> {
                        // トラッキング
                        val regionName = f.requireContext().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getString(PreferenceKey.REGION_NAME_SELECTED.name, "")
                        // An empty or missing stored region name is replaced by a fixed default
                        // before sending, so every event carries a name.
                        SendEvent.favoriteTicketTab.send(f.requireContext(), if (!regionName.isNullOrEmpty()) regionName else "せとうち")

                        // The ticket tab takes its edit mode from isVisible, the coupon tab from
                        // isChecked and the course tab from isEnabled, all on the same view model.
                        favoritePagerFragment.filterIsInstance(FavoriteTicketFragment::class.java).firstOrNull()?.setEditMode(f.viewModel.isVisible)
                    }
                    ContentType.COUPON -> {
                        // トラッキング
                        val regionName = f.requireContext().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getString(PreferenceKey.REGION_NAME_SELECTED.name, "")
                        SendEvent.favoriteCouponTab.send(f.requireContext(), if (!regionName.isNullOrEmpty()) regionName else "せとうち")

                        favoritePagerFragment.filterIsInstance(FavoriteCouponFragment::class.java).firstOrNull()?.setEditMode(f.viewModel.isChecked)
                    }
                    ContentType.COURSE -> {
                        // トラッキング
                        val regionName = f.requireContext().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getString(PreferenceKey.REGION_NAME_SELECTED.name, "")
                        SendEvent.favoriteCourseTab.send(f.requireContext(), if (!regionName.isNullOrEmpty()) regionName else "せとうち")

                        // The course tab is updated through updateCheckboxes rather than
                        // setEditMode.
                        favoritePagerFragment.filterIsInstance(FavoriteCourseFragment::class.java).firstOrNull()?.updateCheckboxes(f.viewModel.isEnabled)
                    }
                    else -> {}
                }
            }
            // スケジュール関連

            10 -> {
                // Around-spot list: loading is shown by making the schedule activity's content
                // root visible, and both success and error hide it through hideLoading.
                val f = fragment as ScheduleAroundSpotFragment
                when (val data = t as ApiState<Array<Node>?>) {
                    is ApiLoading -> {
                        (f.requireActivity() as ScheduleInputActivity).binding.content.root.visibility = View.VISIBLE
                    }
                    is ApiSuccess -> {
                        // A null array skips list setup but still hides loading; the list content
                        // comes from viewModel.spotList, not from the emitted array.
                        if (data.data != null){
                            val binding = f.binding!!

                            val noContentTextView = binding.label
                            val recyclerView = binding.list
                            val dataList = f.viewModel.spotList
                            // A new adapter and layout manager are attached on each success,
                            // replacing earlier ones. setHasFixedSize tells RecyclerView that item
                            // changes do not change its own size.
                            val adapter = SpotAdapter(dataList)
                            recyclerView.run {
                                layoutManager = LinearLayoutManager(f.requireContext())
                                recyclerView.adapter = adapter
                                setHasFixedSize(true)
                            }

                            adapter.listener = AroundSpotClickListener(f)

                            // The label is hidden first and shown again only for an empty list.
                            // With 0 spots the list gets mystery_white and the label shows;
                            // otherwise the list gets mystery_gray.
                            noContentTextView.visibility = View.GONE
                            if (f.viewModel.spotList.size == 0) {
                                recyclerView.setBackgroundColor(f.requireContext().getColor(R.color.mystery_white))
                                noContentTextView.visibility = View.VISIBLE
                            } else {
                                recyclerView.setBackgroundColor(f.requireContext().getColor(R.color.mystery_gray))
                            }
                        }
                         (f.requireActivity() as ScheduleInputActivity).hideLoading()
                    }
                    is ApiError -> {
                         (f.requireActivity() as ScheduleInputActivity).hideLoading()
                         val context = f.requireContext()
                        when (data.error.message) {
                            "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()

                                // This branch pops the parent fragment manager directly instead of
                                // going through the navigation controller.
                                if (f.parentFragmentManager.backStackEntryCount > 0) {
                                    val fragmentManager = f.parentFragmentManager
                                    fragmentManager.popBackStack()
                                }
                            }
                        }
                        ElnolioUiUtils.handleApiError(f, data.error, 1)
                    }
                    else -> {}
                }
            }
            // スポット検索
            11 -> {
                // Spot search: follows the around-spot branch, but treats an empty emitted array
                // as no results.
                val f = fragment as ScheduleSearchInputFragment
                when (val data = t as ApiState<Array<RouteSpot>?>) {
                    is ApiLoading -> {
                        (f.requireActivity() as ScheduleInputActivity).binding.content.root.visibility = View.VISIBLE
                    }
                    is ApiSuccess -> {
                        val spots = data.data
                        if (spots != null){
                            val binding = f.binding!!

                            val noContentTextView = binding.third as TextView

                            // An empty result shows the label and makes the list INVISIBLE, which
                            // keeps its layout space, while a non-empty result sets the label to
                            // GONE.
                            if (spots.isEmpty()) {
                                noContentTextView.visibility = View.VISIBLE
                                (f.binding!!.extra as RecyclerView).visibility = View.INVISIBLE
                            } else {
                                noContentTextView.visibility = View.GONE
                                val recyclerView = f.binding!!.extra as RecyclerView
                                // The adapter is built from the search view model's spots, while
                                // the emptiness check above uses the emitted array.
                                val dataList = f.getSearchViewModel().spots
                                val adapter = SpotAdapter(dataList)
                                val manager = LinearLayoutManager(f.requireContext())
                                recyclerView.visibility = View.VISIBLE
                                recyclerView.run {
                                    layoutManager = manager
                                    recyclerView.adapter = adapter
                                    setHasFixedSize(true)
                                }

                                adapter.listener = SearchSpotClickListener(f)
                            }

                        }
                        (f.requireActivity() as ScheduleInputActivity).hideLoading()

                    }
                    is ApiError -> {
                        (f.requireActivity() as ScheduleInputActivity).hideLoading()
                        val context = f.requireContext()
                        when (data.error.message) {
                            "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()
                                // With no previous destination on the navigation back stack the
                                // whole activity is finished; otherwise one destination is popped.
                                if(f.findNavController().previousBackStackEntry == null) {
                                    f.requireActivity().finish()
                                } else {
                                    f.findNavController().popBackStack()
                                }
                            }
                        }
                        ElnolioUiUtils.handleApiError(f, data.error, 1)
                    }
                    else -> {}
                }
            }

            // 行き戻り入力画面関連
            12 -> {
                // Start and goal input: success hands a non-null Location to LocationTask, and a
                // null location does nothing.
                val f = fragment as ScheduleStartGoalInputFragment
                when (val data = t as ApiState<Location?>) {
                    is ApiLoading -> {
                        f.binding!!.run { (panel as LoadingBinding).root.visibility = View.VISIBLE }
                    }
                    is ApiSuccess -> {

                       val location = data.data
                       if (location != null){
                           // GlobalScope is not cancelled with the fragment or its view model; the
                           // task runs on Dispatchers.Main with the arguments null and 8 as given.
                           GlobalScope.launch(Dispatchers.Main, block = LocationTask(location, f, null, 8))
                       }


                    }
                    is ApiError -> {
                        // Errors hide the panel, and unlike most branches this one does not call
                        // the shared handleApiError.
                        f.binding!!.run { (panel as LoadingBinding).root.visibility = View.GONE }
                        val context = f.requireContext()
                        when (data.error.message) {
                            "E_002" -> {
                                Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()

                                if (f.parentFragmentManager.backStackEntryCount > 0) {
                                    // Result observers are removed before popping so this view
                                    // stops reacting while it leaves.
                                    f.viewModel.resultLiveData.removeObservers(f.viewLifecycleOwner)
                                    f.findNavController().popBackStack()
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

            // 予約
            13 -> onReservationState(t)

            // タクシー予約
            14 -> onTaxiState(t)

            // チケット受取
            15 -> onTicketState(t)

            // 天気詳細
            16 -> onWeatherState(t)

            // Banner web view location: observers of the banner view model's state that were
            // registered with the fragment itself as owner are removed before the value is
            // handled.
            17 -> {
                val f = fragment as BannerWebViewFragment

                val state = t as ApiState<Location?>?
                (f.lazyLambda.value as BannerViewModel).state.removeObservers(f)

                // A null state reports no location to the page, and ApiSuccess reports one whose
                // data may still be null; loading and error states report nothing.
                when (state) {
                    null -> {
                        BannerWebViewFragment.notifyUserLocation(f.webView, false, null)
                    }
                    is ApiSuccess -> {
                        BannerWebViewFragment.notifyUserLocation(f.webView, true, state.data)
                    }
                    else -> {}
                }

            }

            else -> {

            // Any other kind, including negative values, is treated as the web transition screen.
            val f = fragment as TransitionFragment

            when (val state = t as ApiState<Any?>) {
                is ApiLoading -> {
                    (f.requireActivity() as? MainActivity)?.showLoading()
                }
                is ApiSuccess -> {
                    // Web state observers are removed first, so the page load below happens once
                    // per view.
                    f.getViewModel().webState.removeObservers(f.viewLifecycleOwner)

                        if(state.data != null) {
                            // Headers are rebuilt only when the success payload is non-null;
                            // otherwise the headers the fragment already holds are reused for the
                            // loads below.
                            val token = f.requireContext().applicationContext.getSharedPreferences(
                                "elnolioData",
                                Context.MODE_PRIVATE
                            ).getString(PreferenceKey.ACCESS_TOKEN.name, "") ?: ""
                            val headers = LinkedHashMap<String, String>()
                            // An empty stored token gives an empty Authorization value rather than
                            // removing the header; for example, a stored token abc gives Bearer
                            // abc.
                            headers["Authorization"] = if (token.isNotEmpty()) "Bearer $token" else ""
                            f.headers = headers
                        }

                    // Without a pending deep link the page is chosen from the screen id:
                    // routeSearch has its own loader, and every other screen first tries to
                    // restore saved WebView state.
                    if (f.getViewModel().deepLinkUrl == null) {
                        val screenId = f.arguments?.getString("screenId")
                        if (screenId == "routeSearch") {
                            f.loadRouteSearch()
                        } else {
                            val bundle = f.getViewModel().webViewState
                            val webView = f.webView
                            // restoreState returns null when restoring fails, and a missing bundle
                            // or web view also yields null; only then is the page URL loaded
                            // fresh.
                            val c = if (bundle != null && webView != null) webView.restoreState(bundle) else null
                            if (c == null) {
                                // convertUrl is tried first and the hashed URL is the fallback;
                                // the !! requires one of them to be non-null.
                                val url =
                                    f.getViewModel().convertUrl(f.context, f.pageUrl)
                                        ?: PopinfoWebUtil.getHashUrl(f.context, f.pageUrl, "YOUR_POPINFO_APP_KEY")

                                f.loadUrl(url!!, f.headers)
                            }
                        }
                    } else {
                        // A pending deep link is loaded in place of the page and then cleared, so
                        // a later success does not open it again.
                        val url = f.getViewModel().deepLinkUrl
                        if (url != null) {
                            val deepLinkUrl =
                                if (url.endsWith("#")) url.removeSuffix("#") else url
                            val convertUrl = f.getViewModel().convertUrl(f.requireContext(), deepLinkUrl)
                            if (convertUrl != null) {
                                f.loadUrl(convertUrl, f.headers)
                            } else {
                                f.loadUrl(url, f.headers)
                            }
                        }
                        f.getViewModel().deepLinkUrl = null
                    }

                    (f.requireActivity() as? MainActivity)?.hideLoading()
                }
                is ApiError -> {
                    (f.requireActivity() as? MainActivity)?.hideLoading()
                    val error = state.error
                    val message = error.message
                    if (message != null) {
                        // The error message is first checked for an auth error code; when one is
                        // found, the branch returns before any toast, back navigation or login
                        // fallback below.
                        val token = WebUtils.parseAuthError(message)
                        if (token != null) {
                            // TOKEN_EXPIRED and NOT_LOGIN open LoginActivity for a result with
                            // request code 1. Every other parsed code shows a choice dialog whose
                            // callback is built from this fragment and 2.
                            when (token) {
                                in listOf(
                                    ApiErrorCode.TOKEN_EXPIRED,
                                    ApiErrorCode.NOT_LOGIN
                                ) -> {
                                    // With no context attached the login screen is not started,
                                    // but the return below still ends handling.
                                    f.context?.let {
                                        f.startActivityForResult(
                                            Intent(it, LoginActivity::class.java),
                                            1
                                        )
                                    }
                                    return
                                }
                                else -> {
                                    val context = f.context
                                    context?.let {
                                        ViewUtils.showChoiceDialog(
                                            it,
                                            f.childFragmentManager,
                                            token,
                                            TransitionFragmentCallback(f, 2)
                                        )
                                    }
                                    return
                                }
                            }
                        }
                    }
                    // Without an auth code, E_002 shows the toast and leaves, and a pending deep
                    // link sends the user to login instead; otherwise the page is loaded as on
                    // success.
                    val context = f.requireContext()
                    if (error.message == "E_002") {
                        Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()

                        if (f.parentFragmentManager.backStackEntryCount > 0) {
                            f.getViewModel().webState.removeObservers(f.viewLifecycleOwner)
                            f.findNavController().popBackStack()
                        }
                    } else if (f.getViewModel().deepLinkUrl != null) {
                        // This path leaves deepLinkUrl set, unlike the success path, which clears
                        // it.
                        val loginContext = f.requireContext()
                        f.startActivityForResult(
                            Intent(loginContext, LoginActivity::class.java),
                            1
                        )
                    } else {
                        val screenId = f.arguments?.getString("screenId")
                        if (screenId == "routeSearch") {
                            f.loadRouteSearch()
                        } else {
                            // This reload skips the WebView state restore that the success path
                            // tries first.
                            val url =
                                f.getViewModel().convertUrl(f.context, f.pageUrl)
                                    ?: PopinfoWebUtil.getHashUrl(f.context, f.pageUrl, "YOUR_POPINFO_APP_KEY")
                            f.loadUrl(url!!, f.headers)
                        }
                    }

                }
                else -> {}
            }
        }
        }
    }

    /**
     * Fills the weekly forecast: the first two forecasts go into fixed today and tomorrow views,
     * and each later one becomes a new row appended to weatherHorizontalLayout. Loading is shown
     * through the weather activity's container view.
     */
    private fun onWeatherState(t: Any?){
        val f = fragment as WeatherDetailFragment

        when (val data = t as ApiState<WeekWeatherData?>) {
            is ApiLoading -> {
                (f.requireActivity() as WeatherBaseActivity).weatherBinding.run {
                    (this.container as LoadingBinding).root.visibility = View.VISIBLE
                }
            }
            is ApiSuccess -> {
                // A null payload draws nothing but still hides loading after the block.
                data.data?.run {
                    val parent = f.binding!!.weatherHorizontalLayout
                    // The index decides the target: 0 fills today, 1 fills tomorrow, and 2 or more
                    // adds a new row, so a three-day forecast adds exactly one row.
                    for ((index, weatherDaily) in this.response.forecasts.withIndex()) {
                        when (index) {
                            0 -> {
                                f.binding!!.run {
                                    (todayWeatherDate as TextView).text = WeatherDetailFragment.formatDate(
                                        weatherDaily.date
                                    )
                                    todayWeatherDescription.text = weatherDaily.name
                                    todayTemp.text = weatherDaily.highestTemperature
                                    (todayWaveHeight as TextView).text = "${weatherDaily.precipitationPercentage}%"
                                }

                                // iconDrawable may return null, in which case the icon view keeps
                                // its previous image.
                                f.iconDrawable(weatherDaily.code)?.also {
                                    f.binding!!.todayWeatherIcon.setImageDrawable(it)
                                }
                            }
                            1 -> {
                                f.binding!!.run {

                                    (tomorrowWeatherDate as TextView).text = WeatherDetailFragment.formatDate(
                                        weatherDaily.date
                                    )
                                    tomorrowWeatherDescription.text = weatherDaily.name
                                    (tomorrowTemp as TextView).text = weatherDaily.highestTemperature
                                    (tomorrowWaveHeight as TextView).text = "${weatherDaily.precipitationPercentage}%"
                                }

                                f.iconDrawable(weatherDaily.code)?.also {

                                    (f.binding!!.tomorrowWeatherIcon as ImageView).setImageDrawable(it)
                                }
                            }
                            else -> {
                                val inflater = f.layoutInflater
                                // The row is inflated against the parent for its layout parameters
                                // but not attached; it is added explicitly at the end, once
                                // filled.
                                val layout =
                                    inflater.inflate(R.layout.item_weather_detail, parent, false)

                                // 行レイアウトの必須ビューが無ければ例外
                                val weatherDate =
                                    ViewBindings.findChildViewById<TextView>(layout, R.id.weather_date)
                                        ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.weather_date))
                                ViewBindings.findChildViewById<Guideline>(layout, R.id.guideline1)
                                    ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.guideline1))
                                ViewBindings.findChildViewById<Guideline>(layout, R.id.guideline2)
                                    ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.guideline2))
                                ViewBindings.findChildViewById<Guideline>(layout, R.id.guideline3)
                                    ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.guideline3))
                                ViewBindings.findChildViewById<Guideline>(layout, R.id.guideline4)
                                    ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.guideline4))
                                ViewBindings.findChildViewById<Guideline>(layout, R.id.guideline5)
                                    ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.guideline5))
                                val weatherDescription =
                                    ViewBindings.findChildViewById<TextView>(layout, R.id.weatherDescription)
                                        ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.weatherDescription))
                                val measuredTemp =
                                    ViewBindings.findChildViewById<TextView>(layout, R.id.measuredTemp)
                                        ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.measuredTemp))
                                val waveHeight =
                                    ViewBindings.findChildViewById<TextView>(layout, R.id.waveHeightMain)
                                        ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.waveHeightMain))
                                val weatherIcon =
                                    ViewBindings.findChildViewById<ImageView>(layout, R.id.weatherIcon)
                                        ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.weatherIcon))

                                // The inflated root is cast to LinearLayout, so the row layout's
                                // root must be one.
                                val item =
                                    layout as LinearLayout

                                weatherDate.text =
                                    WeatherDetailFragment.formatDate(
                                        weatherDaily.date
                                    )
                                weatherDescription.text = weatherDaily.name
                                measuredTemp.text = weatherDaily.highestTemperature
                                // Precipitation is shown with a percent sign appended, so 30
                                // becomes 30%.
                                waveHeight.text = "${weatherDaily.precipitationPercentage}%"

                                val code = weatherDaily.code
                                val resources = f.resources
                                // 天気コードに対応するアイコンを探す
                                var iconRes = R.drawable.ic_weather_default
                                // Every icon is checked, and the last one whose code equals the
                                // forecast code wins; with no match the default icon stays. The
                                // code string goes through toInt, so it must be numeric.
                                for (icon in WeatherIcon.values()) {
                                    if (icon.code == code.toInt()) {
                                        iconRes = icon.iconRes
                                    }
                                }
                                // The drawable is resolved with the fragment's theme.
                                val drawable = resources.getDrawable(iconRes, f.requireContext().theme)
                                if (drawable != null) {
                                    weatherIcon.setImageDrawable(drawable)
                                }

                                // Each new row is added after any rows already in the parent.
                                parent.addView(item)
                            }
                        }
                    }
                }
                (f.requireActivity() as WeatherBaseActivity).weatherBinding.run {
                    (this.container as LoadingBinding).root.visibility = View.GONE
                }
            }
            is ApiError -> {
                (f.requireActivity() as WeatherBaseActivity).weatherBinding.run {
                    (this.container as LoadingBinding).root.visibility = View.GONE
                }
                val context = f.requireContext()
                when (data.error.message) {
                    "E_002" -> {
                        Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()

                        if (f.parentFragmentManager.backStackEntryCount > 0) {
                            // E_002 removes the weekly weather observers before popping.
                            f.getViewModel().weekWeatherState.removeObservers(f.viewLifecycleOwner)
                            f.findNavController().popBackStack()
                        }
                    }
                }
                ElnolioUiUtils.handleApiError(f, data.error, 1)
            }
            else -> {}
        }

    }

    /**
     * Ticket receipt: a true result injects auth tokens into the web view, and false or null shows
     * the receive error instead.
     */
    private fun onTicketState(t: Any?){
        val f = fragment as TicketReceiveFragment

        when (val state = t as ApiState<Boolean?>) {
            is ApiLoading -> {
                (f.activity as? MainActivity)?.showLoading()
            }
            is ApiSuccess -> {
                // Receive observers are removed first so the outcome is handled once.
                f.getViewModel().receiveState.removeObservers(f.viewLifecycleOwner)
                (f.activity as? MainActivity)?.hideLoading()

                if (state.data != true){
                    f.showReceiveError()
                } else {
                    // With no context attached, no tokens are injected.
                    f.context?.let { c ->
                        WebUtils.injectAuthTokens(c, f.webView, null)
                    }
                }

            }
            is ApiError -> {
                (f.activity as? MainActivity)?.hideLoading()

                // An auth error code in the message opens the choice dialog, with a callback built
                // from this fragment and 0, and returns before the toast and the shared handler. A
                // null context skips the dialog but still returns.
                state.error.message?.run {
                    WebUtils.parseAuthError(this)?.run {
                        f.context?.let {
                            ViewUtils.showChoiceDialog(
                                it,
                                f.childFragmentManager,
                                this,
                                TicketReceiveViewModelFactory(f, 0)
                            )
                        }
                        return
                    }
                }

                // Errors without an auth code follow the usual E_002 and shared-handler path.
                val context = f.requireContext()
                when (state.error.message) {
                    "E_002" -> {
                        Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()

                        if (f.parentFragmentManager.backStackEntryCount > 0) {
                            f.getViewModel().receiveState.removeObservers(f.viewLifecycleOwner)

                            f.findNavController().popBackStack()
                        }
                    }
                }
                ElnolioUiUtils.handleApiError(f, state.error, 1)
            }
            else -> {}
        }
    }

    /**
     * Taxi options by region: the stored region id alone decides visibility, so loading, success
     * and error emissions all re-apply the same layout.
     */
    private fun onTaxiState(t: Any?){
        val f = fragment as ReservationTaxiFragment


        var selectedRegionId = f.requireContext().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getString(PreferenceKey.REGION_ID_SELECTED.name, "")
        // A null or empty stored id falls back to 10, which makes the 10 layout the default.
        if (selectedRegionId == null || selectedRegionId.length == 0) {
            selectedRegionId = "10"
        }

        // For id 20, contentView and extra show; for 10 and 40 only extra shows; for 30 only
        // actionView shows. Any other id leaves the visibilities as they were.
        if (selectedRegionId == "20"){
            f.binding!!.contentView.visibility = View.VISIBLE
            (f.binding!!.actionView as TextView).visibility = View.GONE
            (f.binding!!.extra as LinearLayout).visibility = View.VISIBLE
        } else if (selectedRegionId == "10") {
            f.binding!!.contentView.visibility = View.GONE
            (f.binding!!.actionView as TextView).visibility = View.GONE
            (f.binding!!.extra as LinearLayout).visibility = View.VISIBLE
        } else if (selectedRegionId == "30") {
            f.binding!!.contentView.visibility = View.GONE
            (f.binding!!.actionView as TextView).visibility = View.VISIBLE
            (f.binding!!.extra as LinearLayout).visibility = View.GONE
        } else if (selectedRegionId == "40") {
            f.binding!!.contentView.visibility = View.GONE
            (f.binding!!.actionView as TextView).visibility = View.GONE
            (f.binding!!.extra as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Reservation: a success with a campaign response embeds a campaign fragment in the
     * contentView container, and a success without one hides the container.
     */
    private fun onReservationState(t: Any?){
        val f = fragment as ReservationFragment

        when (val result = t as ApiState<NtaCampaignSummaryData?>) {
            is ApiLoading -> {
                (f.activity as? MainActivity)?.showLoading()

            }
            is ApiSuccess -> {
                val nCView = f.binding!!.run { (contentView as LinearLayout) }
                val summary = result.data
                // A null payload and a null response both hide the container.
                if (summary?.response == null) {
                    nCView.visibility = View.GONE
                } else {
                    nCView.visibility = View.VISIBLE
                    // The container's own id is the target of the child fragment transaction, so
                    // the view must have an id.
                    val viewId = nCView.id

                    val detail = summary.response
                    // This local fragment shadows the observer's fragment property for the rest of
                    // the block.
                    val fragment = NtaCampaignFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("NTA_CAMPAIGN_URL", detail)
                    bundle.putString("DISPLAY_PLACE", "reservation")
                    // AREA, SPOT_NAME and COURSE_NAME are put as explicit nulls, with
                    // DISPLAY_PLACE fixed to reservation.
                    bundle.putString("AREA", null)
                    bundle.putString("SPOT_NAME", null)
                    bundle.putString("COURSE_NAME", null)
                    fragment.arguments = bundle

                    // replace swaps out any campaign fragment already in the container, so
                    // repeated successes leave only one.
                    f.childFragmentManager.commit {
                        replace(viewId, fragment)
                    }
                }

                (f.activity as? MainActivity)?.hideLoading()
            }
            is ApiError -> {
                (f.activity as? MainActivity)?.hideLoading()

                val context = f.requireContext()


                when (result.error.message) {
                    "E_002" -> {
                        Toast.makeText(context, R.string.api_network_error_toast, Toast.LENGTH_SHORT).show()

                        if (f.parentFragmentManager.backStackEntryCount > 0) {
                            f.findNavController().popBackStack()
                        }
                    }
                }
                // The shared handler runs for every error, after any E_002 handling.
                ElnolioUiUtils.handleApiError(f, result.error, 1)
            }
            else -> {}
        }
    }

    /** InitialState → ApiLoading, SuccessState(data) → ApiSuccess(data), FailureState(e) → ApiError(e). */
    private fun asApiState(value: Any?): Any? = when (value) {
        is InitialState -> ApiLoading
        is SuccessState -> ApiSuccess(value.data)
        is FailureState -> ApiError(value.throwable)
        else -> value
    }
}
