/*
 * Lazily builds one Retrofit RestAdapter for the search service and exposes its ApiInterface. Its
 * methods send the login report and fetch hot words, search words and resource statistics. Each
 * takes a Callback, so Retrofit runs the request in the background and delivers the parsed result
 * or a RetrofitError to that callback.
 */
package org.branevia.search.api;

import java.util.List;

import org.branevia.search.enity.ResourceStatis;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

public class ApiClient {

    public static final String WEB_API_URL = "http://search-service.example/api/";
    private static final String API_URL = "http://search-service.example";
    private static ApiInterface ApiService;

    public static ApiInterface getApiClient() {
        // Created on first use and reused afterwards; the paths in ApiInterface are appended to
        // API_URL.
        if (ApiService == null) {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(API_URL)
                    .build();
            ApiService = restAdapter.create(ApiInterface.class);
        }

        return ApiService;
    }

    public interface ApiInterface {

        // 提交用户登录请求
        @FormUrlEncoded
        @POST("/api/loginNew/")
        void postUserLogin(
                @Field("versionCode") int versionCode,
                @Field("country") String country,
                @Field("language") String language,
                @Field("deviceId") String deviceId,
                @Field("androidId") String  androidId,
                @Field("point") int point,
                Callback<UserLoginResult> callback);

        @GET("/api/hotword/")
        void getWord(Callback<List<String>> callback);

        @GET("/api/searchword/")
        void getSearchWord(Callback<List<String>> callback);

        @GET("/api/resourceStatis/")
        void getResourceStatis(Callback<ResourceStatis> callback);
    }

}
