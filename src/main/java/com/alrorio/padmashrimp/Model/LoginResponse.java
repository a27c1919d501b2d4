/*
 * Maps the login reply: a status code, a message, an auth token, the user id and a nested
 * user_data object of which only first_name is read. Every field is a boxed type or an object, so
 * any key the server leaves out reads back as null rather than zero.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("token")
    private String token;
    /**
     * user_id arrives as a number here, while FCMTokenUpdateRequest, ResetPasswordRequest and
     * WeatherInfoRequest send ids as strings, so passing it on to them needs a conversion to
     * String.
     */
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("user_data")
    private UserData userData;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }

    public UserData getUserData() {
        return userData;
    }

    public static class UserData {
        @SerializedName("first_name")
        private String firstName;

        public String getFirstName() {
            return firstName;
        }
    }
}
