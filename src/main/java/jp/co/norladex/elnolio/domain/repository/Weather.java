/*
 * Holds one weather forecast entry as twelve string fields, covering code, name, date,
 * temperatures, precipitation, wind, humidity and pressure, and is Serializable so it can be
 * passed as one object. Only six of the fields have getters, and the other six are read only by
 * equals, hashCode and toString. equals checks all twelve fields one after another and returns
 * false at the first pair i.a rejects. hashCode folds the same twelve fields, so a field added to
 * the class has to be added to equals, hashCode and toString together, or equal objects may hash
 * differently.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;

import x.c_2;

import x6.i;

public final class Weather implements Serializable {
    /**
     * Every value, including temperatures, percentages and amounts, is held as text, so it has to
     * be parsed before any arithmetic is done on it.
     */
    private String code;
    private String date;
    private String highest_temperature;
    private String humidity;
    private String lowest_temperature;
    private String name;
    private String precipitation_amount;
    private String precipitation_percentage;
    private String precise_precipitation_amount;
    private String pressure;
    private String wind_direction;
    private String wind_speed;

    public final String getCode() {
        return code;
    }

    public final String getDate() {
        return date;
    }

    public final String getHighestTemperature() {
        return highest_temperature;
    }

    public final String getLowestTemperature() {
        return lowest_temperature;
    }

    /** The weather in words (e.g. 晴れ). */
    public final String getName() {
        return name;
    }

    public final String getPrecipitationPercentage() {
        return precipitation_percentage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Weather)) {
            return false;
        }
        Weather weather = (Weather) other;
        // The fields are checked in the same order hashCode folds them. That order only decides
        // which check ends the comparison first, not the result.
        if (!i.a(code, weather.code)) {
            return false;
        }
        if (!i.a(name, weather.name)) {
            return false;
        }
        if (!i.a(date, weather.date)) {
            return false;
        }
        if (!i.a(precipitation_amount, weather.precipitation_amount)) {
            return false;
        }
        if (!i.a(precipitation_percentage, weather.precipitation_percentage)) {
            return false;
        }
        if (!i.a(highest_temperature, weather.highest_temperature)) {
            return false;
        }
        if (!i.a(lowest_temperature, weather.lowest_temperature)) {
            return false;
        }
        if (!i.a(wind_direction, weather.wind_direction)) {
            return false;
        }
        if (!i.a(wind_speed, weather.wind_speed)) {
            return false;
        }
        if (!i.a(humidity, weather.humidity)) {
            return false;
        }
        if (!i.a(pressure, weather.pressure)) {
            return false;
        }
        if (!i.a(precise_precipitation_amount, weather.precise_precipitation_amount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold starts from code's hash times 31 and passes name, date and the other fields
        // through pressure in the same order equals checks them. code must be non-null here
        // because its hashCode is called directly.
        int hash = o_2.j(o_2.j(o_2.j(o_2.j(o_2.j(o_2.j(o_2.j(o_2.j(o_2.j(o_2.j(code.hashCode() * 31, name, 31), date, 31), precipitation_amount, 31), precipitation_percentage, 31), highest_temperature, 31), lowest_temperature, 31), wind_direction, 31), wind_speed, 31), humidity, 31), pressure, 31);
        // precise_precipitation_amount is added outside the nested calls, so it must also be
        // non-null when hashCode runs.
        return precise_precipitation_amount.hashCode() + hash;
    }

    @Override
    public final String toString() {
        String code = this.code;
        String name = this.name;
        String date = this.date;
        String precipitation_amount = this.precipitation_amount;
        String precipitation_percentage = this.precipitation_percentage;
        String highest_temperature = this.highest_temperature;
        String lowest_temperature = this.lowest_temperature;
        String wind_direction = this.wind_direction;
        String wind_speed = this.wind_speed;
        String humidity = this.humidity;
        String pressure = this.pressure;
        String precise_precipitation_amount = this.precise_precipitation_amount;
        // The labels and field values passed to the builder calls alternate in the field order
        // used by equals and hashCode, and each label names the value that comes after it.
        StringBuilder builder = o_2.t("Weather(code=", code, ", name=", name, ", date=");
        c_2.c(builder, date, ", precipitation_amount=", precipitation_amount, ", precipitation_percentage=");
        c_2.c(builder, precipitation_percentage, ", highest_temperature=", highest_temperature, ", lowest_temperature=");
        c_2.c(builder, lowest_temperature, ", wind_direction=", wind_direction, ", wind_speed=");
        c_2.c(builder, wind_speed, ", humidity=", humidity, ", pressure=");
        return o_2.r(builder, pressure, ", precise_precipitation_amount=", precise_precipitation_amount, ")");
    }
}
