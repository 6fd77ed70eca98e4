/*
 * Builds the Retrofit instance that StatusApi is created from, backed by an OkHttp client with
 * 50-second connect and read timeouts and a Gson converter.
 */
package app.model;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static Retrofit createRetrofit() {

        // Each call builds a fresh OkHttpClient, so keep and reuse the returned Retrofit rather
        // than calling this per request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(50000, TimeUnit.MILLISECONDS)
                .readTimeout(50000, TimeUnit.MILLISECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl("http://media-host.example/final_backup-master/API-MyStatus-Application/Final-API/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }
}
