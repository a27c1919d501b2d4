/*
 * Fetches current metric weather for one fixed city through the Retrofit weather service. It
 * stores the reading in two places: through PreferenceHelper under string keys, and in this
 * object's public fields. getWeather returns at once, and the fields stay null until the
 * asynchronous callback runs. Readers must wait for that callback, and nothing notifies them when
 * it has run. Failures and replies with no body are only logged.
 */
package com.alrorio.padmashrimp.WeatherUtils;

import android.content.Context;
import android.util.Log;

import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.alrorio.padmashrimp.Model.WeatherClass;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherProvider {
    public String description;
    public String humidity;
    public String sendTemp;
    public String temp;
    /**
     * Used only to reach PreferenceHelper inside the callback, so the object holds it for as long
     * as a request is pending.
     */
    public final Context context;
    public WeatherProvider(Context context) {
        this.context = context;
    }

    public void getWeather(){
        ApiService apiService = RetrofitClient.getWeatherApiService();
        apiService.getWeatherData("Gopalganj,BD", "YOUR_WEATHER_API_KEY", "metric")
                .enqueue(new Callback<WeatherClass>() {
                    @Override
                    public void onResponse(Call<WeatherClass> call, Response<WeatherClass> response) {
                        // This checks for a body rather than calling isSuccessful. In Retrofit a
                        // non-2xx reply has no body(), so such a reply also lands in the error log
                        // branch.
                        if(response.body()!=null){
                            PreferenceHelper.insertData(context,"temp",response.body().getMain().getTemp().toString());
                            PreferenceHelper.insertData(context,"humidity",response.body().getMain().getHumidity().toString());
                            PreferenceHelper.insertData(context,"temp",response.body().getMain().getTemp().toString());
                            PreferenceHelper.insertData(context,"city",response.body().getName());
                            temp = response.body().getMain().getTemp().toString();
                            humidity = response.body().getMain().getHumidity().toString();
                            description = response.body().getWeather().get(0).getDescription();
                            Log.e("send weather response  ", "Code :"+temp);
                            Log.e("send weather response  ", "humidity :"+humidity);
                            Log.e("send weather response  ", "status :"+description);
                        } else {
                            Log.e("response status ", "error");
                        }
                    }
                    @Override
                    public void onFailure(Call<WeatherClass> call, Throwable t) {
                        Log.e("server response ", "Code :"+t);
                    }
                });
    }
}
