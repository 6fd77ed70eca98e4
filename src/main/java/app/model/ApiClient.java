package app.model;

import c.c.c.Gson;

import e.OkHttpClient;

import g.Retrofit;
import g.p.a.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static Retrofit createRetrofit() {

        OkHttpClient client = new OkHttpClient.Builder()
                .a(50000, TimeUnit.SECONDS)
                .b(50000, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://media-host.example/final_backup-master/API-MyStatus-Application/Final-API/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        return retrofit;
    }
}
