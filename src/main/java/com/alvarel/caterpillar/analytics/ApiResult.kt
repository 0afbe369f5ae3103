package com.alvarel.caterpillar.analytics

/**
 * Outcome of one analytics request, carrying the tag it was sent with.
 */
sealed class ApiResult {
    /**
     * tag is the event name, so a caller can match the result to its event.
     */
    data class Success(val tag: String) : ApiResult()

    data class Failure(val tag: String) : ApiResult()
}
