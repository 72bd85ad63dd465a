package api.request

import app.web.bridge.ElnolioUiUtils
import app.web.bridge.PrefKey
import app.web.bridge.PreferenceStore
import app.webview.WebUtils
import app.login.MailInputViewModel
import app.login.OtpViewModel
import app.course.ui.CourseDetailArgs
import app.db.SuspendTask
import app.lifecycle.runOnLifecycle
import app.ui.binding.FooterBinding
import app.picker.IcocaDialogFragment
import app.picker.ChoiceDialog
import app.picker.PickerDialogFragment
import app.picker.MessageDialogFragment
import app.picker.TicketDetailDialog
import app.favorites.FavoriteCouponListFragment
import app.favorites.FavoriteListFragment
import app.favorites.FavoriteTicketsFragment
import app.ui.schedule.ScheduleAroundSpotFragmentArgs
import app.ui.schedule.ScheduleInputHistoryFragmentArgs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.E_2
import androidx.lifecycle.viewModelScope

import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlinx.coroutines.launch

import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.PasswordTextView
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.entity.OneTimePassword
import jp.co.norladex.elnolio.domain.utils.WebParameterData
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent
import jp.co.norladex.elnolio.ui.error.NetworkErrorActivity
import jp.co.norladex.elnolio.ui.home.AreaTabFragment
import jp.co.norladex.elnolio.ui.home.fanship.FanshipPopup
import jp.co.norladex.elnolio.ui.launch.TutorialFragment
import jp.co.norladex.elnolio.ui.launch.regionselection.RegionSelectionBottomSheetDialog
import jp.co.norladex.elnolio.ui.login.EndInstructionFragment
import jp.co.norladex.elnolio.ui.login.OneTimePasswordFragment
import jp.co.norladex.elnolio.ui.login.RegistrationCompletedFragment
import jp.co.norladex.elnolio.ui.login.RegistrationMailFragment
import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity
import jp.co.norladex.elnolio.ui.plan.input.PointType
import jp.co.norladex.elnolio.ui.plan.input.ScheduleAroundSpotFragment
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputHistoryFragment
import jp.co.norladex.elnolio.ui.plan.input.ScheduleSearchInputFragment

/**
 * One listener class serves many click sites. The type picks the branch and fixes what target is
 * cast to, so a type paired with the wrong target throws ClassCastException only when clicked.
 */
class ClickHandler : View.OnClickListener {

  val type: Int

  val target: Any

  /**
   * Wraps a plain lambda under type 9, the branch that invokes target as (View) -> Unit.
   */
  constructor(listener: (View) -> Unit) : this(listener, 9)

  override fun onClick(view: View) {
    when (type) {
      0 -> {
        (target as PasswordTextView).run {
          // The flag is flipped first and both views read the new value, so exactly one of
          // actionView and contentView is visible. The eye icon follows the same flag.
          val displayInverse = !passwordHidden
          passwordHidden = displayInverse

          binding.run {
            actionView.visibility = if (displayInverse) View.VISIBLE else View.GONE
            contentView.visibility = if (passwordHidden) View.GONE else View.VISIBLE
            (extra as View).setBackgroundResource(
              if (passwordHidden) R.drawable.eye_normal_selector
              else R.drawable.eye_off_selector
            )
          }
        }
      }
      1 -> {
        (target as IcocaDialogFragment).dismiss()
      }
      2 -> {
        (target as ChoiceDialog).dismiss()
      }
      3 -> {
        (target as PickerDialogFragment).dismiss()
      }
      4 -> {
        (target as MessageDialogFragment).dismiss()
      }
      5 -> {
        (target as TicketDetailDialog).run {
          dismiss()
          // The dialog is dismissed before the action is reported. An empty id is passed when the
          // arguments lack "idKey".
          clickListener.onActionSelected(80, requireArguments().getString("idKey", ""), {
            dismiss()
          })
        }
      }
      // Types 6 and 17 share this branch, and both need an Activity target.
      6, 17 -> {
        (target as Activity).finish()
      }
      7 -> {
        (target as NetworkErrorActivity).run {
          // RESULT_FIRST_USER lets the caller tell this close apart from RESULT_OK and
          // RESULT_CANCELED.
          setResult(Activity.RESULT_FIRST_USER)
          finish()
        }
      }
      8 -> {
        (target as AreaTabFragment).run {
          SendEvent.homePrefectureTabAreaTrain.send(
            requireContext(),
            getAreaViewModel().filter.label,
            requireContext().getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
              .getString(PrefKey.PREFECTURE_NAME.name, "") ?: "",
            requireContext().getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
              .getString(PrefKey.REGION_NAME_SELECTED.name, "") ?: ""
          )

          k3.e_2.j(this).navigate(
            R.id.action_AreaTabFragment_to_AreaTrainFragment,
            Bundle().apply {
              putBoolean("fromAreaTab", true)
            },
            null
          )
          // Each step is null-safe, so a missing activity, bar or item skips the tab check without
          // an error.
          r()?.findViewById<BottomNavigationView>(R.id.nav_view)
            ?.menu
            ?.findItem(R.id.nav_tab_train)
            ?.isChecked = true
        }
      }
      9 -> {
        @Suppress("UNCHECKED_CAST")
        val listener = target as (View) -> Unit

        listener.invoke(view)
      }
      10 -> {
        (target as FanshipPopup).finish()
      }
      11 -> { target as TutorialFragment

        // A missing flag counts as not completed, so only a first run sends the tutorial-start
        // event. The home-screen event is sent every time.
        val firstOpen = !target.requireContext().applicationContext
          .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
          .getBoolean(PrefKey.IS_TUTORIAL_COMPLETE.name, false)

        if (firstOpen) SendEvent.onboardingTutorialStart.send(target.requireContext())

        SendEvent.onboardingHomeScreen.send(target.requireContext())

        val firstHome = target.requireContext().applicationContext
          .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
          .getBoolean(PrefKey.IS_FIRST_HOME.name, false)

        // IS_FIRST_HOME is false until branch 12 writes it, so the first pass goes to prefecture
        // selection and later passes go straight to MainActivity.
        if (!firstHome) {
          k3.e_2.j(target).navigate(
            R.id.action_Tutorial_to_Prefecture, Bundle(), null
          )
        } else {
          val nextIntent = Intent(
            target.requireActivity(),
            MainActivity::class.java
          )
          // The launching intent's data is handed to applyDeepLink together with the MainActivity
          // intent.
          val startMainIntent = ElnolioUiUtils.applyDeepLink(
            target.requireContext(),
            nextIntent,
            target.requireActivity().intent.data
          )

          val activity = target.requireActivity()
          // Start and finish sit in one block, and finish runs after startActivity.
          activity.runOnLifecycle {
            activity.startActivity(startMainIntent)
            activity.finish()
          }
        }
      }
      12 -> {
        target as RegionSelectionBottomSheetDialog

        target.dismiss()
        target.requireContext().run {
          val pref = PreferenceStore(this)

          // Both flags are written here, so the tutorial branch (11) skips prefecture selection on
          // the next pass.
          pref.putBoolean(PrefKey.IS_TUTORIAL_COMPLETE, true)
          pref.putBoolean(PrefKey.IS_FIRST_HOME, true)

          pref.putString(PrefKey.REGION_ID_SELECTED, target.regionTypeCode)

          // A null region name or description is stored as an empty string.
          pref.putString(PrefKey.REGION_NAME_SELECTED, target.selectedRegionName ?: "")

          pref.putString(PrefKey.REGION_DESCRIPTION_SELECTED, target.selectedRegionId ?: "")

          SendEvent.onboardingHomeScreen.send(target.requireContext())
        }
        val nextIntent = Intent(target.requireActivity(), MainActivity::class.java)

        val activity = target.requireActivity()
        activity.runOnLifecycle {
          activity.startActivity(nextIntent)
          activity.finish()
        }
      }
      13 -> {
        target as EndInstructionFragment
        SendEvent.guidance3DetailRegiandLogin.send(target.requireContext())
        val context = target.requireContext()
        val browserIntent = Intent(
          Intent.ACTION_VIEW, Uri.parse(
            "https://sta.travel-app.example/contents/guidance_screen_3.html"
          )
        )
        context.startActivity(browserIntent, null)
      }
      14 -> {
        target as OneTimePasswordFragment
        val viewModel = target.viewModel.value as OtpViewModel

        // The typed code is trimmed. Mail address, session key and timestamp come from the
        // navigation args.
        val password = OneTimePassword(
          target.getSharedViewModel().mail,
          target.getSharedViewModel().registerId,
          (target.binding!!.secondaryView as EditText).text.toString().trim(),
          target.getSharedViewModel().registerDatetime, 0
        )
        // This runs in viewModelScope, so it is tied to the view model's lifetime, not to the
        // fragment view's.
        viewModel.viewModelScope.launch {
          viewModel.passwordVerify(password)
        }
      }
      15 -> {
        target as RegistrationCompletedFragment
        SendEvent.regicompleteLogin.send(target.requireContext())
        target.loadPopinfo(true)
      }
      16 -> { target as RegistrationMailFragment
        val context = target.requireContext()
        val mailAddress = (target.binding!!.contentView as EditText).text.toString().trim()
        val confirmMailAddress = (target.binding!!.actionView as EditText).text.toString().trim()

        // Every check runs and adds its message, so one dialog lists all problems. distinct()
        // drops repeats and blank lines separate the rest.
        val errorMessages: ArrayList<String> = ArrayList()

        if (mailAddress != confirmMailAddress) {
          errorMessages.add(
            context.getString(R.string.mail_input_when_confirm_mail_address_disagreement)
          )
        }
        // The limit applies to the trimmed text: 51 characters fails, 50 passes.
        if (mailAddress.length > 50) {
          errorMessages.add(context.getString(2132017344))
        }

        // Every character must be allowed, '.' and '@' must be placed sensibly and '@' must occur exactly once
        val validChars = mailAddress.all {
          MailInputViewModel.ALLOWED_PATTERN.matcher(it.toString()).matches()
        }
        if (!validChars ||
          mailAddress.endsWith(".") ||
          mailAddress.contains("@.") ||
          mailAddress.startsWith("@") ||
          mailAddress.endsWith("@") ||
          mailAddress.contains("..") ||
          mailAddress.count { it == '@' } != 1
        ) {
          errorMessages.add(context.getString(2132017342))
        }

        if (errorMessages.isNotEmpty()) {
          errorMessages.distinct().joinToString(separator = "\n\n").let {
            ChoiceDialog(
              it,
              target.requireContext().getString(R.string.dialog_button_close)
            )
          }.show(target.parentFragmentManager, null)
        } else {
          val viewModel = target.getViewModel()
          // This value is read again and trimmed, matching the text the checks above used.
          val mail = (target.binding!!.contentView as EditText).text.toString().trim()
          viewModel.viewModelScope.launch {
            viewModel.requestRegistration(mail)
          }
        }
      }
      18 -> {
        (target as FooterBinding).run {
          val button = primaryView as ImageView
          val text = secondaryView
          // Only VISIBLE and GONE are handled, so an INVISIBLE text is left unchanged.
          when (text.visibility) {
            View.VISIBLE -> {
              text.visibility = View.GONE
              button.setImageResource(R.drawable.btn_close_copyright)
            }
            View.GONE -> {
              text.visibility = View.VISIBLE
              button.setImageResource(R.drawable.btn_open_copyright)
            }
          }
        }
      }
      19 -> {
        target as ModelCourseDetailFragment
        val context = target.requireContext()

        val url = "https://travel-app.example/" +
          WebUtils.buildUrlWithParameters("model", WebParameterData(linkedMapOf("id" to (target.routeViewModel.value as CourseDetailArgs).courseId)))

        val onPageChecked = { target.openWebPage(url, context) }
        // checkPage runs on a new thread, with opening the page passed to it as the callback.
        Thread { target.checkPage(url, onPageChecked) }.start()
      }
      20 -> {
        target as FavoriteCouponListFragment

        // A missing or empty region name falls back to the fixed default label in the event.
        val regionName = target.requireContext().applicationContext
          .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
          .getString(PrefKey.REGION_NAME_SELECTED.name, "")
        SendEvent.favoriteCouponDelete.send(
          target.requireContext(),
          if (regionName.isNullOrEmpty()) "せとうち" else regionName
        )

        // The live data is replaced before the observer is attached whenever it has no observers.
        if (!target.viewModel.eventLiveData.hasObservers()) {
          target.viewModel.eventLiveData = E_2()
        }

        // The observer is attached before the delete is launched, so an event posted by it has a
        // receiver.
        target.viewModel.eventLiveData.observe(target.viewLifecycleOwner, target::onResult)
        val viewModel = target.viewModel
        // A missing USER_ID yields an empty string, which is passed on to the delete task.
        val userId = target.requireContext().applicationContext
          .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
          .getString(PrefKey.USER_ID.name, "")!!
        viewModel.viewModelScope.launch {
          SuspendTask(viewModel, userId, 3).invoke(this)
        }
        (target.parentFragment as? FavoriteFragment)?.setEditMode(false)
      }
      // Same flow as branch 20, for the course list with its own delete event.
      21 -> {
        target as FavoriteListFragment

        val regionName = target.requireContext().applicationContext
          .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
          .getString(PrefKey.REGION_NAME_SELECTED.name, "")
        SendEvent.favoriteCourseDelete.send(
          target.requireContext(),
          if (regionName.isNullOrEmpty()) "せとうち" else regionName
        )

        if (!target.viewModel.eventLiveData.hasObservers()) {
          target.viewModel.eventLiveData = E_2()
        }

        target.viewModel.eventLiveData.observe(target.viewLifecycleOwner, target::onResult)
        val viewModel = target.viewModel
        val userId = target.requireContext().applicationContext
          .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
          .getString(PrefKey.USER_ID.name, "")!!
        viewModel.viewModelScope.launch {
          SuspendTask(viewModel, userId, 2).invoke(this)
        }
        (target.parentFragment as? FavoriteFragment)?.setEditMode(false)
      }
      // Same flow as branch 20, for the ticket list with its own delete event.
      22 -> {
        target as FavoriteTicketsFragment

        val regionName = target.requireContext().applicationContext
          .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
          .getString(PrefKey.REGION_NAME_SELECTED.name, "")
        SendEvent.favoriteTicketDelete.send(
          target.requireContext(),
          if (regionName.isNullOrEmpty()) "せとうち" else regionName
        )

        if (!target.getViewModel().eventLiveData.hasObservers()) {
          target.getViewModel().eventLiveData = E_2()
        }

        target.getViewModel().eventLiveData.observe(target.viewLifecycleOwner, target::onResult)
        val viewModel = target.getViewModel()
        val userId = target.requireContext().applicationContext
          .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
          .getString(PrefKey.USER_ID.name, "")!!
        viewModel.viewModelScope.launch {
          SuspendTask(viewModel, userId, 4).invoke(this)
        }
        (target.parentFragment as? FavoriteFragment)?.setEditMode(false)
      }
      23 -> {
        (target as MypageWebViewActivity).apply {
          finish()
          // Zero for both resources turns off the transition animation for this close.
          overridePendingTransition(0, 0)
        }
      }
      24 -> {
        target as ScheduleAroundSpotFragment

        // A via point finishes the whole activity. Any other point type only makes the navigation
        // call on the fragment.
        if (ScheduleAroundSpotFragmentArgs.fromBundle(target.requireArguments()).pointType == PointType.via) {
          target.requireActivity().finish()
        } else {
          k3.e_2.j(target).navigateUp()
        }
      }
      25 -> {
        target as ScheduleInputHistoryFragment

        if ((target.viewModel.value as ScheduleInputHistoryFragmentArgs).pointType == PointType.via) {
          target.requireActivity().finish()
        } else {
          k3.e_2.j(target).navigateUp()
        }
      }
      26 -> {
        target as ScheduleSearchInputFragment
        (target.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
          // toggleSoftInput flips the keyboard state, so a showing keyboard is hidden before the
          // activity finishes.
          toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        target.requireActivity().finish()
      }
      27 -> {
        (target as d4.c_2).run {
          // Nothing happens when i is null. Focus moves to i only if the clicked view held focus,
          // and then the text is cleared.
          if (i != null) {
            val text = i.text
            if (view.hasFocus()) i.requestFocus()
            text?.clear()
            p()
          }
        }
      }
      28 -> {
        (target as d4.i).t()
      }
      else -> {
        (target as d4.s_2).run {
          f?.let { editText ->
            val selectionEnd = editText.selectionEnd
            // The field toggles between masked and plain text. The cursor end is saved first and
            // restored after, and -1 (no selection) is skipped.
            if (f != null && f.transformationMethod is PasswordTransformationMethod) {
              f.transformationMethod = null
            } else {
              f.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            if (selectionEnd >= 0) f.setSelection(selectionEnd)
            p()
          }
        }
      }
    }
  }

  /**
   * Stores the pair that onClick dispatches on. Type must match the branch's expected target
   * class.
   */
  constructor(target: Any, type: Int) {
    this.type = type
    this.target = target
  }

}
