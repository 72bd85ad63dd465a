/*
 * Wraps the WeekWeather response so it can be handed out through getResponse, and takes equality,
 * hash and text form from that single field.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class WeekWeatherData {
    private WeekWeather response;

    public final WeekWeather getResponse() {
        return response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeekWeatherData)) {
            return false;
        }
        WeekWeatherData data = (WeekWeatherData) other;
        if (!i.a(response, data.response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // response must be non-null because its hashCode is called directly. The wrapper hashes
        // the same as the response it holds.
        return response.hashCode();
    }

    @Override
    public final String toString() {
        return "WeekWeatherData(response=" + response + ")";
    }
}
