/*
 * Builds one Retrofit instance with Gson conversion over a default OkHttp client, aimed at
 * BASE_URL, and creates HoneyCombService proxies from it.
 */
package com.alvarel.caterpillar.analytics

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HoneyCombClient {

    val retrofit: Retrofit
    init {
        val client = OkHttpClient.Builder().build()
        // BASE_URL is read only here, so a later change affects only clients built afterwards.
        retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Each call returns a new proxy that shares this instance's Retrofit and OkHttp setup.
     */
    fun getHoneyCombService(): HoneyCombService {
        return retrofit.create(HoneyCombService::class.java)
    }

    companion object {
        /** Base URL of the analytics server; the system property "analytics.baseUrl" overrides the default. */
        @JvmField
        var BASE_URL: String = System.getProperty("analytics.baseUrl", "https://events-api.example/v1/")
    }
}
