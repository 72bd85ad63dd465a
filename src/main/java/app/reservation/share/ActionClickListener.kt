/*
 * Handles button clicks for three screens, picking the behaviour from the mode given at
 * construction and casting the owner fragment to the type that mode expects, so a mismatched mode
 * and owner fails with a ClassCastException. Mode 0 logs a reservation event and opens an external
 * app or its store listing, mode 1 closes the host activity, and any other mode opens the weather
 * detail screen for the tapped area.
 */
package app.reservation.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import app.media.viewer.MediaFragment
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent
import jp.co.norladex.elnolio.ui.reservation.ReservationTaxiFragment
import jp.co.norladex.elnolio.ui.weather.WeatherFragment
import androidx.navigation.fragment.NavHostFragment

class ActionClickListener(private val mode : Int, private val owner: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                val owner = this.owner as ReservationTaxiFragment
                SendEvent.reservationTaxiGo.send(owner.requireContext(),
                    owner.requireContext().applicationContext
                        .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                        .getString(PrefKey.REGION_NAME_SELECTED.name, "").let {
                            // The region name is read from the private preferences file, and a
                            // null or empty value is replaced by a fixed default name before it is
                            // sent with the event.
                            if (it.isNullOrEmpty()) "せとうち" else it
                    }
                )

                try {
                    val url = "mot-go://order?client_id=YOUR_CLIENT_ID"
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // If no installed app can handle the custom scheme, startActivity throws
                    // ActivityNotFoundException and the catch branch opens the store page instead.
                    owner.startActivity(intent)
                } catch (e: Exception) {
                    val markString =  "https://play.google.com/store/apps/details?id=%s"

                    val packageName = "com.dena.automotive.taxibell"

                    val url = markString.format(packageName)

                    // インテント作成
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    // Limiting the intent to the store app's package opens the listing there
                    // instead of letting a browser handle the https URL.
                    intent.setPackage("com.android.vending")

                    owner.startActivity(intent)
                }
            }
            1 -> {
                (owner as MediaFragment).requireActivity().finish()
            }
            else -> {
                owner as WeatherFragment
                // The button's own label is the area name, which is logged and then passed to the
                // detail destination under the "areaName" key.
                val area = (view as Button).text as String
                SendEvent.weatherArea.send(owner.requireContext(), *arrayOf(area))
                val bundle = Bundle()
                bundle.putString("areaName", area)
                NavHostFragment.findNavController(owner).navigate(R.id.weatherDetailFragment,
                    bundle, null)
            }
        }
    }
}
