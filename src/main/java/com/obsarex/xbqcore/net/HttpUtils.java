/*
 * Builds one Retrofit instance on first use and returns API proxies from it. Interface methods
 * that return plain reply types instead of Call run their request synchronously on the calling
 * thread through the custom call adapter below.
 */
package com.obsarex.xbqcore.net;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {
    public static final String BASE_URL = "http://api.obsarex.com/";

    /**
     * Created once under the class lock in getService; every later call reuses it.
     */
    private static Retrofit retrofit;

    public static synchronized <T> T getService(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(new BodyCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * 接口方法直接返回应答对象: 在调用的线程上执行请求(调用方已在 AppExecutors.runNetworkIO 里)
     */
    private static class BodyCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit's built-in adapter handle methods declared to return
            // Call.
            if (getRawType(returnType) == Call.class) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    try {
                        // Blocks until the reply arrives; body() is null for non-2xx responses, so
                        // callers may receive null. Network failures surface as
                        // UncheckedIOException.
                        return call.execute().body();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            };
        }
    }
}
