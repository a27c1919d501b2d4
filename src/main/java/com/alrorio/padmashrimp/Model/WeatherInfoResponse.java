/*
 * Maps the backend weather reply: a data object with city, humidity, temperature and description,
 * all strings, unlike WeatherClass, whose temp and humidity are numbers. Nothing here converts
 * them to numbers, and a missing data key makes getData return null.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class WeatherInfoResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("weather_city")
        private String weatherCity;
        @SerializedName("weather_humidity")
        private String weatherHumidity;
        @SerializedName("weather_temperature")
        private String weatherTemperature;
        @SerializedName("weather_description")
        private String weatherDescription;

        public String getWeatherCity() {
            return weatherCity;
        }

        public String getWeatherHumidity() {
            return weatherHumidity;
        }

        public String getWeatherTemperature() {
            return weatherTemperature;
        }

        public String getWeatherDescription() {
            return weatherDescription;
        }
    }
}
