package com.lanbefen.yamyapay.Network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    // the backend's address (default: the stand-in on this machine); tests point it at their own port
    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static ApiInterface getClint() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    // recharge offers are served by the same backend
    public static ApiInterface getRoffer() {
        return getClint();
    }
}
