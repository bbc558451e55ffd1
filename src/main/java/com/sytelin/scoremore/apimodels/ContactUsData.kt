/*
 * Gson model of contact "data": unlike the city and order models, response is one object rather
 * than a list.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class ContactUsData(@SerializedName("result")
                         val result: String? = null,
                         @SerializedName("response")
                         val response: ContactUsItemResponse? = null,
                         @SerializedName("status")
                         val status: Int? = null)
