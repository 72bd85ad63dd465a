package app.ui.favorite

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment
import O1.j_2
import U0.l_2
import V1.i

/**
 * One Runnable with two behaviours chosen by kind: 0 is an upload attempt, 1 lays out the tab
 * indicator. The generic fields hold each constructor's arguments.
 */
class FavoriteTabRunnable : Runnable {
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

    constructor(uploader: i1.e_2, transportContext: j_2, attempt: Int, callback: Runnable) {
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
                val uploader = first as i1.e_2
                val transportContext = second as j_2
                var attempt = index
                val callback = third as Runnable
                val guard = uploader.f as W1.c_2
                try {
                    val eventStore = uploader.c as V1.d_2
                    (guard as i).k(B2.d_2(eventStore, 14))
                    val activeNetworkInfo = ((uploader.a as Context)
                        .getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // Uploads only when the active network is connected; the early return still
                    // runs the callback in finally.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        uploader.e(transportContext, attempt)
                        return
                    }
                    (guard as i).k(l_2(uploader, transportContext, attempt))
                } catch (e: W1.a_2) {
                    val scheduler = uploader.d as A1.d_2
                    // The retry is scheduled with the next attempt number, so attempt 2 is
                    // rescheduled as 3.
                    attempt++
                    scheduler.D(transportContext, attempt, false)
                } finally {
                    // Runs on every path: after an upload, a deferred attempt or a caught W1.a_2.
                    callback.run()
                }
            }
            else -> {
                val savedInstanceState = first as Bundle?
                val fragment = second as FavoriteFragment
                val tabs = third as TabLayout
                if (savedInstanceState != null) {
                    fragment.viewModel.translationOffset = savedInstanceState.getFloat("translationOffset", 0.0f)
                }
                // Integer division drops the remainder, so 1080 px over 4 tabs gives 270.
                fragment.tabWidth = tabs.width / tabs.tabCount
                val layoutParams = fragment.binding!!.indicator.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = fragment.tabWidth
                fragment.binding!!.indicator.layoutParams = layoutParams
                // Restore the saved indicator offset or derive it from the selected tab
                val offset: Int = if (fragment.viewModel.translationOffset == 0.0f) {
                    if (index > 0) index * fragment.tabWidth else 0
                } else {
                    fragment.viewModel.translationOffset.toInt()
                }
                // A zero offset leaves the margin unchanged. Otherwise it is stored back so a
                // rerun reuses it.
                if (offset != 0) {
                    val marginParams = fragment.binding!!.indicator.layoutParams as ConstraintLayout.LayoutParams
                    marginParams.leftMargin = offset
                    fragment.binding!!.indicator.layoutParams = marginParams
                    fragment.viewModel.translationOffset = offset.toFloat()
                }
            }
        }
    }
}
