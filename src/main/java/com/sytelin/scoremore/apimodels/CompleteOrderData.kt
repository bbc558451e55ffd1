/*
 * Gson model of an order-completion "data" object, shaped like the city one: result string, Int
 * status and a nullable list of message items.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CompleteOrderData(@SerializedName("result")
                             val result: String? = null,
                             @SerializedName("response")
                             val response: List<CompleteOrderResponseItem?>? = null,
                             @SerializedName("status")
                             val status: Int? = null)
