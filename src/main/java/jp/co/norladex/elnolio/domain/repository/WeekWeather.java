/*
 * Groups a point name, its observatory and an array of Weather forecasts into one value. equals
 * checks the three fields through i.a, while hashCode and toString read the array by its contents
 * through Arrays.hashCode and Arrays.toString.
 */
package jp.co.norladex.elnolio.domain.repository;

import A.h_2;

import java.util.Arrays;

import x6.i;

public final class WeekWeather {
    private Weather[] forecasts;
    private Observatory observatory;
    private String point_name;

    /**
     * Returns the stored array itself, so a caller that changes its slots changes this object as
     * well.
     */
    public final Weather[] getForecasts() {
        return forecasts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeekWeather)) {
            return false;
        }
        WeekWeather weather = (WeekWeather) other;
        if (!i.a(point_name, weather.point_name)) {
            return false;
        }
        if (!i.a(observatory, weather.observatory)) {
            return false;
        }
        if (!i.a(forecasts, weather.forecasts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // point_name and observatory must be non-null here. For example, with point_name hash p,
        // observatory hash o and a null forecasts array, which hashes to 0, the result is (o +
        // 31p) * 31.
        int nameHash = point_name.hashCode() * 31;
        return (observatory.hashCode() + nameHash) * 31 + Arrays.hashCode(forecasts);
    }

    @Override
    public final String toString() {
        String point_name = this.point_name;
        Observatory observatory = this.observatory;
        String forecastsText = Arrays.toString(forecasts);
        return h_2.q(new StringBuilder("WeekWeather(point_name=").append(point_name).append(", observatory=").append(observatory).append(", forecasts="), forecastsText, ")");
    }
}
