/*
 * Maps a weather report: main holds temp as a Double and humidity as an Integer, weather is a list
 * whose entries each give a description, and name is a plain string. To read one description, a
 * caller takes a list entry after checking that the list is neither null nor empty. Nothing here
 * converts or rounds the numbers.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WeatherClass {
    @SerializedName("main")
    private Main main;
    @SerializedName("weather")
    private List<Weather> weather;
    @SerializedName("name")
    private String name;

    public Main getMain() {
        return main;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public String getName() {
        return name;
    }

    public static class Main {
        @SerializedName("temp")
        private Double temp;
        @SerializedName("humidity")
        private Integer humidity;

        public Double getTemp() {
            return temp;
        }

        public Integer getHumidity() {
            return humidity;
        }
    }

    public static class Weather {
        @SerializedName("description")
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
