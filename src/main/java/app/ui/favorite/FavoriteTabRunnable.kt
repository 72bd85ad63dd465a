/*
 * A Runnable that carries one of two jobs, chosen by the constructor used and held as kind, three
 * untyped slots and an index. The Uploader form (kind 0) hands its transport context, attempt
 * number and callback back to Uploader.upload. The fragment form (kind 1) sizes the favorite tab
 * indicator to one tab's width. It then places the indicator from a saved offset or from the
 * selected position. This relies on the TabLayout already having a measured width.
 */
package app.ui.favorite

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader

class FavoriteTabRunnable : Runnable {
    /**
     * Kind 0 comes from the Uploader constructor and kind 1 from the fragment constructor; first,
     * second, third and index hold that constructor's arguments for run to cast back.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val index: Int

    constructor(savedInstanceState: Bundle?, fragment: FavoriteFragment, tabs: TabLayout, position: Int) {
        kind = 1
        first = savedInstanceState
        second = fragment
        third = tabs
        index = position
    }

    constructor(uploader: Uploader, transportContext: TransportContext, attempt: Int, callback: Runnable) {
        kind = 0
        first = uploader
        second = transportContext
        index = attempt
        third = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Upload when the network is connected, otherwise schedule another attempt
                val uploader = first as Uploader
                val transportContext = second as TransportContext
                val attempt = index
                val callback = third as Runnable
                // The transport runtime's Uploader runs the same attempt on its own executor:
                // upload when the network is connected, otherwise schedule the next attempt, and
                // run the callback in every case.
                uploader.upload(transportContext, attempt, callback)
            }
            else -> {
                val savedInstanceState = first as Bundle?
                val fragment = second as FavoriteFragment
                val tabs = third as TabLayout
                // Only a restored instance reseeds the offset; otherwise the view model keeps its
                // current value.
                if (savedInstanceState != null) {
                    fragment.viewModel.translationOffset = savedInstanceState.getFloat("translationOffset", 0.0f)
                }
                // Integer division: a 1080 px bar with 4 tabs gives 270 px, and a tab count of
                // zero throws ArithmeticException.
                fragment.tabWidth = tabs.width / tabs.tabCount
                val layoutParams = fragment.binding!!.first.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = fragment.tabWidth
                fragment.binding!!.first.layoutParams = layoutParams
                // Restore the saved indicator offset or derive it from the selected tab
                val offset: Int = if (fragment.viewModel.translationOffset == 0.0f) {
                    if (index > 0) index * fragment.tabWidth else 0
                } else {
                    fragment.viewModel.translationOffset.toInt()
                }
                // An offset of zero leaves the margin untouched; any other offset becomes the left
                // margin and is written back to the view model as a float.
                if (offset != 0) {
                    val marginParams = fragment.binding!!.first.layoutParams as ConstraintLayout.LayoutParams
                    marginParams.leftMargin = offset
                    fragment.binding!!.first.layoutParams = marginParams
                    fragment.viewModel.translationOffset = offset.toFloat()
                }
            }
        }
    }
}
