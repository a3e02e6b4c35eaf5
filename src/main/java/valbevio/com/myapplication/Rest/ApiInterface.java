/*
 * Declares the Retrofit endpoints; each returns Call<Object>, so the body arrives as generic Gson
 * objects that Constants turns back into JSON text. Every endpoint sends a key header.
 */
package valbevio.com.myapplication.Rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {

    @GET("collection/get_recored.php")
    Call<Object> getapplist(@Header("key") String key);


    @FormUrlEncoded
    @POST("festivals/Ganesh/ganesh.php")
    Call<Object> getAllSongList(@Header("key") String key, @Field("category") String category);

    /**
     * Also sends an Authorization header, with device and user ids as form fields.
     */
    @FormUrlEncoded
    @POST("video-status-category/videostatus.php")
    Call<Object> getvideolist(@Header("Authorization") String APIKey,
                                           @Header("key") String key,
                                           @Field("deviceId") String deviceId,
                                           @Field("userId") String userId,
                                           @Field("category") String category);
}
