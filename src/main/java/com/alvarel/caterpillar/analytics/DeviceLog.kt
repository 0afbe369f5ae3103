/*
 * Holds device details for Gson serialization, each property written under the JSON key named in
 * its SerializedName annotation.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

@Suppress("unused", "PropertyName", "SpellCheckingInspection")
data class DeviceLog private constructor(
    @SerializedName("browser") val browser: String,
    @SerializedName("browser_v") val browserVersion: Int,
    @SerializedName("os_v") val osVersion: Float,
    @SerializedName("advid") val advId: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("dm") val deviceModel: String,
    @SerializedName("os") val os: String
) {
    /**
     * This is the only public way to build one: browser is fixed to empty, its version to 0 and
     * platform to "android".
     */
    constructor(osVersion: Float, advId: String, deviceModel: String, os: String) :
        this("", 0, osVersion, advId, "android", deviceModel, os)
}
