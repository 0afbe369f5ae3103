package com.alvarel.caterpillar.analytics

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HoneyCombClient {

    val retrofit: Retrofit
    init {
        val client = OkHttpClient.Builder().build()
        retrofit = Retrofit.Builder()
            .baseUrl("https://events-api.example/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    fun getHoneyCombService(): HoneyCombService {
        return retrofit.create(HoneyCombService::class.java)
    }
}
