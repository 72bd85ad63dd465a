/*
 * Builds the area buttons at run time from a string array and hands each tap to
 * ActionClickListener mode 2. The screen event is sent each time the view is created.
 */
package jp.co.norladex.elnolio.ui.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.reservation.share.ActionClickListener
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent

/**
 * The weather area choice, WeatherBaseActivity's first screen: one button per area of
 * R.array.weather_area_names. A tap
 * (ActionClickListener mode 2) sends the weather.area event and opens that area's forecast
 * (R.id.weatherDetailFragment, argument "areaName" = the button's label).
 */
class WeatherFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_weather, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SendEvent.weatherScreen.send(requireContext())
        val areaList = view.findViewById<LinearLayout>(R.id.weather_area_list)
        // Clears whatever the layout declares in the list, so the list holds exactly one button
        // per array entry, in array order; an empty array leaves the list empty.
        areaList.removeAllViews()
        for (area in resources.getStringArray(R.array.weather_area_names)) {
            val button = Button(requireContext())
            // ActionClickListener reads the label back as the area name.
            button.text = area
            button.setOnClickListener(ActionClickListener(2, this))
            // Each button spans the list's width and takes only the height its text needs.
            areaList.addView(
                button,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
        }
    }
}
