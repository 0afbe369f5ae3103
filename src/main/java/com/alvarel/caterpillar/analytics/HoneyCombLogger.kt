package com.alvarel.caterpillar.analytics

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The LogEventFunction that sends events to the analytics server (e.g. for ScreenLoggingCallbacks):
 * each event (its name, parameters and the device) is encrypted with the app id by AesGcmEncryptor
 * and sent through HoneyCombService; the result of each send is an ApiResult tagged with the event.
 */
class HoneyCombLogger(
    private val appId: String,
    private val device: DeviceLog,
    private val service: HoneyCombService = HoneyCombClient().getHoneyCombService()
) : (String, Bundle) -> Unit {

    override fun invoke(name: String, params: Bundle) {
        // Each event gets its own scope, so the ApiResult is dropped and nothing cancels the send.
        CoroutineScope(Dispatchers.IO).launch { send(name, params) }
    }

    suspend fun send(name: String, params: Bundle): ApiResult {
        val payload = JsonObject()
        payload.addProperty("event", name)
        val values = JsonObject()
        for (key in params.keySet()) {
            // Every value is sent as its string form; a null value becomes JSON null.
            values.addProperty(key, params.get(key)?.toString())
        }
        payload.add("params", values)
        payload.add("device", Gson().toJsonTree(device))
        // The app id is both the encryption input and, below, the plain app_id field.
        val (iv, data) = AesGcmEncryptor.encrypt(appId, payload.toString())
        val body = JsonObject()
        body.addProperty("app_id", appId)
        body.addProperty("iv", iv)
        body.addProperty("data", data)
        return suspendCancellableCoroutine { continuation ->
            val call = service.sendEvent(body)
            // Cancelling the coroutine also cancels the HTTP call.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(ResumeCallback(continuation, name))
        }
    }
}
