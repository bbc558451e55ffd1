/*
 * Subscription check payload whose untyped response elements come back from Gson as generic maps,
 * lists or primitives.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CheckSubscriptionData(
    @SerializedName("result") val result: String? = null,
    @SerializedName("response") val response: List<Any?>? = null,
    @SerializedName("status") val status: Int? = null
)
