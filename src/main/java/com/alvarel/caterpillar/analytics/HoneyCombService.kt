package com.alvarel.caterpillar.analytics

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the analytics server, made by HoneyCombClient. The tree does not name its
 * endpoint, so the event upload takes the path "events".
 */
interface HoneyCombService {
    /** One event, encrypted by AesGcmEncryptor: {app_id, iv, data} (hex). */
    @POST("events")
    fun sendEvent(@Body event: JsonObject): Call<Void>
}
