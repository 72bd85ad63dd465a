/*
 * Shows a user's favorites as a two-column table inside a parent FavoriteFragment. The list is
 * loaded by calling the view model's search with the user id stored in the "elnolioData" shared
 * preferences. States from messageLiveData go to submitList, which builds one row per pair of
 * items. States from eventLiveData go to onResult, which reloads the list on success. Edit mode is
 * kept in viewModel.isRefreshing and switched by updateCheckboxes, which restores checks from
 * selectedIds and calls updateEditVisibility. Auth failures open LoginActivity with request code 1
 * (list) or 2 (event), and onActivityResult observes again and retries.
 */
package app.favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import api.request.ClickHandler
import app.db.SuspendTask
import app.course.ui.CourseActionClickListener
import app.ui.binding.CheckableRowBinding
import app.ui.binding.TableFrameBinding
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.ResultState
import app.web.bridge.ElnolioUiUtils
import app.web.bridge.SuccessState
import app.webview.WebUtils
import com.squareup.picasso.Picasso
import app.error.ApiErrorCode
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.FavoriteModel
import jp.co.norladex.elnolio.ui.login.LoginActivity
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment
import kotlinx.coroutines.launch
import app.picker.ViewUtils
import androidx.navigation.fragment.NavHostFragment

class FavoriteListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * NullPointerException from the !! below.
     */
    private var _binding: TableFrameBinding? = null
    val binding get() = _binding!!
    // Public, so the Java listeners of this screen read it as getViewModel().
    val viewModel: CouponSearchViewModel by lazy {
        // Created on first access and then reused; the cast throws ClassCastException if the
        // returned object is not a CouponSearchViewModel.
        PageLambda(this, 2).invoke() as CouponSearchViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the nested lookups below check each required child in turn
        // and stop at the first one that is missing.
        val view = inflater.inflate(R.layout.fragment_table, container, false)
        // id of the view that is checked next; reported when it is missing
        var missingId = R.id.caption
        val caption = ViewBindings.findChildViewById<LinearLayout>(view, R.id.caption)
        if (caption != null) {
            missingId = R.id.column
            val column = ViewBindings.findChildViewById<TableLayout>(view, R.id.column)
            if (column != null) {
                missingId = R.id.button
                val button = ViewBindings.findChildViewById<Button>(view, R.id.button)
                if (button != null) {
                    missingId = R.id.labelOne
                    val labelOne = ViewBindings.findChildViewById<TextView>(view, R.id.labelOne)
                    if (labelOne != null) {
                        missingId = R.id.scroll
                        if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll) != null) {
                            missingId = R.id.root
                            val root = ViewBindings.findChildViewById<View>(view, R.id.root)
                            if (root != null) {
                                // The layout's root must be a FrameLayout, or this cast throws;
                                // the scroll view is only checked for presence and is not kept in
                                // the binding.
                                val frame = view as FrameLayout
                                _binding = TableFrameBinding(frame, caption, column, button, labelOne, root, 1)
                                return frame
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if column is missing, missingId
        // is still R.id.column and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The safe cast skips the call when another fragment hosts this one; the parent tab gets
        // the current edit mode after returning to the screen.
        val fragment = parentFragment as? FavoriteFragment
        fragment?.setTabEditMode(ContentType.COURSE, viewModel.isRefreshing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.button.setOnClickListener(ClickHandler(this, 21))
        // submitList removes this observer once a SuccessState arrives, so later reloads register
        // a new one.
        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
            submitList(it)
        })
        val sharedPreferences =
            requireContext().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
        // An absent key yields the empty string, which is passed to search unchanged.
        val userId = sharedPreferences.getString(PrefKey.USER_ID.name, "")!!
        viewModel.search(userId)

    }


    /**
     * Switches every row into or out of edit mode; the parent cast is unchecked, so this throws if
     * the parent is not a FavoriteFragment, and the toolbar is updated only when the host is
     * MainActivity.
     */
    fun updateCheckboxes(isEditMode: Boolean) {
        val parent = parentFragment as FavoriteFragment

        val activity = requireActivity()
        if (activity is MainActivity) {
            val toolbarMode = parent.getToolbarMode(!viewModel.isSearching, isEditMode)
            activity.updateButtons(toolbarMode)
        }

        val state = viewModel.messageLiveData.value
        val successState = state as? SuccessState
        // i walks table rows while j walks the loaded array; each row holds items j and j+1, so j
        // moves by two per full row.
        var i = 0
        var j = 0
        var count = binding.table.childCount
        // 各行を編集モードに
        while (i < count) {
            val row = binding.table.getChildAt(i)
            val checkableRowBinding = CheckableRowBinding.bind(row)

            val c1 = checkableRowBinding.checkBoxOne as CheckBox
            val c2 = checkableRowBinding.checkBoxTwo as CheckBox
            val label2 = checkableRowBinding.labelTwo as TextView
            if (isEditMode) {
                val checkIds = viewModel.selectedIds
                // If the current state is not a SuccessState, the array is null and the id looked
                // up here is null.
                c1.isChecked = checkIds.contains((successState?.value as Array<FavoriteModel>?)?.get(j)?.id)
                c1.visibility = CheckBox.VISIBLE
                // The right cell has text only if an item was bound there; with 5 items the third
                // row's right label is empty, so only its left box is shown and j stays at 4.
                if (label2.text.isNotEmpty()) {
                    c2.isChecked = checkIds.contains((successState?.value as Array<FavoriteModel>?)?.get(j+1)?.id)
                    c2.visibility = CheckBox.VISIBLE
                    j+=2  // 2 each when checkbox is displayed
                }
            }
            else {
                c1.isChecked = false
                c1.visibility = CheckBox.GONE
                if (label2.text.isNotEmpty()) {
                    c2.isChecked = false
                    c2.visibility = CheckBox.GONE
                }
                // Leaving edit mode drops all selections, so the button enabled state set next is
                // always false.
                viewModel.selectedIds.clear()
                binding.button.isEnabled = viewModel.selectedIds.size > 0
            }
            i++
        }

        // Stored before updateEditVisibility, which reads isRefreshing to show or hide the column
        // table.
        viewModel.isRefreshing = isEditMode
        updateEditVisibility()
    }

    /**
     * Handles eventLiveData states: InitialState shows progress, SuccessState reloads the list,
     * and FailureState routes the error.
     */
    fun onResult(state: Any?) {
        when (state) {
            is InitialState -> {
                val activity = requireActivity() as MainActivity
                activity.showProgress()
            }

            is SuccessState -> {
                // Stops handling events, then reloads; if submitList already removed the list
                // observer, a fresh MutableLiveData with no value is observed, so nothing is
                // delivered until a new value is set.
                viewModel.eventLiveData.removeObservers(viewLifecycleOwner)
                if (!viewModel.messageLiveData.hasObservers()) {
                    viewModel.messageLiveData = MutableLiveData()
                    viewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
                        submitList(it)
                    })
                }
                val sharedPreferences =
                    this.requireContext().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                val userId = sharedPreferences.getString(PrefKey.USER_ID.name, "")!!
                viewModel.search(userId)
            }

            is FailureState -> {
                val activity = requireActivity() as MainActivity
                activity.hideProgress()
                val ex = state.throwable
                // A null message or a null parse result skips the auth handling and falls through
                // to the generic handling below.
                val errorCode= ex.message?.let { ApiErrorCode.parseAuthError(it) }
                if (errorCode != null) {
                    // Only TOKEN_EXPIRED and NOT_LOGIN open the login screen; any other parsed
                    // code shows a choice dialog with an empty callback, and both paths return
                    // early.
                    if (listOf(ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN).contains(errorCode)) {
                        // 認証エラーの時はloginActivityを表示
                        context?.let {
                            val i = Intent(it, LoginActivity::class.java)
                            // Request code 2 sends the login result to onActivityResult, which
                            // retries the toggle.
                            startActivityForResult(i, 2)
                        }
                    } else {
                        context?.let { ViewUtils.showChoiceDialog(it, childFragmentManager, errorCode) {} }
                    }
                    return
                }
                val currentContext = requireContext()
                // For "E_002" the toast and navigateUp on the parent's nav controller run, and
                // handleApiError below is still called because there is no return.
                if ("E_002" == ex.message) {
                    Toast.makeText(currentContext, R.string.T_MSG_002, Toast.LENGTH_SHORT).show()
                    viewModel.eventLiveData.removeObservers(viewLifecycleOwner)
                    parentFragment?.let {
                        NavHostFragment.findNavController(it).navigateUp()
                    }
                }
                // Passes 2 here and 1 in submitList, the same numbers this fragment uses as login
                // request codes for the two paths.
                ElnolioUiUtils.handleApiError(this, ex, 2)
            }
        }
    }

    /**
     * Renders the loaded favorites. The observer is removed on success, so every later load must
     * observe again (see onActivityResult and onResult).
     */
    fun submitList(state: Any?) {
        when (state) {
            is InitialState -> {
                val activity = requireActivity() as MainActivity
                activity.showProgress()
            }
            is SuccessState -> {
                viewModel.messageLiveData.removeObservers(viewLifecycleOwner)
                val list: Array<FavoriteModel>? = state.value as Array<FavoriteModel>?
                if (list != null) {
                    // An empty result sets isSearching, shows the caption and, when the parent
                    // pager is on item 2, disables the toolbar edit buttons.
                    if (list?.size == 0) {
                        viewModel.isSearching = true
                        binding.caption.visibility = LinearLayout.VISIBLE
                        val parent = parentFragment as FavoriteFragment
                        if (parent.viewPager.currentItem == 2) {
                            val activity = requireActivity() as MainActivity
                            activity.updateButtons(FavoriteToolbarMode.editDisabled)
                        }
                    }
                    else {
                        val parent = parentFragment as FavoriteFragment
                        // A non-empty result refreshes the column visibility only while the parent
                        // pager is on item 2.
                        if (parent.viewPager.currentItem == 2) {
                            updateEditVisibility()
                        }
                    }

                    // Old rows are removed first so a reload does not append a second copy of the
                    // table.
                    binding.table.removeAllViews()

                    var row: CheckableRowBinding? = null
                    for ((index, content) in list.withIndex()) {
                        // Even indexes start a new row in its left cell and odd indexes fill the
                        // right cell of that row; 3 items give two rows, the second with an
                        // unbound right cell.
                        when (index % 2) {
                            0 -> {
                                row = CheckableRowBinding.bind(layoutInflater.inflate(R.layout.row_checkable, binding.table, false))
                                binding.table.addView(row.root)
                                bindFavoriteItem(content, row.imageOne as ImageView, row.labelOne as TextView, row.checkBoxOne as CheckBox)
                            }
                            1 -> {
                                if (row != null) {
                                    bindFavoriteItem(content, row.imageTwo as ImageView, row.labelTwo as TextView, row.checkBoxTwo as CheckBox)
                                }
                            }
                        }
                    }
                }
                // Progress is hidden after any SuccessState, including one with a null array,
                // which leaves the table untouched.
                val activity = requireActivity() as MainActivity
                activity.hideProgress()
            }

            is FailureState -> {
                val activity = requireActivity() as MainActivity
                activity.hideProgress()
                val ex = state.throwable
                val errorCode= ex.message?.let { ApiErrorCode.parseAuthError(it) }
                if (errorCode != null) {
                    if (listOf(ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN).contains(errorCode)) {
                        // 認証エラーの時はloginActivityを表示
                        context?.let {
                            val i = Intent(it, LoginActivity::class.java)
                            // Request code 1 makes onActivityResult reload the list after login.
                            startActivityForResult(i, 1)
                        }
                    } else {
                        context?.let { ViewUtils.showChoiceDialog(it, childFragmentManager, errorCode) {} }
                    }
                    return
                }
                val currentContext = requireContext()
                if ("E_002" == ex.message) {
                    Toast.makeText(currentContext, R.string.T_MSG_002, Toast.LENGTH_SHORT).show()
                    viewModel.messageLiveData.removeObservers(viewLifecycleOwner)
                    parentFragment?.let {
                        NavHostFragment.findNavController(it).navigateUp()
                    }
                }
                ElnolioUiUtils.handleApiError(this, ex, 1)
            }
        }
    }

    /**
     * The column table is shown only in edit mode.
     */
    fun updateEditVisibility() {
        if (viewModel.isRefreshing) {
            binding.column.visibility = TableLayout.VISIBLE
        }
        else {
            binding.column.visibility = TableLayout.GONE
        }
    }

    /**
     * Fills one cell: a non-blank thumbnail is loaded at 160x120 with center crop and a
     * placeholder; a blank one leaves the image view as inflated. The click listener receives this
     * cell's checkbox and model.
     */
    private fun bindFavoriteItem(favoriteModel: FavoriteModel, image: ImageView, label:TextView, checkBox: CheckBox) {
        if (!favoriteModel.thumbnail.isNullOrBlank()) {
            Picasso.get().load(favoriteModel.thumbnail)
                .resize(160, 120)
                .centerCrop()
                .placeholder(R.drawable.loading_first_frame)
                .into(image)
        }
        image.visibility = ImageView.VISIBLE
        label.text = favoriteModel.modelName
        label.visibility = TextView.VISIBLE
        checkBox.visibility = CheckBox.INVISIBLE // 初期化時は不可視
        image.setOnClickListener(
            CourseActionClickListener(
                this, checkBox, favoriteModel, 2
            )
        )
    }

    /**
     * Request codes 1 and 2 are started by the auth-error paths above. A result code of 99 drops the retry
     * and resets the LiveData to InitialState. Any other result observes again if needed and
     * retries.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode != 99) {
                    // After a successful load submitList has removed its observer, so a new
                    // LiveData is observed before searching again.
                    if (!viewModel.messageLiveData.hasObservers()) {
                        viewModel.messageLiveData = MutableLiveData()
                        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
                            submitList(it)
                        })
                    }
                    val sharedPreferences =
                        requireContext().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                    val userId = sharedPreferences.getString(PrefKey.USER_ID.name, "")!!
                    viewModel.search(userId)
                } else {
                    // viewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view, so observers are removed only while a view exists.
                    if (view != null) {
                        viewModel.messageLiveData.removeObservers(viewLifecycleOwner)
                    }
                    viewModel.messageLiveData.value = InitialState
                }
            }
            2 -> {
                if (resultCode != 99) {
                    if (!viewModel.eventLiveData.hasObservers()) {
                        viewModel.eventLiveData = MutableLiveData()
                        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer {
                            onResult(it)
                        })
                    }
                    val sharedPreferences =
                        requireContext().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                    val userId = sharedPreferences.getString(PrefKey.USER_ID.name, "")!!
                    // The retry runs in viewModelScope, so it is tied to the view model's lifetime
                    // rather than to this fragment's view.
                    viewModel.viewModelScope.launch {
                        SuspendTask(viewModel, userId, 2).invoke(this)
                    }
                } else {
                    if (view != null) {
                        viewModel.eventLiveData.removeObservers(viewLifecycleOwner)
                    }
                    viewModel.eventLiveData.value = InitialState
                }
            }
        }
    }

}
