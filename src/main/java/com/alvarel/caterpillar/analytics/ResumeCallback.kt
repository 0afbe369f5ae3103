/*
 * Bridges a Retrofit Callback<Void> to a suspended coroutine, resuming the continuation with an
 * ApiResult that carries the given tag.
 */
package com.alvarel.caterpillar.analytics

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResumeCallback(
    private val continuation: CancellableContinuation<ApiResult>,
    private val tag: String
) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        continuation.resume(ApiResult.Failure(tag))
    }

    /**
     * Retrofit calls this for any HTTP response, error codes included, so a 404 still resumes with
     * Success; only transport failures reach onFailure.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        continuation.resume(ApiResult.Success(tag))
    }
}
