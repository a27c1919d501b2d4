/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method names a verb and a
 * relative path, and Retrofit builds an implementation whose methods return an unstarted Call that
 * the caller must enqueue or execute, once per Call object. The repository classes get that
 * implementation from RetrofitClient, put "Bearer " in front of the stored token and pass the
 * result as the Authorization argument. Methods with no header parameter, such as registration,
 * login, the OTP calls, forgotten and reset password, and the weather report, send no
 * Authorization header. @Body objects are serialized by whichever converter that Retrofit instance
 * was built with.
 */
package com.alrorio.padmashrimp.Network;

import com.alrorio.padmashrimp.Model.AeratorControlRequest;
import com.alrorio.padmashrimp.Model.AeratorControlResponse;
import com.alrorio.padmashrimp.Model.AeratorMachineListRequest;
import com.alrorio.padmashrimp.Model.AeratorMachineListResponse;
import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.Model.ChangePasswordRequest;
import com.alrorio.padmashrimp.Model.ChangePasswordResponse;
import com.alrorio.padmashrimp.Model.ComplainCategoryResponse;
import com.alrorio.padmashrimp.Model.ComplainListResponse;
import com.alrorio.padmashrimp.Model.ComplainSubmitResponse;
import com.alrorio.padmashrimp.Model.DataSubmitRequest;
import com.alrorio.padmashrimp.Model.DataSubmitResponse;
import com.alrorio.padmashrimp.Model.DeviceList;
import com.alrorio.padmashrimp.Model.ExistUserCheckRequest;
import com.alrorio.padmashrimp.Model.ExistUserCheckResponse;
import com.alrorio.padmashrimp.Model.FCMTokenUpdateRequest;
import com.alrorio.padmashrimp.Model.FCMTokenUpdateResponse;
import com.alrorio.padmashrimp.Model.ForgetPasswordRequest;
import com.alrorio.padmashrimp.Model.ForgetPasswordResponse;
import com.alrorio.padmashrimp.Model.LoginRequest;
import com.alrorio.padmashrimp.Model.LoginResponse;
import com.alrorio.padmashrimp.Model.NotificationDatewiseResponse;
import com.alrorio.padmashrimp.Model.NotificationHistoryRequest;
import com.alrorio.padmashrimp.Model.NotificationHistoryResponse;
import com.alrorio.padmashrimp.Model.NotificationListResponse;
import com.alrorio.padmashrimp.Model.NotificationTodayResponse;
import com.alrorio.padmashrimp.Model.NotificationYesterdayResponse;
import com.alrorio.padmashrimp.Model.OTPVerifyRequest;
import com.alrorio.padmashrimp.Model.OTPVerifyResponse;
import com.alrorio.padmashrimp.Model.PondListRequest;
import com.alrorio.padmashrimp.Model.PondListResponse;
import com.alrorio.padmashrimp.Model.PondWiseCameraRequest;
import com.alrorio.padmashrimp.Model.PondWiseCameraResponse;
import com.alrorio.padmashrimp.Model.RegistrationRequest;
import com.alrorio.padmashrimp.Model.RegistrationResponse;
import com.alrorio.padmashrimp.Model.ResendOTPRequest;
import com.alrorio.padmashrimp.Model.ResendOTPResponse;
import com.alrorio.padmashrimp.Model.ResetPasswordRequest;
import com.alrorio.padmashrimp.Model.ResetPasswordResponse;
import com.alrorio.padmashrimp.Model.SendOTPRequest;
import com.alrorio.padmashrimp.Model.SendOTPResponse;
import com.alrorio.padmashrimp.Model.UserProfileDataResponse;
import com.alrorio.padmashrimp.Model.UserProfileUpdateRequest;
import com.alrorio.padmashrimp.Model.UserProfileUpdateResponse;
import com.alrorio.padmashrimp.Model.WeatherClass;
import com.alrorio.padmashrimp.Model.WeatherInfoRequest;
import com.alrorio.padmashrimp.Model.WeatherInfoResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    //registration api
    @POST("auth/registration/")
    Call<RegistrationResponse> registration(@Body RegistrationRequest config);

    //login api
    @POST("auth/login/")
    Call<LoginResponse> login(@Body LoginRequest config);

    //device list
    @GET("assets/user/asset/list")
    Call<DeviceList> getDeviceList(@Header("Authorization") String token, @Query("user_id") int userId);

    //Assets Data List Graph
    @GET("devices/data/{pondId}")
    Call<AssetsDataListGraphResponse> getDataForPhAndTempAndTds(@Header("Authorization") String token, @Path("pondId") int pondId, @Query("type") String type);

    //get user profile
    @GET("auth/user/details/{user_id}/")
    Call<UserProfileDataResponse> getUserProfileData(@Header("Authorization") String token, @Path("user_id") int userId);

    //user profileData
    @POST("auth/user/details/{user_id}/")
    Call<UserProfileUpdateResponse> getUserProfileUpdateData(@Header("Authorization") String token, @Path("user_id") int userId, @Body UserProfileUpdateRequest config);

    //forget password api
    @POST("auth/user/forgot/password/")
    Call<ForgetPasswordResponse> forgetPassword(@Body ForgetPasswordRequest forgetPasswordRequest);

    //send otp api
    @POST("auth/user/otp/send/")
    Call<SendOTPResponse> sendOTPResponse(@Body SendOTPRequest sendOTPRequest);

    //exist user check
    @POST("auth/user/existing/check/")
    Call<ExistUserCheckResponse> existUserCheckResponse(@Body ExistUserCheckRequest existUserCheckRequest);

    //reset password
    @POST("auth/user/reset/password/")
    Call<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    //change password
    @POST("auth/user/password/change/")
    Call<ChangePasswordResponse> changePassword(@Header("Authorization") String token, @Body ChangePasswordRequest changePasswordRequest);

    //resend otp api
    @POST("auth/user/otp/resend/")
    Call<ResendOTPResponse> resendOTP(@Body ResendOTPRequest resendOTPRequest);

    //OTP verify api
    @POST("auth/user/otp/verify/")
    Call<OTPVerifyResponse> verifyOtp(@Body OTPVerifyRequest request);

    //pond list wise
    @POST("devices/data/with/assets/")
    Call<PondListResponse> pondList(@Header("Authorization") String token, @Body PondListRequest pondListRequest);

    //pond wise camera list wise
    @POST("devices/camera/list/with/assets/")
    Call<PondWiseCameraResponse> pondWiseCameraList(@Header("Authorization") String token, @Body PondWiseCameraRequest pondWiseCameraRequest);

    //weather api
    @GET("weather")
    Call<WeatherClass> getWeatherData(
            @Query("q") String city,
            @Query("appid") String apiKey,
            @Query("units") String units
    );

    //Api call for submitting data
    //weather info
    @POST("devices/weather/report/")
    Call<WeatherInfoResponse> getWeatherInfo(@Body WeatherInfoRequest request);

    //data submit
    @POST("devices/user-manual-data/")
    Call<DataSubmitResponse> dataSubmit(@Header("Authorization") String token, @Body DataSubmitRequest request);

    //get complain category
    @GET("devices/complain/category/")
    Call<ComplainCategoryResponse> getComplainCategory(@Header("Authorization") String token);

    //complain submit
    @Multipart
    @POST("devices/complain/submit/")
    Call<ComplainSubmitResponse> getComplainSubmit(@Header("Authorization") String token,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part image
    );

    //complain list
    @GET("devices/complain/list/{user_id}/")
    Call<ComplainListResponse> getComplainList(@Header("Authorization") String token, @Path("user_id") int userId);

    //notification all list
    @GET("notification/all/list/{user_id}/")
    Call<NotificationListResponse> getNotificationList(@Header("Authorization") String token, @Path("user_id") int userId);

    //notification today list
    @GET("notification/today/list/{user_id}/")
    Call<NotificationTodayResponse> getNotificationToday(@Header("Authorization") String token, @Path("user_id") int userId);

    //notification yesterday list
    @GET("notification/yesterday/list/{user_id}/")
    Call<NotificationYesterdayResponse> getNotificationYesterday(@Header("Authorization") String token, @Path("user_id") int userId);

    //notification datewise list
    @GET("notification/date_wise/list/{user_id}/")
    Call<NotificationDatewiseResponse> getNotificationDatewise(@Header("Authorization") String token, @Path("user_id") int userId);

    //notification history
    @GET("notification/history/{user_id}/")
    Call<NotificationListResponse> getNotificationHistoryList(@Header("Authorization") String token, @Path("user_id") int userId);

    //notification history custom datewise
    @POST("notification/history/")
    Call<NotificationHistoryResponse> getNotificationHistoryList(@Header("Authorization") String token, @Body NotificationHistoryRequest request);

    //aerator control
    @POST("devices/machine/control/")
    Call<AeratorControlResponse> aeratorControllerRes(@Header("Authorization") String token, @Body AeratorControlRequest aeratorControlRequest);


    //aerator machine list
    @POST("devices/machine/list/")
    Call<AeratorMachineListResponse> aeratorMachineListResponse(@Header("Authorization") String token, @Body AeratorMachineListRequest aeratorMachineListRequest);


    //fcm token update api
    @POST("auth/user/fcm/token/update/")
    Call<FCMTokenUpdateResponse> fcmTokenUpdate(@Header("Authorization") String token, @Body FCMTokenUpdateRequest fcmTokenUpdateRequest);

    @FormUrlEncoded
    @POST("auth/refresh_token/")
    Call<Object> refreshToken(@Field("token") String refreshToken);
}
